/*
 * Carries a network Resource back to one of two fragments and acts on it when run; the constructor
 * used decides which. Mode 0 only touches the OTP screen's progress bar and keyboard. Any other
 * mode treats the target as a PersonalDetailsFragment and reads the resource as LoginResponseData.
 * On success it records the new account, stores the session, fans out refresh events, and then
 * shows an alert or navigates home. On failure it shows a dialog or an inline error.
 */
package com.elnenor.fitsosports.app.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import analytics.AnalyticsTracker
import analytics.CustomEvent
import com.appsflyer.AppsFlyerLib
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.data.LoginResponseData
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZOtpEditText
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.utils.ZCustomDialog
import app.event.Event
import app.event.EventBus
import events.HomeRefreshEvent
import events.LoginSuccessEvent
import events.MembershipRefreshEvent
import events.ProfileRefreshEvent
import events.UserUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import user.session.saveUser

class ResourceCallbackRunnable : Runnable {
    /**
     * Selects the branch in run; only the constructors set it, to 0 or 1, and any value other than
     * 0 falls to the personal-details branch.
     */
    val mode: Int
    /**
     * Typed as Any so one class can hold either fragment; run casts it according to mode, so mode
     * and target must be set together, as both constructors do.
     */
    val target: Any
    val resource: Resource<*>

    constructor(target: OTPVerificationFragment, resource: Resource<*>) {
        this.mode = 0
        this.target = target
        this.resource = resource
    }

    constructor(resource: Resource<*>, target: PersonalDetailsFragment) {
        this.mode = 1
        this.target = target
        this.resource = resource
    }

    override fun run() {
        when (this.mode) {
            0 -> {
                (this.target as OTPVerificationFragment).apply {
                    // The progress bar is hidden only while the fragment is active, since
                    // requireView would throw once the view is gone; a failed resource does
                    // nothing more.
                    if (isFragmentActive()) {
                        requireView().findViewById<ProgressBar>(R.id.otp_button_progress).visibility =
                            View.GONE
                        if (resource.status == Resource.Status.SUCCESS) {
                            // On success the OTP field is looked up through the nullable view and
                            // the soft keyboard is requested for it.
                            view?.findViewById<ZOtpEditText>(R.id.otp_edit_text)?.apply {
                                val inputManager =
                                    context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                (inputManager as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                            }
                        }
                    }
                }
            }
            else -> {
                (this.target as PersonalDetailsFragment).apply {
                    if (this@ResourceCallbackRunnable.resource.status == Resource.Status.SUCCESS) {
                        val loginResponseData =
                            this@ResourceCallbackRunnable.resource.data as? LoginResponseData
                        loginResponseData?.let { data ->
                            if (data.userExists == true) {
                                AnalyticsTracker.dispatch(
                                    CustomEvent(
                                        "account_created",
                                        NetworkUtils.appVersionParams()
                                    ).apply {
                                        // If user is null, the safe call yields null and toString
                                        // turns it into the text "null", so the property is always
                                        // present.
                                        addProperty(
                                            "user_id",
                                            data.user?.userId.toString()
                                        )
                                    }, true, true
                                )

                                val appsFlyer = AppsFlyerLib.getInstance()
                                val eventMap = HashMap<String, Any>()
                                eventMap["user_id"] =
                                    data.user?.userId.toString()
                                appsFlyer.logEvent(
                                    context,
                                    "account_created",
                                    eventMap
                                )

                                // The token and user are written before the config fetch is
                                // launched and before any refresh event is dispatched below.
                                PreferenceStore.putString(
                                    "access_token",
                                    data.token?.accessToken
                                )
                                data.user?.apply {
                                    saveUser(this)
                                }

                                // A fresh scope on the IO dispatcher runs the fetch off the main
                                // thread, with the fragment's exceptionHandler receiving its
                                // failures; nothing here waits for it.
                                CoroutineScope(Dispatchers.IO)
                                    .launch(this.exceptionHandler) {
                                        fetchPhpConfig()
                                    }

                                // Each action is handled only while an activity is attached; every
                                // create_user_success entry dispatches all five refresh events,
                                // and any other action type goes to ActionHandler.
                                data.actionList?.forEach { actionItemData ->
                                    activity?.also { activity ->
                                        if (actionItemData.actionType == "create_user_success") {
                                            EventBus.dispatch(Event(LoginSuccessEvent))
                                            EventBus.dispatch(Event(UserUpdatedEvent()))
                                            EventBus.dispatch(Event(ProfileRefreshEvent))
                                            EventBus.dispatch(Event(HomeRefreshEvent))
                                            EventBus.dispatch(Event(MembershipRefreshEvent))
                                        } else {
                                            ActionHandler.handleAction(activity, actionItemData)
                                        }
                                    }
                                }

                                // The alert may be nested one level deeper inside the first action
                                val alertData =
                                    ((data.actionList?.getOrNull(0)?.actionData as? ActionItemData)
                                        ?.actionData as? AlertData)
                                        ?: data.actionList?.getOrNull(0)?.actionData as? AlertData

                                // With an alert, its action callback goes to onActionItemClicked
                                // with the whole response; without one, only a LoginActivity host
                                // is sent to HOME, and other hosts stay where they are.
                                if (alertData != null) {
                                    CustomAlertPopupUtils.showCustomAlertDialog(
                                        context,
                                        activity,
                                        alertData,
                                        actionPerformedListener = { onActionItemClicked(data, it) }
                                    )
                                } else {
                                    (activity as? LoginActivity)?.apply {
                                        LoginActivity.Companion.apply {
                                            showFragmentForSource(HOME, null)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        (this@ResourceCallbackRunnable.resource.data as? LoginResponseData)?.let { data ->
                            if (data.userExists == false && !TextUtils.isEmpty(
                                    data.token?.loginHash
                                )
                            ) {
                                // The dialog appears only when the response says the user does not
                                // exist and carries a non-empty loginHash; it is titled with the
                                // resource message, and its positive button empties the fields
                                // through PersonalDetailsDialogListener.
                                with(ZCustomDialog.Builder(activity)) {
                                    setTitleString(this@ResourceCallbackRunnable.resource.message ?: "")
                                    setMessage("")
                                    setPositiveText(R.string.add_another_email)
                                    setNegativeText(R.string.verify_this_email)
                                    setListener(PersonalDetailsDialogListener(this@apply))
                                    show()
                                }
                            }
                        } ?: this@ResourceCallbackRunnable.resource.message?.also { errorMessage ->
                            requireView().findViewById<ZTextView>(R.id.error_message).text =
                                errorMessage
                            // Reached only when the failure carries no LoginResponseData, because
                            // the let block above returns Unit, not null, whenever it runs; with a
                            // null message the error label is left untouched.
                            requireView().findViewById<ZTextView>(R.id.error_message).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
