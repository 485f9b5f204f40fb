/*
 * Popup action listener for BookingsActivity: it forwards the chosen action to the view model,
 * then dispatches back, named-fragment, trial and dismiss events, and finishes the activity.
 */
package com.elnenor.fitsosports.bookingSlots.view

import com.elnenor.uikit.data.action.ActionItemData
import app.event.Event
import app.event.EventBus
import appevents.BackEvent
import appevents.DismissEvent
import appevents.NamedFragmentEvent
import appevents.TrialEvent

internal class SetObserversLambda(
    private val activity: BookingsActivity
) : (ActionItemData?) -> Unit {
    override fun invoke(data: ActionItemData?) {
        activity.activityVM.handleClickActionEvent(data?.actionData)
        EventBus.dispatch(Event(BackEvent))
        EventBus.dispatch(Event(NamedFragmentEvent("SelectMembersFragment")))
        // If the activity's own observers are still registered, TrialEvent and DismissEvent also
        // reach them and call finish.
        EventBus.dispatch(Event(TrialEvent))
        EventBus.dispatch(Event(DismissEvent))
        activity.finish()
    }
}
