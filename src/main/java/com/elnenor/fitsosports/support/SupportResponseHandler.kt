/*
 * Runnable that reacts to the result of a support submission on the support screen. It logs an
 * analytics event with the outcome, opens an alert popup for each alert action in the returned
 * SupportData, restores the submit button, hides the progress bar, and shows a retry dialog for
 * errors that carry no actions. The stored user id and the email field are read at run time, so it
 * must run after the request completes, while the activity's views still exist. It changes view
 * visibility and shows dialogs, so Android requires it to run on the main thread.
 */
package com.elnenor.fitsosports.support

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import analytics.AnalyticsTracker
import analytics.CustomEvent
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.support.data.SupportData
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.utils.ZCustomDialog

class SupportResponseHandler(
    private val activity: SupportActivity,
    private val resource: Resource<*>
) : Runnable {

    override fun run() {

        val analyticsTracker = AnalyticsTracker
        val cEvent = CustomEvent(
            "support_ticket_submitted", NetworkUtils.appVersionParams()
        )

        // A stored id of 0 means there is no user, and it is then sent as null instead of 0.
        val userId = PreferenceStore.getInt("userId", 0)

        cEvent.addProperty("user_id", if (userId != 0) userId else null)
        cEvent.addProperty(
            "email_id",
            activity.findViewById<EditText>(R.id.email).text.toString()
        )
        cEvent.addProperty(
            "status",
            if (resource.status == Resource.Status.SUCCESS) "success" else "failure"
        )
        cEvent.addProperty("message", resource.message)
        analyticsTracker.logEvent(cEvent)

        // Error resources can carry SupportData too, parsed from the error body in SupportRepo, so
        // actions may be shown after a failure; the cast throws if data is any other type.
        val data = resource.data as SupportData?

        data?.let {

            val status = if (resource.status == Resource.Status.SUCCESS) "success" else "failure"
            val resourceSubmitSuccessMessage = resource.message

            // Only items whose actionData is an ActionItemData wrapping an AlertData count. Each
            // one logs its own popup event and opens its own dialog, so two alerts mean two
            // dialogs, each with a callback that finishes the activity.
            it.actionList?.forEach { actionItemData ->
                val actionData = actionItemData.actionData
                if (actionData is ActionItemData) {
                    when (actionData.actionData) {
                        is AlertData -> {
                            val postEvent = AnalyticsTracker
                            val supportEvent = CustomEvent(
                                "support_ticket_submit_popup", NetworkUtils.appVersionParams()
                            )

                            val userId2 = PreferenceStore.getInt("userId", 0)

                            supportEvent.addProperty("user_id", if (userId2 != 0) userId2 else null)
                            supportEvent.addProperty(
                                "email_id",
                                activity.findViewById<EditText>(R.id.email).text.toString()
                            )
                            supportEvent.addProperty("status", status)
                            supportEvent.addProperty("message", resourceSubmitSuccessMessage)
                            postEvent.logEvent(supportEvent)

                            CustomAlertPopupUtils.showCustomAlertDialog(
                                activity, activity, actionData.actionData as AlertData
                            ) { activity.finish() }

                        }
                        else -> {}
                    }
                }
            }

        }

        // The button and spinner are reset on every outcome, so the user can submit again after a
        // failure.
        activity.findViewById<ZButton>(R.id.submit_button).visibility = View.VISIBLE
        activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        // The retry dialog is shown only for errors with no data or a null action list. For
        // example, an error with null data shows it, but an error with one alert action, or with
        // an empty list, does not.
        if (resource.status == Resource.Status.ERROR && (resource.data == null || (resource.data as SupportData).actionList == null)) {
            val errorMessage: String = if (!NetworkUtils.isNetworkAvailable(activity)) {
                activity.getString(R.string.no_internet_offline_error_message)
            } else {
                activity.getString(R.string.error_try_again)
            }
            // The dialog is skipped when the activity is finishing or destroyed, since there is no
            // live window to show it on.
            if (!activity.isFinishing && !activity.isDestroyed) {
                val builder = ZCustomDialog.Builder(activity)
                builder.setTitleRes(R.string.try_again)
                builder.setMessage(errorMessage)
                builder.setPositiveText(R.string.ok_action)
                builder.setNegativeText(R.string.action_cancel)
                builder.setListener(DismissDialogListener())
                builder.show()
            }
        }
    }

}
