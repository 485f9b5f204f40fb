/*
 * Callback that receives the nullable ButtonData of a footer click action.
 */
package safetyinfo

import com.elnenor.uikit.data.button.ButtonData

interface FooterActionListener {
    fun handleFooterClickActionEvent(buttonData: ButtonData?)
}
