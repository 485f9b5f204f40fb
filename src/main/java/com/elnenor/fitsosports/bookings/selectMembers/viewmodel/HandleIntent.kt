/*
 * Collects queued actions from the intent channel, dispatching each through IntentCollector.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun SelectBuddyViewModel.handleIntent() {
    intent.receiveAsFlow()
        .collect(IntentCollector(this))

}
