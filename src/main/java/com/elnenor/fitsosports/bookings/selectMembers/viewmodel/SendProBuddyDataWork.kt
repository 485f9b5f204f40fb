/*
 * Sends a new buddy's name, phone number and age to the service, moving the view model's shared
 * state from Retry to confirmed or error.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import app.buddy.state.BuddyState

class SendProBuddyDataWork(private val viewModel: SelectBuddyViewModel) {
    suspend fun execute(name: String, phoneNo: String, age: Int) {
        viewModel._state.value = BuddyState.Retry
        try {
            viewModel.repository.service.addProBuddy(hashMapOf("name" to name, "phone_number" to phoneNo, "age" to age))
            viewModel._state.value = BuddyState.AddBuddyConfirmed("success")
        } catch (throwable: Exception) {
            // A null exception message becomes an empty string.
            viewModel._state.value = BuddyState.AddBuddyError(throwable.message ?: "")
        }
    }
}
