/*
 * Callbacks for a type 9 text snippet's right and bottom buttons.
 */
package app.ui.buttons

import com.elnenor.uikit.data.button.ButtonData

interface Type9ButtonListener {
    fun onFTextSnippetType9RightButtonClicked(buttonData: ButtonData?)
    fun onFTextSnippetType9BottomButtonClicked(buttonData: ButtonData?)
}
