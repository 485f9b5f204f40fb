/*
 * Handles alert popup data within a given Activity.
 */
package ui.callbacks

import android.app.Activity
import com.elnenor.uikit.atom.AlertData

interface AlertPopupHandler {
    fun handleAlertPopupData(activity: Activity, alertData: AlertData)
}
