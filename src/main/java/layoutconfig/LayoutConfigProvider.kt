/*
 * Contract for any object that supplies layout configuration data.
 */
package layoutconfig

import com.elnenor.uikit.data.config.LayoutConfigData

interface LayoutConfigProvider {
    val layoutConfigData: LayoutConfigData
}
