/*
 * When a buddy item is selected, wraps it in a CategorySelectionUpdater and publishes both as a
 * MemberSelected state.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import app.buddy.state.BuddyState
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.snippets.BuddyItemSnippetData

internal suspend fun SelectBuddyViewModel.selectBuddyItem(data: BuddyItemSnippetData) {
    val rv =CategorySelectionUpdater(data)
    _state.value = BuddyState.MemberSelected(rv,data)
}
