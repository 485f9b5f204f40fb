/*
 * Routes a tapped action item either to the activity's calendar sync or to the view model's
 * generic click handling, which opens the action through the snippet interaction provider.
 */
package com.elnenor.fitsosports.bookingDetail.view

import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.data.action.ActionItemData

class ActionItemClickHandler(private val activity: BookingDetailActivity) : (ActionItemData?) -> Unit {
    override fun invoke(it: ActionItemData?) {
        // String?.equals returns false for a null receiver, so a null item or a null actionType
        // goes to the else branch and is passed on unchanged.
        if (it?.actionType.equals("booking_sync_with_calendar")) {
            activity.requestCalendarSync()
        } else {
            activity.viewModel.handleClickActionEvent(
                it,
                SnippetActionData(
                    openClickActionInSnippetInteractionProvider = true
                )
            )
        }
    }
}
