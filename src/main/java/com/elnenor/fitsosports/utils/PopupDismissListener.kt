package com.elnenor.fitsosports.utils

import android.view.ViewGroup
import android.widget.PopupWindow
import com.elnenor.uikit.data.action.ActionItemData
import kotlin.jvm.internal.Ref

// listener for handling actions on popup dismiss event
class PopupDismissListener(
    private val root: ViewGroup,
    private val currentDismissAction: Ref.ObjectRef<ActionItemData>,
    private val onActionSelected: ((Any?) -> Unit)?
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Clears whatever was drawn on the root overlay before any callback runs, whichever action
        // was chosen.
        root.overlay.clear()
        // If a dismiss_page item's actionData is not an ActionItemData, no callback fires at all.
        if (currentDismissAction.element?.actionType == "dismiss_page") {
            // if action type = dismiss_page, then get action data of the current item, and pass it to onActionSelected
            (currentDismissAction.element?.actionData as? ActionItemData)?.let {
                onActionSelected?.invoke(it)
            }
        } else {
            // A null element, meaning nothing was picked, is still passed on.
            onActionSelected?.invoke(currentDismissAction.element)
        }
    }
}
