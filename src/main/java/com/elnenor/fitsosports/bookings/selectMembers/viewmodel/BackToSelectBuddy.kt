/*
 * Sets the state to Hidden; IntentCollector calls this for the Empty action.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import app.buddy.state.BuddyState

internal suspend fun SelectBuddyViewModel.backToSelectBuddy() {
    _state.value = BuddyState.Hidden
}
