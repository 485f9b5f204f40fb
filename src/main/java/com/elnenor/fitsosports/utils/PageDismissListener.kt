/*
 * On dialog dismissal, hands onDismissAction whatever the shared Ref holds at that moment, then
 * logs a page_dismiss screen event for the popup.
 */
package com.elnenor.fitsosports.utils

import android.content.DialogInterface
import com.elnenor.uikit.atom.CustomAlertPopupData
import kotlin.jvm.internal.Ref
import shared.SharedResources

class PageDismissListener(
    private val onDismissAction: ((Any?) -> Unit)?,
    private val currentDismissAction: Ref.ObjectRef<out Any?>,
    private val customAlertPopupData: CustomAlertPopupData
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        onDismissAction?.invoke(currentDismissAction.element)
        // Skipped without error when the cached model or its analytics is null.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(customAlertPopupData, "page_dismiss")
    }
}
