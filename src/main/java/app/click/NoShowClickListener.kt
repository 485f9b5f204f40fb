/*
 * Handles the two buttons of the no-show bottom sheet. Kind 0 submits a penalty reversal: it
 * records an analytics event, writes the user's chosen reason into the footer button's API request
 * body and hands that click action to the UI kit action handler. Any other kind just dismisses the
 * sheet.
 */
package app.click

import tracking.PageEvent
import android.view.View
import app.action.ActionHandler
import app.action.AnalyticsSink
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingsNoShow.NoShowBottomSheet
import com.elnenor.fitsosports.bookingsNoShow.PenaltyReversalRequestModel
import com.elnenor.fitsosports.uikit.ActionHandler as UIkitActionHandler
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.data.action.APICallMultiActionData
import shared.SharedResources

class NoShowClickListener(
    val sheet: NoShowBottomSheet,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {

            0 -> {
                val handler: ActionHandler? = SharedResources.cachedModel
                val analytics: AnalyticsSink? = handler?.getAnalytics()
                // The event is the bottom button's currentData when that is a PageEvent, otherwise
                // null.
                analytics?.trackPurchase(
                    (sheet.findCachedView(R.id.bottom_button) as ZButton).currentData as? PageEvent
                )

                val data = sheet.reversalData?.getFirstFooterButton()?.clickAction?.actionData
                        as APICallMultiActionData

                // The body is decoded as JSON, the reason id (converted with toInt()) and the
                // reason text are set on it, and it is re-encoded. The request built from this
                // action then carries the user's choice rather than the server's defaults.
                val model = JsonHelper.gson.fromJson(
                    data.body,
                    PenaltyReversalRequestModel::class.java
                )

                model.reasonId = sheet.selectedReasonId.toInt()
                model.reasonText = sheet.selectedReasonText
                data.body = JsonHelper.gson.toJson(model).toString()

                // The action is handed on only while the sheet's context is non-null.
                sheet.context?.let { context ->
                    UIkitActionHandler.handleAction(
                        context,
                        sheet.reversalData?.getFirstFooterButton()?.clickAction
                    )
                }
            }

            else -> sheet.dismiss()
        }
    }
}
