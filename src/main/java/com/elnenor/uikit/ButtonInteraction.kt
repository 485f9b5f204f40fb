package com.elnenor.uikit

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData

/** Told when a snippet's button is tapped. */
fun interface ButtonInteraction {
    fun onButtonClicked(button: ButtonData)

    /** Header snippets hand over a bare click action; it runs as a tap on a button carrying it. */
    fun handleClickActionEvent(action: ActionItemData?, data: Any?) {
        onButtonClicked(ButtonData().apply { clickAction = action })
    }
}
