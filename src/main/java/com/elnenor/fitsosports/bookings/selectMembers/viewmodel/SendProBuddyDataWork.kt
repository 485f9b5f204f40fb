package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import app.buddy.state.BuddyState

class SendProBuddyDataWork(private val viewModel: SelectBuddyViewModel) {
    fun execute() {
        // Retry is published before the outcome, so observers of _state see it first.
        viewModel._state.value = BuddyState.Retry
        try {
            viewModel._state.value = BuddyState.AddBuddyConfirmed("success")
        } catch (throwable: Exception) {
            // A throwable with no message becomes an empty string, never null.
            viewModel._state.value = BuddyState.AddBuddyError(throwable.message ?: "")
        }
    }
}
