/*
 * Callbacks for type-21 snippet buttons. The right-button callback also gets a ViewProvider.
 */
package app.imagetext.type21

import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.data.button.ButtonData

interface Type21ClickListener {
    fun onType21ButtonClick(buttonData: ButtonData)

    fun onType21RightButtonClick(
        buttonData: ButtonData,
        viewProvider: ViewProvider
    )
}
