/*
 * Puts a cancel-members response into CancelBookingVM's observable state, replacing the list,
 * overlay and header, then auto-selects a lone buddy item. It does not check whether the list is
 * empty.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import com.elnenor.fitsosports.bookings.model.CancelUserData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

fun CancelBookingVM.applyCancelResponse(
    items: List<UniversalRvData>,
    responseData: CancelUserData
) {
    universalListUpdateEvent.value = null
    curatedListRvLd.value = items
    nitroOverlayLd.value = getNitroOverlayData(0)
    headerData.value = responseData.header
    // With exactly one member, it is selected automatically. A non-buddy item is skipped.
    items
        .takeIf { it.size == 1 }
        ?.let { dataMap ->
            (dataMap[0] as? BuddyItemSnippetData)?.let { onBuddyItemSnippetClicked(it) }
        }
    // Runs after the auto-select, so the button reflects that selection.
    updateBottomButton()
}
