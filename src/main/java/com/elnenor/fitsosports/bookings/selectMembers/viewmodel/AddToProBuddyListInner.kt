/*
 * Publishes the given list items as an AddedMember state, replacing the current state value.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import app.buddy.state.BuddyState
import com.elnenor.uikit.utils.rv.data.UniversalRvData

internal suspend fun SelectBuddyViewModel.addToProBuddyListInner(rvList: List<UniversalRvData>) {
    _state.value = (
        BuddyState.AddedMember(
            rvList
        )
    )
}
