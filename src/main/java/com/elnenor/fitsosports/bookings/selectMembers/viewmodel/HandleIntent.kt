package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import com.google.android.gms.measurement.internal.q2

/**
 * Collects the action stream into IntentCollector, handling one action at a time.
 */
private suspend fun SelectBuddyViewModel.handleIntent() {
    q2.g(getIntent())
        .collect(IntentCollector(this))

}
