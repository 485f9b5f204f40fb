package com.elnenor.fitsosports.uikit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoData
import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoJsonImpl
import com.elnenor.fitsosports.academy.slotSelection.view.AcademyPurchaseSlotsView
import com.elnenor.fitsosports.app.TraceManager
import com.elnenor.fitsosports.app.view.LoginActivity
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.fitsosports.router.WeblinkRouter
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity
import com.elnenor.uikit.ClickActionHandler
import app.action.ActionHandler
import app.action.AnalyticsSink
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.AuthActionData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.WebActionData
import ui.callbacks.ViewportProvider
import com.elnenor.uikit.utils.AppResources
import spans.BoldTagHandler
import spans.ItalicSpanFormatter
import spans.MarkupFormatter
import spans.StrikethroughTagHandler
import spans.UnderlineLinkFormatter
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.PreferenceStore
import com.google.gson.Gson
import com.google.gson.k_2

import java.lang.reflect.Type
import java.util.ArrayDeque

import j0.b_2
import lanrovo.LanroVoRvMapper
import nm.a_2

import com.elnenor.uikit.data.action.ShowTrialPage
import com.elnenor.fitsosports.refund.RefundResponse
import com.elnenor.uikit.atom.ContextualData
import com.elnenor.uikit.data.action.ApiCallActionData
import com.elnenor.uikit.data.action.ToastActionData
import com.elnenor.uikit.data.action.MapActionData
import com.elnenor.fitsosports.paymentConfirmation.data.PaymentConfirmationData
import com.elnenor.uikit.data.action.GenericBottomSheetData
import com.elnenor.fitsosports.cart.coupon.data.CouponTrayData
import com.elnenor.uikit.data.action.CallActionData
import com.elnenor.fitsosports.cart.coupon.data.ApplyPromoActionData
import com.elnenor.fitsosports.academy.planSelection.data.OpenPreferredPlan
import com.elnenor.fitsosports.bookings.age.AgeBottomSheetData
import com.elnenor.uikit.data.action.BookingCalendarSyncData
import com.elnenor.fitsosports.academy.planDetails.data.OpenRecommendedPlan
import com.elnenor.uikit.data.action.CancelSuccessData
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.ForceLoadMoreAndRemoveSnippetData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.fitsosports.cartPage.CartPendingPaymentActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.atom.AlertData
import com.elnenor.fitsosports.productSelection.data.LookingForData
import com.elnenor.uikit.data.tooltip.TooltipActionData
import com.elnenor.uikit.data.action.SaveKeyData
import com.elnenor.fitsosports.memberSelection.selectMembers.data.AddMemberActionData
import com.elnenor.uikit.data.action.SaveMemberAgeData
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.uikit.data.action.RefreshPagesData
import com.elnenor.fitsosports.memberSelection.addMembers.data.SaveMemberWithBackendData
import com.elnenor.uikit.data.action.GoBackActionData
import com.elnenor.fitsosports.memberSelection.otpVerification.data.OTPVerificationData
import com.elnenor.uikit.data.action.BookingDismissActionData
import com.elnenor.uikit.data.action.AddTrialPreSelectedActionData
import com.elnenor.uikit.data.action.BookingConfirmationContextualActionData
import com.elnenor.uikit.data.action.RefreshDetailsPage
import com.elnenor.uikit.data.action.ReversalRequestDismissActionData
import com.elnenor.uikit.data.action.SavePlanData
import com.elnenor.uikit.data.action.FeedbackDismissActionData
import com.elnenor.uikit.data.action.PerformCallbackClickAction
import com.elnenor.uikit.data.action.ShareActionData
import com.elnenor.uikit.data.action.SelectPreferredCentre
import com.elnenor.uikit.data.action.CopyToClipBoardData
import com.elnenor.uikit.data.action.InputBottomSheetData
import com.elnenor.uikit.data.action.SlotFacilityContextualActionData
import com.elnenor.uikit.data.action.AcademySlotDetailsActionData
import com.elnenor.fitsosports.bookings.model.CancelUserData
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APUserData
import com.elnenor.uikit.utils.json.DefaultJsonGenericDataImpl
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData

object SportsUiKitActionHandler : ActionHandler {
    override fun resolveType(typeName: String): Type? = getType(typeName)

    fun buildImageQuery(viewportHeight: Int, viewportWidth: Int): String {
        // Example: viewportHeight 300 and viewportWidth 200 give
        // "?fit=around%7C200%3A300&crop=200%3A300%3B%2A%2C%2A". Every placeholder occurrence is
        // replaced, width first, then height.
        val query = "fit=around%7C{image_width}%3A{image_height}&crop={image_width}%3A{image_height}%3B%2A%2C%2A"
        if (!TextUtils.isEmpty(query)) {
            // The braces are escaped because "{" starts a repetition count in a regex, so an
            // unescaped pattern would not match the literal placeholder.
            return "?" + query.replace("\\{image_width\\}".toRegex(), viewportWidth.toString())
                .replace("\\{image_height\\}".toRegex(), viewportHeight.toString())

        }
        return ""
    }

    /**
     * Each nested class only binds one concrete type argument to a_2. getType creates a
     * fresh instance and reads its type. Several classes bind ActionItemData or
     * GenericBottomSheetData and differ only by name.
     */
    class ShowTrialPageType : a_2<ShowTrialPage>()
    class RefundResponseType : a_2<RefundResponse>()
    class ContextualDataType : a_2<ContextualData>()
    class ApiCallActionType : a_2<ApiCallActionData>()
    class AuthActionType : a_2<AuthActionData>()
    class ToastActionType : a_2<ToastActionData>()
    class MapActionType : a_2<MapActionData>()
    class PublishSupportEmailSuccessType : a_2<ActionItemData>()
    class PaymentConfirmationType : a_2<PaymentConfirmationData>()
    class AssessmentReportType : a_2<GenericBottomSheetData>()
    class PublishSupportEmailFailureType : a_2<ActionItemData>()
    class CouponTrayType : a_2<CouponTrayData>()
    class CallActionType : a_2<CallActionData>()
    class GenericBottomSheetType : a_2<GenericBottomSheetData>()
    class ApplyPromoActionType : a_2<ApplyPromoActionData>()
    class OpenPreferredPlanType : a_2<OpenPreferredPlan>()
    class AgeBottomSheetType : a_2<AgeBottomSheetData>()
    class BookingCalendarSyncType : a_2<BookingCalendarSyncData>()
    class OpenRecommendedPlanType : a_2<OpenRecommendedPlan>()
    class DismissSafetyInfoPagesType : a_2<ActionItemData>()
    class CancelSuccessType : a_2<CancelSuccessData>()
    class ApiCallMultiActionType : a_2<APICallMultiActionData>()
    class ForceLoadMoreAndRemoveSnippetType : a_2<ForceLoadMoreAndRemoveSnippetData>()
    class ChangeBottomButtonType : a_2<ChangeBottomButtonActionData>()
    class CartPendingPaymentType : a_2<CartPendingPaymentActionData>()
    class SafetyInfoSubmittedType : a_2<ActionItemData>()
    class CustomSelectionPopupType : a_2<CustomSelectionPopupActionData>()
    class AlertType : a_2<AlertData>()
    class LookingForType : a_2<LookingForData>()
    class TooltipActionType : a_2<TooltipActionData>()
    class DeeplinkActionType : a_2<DeeplinkActionData>()
    class SaveKeyType : a_2<SaveKeyData>()
    class DismissPageType : a_2<ActionItemData>()
    class AddNewMemberType : a_2<AddMemberActionData>()
    class SaveMemberAgeType : a_2<SaveMemberAgeData>()
    class AddMemberPageType : a_2<AddMemberPageActionData>()
    class RefreshPagesType : a_2<RefreshPagesData>()
    class SaveMemberWithBackendType : a_2<SaveMemberWithBackendData>()
    class GoBackActionType : a_2<GoBackActionData>()
    class OtpVerificationType : a_2<OTPVerificationData>()
    class BookingDismissActionType : a_2<BookingDismissActionData>()
    class AddTrialPreSelectedActionType : a_2<AddTrialPreSelectedActionData>()
    class BuyMembershipDismissType : a_2<ActionItemData>()
    class BookingConfirmationContextualType : a_2<BookingConfirmationContextualActionData>()
    class FallbackActionItemType : a_2<ActionItemData>()
    class RefreshDetailsPageType : a_2<RefreshDetailsPage>()
    class ReversalRequestDismissType : a_2<ReversalRequestDismissActionData>()
    class SavePlanType : a_2<SavePlanData>()
    class FeedbackDismissActionType : a_2<FeedbackDismissActionData>()
    class PerformCallbackClickType : a_2<PerformCallbackClickAction>()
    class ShareActionType : a_2<ShareActionData>()
    class SelectPreferredCentreType : a_2<SelectPreferredCentre>()
    class DismissZalvorixType : a_2<ActionItemData>()
    class CopyToClipboardType : a_2<CopyToClipBoardData>()
    class InputBottomSheetType : a_2<InputBottomSheetData>()
    class SlotFacilityContextualType : a_2<SlotFacilityContextualActionData>()
    class WebActionType : a_2<WebActionData>()
    class AcademySlotDetailsActionType : a_2<AcademySlotDetailsActionData>()
    class OpenCancellingBottomSheetType : a_2<CancelUserData>()
    class APUserType : a_2<APUserData>()
    class DefaultJsonGenericType : a_2<DefaultJsonGenericDataImpl>()
    class EditInfoType : a_2<EditInfoData>()

    override fun getType(name: String): Type? {
        // The match is exact and case-sensitive. Several action names share one type, e.g.
        // "create_user_success" and "cancel_membership_event" both map to ActionItemData. Unlisted
        // names fall through to null.
        when (name) {
            "save_key" -> return SaveKeyType().type
            "booking_dismiss" -> return BookingDismissActionType().type
            "create_user_success", "cancel_membership_event" -> return FallbackActionItemType().type
            "dismiss_safety_info_pages" -> return DismissSafetyInfoPagesType().type
            "publish_support_email_failure" -> return PublishSupportEmailFailureType().type
            "cancel_success" -> return CancelSuccessType().type
            "open_promo_tray" -> return CouponTrayType().type
            "refresh_pages" -> return RefreshPagesType().type
            "update_booking_confirmation_contexual_data" -> return BookingConfirmationContextualType().type
            "open_contextual_menu" -> return ContextualDataType().type
            "open_payment_completion_page" -> return PaymentConfirmationType().type
            "open_generic_bottom_sheet", "open_confirmation_bottom_sheet", "open_sport_selection_bottom_sheet", "open_payment_inprogress_bottom_sheet", "open_generic_screen" -> return GenericBottomSheetType().type
            "perform_callback_click_action" -> return PerformCallbackClickType().type
            "open_otp_bottom_sheet" -> return OtpVerificationType().type
            "save_member_with_backend_data" -> return SaveMemberWithBackendType().type
            "open_plan_selection_bottom_sheet" -> return LookingForType().type
            "update_slot_facility_contextual_data" -> return SlotFacilityContextualType().type
            "save_member_age" -> return SaveMemberAgeType().type
            "bottom_sheet_dismiss" -> return ReversalRequestDismissType().type
            "dismiss_zalvorix" -> return DismissZalvorixType().type
            "open_map" -> return MapActionType().type
            "copy_to_clipboard" -> return CopyToClipboardType().type
            "safety_info_submitted" -> return SafetyInfoSubmittedType().type
            "change_bottom_button" -> return ChangeBottomButtonType().type
            "open_academy_preferred_course" -> return OpenPreferredPlanType().type
            "custom_selection_popup" -> return CustomSelectionPopupType().type
            "open_add_details_page" -> return AddMemberPageType().type
            "select_preferred_center" -> return SelectPreferredCentreType().type
            "auth" -> return AuthActionType().type
            "call" -> return CallActionType().type
            "share" -> return ShareActionType().type
            "booking_sync_with_calendar" -> return BookingCalendarSyncType().type
            "go_back" -> return GoBackActionType().type
            "force_load_more_and_remove_snippet" -> return ForceLoadMoreAndRemoveSnippetType().type
            "show_tooltip" -> return TooltipActionType().type
            "add_guest" -> return EditInfoType().type
            "dismiss_page" -> return DismissPageType().type
            "save_plan_details" -> return SavePlanType().type
            "cart_pending_payment_data" -> return CartPendingPaymentType().type
            "add_new_member" -> return AddNewMemberType().type
            "deeplink" -> return DeeplinkActionType().type
            "open_sheet" -> return DefaultJsonGenericType().type
            "custom_alert" -> return AlertType().type
            "open_academy_course_details" -> return OpenRecommendedPlanType().type
            "garrania_bottom_sheet_type_1" -> return RefundResponseType().type
            "open_age_bottom_sheet" -> return AgeBottomSheetType().type
            "api_call_multi_action" -> return ApiCallMultiActionType().type
            "show_toast" -> return ToastActionType().type
            "update_academy_member_list" -> return APUserType().type
            "buy_membership_dismiss" -> return BuyMembershipDismissType().type
            "apply_promo_code" -> return ApplyPromoActionType().type
            "open_input_bottom_sheet" -> return InputBottomSheetType().type
            "feedback_dismiss" -> return FeedbackDismissActionType().type
            "update_academy_slot_purchase_details" -> return AcademySlotDetailsActionType().type
            "open_webview" -> return WebActionType().type
            "add_trial_preselected_member" -> return AddTrialPreSelectedActionType().type
            "open_cancelling_bottom_sheet" -> return OpenCancellingBottomSheetType().type
            "publish_support_email_success" -> return PublishSupportEmailSuccessType().type
            "api_call_on_tap" -> return ApiCallActionType().type
            "show_trial_page" -> return ShowTrialPageType().type
            "open_assessment_report" -> return AssessmentReportType().type
            "refresh_details_page" -> return RefreshDetailsPageType().type
        }
        // Returning null tells the caller the action name has no known payload type.
        return null
    }

    /**
     * Returns a pixel offset, so a fractional dimension is truncated to a whole pixel.
     */
    override fun getDimension(dimenId: Int) =
        AppResources.getDimensionPixelOffset(dimenId)

    override fun getBoolean(key: String, defaultValue: Boolean) =
        PreferenceStore.getBoolean(key, defaultValue)

    override fun setFlag(key: String, value: Boolean) =
        PreferenceStore.putBoolean(key, value)

    override fun logError(e: Exception) = Unit

    override fun trackAction(data: String) = Unit

    override fun getString(id: Int): String = AppResources.getString(id)

    override fun getInteger(id: Int): Int = AppResources.getColor(id)

    override fun isLoggedIn(): Boolean = true

    override fun getToken(): String = ""

    override fun getAnalytics(): AnalyticsSink = UIKitDataTracker

    override fun gson(): Gson = JsonHelper.gson

    override fun getDeviceId(): String = AppResources.getString(R.string.something_went_wrong)

    override fun getUserId(): String = ""

    override fun getSessionId(): String = AppResources.getString(R.string.try_again)

    override fun getLocales(): Array<String> {
        // The stored string set takes precedence when present. The sports_facts array is used only
        // when the key is absent or holds no facts.
        val locales =
            PreferenceStore.getStringSet("shimmer_loader_facts", emptySet())?.takeIf { it.isNotEmpty() }?.toTypedArray()
        return locales ?: AppResources.getResource().getStringArray(R.array.sports_facts)
    }

    override fun createView(
        type: String,
        data: Any,
        context: Context,
        clickActionHandler: Any?,
        holder: RecyclerView.RecycledViewPool
    ): View? {
        when (type) {
            "slots" -> {
                val slots = arrayListOf<LanroVoJsonImpl>()
                // Data that is not a List produces a slots view with no slots. Every element must
                // be a k_2, and any other element throws on the cast. Elements whose JSON parses
                // to null are skipped.
                if (data is List<*>) {
                    data.forEach {
                        val slot = JsonHelper.fromJson(
                            (it as k_2).toString(),
                            LanroVoJsonImpl::class.java
                        )
                        slot?.let {
                            slots.add(it)
                        }
                    }
                }
                val dataSlots = LanroVoData(items = slots)
                // The click handler is passed only when it is a ClickActionHandler; anything else
                // becomes null.
                val view = AcademyPurchaseSlotsView(
                    context,
                    null,
                    0,
                    clickActionHandler as? ClickActionHandler,
                    null
                )
                // data must be set before the mapping, because the adapter items are built from
                // view.data.
                view.pageData = dataSlots
                view.updatePageData()
                return view
            }
        }
        return null
    }

    override fun formatSpan(
        input: String?,
        bold: Boolean?,
        context: Context?,
        defaultColor: Int?
    ): CharSequence {
        // Null or empty input always yields an empty string, before any context or colour check.
        if (input == null || input.length <= 0) return ""
        return when {
            // Without a context the markup is rendered without context-dependent styling, whatever
            // bold and defaultColor are.
            context == null -> MarkupFormatter.renderMarkup(input)
            // A null defaultColor, or a value of 1, takes the renderMarkupWithContext branch
            // below.
            defaultColor != null && defaultColor != 1 -> {
                // A null bold flag is treated as not bold.
                val isBold = bold ?: false
                var sequence: CharSequence = ""
                if (input.isNotEmpty()) {
                    val tags = ArrayDeque<b_2<Int, String>>()
                    val builder = SpannableStringBuilder()
                    if (defaultColor == 1) {
                        MarkupFormatter.parseInto(input, tags, builder, MarkupFormatter.defaultTagHandler)
                    } else {
                        // The bold, italic and underline-link handlers each receive defaultColor.
                        // The strikethrough handler takes no colour.
                        MarkupFormatter.parseInto(
                            input,
                            tags,
                            builder,
                            MarkupFormatter.combineHandlers(
                                BoldTagHandler(defaultColor),
                                ItalicSpanFormatter(defaultColor),
                                UnderlineLinkFormatter(defaultColor),
                                StrikethroughTagHandler()
                            )
                        )
                    }
                    sequence = MarkupFormatter.buildText(builder, isBold, context)
                }
                sequence
            }
            else -> MarkupFormatter.renderMarkupWithContext(input, bold ?: false, context)
        }
    }

    override fun formatText(text: String?, viewportProvider: ViewportProvider?): String {
        // Null or empty text, a null provider and an unknown size all return the input as is.
        if (!text.isNullOrEmpty()) {
            viewportProvider?.let {
                // Int.MIN_VALUE in either dimension means the size is not known yet. Such text is
                // returned untouched rather than given a query built from a sentinel value.
                if (it.viewportWidth != Int.MIN_VALUE
                    && it.viewportHeight != Int.MIN_VALUE
                ) {
                    val height = it.viewportHeight
                    val width = it.viewportWidth
                    if (!TextUtils.isEmpty(text)) {
                        // Any existing query is replaced by the sizing query
                        return if (text.contains("?")) {
                            // Only the part before the first "?" is kept, so every existing
                            // parameter is dropped, along with anything after a later "?".
                            // Example: "a.jpg?w=1" at 200x300 becomes
                            // "a.jpg?fit=around%7C200%3A300&crop=200%3A300%3B%2A%2C%2A".
                            val splitString = text.split("?")
                            "${splitString[0]}${buildImageQuery(height, width)}"
                        } else {
                            "${text}${buildImageQuery(height, width)}"
                        }
                    }
                    return text
                }
            }
        }
        return text ?: ""
    }

    override fun getAppVersion(): String = ""

    override fun logEvent(screen: String?, type: String, subtype: String?, timestamp: Int) = Unit

    override fun applyStyle(view: View) {
    }

    override fun setTags(
        s: String,
        value: List<String>
    ) = Unit

    override fun showToast(context: Context, data: Any, message: String) {
        com.elnenor.fitsosports.uikit.ActionHandler.handleAction(context, ActionItemData(message, data))
    }

    override fun openLink(context: Context, url: String) {
        // The URL travels as a parsed Uri under the "uri" extra, and WeblinkRouter decides where
        // it goes.
        val uri: Uri = Uri.parse(url)
        val i = Intent(context, WeblinkRouter::class.java)
        i.putExtra("uri", uri)
        context.startActivity(i)
    }

    override fun openWeb(
        data: WebActionData,
        activity: Activity
    ) {
        // A null url is passed on as an empty string; the title is passed through as is.
        activity.startActivity(
            ZFallbackWebviewActivity.createIntent(
                activity,
                data.url ?: "",
                data.title
            )
        )
    }

    override fun handleAuth(
        activity: Activity,
        authActionData: AuthActionData
    ) {
        val i = Intent(activity, LoginActivity::class.java)
        i.putExtra("auth_action_data", authActionData)
        i.putExtra("started_for_result", true)
        // The result returns to this activity's onActivityResult under request code 11222.
        // "started_for_result" is sent alongside so LoginActivity receives it as an extra.
        activity.startActivityForResult(i, 11222)
    }

    override fun openDeepLink(
        context: Context, deeplinkActionData: DeeplinkActionData
    ) {
        // The trace starts before the login check, so it is also started when the tap ends up on
        // the login screen instead of the router.
        TraceManager.startTrace(
            "snippet_interaction_to_deeplink", mapOf(
                "deeplink" to (deeplinkActionData.url ?: ""),
                "postback_params" to (deeplinkActionData.postbackParams ?: "")
            )
        )
        val deeplinkUrl = deeplinkActionData.url ?: ""
        // Users who are not logged in have to log in before opening a trial link
        if (PreferenceStore.getInt("userId", 0) <= 0 && deeplinkUrl.contains("garrania://trial")) {
            // The early return sits inside let. When no Activity can be found from the context,
            // the trial link falls through and is routed normally, even for a logged-out user.
            com.elnenor.fitsosports.uikit.ActionHandler.getActivity(context)?.let {
                handleAuth(
                    it, AuthActionData(
                        null, "{\"post_action\":\"trial_sports\"}", null
                    )
                )
                return
            }
        }
        val bun: Bundle = Bundle()
        bun.putString("key_snippet_text", deeplinkActionData.text)
        bun.putString("key_interaction_deeplink_params", deeplinkActionData.postbackParams)
        bun.putSerializable(
            "key_interaction_appside_params", deeplinkActionData.appSideParams
        )
        val uriBundle = Bundle()
        uriBundle.putString("uri", deeplinkActionData.url ?: "")
        val i = Intent(context, DeepLinkRouter::class.java)
        // Both bundles are merged into the same extras, so DeepLinkRouter sees the snippet params
        // and "uri" side by side. The second putExtras wins on any clashing key.
        i.putExtras(bun)
        i.putExtras(uriBundle)
        // The prefix match ignores case. This route is started for a result with request code
        // 5001, so the owning Activity gets the outcome. When no Activity can be found, no screen
        // is opened for it.
        if (deeplinkUrl.startsWith("garrania://change_location", true)) {
            com.elnenor.fitsosports.uikit.ActionHandler.getActivity(context)?.startActivityForResult(i, 5001, null)
        } else {
            context.startActivity(i)
        }
    }

}
