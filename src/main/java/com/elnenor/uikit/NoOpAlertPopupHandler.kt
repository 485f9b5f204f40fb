/*
 * Alert popup handler whose implementation ignores both the activity and the alert data.
 */
package com.elnenor.uikit

import android.app.Activity
import com.elnenor.uikit.atom.AlertData
import ui.callbacks.AlertPopupHandler

class NoOpAlertPopupHandler : AlertPopupHandler {
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
    }
}
