package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

// Action attached to the overlay data; reloads the members with the same params.
internal fun SelectBuddyViewModel.fetchMembersOverlayAction(extraParams: HashMap<String, Any>): () -> Unit = {
    fetchMembersData(extraParams)
}
