/*
 * Central click dispatcher: when invoked with an activity, it picks a branch by the runtime type
 * of the stored payload and routes it to the provider, the event bus or a deferred activity
 * lambda. Some branches call provider methods directly with the given activity, while others wrap
 * the work in another lambda handed to provider.withActivity. CancelSuccessData and several
 * ActionItemData types re-enter provider.handleClickActionEvent with a nested payload, so one
 * click can unwrap several levels. Anything unmatched, and any ActionItemData not forwarded by the
 * snippet flag, ends in ActionFallbackLambda.
 */
package com.elnenor.uikit

import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.CallActionData
import com.elnenor.uikit.data.action.CancelSuccessData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CopyToClipBoardData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.GoBackActionData
import com.elnenor.uikit.data.action.InputBottomSheetData
import com.elnenor.uikit.data.action.MapActionData
import com.elnenor.uikit.data.action.RequestReversalReasonData
import com.elnenor.uikit.data.action.ShareActionData
import com.elnenor.uikit.data.action.WebActionData
import com.elnenor.uikit.data.action.AuthActionData
import com.elnenor.uikit.atom.AlertData
import app.event.Event
import app.event.EventBus
import com.elnenor.uikit.SnippetActionData
import events.ScreenName

/**
 * Holds the payload, the provider that does the work, and the optional click context carrying an
 * action type, the clicked view and a forwarding flag.
 */
class HandleClickActionLambda(
    private val actionData: Any?,
    private val provider: SnippetInteractionProvider,
    private val snippetClickHandlerData: SnippetClickHandlerData?
) : (FragmentActivity) -> Unit {
    override fun invoke(fragmentActivity: FragmentActivity) {

        // Branches are tested from top to bottom and the first type match wins, so a payload that
        // matches two listed types takes the earlier branch.
        when (actionData) {

            is DeeplinkActionData -> {
                // A deep link without a url is dropped silently.
                if (actionData.url != null) {
                    provider.hitDeepLinkEvent(actionData)
                }
            }

            is ChangeBottomButtonActionData -> {
                // Bottom-button changes and selection popups go to the provider without the
                // activity.
                provider.onChangeBottomButtonEvent(actionData)
            }

            is CustomSelectionPopupActionData -> {
                provider.onShowSelectionPopup(actionData)
            }

            is MapActionData ->
                provider.openGoogleMaps(
                    actionData.latitude ?: 0.0,
                    actionData.longitude ?: 0.0,
                    fragmentActivity,
                    mode = "d"
                )

            is CallActionData -> provider.callPhone(
                actionData.number,
                fragmentActivity
            )

            is GoBackActionData -> provider.withActivity(GoBackLambda)

            is InputBottomSheetData -> {
                // The sheet payload is captured now and cast only when the provider runs the
                // lambda.
                provider.withActivity(InputBottomSheetLambda(provider, actionData))
            }

            is ShareActionData -> provider.handleShareAction(actionData, fragmentActivity)

            is CopyToClipBoardData -> provider.copyText(actionData, fragmentActivity)

            is WebActionData -> provider.openBrowser(actionData, fragmentActivity)

            is RequestReversalReasonData -> provider.openNoShowSheet(
                actionData,
                fragmentActivity
            )

            is AlertData -> {
                provider.withActivity(AlertPopupLambda(provider, actionData))
            }

            is CancelSuccessData -> {
                // Three refresh notices go out before the nested payload is dispatched.
                with (EventBus) {
                    dispatch(Event(events.HomeRefreshEvent))
                    dispatch(Event(ScreenName("bookings")))
                    dispatch(Event(ScreenName("my_bookings")))
                }
                // Re-enters the dispatch path with the payload wrapped inside the cancel result,
                // keeping the same click context.
                provider.handleClickActionEvent(actionData.actionData, snippetClickHandlerData)

            }

            is AuthActionData -> provider.withActivity(AuthLambda(provider, actionData))

            is com.elnenor.fitsosports.cartPage.CartPendingPaymentActionData -> {
                // If the handler has no registrable, the cart payload is ignored.
                provider.snippetInteractionProviderHandler.registrable?.register(actionData)
            }

            /*
             * Always Keep at bottom in else block
             */
            else -> {
                // Payloads that are not ActionItemData skip straight to the fallback at the end.
                if (actionData is ActionItemData) {

                    // A null actionType skips the named cases but still reaches the
                    // forwarding-flag check.
                    actionData.actionType?.let {

                        // Unlisted action types match no case and fall through. None of these
                        // cases return, so after them the flag check still runs and, unless that
                        // check returns, so does the fallback.
                        when (actionData.actionType) {
                            "open_contextual_menu" -> {
                                provider.withActivity(ContextualMenuLambda(provider, actionData, snippetClickHandlerData))
                            }

                            "dismiss_safety_info_pages" -> {
                                // The nested payload is dispatched with the forwarding flag set
                                // before the safety screens are notified.
                                provider.handleClickActionEvent(
                                    actionData.actionData,
                                    SnippetClickHandlerData(openClickActionInSnippetInteractionProvider = true)
                                )
                                // Screen notices are sent only after the nested dispatch call
                                // returns.
                                EventBus
                                    .dispatch(Event(ScreenName("safety_info_list")))
                                EventBus
                                    .dispatch(Event(ScreenName("update_safety_info")))
                            }
                            "buy_membership_dismiss" -> {
                                // Unwraps two levels: the inner payload must itself be an
                                // ActionItemData, otherwise null is dispatched.
                                provider.handleClickActionEvent((actionData.actionData as? ActionItemData)?.actionData)
                                EventBus
                                    .dispatch(
                                        Event(events.MembershipRefreshEvent)
                                    )
                                EventBus
                                    .dispatch(
                                        Event(
                                            events.MembershipChangedEvent
                                        )
                                    )
                                EventBus
                                    .dispatch(
                                        Event(
                                            ScreenName("purchase_flow")
                                        )
                                    )
                                EventBus
                                    .dispatch(
                                        Event(
                                            events.MembershipResultEvent
                                        )
                                    )
                                EventBus
                                    .dispatch(
                                        Event(
                                            ScreenName("purchase_flow_activity")
                                        )
                                    )
                            }
                            "cancel_membership_event" -> {
                                // Uses the same two-level unwrap as the membership purchase case,
                                // followed by four cancel-related events.
                                provider.handleClickActionEvent((actionData.actionData as? ActionItemData)?.actionData)
                                EventBus
                                    .dispatch(
                                        Event(ScreenName("cancel_membership"))
                                    )
                                EventBus
                                    .dispatch(
                                        Event(
                                            ScreenName("cancel_membership_snippet")
                                        )
                                    )
                                EventBus
                                    .dispatch(
                                        Event(
                                            ScreenName("cancel_membership_flow")
                                        )
                                    )
                                EventBus
                                    .dispatch(
                                        Event(
                                            events.MembershipResultEvent
                                        )
                                    )
                            }

                        }
                    }

                    // Only an explicit true forwards; null or false falls through to the fallback.
                    // Example: flag true with actionType "x" sends the nested actionData on with
                    // type "x" and the original view, and the return skips the fallback.
                    snippetClickHandlerData?.openClickActionInSnippetInteractionProvider?.let {
                        if (it) {
                            provider.handleClickActionEvent(
                                actionData.actionData,
                                SnippetClickHandlerData(
                                    actionType = actionData.actionType,
                                    view = snippetClickHandlerData.view
                                )
                            )
                            return
                        }
                    }

                }
                // Reached by every unmatched type and by any ActionItemData not forwarded above.
                provider.withActivity(ActionFallbackLambda(actionData, snippetClickHandlerData))
            }
        }
    }
}
