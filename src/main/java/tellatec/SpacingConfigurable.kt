/*
 * Marks a type that carries an optional, mutable spacing configuration.
 */
package tellatec

import com.elnenor.uikit.utils.rv.data.SpacingConfiguration

interface SpacingConfigurable {
    var spacingConfiguration: SpacingConfiguration?
}
