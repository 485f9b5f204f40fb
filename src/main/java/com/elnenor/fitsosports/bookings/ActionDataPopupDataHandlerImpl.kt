/*
 * Shows an AlertData popup through CustomAlertPopupUtils and passes the chosen action, possibly
 * null, to dismissAction. After that, if shouldDismiss returns true, the activity is finished.
 */
package com.elnenor.fitsosports.bookings

import android.app.Activity
import ui.callbacks.AlertPopupHandler
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.action.ActionItemData

/**
 * shouldDismiss defaults to false, so by default the activity stays open.
 */
class ActionDataPopupDataHandlerImpl(
    private val dismissAction: (ActionItemData?) -> Unit,
    private val shouldDismiss: () -> Boolean = { false }
) : AlertPopupHandler {
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        // shouldDismiss is evaluated only when an action fires.
        CustomAlertPopupUtils.showCustomAlertDialog(
            activity,
            activity,
            customAlertPopupData,
            actionPerformedListener = { actionItemData ->
                dismissAction(actionItemData)
                // Close the hosting screen after the popup is dismissed, if requested and still alive
                if (shouldDismiss()) {
                    // This check avoids calling finish on a screen that is already going away.
                    if (!activity.isFinishing && !activity.isDestroyed)
                        activity.finish()
                }
            }
        )
    }
}
