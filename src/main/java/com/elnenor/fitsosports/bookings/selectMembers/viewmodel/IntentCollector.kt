/*
 * Routes each incoming action to the matching view model extension and passes along its fields;
 * emit suspends until that handler finishes.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import buddy.state.BuddyAction
import kotlinx.coroutines.flow.FlowCollector

internal class IntentCollector(private val model: SelectBuddyViewModel) : FlowCollector<BuddyAction> {
    override suspend fun emit(value: BuddyAction) {
        // Each action type maps to one handler; AddProBuddyDetails sends the details, while
        // ProBuddyAdded adds them to the list.
        when (value) {
            is BuddyAction.FetchMembersData ->model.fetchMembersData(value.extraParams)
            is BuddyAction.AddProBuddyDetails ->model.sendProBuddyData(value.name, value.phoneNo, value.age)
            is BuddyAction.ProBuddyAdded ->model.addToProBuddyList(value.name, value.phoneNo, value.age)
            is BuddyAction.Empty -> model.backToSelectBuddy()
            is BuddyAction.ChangeFooterButton -> model.updateFooterSnippet(value.enabled)
        }
    }
}
