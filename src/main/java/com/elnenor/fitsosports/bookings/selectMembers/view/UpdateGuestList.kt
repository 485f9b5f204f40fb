/*
 * Stores the snippet's items as the guest list and publishes the whole snippet to guestUserData
 * observers.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23

fun CancelBookingVM.updateGuestList(snippetData: FImageTextSnippetDataType23) {
    guestListRvLd = snippetData.items
    guestUserData.value = snippetData
}
