/*
 * Reacts to a dialog action click by closing the dialog or handing a blocking action to onAction,
 * then stores the clicked item in the shared Ref.
 */
package com.elnenor.fitsosports.utils

import androidx.appcompat.app.AlertDialog
import com.elnenor.uikit.atom.CustomAlertPopupData
import com.elnenor.uikit.data.action.ActionItemData
import kotlin.jvm.internal.Ref
import snippet.holder.ActionItemViewHolder

class ActionPopupListener(
    private val popupData: CustomAlertPopupData,
    private val dialog: AlertDialog,
    private val onAction: ((ActionItemData) -> Unit)?,
    private val selectedAction: Ref.ObjectRef<ActionItemData?>
) : ActionItemViewHolder.ActionItemListener {
    override fun onActionItemClick(element: ActionItemData?) {
        // Null or non-blocking items always dismiss; onAction runs only for a blocking item when
        // the popup is not set to dismiss after actions.
        if (popupData.dismissPopupAfterAction || element?.isBlocking != true) {
            dialog.dismiss()
        } else {
            onAction?.invoke(element)
        }
        selectedAction.element = element
    }
}
