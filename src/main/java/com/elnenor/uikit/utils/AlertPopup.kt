package com.elnenor.uikit.utils

import android.app.Activity
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.action.ActionItemData

// Kept apart from the other view helpers: it reaches the app's popup code, which the widgets do not need.

/** Shows the alert as the app's custom popup; the action the user picks goes to [onAction]. */
fun showAlertPopup(activity: Activity, alertData: AlertData?, onAction: (ActionItemData?) -> Unit) {
    alertData ?: return
    CustomAlertPopupUtils.showCustomAlertDialog(activity, activity, alertData, actionPerformedListener = { onAction(it) })
}
