/*
 * Exposes nullable button data for an end button.
 */
package ui.callbacks

import com.elnenor.uikit.data.button.ButtonData

interface EndButtonProvider {
    val endButton: ButtonData?
}
