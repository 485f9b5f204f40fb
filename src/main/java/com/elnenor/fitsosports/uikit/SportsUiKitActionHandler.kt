/*
 * Supplies the UI kit with this app's pieces: action-type names mapped to reflected Gson types,
 * resource and preference lookups, text and image-URL formatting, one custom view, and screen
 * launches. The UI kit reaches everything through the ActionHandler interface. getType and
 * resolveType turn an action name into the Type of its payload class, using the TypeToken
 * subclasses declared here. The formatting methods pick a markup path from their arguments, and
 * formatText appends the query that buildImageQuery fills with viewport sizes. The navigation
 * methods build Intents for the router, login and webview activities, and openDeepLink can route
 * to handleAuth first.
 */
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
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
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

import java.lang.reflect.Type
import java.util.ArrayDeque

import lanrovo.LanroVoRvMapper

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
    /**
     * Delegates straight to getType, so both entry points resolve the same names to the same
     * types.
     */
    override fun resolveType(typeName: String): Type? = getType(typeName)

    /**
     * Fills both placeholders of a fixed crop/fit query and prefixes "?". Note the argument order
     * is height, then width. For height 300 and width 400 the result is
     * "?fit=around%7C400%3A300&crop=400%3A300%3B%2A%2C%2A".
     */
    fun buildImageQuery(viewportHeight: Int, viewportWidth: Int): String {
        val query = "fit=around%7C{image_width}%3A{image_height}&crop={image_width}%3A{image_height}%3B%2A%2C%2A"
        if (!TextUtils.isEmpty(query)) {
            // Regex replace substitutes every occurrence, so both the fit and the crop parts get
            // the same sizes.
            return "?" + query.replace("\\{image_width\\}".toRegex(), viewportWidth.toString())
                .replace("\\{image_height\\}".toRegex(), viewportHeight.toString())

        }
        return ""
    }

    /**
     * Each nested class only binds one concrete type argument to TypeToken. getType creates a
     * fresh instance and reads its type. Several classes bind ActionItemData or
     * GenericBottomSheetData and differ only by name.
     */
    class ShowTrialPageType : TypeToken<ShowTrialPage>()
    class RefundResponseType : TypeToken<RefundResponse>()
    class ContextualDataType : TypeToken<ContextualData>()
    class ApiCallActionType : TypeToken<ApiCallActionData>()
    class AuthActionType : TypeToken<AuthActionData>()
    class ToastActionType : TypeToken<ToastActionData>()
    class MapActionType : TypeToken<MapActionData>()
    /**
     * One of the tokens bound to plain ActionItemData, so its payload is read with no more
     * specific fields.
     */
    class PublishSupportEmailSuccessType : TypeToken<ActionItemData>()
    class PaymentConfirmationType : TypeToken<PaymentConfirmationData>()
    class AssessmentReportType : TypeToken<GenericBottomSheetData>()
    class PublishSupportEmailFailureType : TypeToken<ActionItemData>()
    class CouponTrayType : TypeToken<CouponTrayData>()
    class CallActionType : TypeToken<CallActionData>()
    class GenericBottomSheetType : TypeToken<GenericBottomSheetData>()
    class ApplyPromoActionType : TypeToken<ApplyPromoActionData>()
    class OpenPreferredPlanType : TypeToken<OpenPreferredPlan>()
    class AgeBottomSheetType : TypeToken<AgeBottomSheetData>()
    class BookingCalendarSyncType : TypeToken<BookingCalendarSyncData>()
    class OpenRecommendedPlanType : TypeToken<OpenRecommendedPlan>()
    class DismissSafetyInfoPagesType : TypeToken<ActionItemData>()
    class CancelSuccessType : TypeToken<CancelSuccessData>()
    class ApiCallMultiActionType : TypeToken<APICallMultiActionData>()
    class ForceLoadMoreAndRemoveSnippetType : TypeToken<ForceLoadMoreAndRemoveSnippetData>()
    class ChangeBottomButtonType : TypeToken<ChangeBottomButtonActionData>()
    class CartPendingPaymentType : TypeToken<CartPendingPaymentActionData>()
    class SafetyInfoSubmittedType : TypeToken<ActionItemData>()
    class CustomSelectionPopupType : TypeToken<CustomSelectionPopupActionData>()
    class AlertType : TypeToken<AlertData>()
    class LookingForType : TypeToken<LookingForData>()
    class TooltipActionType : TypeToken<TooltipActionData>()
    class DeeplinkActionType : TypeToken<DeeplinkActionData>()
    class SaveKeyType : TypeToken<SaveKeyData>()
    class DismissPageType : TypeToken<ActionItemData>()
    class AddNewMemberType : TypeToken<AddMemberActionData>()
    class SaveMemberAgeType : TypeToken<SaveMemberAgeData>()
    class AddMemberPageType : TypeToken<AddMemberPageActionData>()
    class RefreshPagesType : TypeToken<RefreshPagesData>()
    class SaveMemberWithBackendType : TypeToken<SaveMemberWithBackendData>()
    class GoBackActionType : TypeToken<GoBackActionData>()
    class OtpVerificationType : TypeToken<OTPVerificationData>()
    class BookingDismissActionType : TypeToken<BookingDismissActionData>()
    class AddTrialPreSelectedActionType : TypeToken<AddTrialPreSelectedActionData>()
    class BuyMembershipDismissType : TypeToken<ActionItemData>()
    class BookingConfirmationContextualType : TypeToken<BookingConfirmationContextualActionData>()
    /**
     * Shared by two action names in getType, create_user_success and cancel_membership_event.
     */
    class FallbackActionItemType : TypeToken<ActionItemData>()
    class RefreshDetailsPageType : TypeToken<RefreshDetailsPage>()
    class ReversalRequestDismissType : TypeToken<ReversalRequestDismissActionData>()
    class SavePlanType : TypeToken<SavePlanData>()
    class FeedbackDismissActionType : TypeToken<FeedbackDismissActionData>()
    class PerformCallbackClickType : TypeToken<PerformCallbackClickAction>()
    class ShareActionType : TypeToken<ShareActionData>()
    class SelectPreferredCentreType : TypeToken<SelectPreferredCentre>()
    class DismissZalvorixType : TypeToken<ActionItemData>()
    class CopyToClipboardType : TypeToken<CopyToClipBoardData>()
    class InputBottomSheetType : TypeToken<InputBottomSheetData>()
    class SlotFacilityContextualType : TypeToken<SlotFacilityContextualActionData>()
    class WebActionType : TypeToken<WebActionData>()
    class AcademySlotDetailsActionType : TypeToken<AcademySlotDetailsActionData>()
    /**
     * Despite its name, this binds CancelUserData, the payload for open_cancelling_bottom_sheet.
     */
    class OpenCancellingBottomSheetType : TypeToken<CancelUserData>()
    class APUserType : TypeToken<APUserData>()
    class DefaultJsonGenericType : TypeToken<DefaultJsonGenericDataImpl>()
    class EditInfoType : TypeToken<EditInfoData>()

    /**
     * Matches the exact, case-sensitive action name. Each call builds a new TypeToken subclass
     * instance and returns its reflected type. Several names share one payload type: five
     * bottom-sheet or screen names map to GenericBottomSheetData. Some mappings do not follow the
     * name, such as bottom_sheet_dismiss to ReversalRequestDismissActionData and add_guest to
     * EditInfoData.
     */
    override fun getType(name: String): Type? {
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
        /**
         * Any name not listed, including a differently cased one, yields null, and callers of
         * getType or resolveType must handle that.
         */
        return null
    }

    /**
     * Returns a pixel offset, the dimension converted to whole pixels, rather than a float
     * dimension.
     */
    override fun getDimension(dimenId: Int) =
        AppResources.getDimensionPixelOffset(dimenId)

    /**
     * Booleans read here and written by setFlag share the same PreferenceStore keys, so a flag set
     * through setFlag is visible on the next getBoolean.
     */
    override fun getBoolean(key: String, defaultValue: Boolean) =
        PreferenceStore.getBoolean(key, defaultValue)

    override fun setFlag(key: String, value: Boolean) =
        PreferenceStore.putBoolean(key, value)

    /**
     * Errors and action tracking passed in by the UI kit are dropped here.
     */
    override fun logError(e: Exception) = Unit

    override fun trackAction(data: String) = Unit

    override fun getString(id: Int): String = AppResources.getString(id)

    /**
     * Answers integer lookups by reading a color resource with the given id.
     */
    override fun getInteger(id: Int): Int = AppResources.getColor(id)

    /**
     * Reports every user as logged in, whatever the stored userId. openDeepLink does its own
     * userId check instead.
     */
    override fun isLoggedIn(): Boolean = true

    override fun getToken(): String = ""

    /**
     * Analytics from the UI kit go to UIKitDataTracker.
     */
    override fun getAnalytics(): AnalyticsSink = UIKitDataTracker

    /**
     * Uses the app-wide Gson from JsonHelper, so the types from getType are deserialized with the
     * same configuration as the rest of the app.
     */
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
        // Only the "slots" type builds a view; any other type falls through to null.
        when (type) {
            "slots" -> {
                // Collects the parsed slots in input order; an empty list still yields a view.
                val slots = arrayListOf<LanroVoJsonImpl>()
                // Data that is not a List produces a slots view with no slots. Every element must
                // be a JsonObject, and any other element throws on the cast. Elements whose JSON parses
                // to null are skipped.
                if (data is List<*>) {
                    data.forEach {
                        val slot = JsonHelper.fromJson(
                            (it as JsonObject).toString(),
                            LanroVoJsonImpl::class.java
                        )
                        slot?.let {
                            slots.add(it)
                        }
                    }
                }
                // Wraps the parsed slots as the items of the page data the slots view expects.
                val dataSlots = LanroVoData(items = slots)
                // The click handler is cast with as?, so a handler that is not a
                // ClickActionHandler reaches the view as null rather than throwing.
                val view = AcademyPurchaseSlotsView(
                    context,
                    null,
                    0,
                    clickActionHandler as? ClickActionHandler,
                    null
                )
                // pageData is assigned before updatePageData is called, so the update runs with
                // the new slots in place.
                view.pageData = dataSlots
                view.updatePageData()
                return view
            }
        }
        return null
    }

    /**
     * Chooses one of three markup paths. With no context it uses plain markup rendering. A
     * non-null defaultColor other than 1 uses custom tag handlers in that color. Otherwise, when
     * defaultColor is null or exactly 1, it uses context-aware rendering. A null bold counts as
     * false on both context paths.
     */
    override fun formatSpan(
        input: String?,
        bold: Boolean?,
        context: Context?,
        defaultColor: Int?
    ): CharSequence {
        // Null or empty input returns an empty string before any formatter runs.
        if (input == null || input.length <= 0) return ""
        return when {
            context == null -> MarkupFormatter.renderMarkup(input)
            defaultColor != null && defaultColor != 1 -> {
                val isBold = bold ?: false
                var sequence: CharSequence = ""
                if (input.isNotEmpty()) {
                    // Holds the currently open tags as (Int, String) pairs while parseInto walks
                    // the input.
                    val tags = ArrayDeque<androidx.core.util.Pair<Int, String>>()
                    val builder = SpannableStringBuilder()
                    if (defaultColor == 1) {
                        MarkupFormatter.parseInto(input, tags, builder, MarkupFormatter.defaultTagHandler)
                    } else {
                        // The bold, italic and underline-link handlers each get defaultColor. The
                        // strikethrough handler takes no color.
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
                    // Turns the parsed builder into the final text, applying bold to the whole
                    // result when isBold is true.
                    sequence = MarkupFormatter.buildText(builder, isBold, context)
                }
                sequence
            }
            else -> MarkupFormatter.renderMarkupWithContext(input, bold ?: false, context)
        }
    }

    /**
     * Appends a viewport-sized crop query to an image URL when the provider knows both dimensions.
     * For "img.png?w=10" with width 400 and height 300, the result is
     * "img.png?fit=around%7C400%3A300&crop=400%3A300%3B%2A%2C%2A". A null text becomes "". Any
     * other text, or a missing provider or size, returns the text unchanged.
     */
    override fun formatText(text: String?, viewportProvider: ViewportProvider?): String {
        if (!text.isNullOrEmpty()) {
            viewportProvider?.let {
                // Int.MIN_VALUE in either dimension means the size is not known yet, so no query
                // is added.
                if (it.viewportWidth != Int.MIN_VALUE
                    && it.viewportHeight != Int.MIN_VALUE
                ) {
                    val height = it.viewportHeight
                    val width = it.viewportWidth
                    if (!TextUtils.isEmpty(text)) {
                        // Any existing query is replaced by the sizing query
                        return if (text.contains("?")) {
                            // Only the part before the first "?" is kept, so every existing
                            // parameter, including anything after a second "?", is dropped.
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
        // Reached when the text is null or empty, or when no usable viewport is available.
        return text ?: ""
    }

    override fun getAppVersion(): String = ""

    override fun logEvent(screen: String?, type: String, subtype: String?, timestamp: Int) = Unit

    /**
     * Views passed in get no extra styling, and setTags below ignores its arguments.
     */
    override fun applyStyle(view: View) {
    }

    override fun setTags(
        s: String,
        value: List<String>
    ) = Unit

    /**
     * Hands the message and data to the app's own ActionHandler in this package, not the UI kit
     * interface this object implements, wrapped as an ActionItemData.
     */
    override fun showToast(context: Context, data: Any, message: String) {
        com.elnenor.fitsosports.uikit.ActionHandler.handleAction(context, ActionItemData(message, data))
    }

    /**
     * Parses the string into a Uri and passes it to WeblinkRouter as a Uri extra under "uri".
     * openDeepLink passes "uri" as a String instead.
     */
    override fun openLink(context: Context, url: String) {
        val uri: Uri = Uri.parse(url)
        val i = Intent(context, WeblinkRouter::class.java)
        i.putExtra("uri", uri)
        context.startActivity(i)
    }

    /**
     * A null url reaches the webview as an empty string, while the title is passed through even
     * when null.
     */
    override fun openWeb(
        data: WebActionData,
        activity: Activity
    ) {
        activity.startActivity(
            ZFallbackWebviewActivity.createIntent(
                activity,
                data.url ?: "",
                data.title
            )
        )
    }

    /**
     * Starts LoginActivity for a result with request code 11222. The result reaches this
     * activity's onActivityResult under that code, and the "started_for_result" extra is set to
     * true alongside the action data.
     */
    override fun handleAuth(
        activity: Activity,
        authActionData: AuthActionData
    ) {
        val i = Intent(activity, LoginActivity::class.java)
        i.putExtra("auth_action_data", authActionData)
        i.putExtra("started_for_result", true)
        activity.startActivityForResult(i, 11222)
    }

    /**
     * Starts a trace before routing, with null url or postback params recorded as "". Logged-out
     * users opening a trial link are sent to login instead. Every other link goes to
     * DeepLinkRouter with its snippet text, postback params, app-side params and uri as extras.
     */
    override fun openDeepLink(
        context: Context, deeplinkActionData: DeeplinkActionData
    ) {
        TraceManager.startTrace(
            "snippet_interaction_to_deeplink", mapOf(
                "deeplink" to (deeplinkActionData.url ?: ""),
                "postback_params" to (deeplinkActionData.postbackParams ?: "")
            )
        )
        val deeplinkUrl = deeplinkActionData.url ?: ""
        // Users who are not logged in have to log in before opening a trial link
        if (PreferenceStore.getInt("userId", 0) <= 0 && deeplinkUrl.contains("garrania://trial")) {
            // Needs an Activity to start login for a result. If getActivity returns null, the
            // check is skipped and the link is routed normally below.
            com.elnenor.fitsosports.uikit.ActionHandler.getActivity(context)?.let {
                // The post_action JSON tells the login flow which action to take after sign-in.
                // The early return keeps the deep link itself from also opening.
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
        // Both bundles are merged into the same Intent extras, so "uri" sits next to the snippet
        // and param keys.
        i.putExtras(bun)
        i.putExtras(uriBundle)
        // The prefix check ignores case. change_location links are started for a result with code
        // 5001 from the activity, and if getActivity returns null, the safe call skips the launch
        // and nothing opens.
        if (deeplinkUrl.startsWith("garrania://change_location", true)) {
            com.elnenor.fitsosports.uikit.ActionHandler.getActivity(context)?.startActivityForResult(i, 5001, null)
        } else {
            // All other links start from the given context without waiting for a result.
            context.startActivity(i)
        }
    }

}
