/*
 * Sets the buddy state to Dismissed, replacing the current state.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import app.buddy.state.BuddyState

internal suspend fun SelectBuddyViewModel.addProMembers() {
    _state.value = BuddyState.Dismissed
}
