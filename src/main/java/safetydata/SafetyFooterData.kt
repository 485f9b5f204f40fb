/*
 * Footer data with a visibility flag and two buttons; active reads and writes isVisible, and
 * primaryButton and fallbackButton return the enabled and disabled buttons.
 */
package safetydata

import com.elnenor.uikit.data.button.ButtonData
import footer.FooterData

data class SafetyFooterData(
    var isVisible: Boolean = false,
    val enabledButton: ButtonData? = null,
    val disabledButton: ButtonData? = null
) : FooterData {
    var active: Boolean
        get() = isVisible
        set(value) {
            isVisible = value
        }

    val primaryButton: ButtonData?
        get() = enabledButton

    val fallbackButton: ButtonData?
        get() = disabledButton
}
