/*
 * Turns server-driven action items into navigation, bottom sheets, event-bus broadcasts, API
 * calls, permission requests and system intents. handleAction is the entry point: it holds back
 * AuthActionData until a user id is stored, and passes everything else to dispatchAction.
 * dispatchAction picks one branch, first by the runtime type of actionData and then by the
 * actionType string. performApiCall posts JSON and feeds the returned success or failure action
 * list back into handleAction, so actions can chain. getActivity unwraps wrapped contexts, so any
 * branch that needs an Activity does nothing when none is found; the object keeps no fields of its
 * own.
 */
package com.elnenor.fitsosports.uikit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.event.Event
import app.event.EventBus
import events.RefreshMembersEvent
import events.ScreenName
import i8.PageKey
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.planSelection.data.OpenPreferredPlan
import com.elnenor.fitsosports.app.view.LoginActivity
import com.elnenor.fitsosports.bookings.age.AgeBottomSheetData
import com.elnenor.fitsosports.bookings.model.CancelUserData
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersActivity
import com.elnenor.fitsosports.cart.coupon.data.ApplyPromoActionData
import com.elnenor.fitsosports.cart.coupon.data.CouponTrayData
import com.elnenor.fitsosports.cart.coupon.view.CouponTrayFragment
import com.elnenor.fitsosports.genericbottomsheet.BottomSheetMarker
import com.elnenor.fitsosports.genericbottomsheet.GenericBottomSheet
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.fitsosports.memberSelection.addMembers.data.SaveMemberWithBackendData
import com.elnenor.fitsosports.memberSelection.addMembers.view.AddMembersActivity
import com.elnenor.fitsosports.memberSelection.otpVerification.data.OTPVerificationData
import com.elnenor.fitsosports.memberSelection.selectMembers.data.AddMemberActionData
import com.elnenor.fitsosports.paymentConfirmation.data.PaymentConfirmationData
import com.elnenor.fitsosports.productSelection.data.LookingForData
import com.elnenor.fitsosports.productSelection.view.LookingForActivity
import com.elnenor.fitsosports.profile.SettingsActivity
import com.elnenor.fitsosports.refund.BaseBottomSheetActivity
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ToastType2ActionData
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.AddTrialPreSelectedActionData
import com.elnenor.uikit.data.action.AuthActionData
import com.elnenor.uikit.data.action.BookingCalendarSyncData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.GenericBottomSheetData
import com.elnenor.uikit.data.action.PerformCallbackClickAction
import com.elnenor.uikit.data.action.RefreshPagesData
import com.elnenor.uikit.data.action.SaveKeyData
import com.elnenor.uikit.data.action.SavePlanData
import com.elnenor.uikit.data.action.SelectPreferredCentre
import com.elnenor.uikit.data.action.ToastActionData
import com.elnenor.uikit.data.action.WebActionData
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APUserData
import com.elnenor.uikit.snippets.FloatingToast
import com.elnenor.uikit.snippets.SnippetViewHolder
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.ZCustomDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.JsonElement
import api.ApiCallback
import api.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import shared.SharedResources
import java.io.Serializable
import java.util.ArrayList

object ActionHandler {
    /**
     * The dialog is dismissed only while the resolved activity is not finishing. If the context
     * resolves to no Activity, the dialog is left as is. A null dialog, which happens when
     * hideProgress was true, makes this a no-op.
     */
    fun dismissDialog(
        context: Context,
        dialog: AlertDialog?,
    ) {
        getActivity(context)?.let { activity ->
            if (!activity.isFinishing) dialog?.let { it.dismiss() }
        }
    }

    /**
     * Recursively follows baseContext through ContextWrapper layers until it reaches an Activity.
     * For example, a wrapper around an Activity returns that Activity. A chain that ends in a
     * context that is neither an Activity nor a wrapper returns null.
     */
    fun getActivity(context: Context?): Activity? {
        if (context == null) return null
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return getActivity(context.baseContext)
        }
        return null
    }

    fun performApiCall(
        context: Context,
        data: APICallMultiActionData?,
    ) {
        // The listener is the context itself, and only when it implements
        // ApiCallMultiActionListener. onStarted fires even when data or its url is null. In that
        // case no request is made and no success or failure callback follows.
        val listener = context as? ApiCallMultiActionListener
        listener?.onStarted()
        data?.url?.let { url ->
            var dialog: AlertDialog? = null
            // A null or blank body becomes "{}". Any other body is parsed and re-serialised by
            // JSONObject, so it must be a JSON object; a parse error is thrown here, before any
            // dialog is shown.
            val body = JSONObject(data.body?.takeIf { it.isNotBlank() } ?: "{}").toString()
            val requestBody =
                body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

            // Only an explicit true skips the progress dialog; null and false both show it. The
            // dialog is not cancelable, so it stays up until one of the callbacks dismisses it.
            if (data.hideProgress != true) {
                dialog =
                    AlertDialog
                        .Builder(context)
                        .apply {
                            setCancelable(false)
                            setView(R.layout.layout_progress)
                        }.create().apply {
                            val window = window
                            // A transparent window background leaves only the progress layout
                            // visible.
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            show()
                        }
            }
            ApiClient.create(UIKitApiService::class.java).postData(url, requestBody)
                .enqueue(object : ApiCallback<JsonElement>() {
                    override fun onSuccess(
                        call: Call<JsonElement>,
                        response: Response<JsonElement>,
                    ) {
                        // A null response body dismisses the progress dialog and reports a
                        // failure to the listener.
                        response.body()?.let { responseBody ->
                            val jsonString = responseBody.toString()
                            // The response is parsed into the class named by data.clazz. When
                            // parsing gives null, the listener receives the raw JSON string, no
                            // actions run and the dialog is dismissed.
                            val response =
                                JsonHelper.instance.fromJson(jsonString, data.clazz)
                                    ?: run {
                                        listener?.onSuccess(jsonString)
                                        dismissDialog(context, dialog)
                                        return@onSuccess
                                    }
                            // Status is compared exactly with "success". Any other value, null
                            // included, selects failureActionList.
                            val actions = if (response.status == "success") {
                                response.successActionList
                            } else response.failureActionList
                            // Each returned action goes through handleAction, so the login gating
                            // applies to it. The listener is told only after all actions have been
                            // dispatched, and the dialog is closed last.
                            actions?.forEach { action ->
                                handleAction(context, action)
                            }
                            listener?.onSuccess(response)
                            dismissDialog(context, dialog)
                        } ?: run {
                            listener?.onFailure()
                            dismissDialog(context, dialog)
                        }
                    }

                    // A transport or request error is reported like an empty body: onFailure is
                    // called, then the dialog is dismissed.
                    override fun onRequestError(
                        call: Call<JsonElement>,
                        t: Throwable,
                    ) {
                        listener?.onFailure()
                        dismissDialog(context, dialog)
                    }
                })
        }
    }

    fun handleAction(
        context: Context,
        data: ActionItemData?,
    ) {
        // Null actions are ignored.
        data ?: return
        if (data.actionData is AuthActionData) {
            val authActionData = data.actionData as AuthActionData
            // A user counts as logged in when the stored "userId" is above 0; a missing key reads
            // as 0. The successAction is then sent straight to dispatchAction, skipping this
            // check.
            if (PreferenceStore.getInt("userId", 0) > 0) {
                authActionData.successAction?.let { actionData ->
                    dispatchAction(actionData, context)
                }
            } else {
                // When logged out, LoginActivity is started for result with request code 11222 and
                // receives the whole auth data. Without a host Activity nothing happens.
                getActivity(context)?.let { hostActivity ->
                    val intent =
                        Intent(hostActivity, LoginActivity::class.java).apply {
                            putExtra("auth_action_data", authActionData)
                            putExtra("started_for_result", true)
                        }
                    hostActivity.startActivityForResult(intent, 11222)
                }
            }
        } else data.let { dispatchAction(it, context) }
    }

    fun dispatchAction(
        data: ActionItemData,
        context: Context,
    ) {
        val actionData = data.actionData
        // Conditions are tried in order and the first match wins. Type checks come before the
        // actionType checks, so a DeeplinkActionData is handled as a deeplink whatever its
        // actionType. Data that matches no branch is silently ignored.
        when {
            actionData is DeeplinkActionData -> {
                actionData.url?.let {
                    // Runs only when a url is present. The deeplink is handed to
                    // SharedResources.cachedModel, so nothing happens while that model is null.
                    SharedResources.cachedModel?.openDeepLink(context, actionData)
                }
            }
            // This branch must stay above the general GenericBottomSheetData branch, which would
            // otherwise catch "open_generic_screen" and show a sheet instead of a full page.
            actionData is GenericBottomSheetData && data.actionType == "open_generic_screen" -> {
                getActivity(context)?.let {
                    DefaultFragmentActivity.start(
                        context = it,
                        model =
                            DefaultFragmentActivity.Companion.InitModel(
                                fragmentIdentifier = "generic_fragment_full_page",
                                extraParams = hashMapOf("page_data" to actionData),
                                fragmentTag = "GenericBottomSheet",
                            ),
                    )
                }
            }
            // The sheet is shown as a fragment on the host FragmentActivity. With no Activity, a
            // non-FragmentActivity or a BottomSheetMarker host, it is launched as
            // BaseBottomSheetActivity instead.
            actionData is GenericBottomSheetData -> {
                var started = false
                val it = getActivity(context)
                // Hosts marked as BottomSheetMarker get the sheet through BaseBottomSheetActivity instead
                val manager = (it as? FragmentActivity)?.takeIf { activity -> activity !is BottomSheetMarker }
                if (manager != null) {
                    if (data.actionType == "open_sport_selection_bottom_sheet") {
                        // For the sport selection sheet, the first item's sectionCount is forced
                        // to 1. This changes the shared actionData object in place, so the change
                        // stays if that object is used again.
                        actionData.items?.get(0)?.layoutData?.sectionCount = 1
                    }
                    val bottomSheet = GenericBottomSheet.create(actionData)
                    bottomSheet.show(manager.supportFragmentManager, "GenericBottomSheet")
                    started = true
                }

                // This fallback path applies the same sectionCount change before building the
                // intent, so both paths show the sheet with a single section.
                if (!started) {
                    if (data.actionType == "open_sport_selection_bottom_sheet") {
                        actionData.items?.get(0)?.layoutData?.sectionCount = 1
                    }
                    startActivitySafely(
                        context,
                        BaseBottomSheetActivity.createIntent(
                            context = context,
                            postbackParams =
                                hashMapOf(
                                    "generic_bottom_sheet_data" to actionData,
                                ),
                            fragmentType = "GenericBottomSheet",
                        ),
                    )
                }
            }
            actionData is EditInfoData -> {
                (getActivity(context) as? FragmentActivity)?.let {
                    // Opens the member form in bring-buddy mode. Without a FragmentActivity host
                    // nothing opens.
                    AddMembersActivity.launch(
                        activity = it,
                        params =
                            HashMap<String, Any>().apply {
                                put("page_data", actionData)
                                put("is_bring_buddy", true)
                                put("is_action_data", true)
                            },
                    )
                }
            }
            actionData is AgeBottomSheetData -> {
                // The activity lookup only acts as a guard; the sheet is started from the original
                // context.
                getActivity(context)?.let {
                    BaseBottomSheetActivity.start(
                        context = context,
                        params = hashMapOf("age_data" to actionData),
                        fragmentType = "age_bottom_sheet",
                    )
                }
            }
            actionData is PaymentConfirmationData -> {
                getActivity(context)?.let {
                    DefaultFragmentActivity.start(
                        context = it,
                        model =
                            DefaultFragmentActivity.Companion.InitModel(
                                fragmentIdentifier = "payment_confirmation",
                                extraParams = hashMapOf("payment_confirmation_data" to actionData),
                                fragmentTag = "payment_confirmation_tag",
                            ),
                    )
                }
            }
            actionData is RefreshPagesData -> {
                // Each entry's type is mapped to one event. Most map to a PageKey of the same
                // name. "member_list" sends RefreshMembersEvent, "buddies" and "buddy_list" both
                // send PageKey("buddies"), and "my_bookings" sends ScreenName. Null or unknown
                // types are skipped. For example, [buddy_list, home] dispatches PageKey("buddies")
                // and then PageKey("home").
                actionData.forEach { action ->
                    action.type?.let { type ->
                        when (type) {
                            "add_guest" -> {
                                EventBus.instance.dispatch(Event(PageKey("add_guest")))
                            }
                            "booking_details" -> {
                                EventBus.instance.dispatch(Event(PageKey("booking_details")))
                            }
                            "academy_member_details" -> {
                                EventBus.instance.dispatch(Event(PageKey("academy_member_details")))
                            }
                            "member_list" -> {
                                EventBus.instance.dispatch(Event(RefreshMembersEvent))
                            }
                            "buddies", "buddy_list" -> {
                                EventBus.instance.dispatch(Event(PageKey("buddies")))
                            }
                            "safety_info_list" -> {
                                EventBus.instance.dispatch(Event(PageKey("safety_info_list")))
                            }
                            "update_safety_info" -> {
                                EventBus.instance.dispatch(Event(PageKey("update_safety_info")))
                            }
                            "home" -> {
                                EventBus.instance.dispatch(Event(PageKey("home")))
                            }
                            "sport" -> {
                                EventBus.instance.dispatch(Event(PageKey("sport")))
                            }
                            "facility" -> {
                                EventBus.instance.dispatch(Event(PageKey("facility")))
                            }
                            "my_bookings" -> {
                                EventBus.instance.dispatch(Event(ScreenName("my_bookings")))
                            }
                        }
                    }
                }
            }
            actionData is ToastType2ActionData -> {
                FloatingToast.show(
                    context = context,
                    data = actionData,
                    listener = object : SnippetViewHolder.ButtonClickListener {
                        // A button tap runs its action through handleAction first and then closes
                        // the current toast, so the login gating applies to toast buttons.
                        override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
                            handleAction(context, actionItemData)
                            FloatingToast.dismissCurrent()
                        }
                    })
            }
            actionData is SaveMemberWithBackendData -> {
                // Save-member data takes the same request, dialog and follow-up action path as any
                // other API call action.
                performApiCall(context, actionData)
            }
            actionData is APICallMultiActionData -> {
                performApiCall(context, actionData)
            }
            actionData is CancelUserData -> {
                // No Activity check is made here; the sheet is started from whatever context was
                // passed in.
                BaseSelectMembersActivity.start(
                    context = context,
                    params = hashMapOf("api_data" to actionData),
                    fragmentType = "CancellableSelectMemberSheet"
                )
            }
            actionData is SavePlanData -> {
                // The plan is broadcast as the event payload under "save_plan".
                EventBus.instance.dispatch(Event(PageKey("save_plan"), actionData))
            }
            actionData is LookingForData -> {
                val intent = Intent(context, LookingForActivity::class.java)
                intent.putExtra("params", hashMapOf("page_data" to actionData))
                // This calls startActivity directly, not startActivitySafely, so no NEW_TASK flag
                // is added for a non-Activity context.
                context.startActivity(intent)
            }
            actionData is WebActionData -> {
                // The url is opened with an ACTION_VIEW intent through startActivitySafely.
                val urlIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(actionData.url),
                    )

                startActivitySafely(context, urlIntent)
            }
            actionData is SaveKeyData -> {
                // Each item with a non-null key is stored as a string. A null value is stored as
                // null, and anything else is stored through its toString.
                actionData.items?.forEach { item ->
                    item.key?.let { PreferenceStore.putString(it, item.value?.toString()) }
                }
                // Follow-up actions run only after every key has been written, so they can read
                // the saved values.
                actionData.actionList?.forEach {
                    handleAction(context, it)
                }
            }
            actionData is AddMemberPageActionData -> {
                // The "page_open" screen event is tracked even when no FragmentActivity is
                // available to open the page.
                SharedResources.cachedModel?.getAnalytics()?.trackScreen(actionData, "page_open")
                (getActivity(context) as? FragmentActivity)?.let {
                    AddMembersActivity.launch(
                        activity = it,
                        params = hashMapOf("page_data" to actionData, "is_action_data" to true),
                    )
                }
            }
            actionData is AddMemberActionData -> {
                // The member data is returned as the current activity's result with RESULT_OK, and
                // that activity is then finished.
                val intent = Intent()
                intent.putExtra("member_data", actionData as Serializable)
                (getActivity(context) as? FragmentActivity)?.let {
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }
            }
            actionData is AddTrialPreSelectedActionData -> {
                EventBus.instance.dispatch(Event(PageKey("add_trial_pre_selected"), actionData))
            }
            actionData is OTPVerificationData -> {
                (getActivity(context) as? FragmentActivity)?.let {
                    val initModel = DefaultFragmentActivity.Companion.InitModel(
                        fragmentIdentifier = "otp_bottom_sheet",
                        extraParams = hashMapOf("page_data" to actionData),
                        fragmentTag = "OTPVerificationBottomSheet",
                        isBottomSheet = true,
                    )
                    // The OTP sheet is started for result with request code 2002, so the host
                    // activity receives the verification outcome in onActivityResult.
                    val intent = Intent(it, DefaultFragmentActivity::class.java).apply {
                        putExtra("InitModel", initModel)
                    }
                    it.startActivityForResult(intent, 2002)
                }
            }
            actionData is CouponTrayData -> {
                (getActivity(context) as? FragmentActivity)?.let { fragmentActivity ->
                    val fragment = CouponTrayFragment()
                    val bundle = Bundle()
                    // The fragment reads its page data from the "extra_params" map in its
                    // arguments bundle.
                    bundle.putSerializable("extra_params", hashMapOf("page_data" to actionData))
                    fragment.arguments = bundle
                    fragment.show(fragmentActivity.supportFragmentManager,
                        "CouponTrayFragment"
                    )
                }
            }
            actionData is ApplyPromoActionData -> {
                EventBus.instance.dispatch(Event(PageKey("apply_promo"), actionData))
            }
            actionData is BookingCalendarSyncData -> {
                getActivity(context)?.let { activity ->
                    val permissionsToBeAsked = ArrayList<String>()
                    // Only the calendar permissions not yet granted are collected. Permissions are
                    // requested with code 332 only when at least one is missing. When both are
                    // already granted, this branch does nothing else.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED)
                        permissionsToBeAsked.add(Manifest.permission.WRITE_CALENDAR)
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED)
                        permissionsToBeAsked.add(Manifest.permission.READ_CALENDAR)
                    if (permissionsToBeAsked.size > 0)
                        ActivityCompat.requestPermissions(activity, permissionsToBeAsked.toTypedArray(), 332)
                }
            }
            data.actionType == "logout" -> {
                // A confirmation dialog is shown; the yes or cancel choice is handled by
                // DialogActionListener.
                val dialogListener = DialogActionListener(context)
                val builder = ZCustomDialog.Builder(context).apply {
                    setTitleString(AppResources.getString(R.string.sign_out))
                    setMessage(AppResources.getString(R.string.are_you_sure))
                    setPositiveTextString(AppResources.getString(R.string.action_yes))
                    setNegativeTextString(AppResources.getString(R.string.action_cancel))
                    setListener(dialogListener)
                }
                builder.show()
            }
            data.actionType == "update_academy_member_list" -> {
                // Any payload that is not APUserData is ignored.
                if (actionData is APUserData) {
                    EventBus.instance.dispatch(Event(PageKey("update_academy_member_list"), actionData))
                }
            }
            data.actionType == "open_app_rating" -> {
                val listener = AppRatingListener(context)
                getActivity(context)?.let { hostActivity ->
                    if (hostActivity.isFinishing) {
                        // This return leaves dispatchAction entirely when the host is finishing.
                        return
                    }
                    val applicationContext =
                        hostActivity.applicationContext ?: hostActivity
                    val reviewManager = ReviewManagerFactory.create(applicationContext)
                    // If the review request succeeds, the review flow is launched.
                    // "app-rating-done" is saved as soon as that launch task completes, whether or
                    // not it succeeded. If the request itself fails, AppRatingListener.onRateApp
                    // is used instead.
                    reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            reviewManager.launchReviewFlow(hostActivity, task.result)
                                .addOnCompleteListener { PreferenceStore.putBoolean("app-rating-done", true) }
                        } else {
                            listener.onRateApp()
                        }
                    }
                }
            }
            data.actionType == "open_settings" -> {
                startActivitySafely(context, Intent(context, SettingsActivity::class.java))
            }
            data.actionType == "open_academy_preferred_course" -> {
                if (actionData is OpenPreferredPlan) {
                    EventBus.instance.dispatch(Event(PageKey("open_academy_preferred_course"), actionData))
                }
            }
            data.actionType == "dismiss_page" -> {
                (actionData as? ActionItemData)?.let {
                    when (val data = it.actionData) {
                        is AlertData -> {
                            if (data.pageName == "bring_guest")
                                EventBus.instance.dispatch(Event(PageKey("bring_guest"), it.actionData))
                            else
                                handleAction(context, it)
                        }
                        is PerformCallbackClickAction -> {
                            (data.clickAction?.actionData as? SelectPreferredCentre)?.let {
                                // The events go out in this order: preferred_centers with the
                                // centre, then sports_select, then preferred_centers with no
                                // payload.
                                EventBus.instance.dispatch(Event(PageKey("preferred_centers"), it))
                                EventBus.instance.dispatch(Event(PageKey("sports_select")))
                                EventBus.instance.dispatch(Event(PageKey("preferred_centers")))
                            }
                        }
                        else -> {
                            if (it.actionType == "dismiss_page") {
                                handleAction(context, it)
                            } else {
                                handleAction(context, it)
                            }
                        }
                    }
                }
                // Back is pressed after the inner action is handled. It is pressed even when the
                // payload is null or not an ActionItemData.
                getActivity(context)?.onBackPressed()
            }
            data.actionType == "show_toast" -> {
                // The message is preferred over title.text, and the blank check is applied after
                // that choice. So a message of " " with a title of "Done" shows no toast, because
                // the title is never tried.
                val message =
                    ((actionData as? ToastActionData)?.message
                        ?: (actionData as? ToastActionData)?.title?.text)?.takeIf {
                        it.isNotBlank()
                    }
                message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    fun startActivitySafely(
        context: Context,
        intent: Intent,
    ) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only when no Activity is found in the wrapper chain.
        if (getActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
