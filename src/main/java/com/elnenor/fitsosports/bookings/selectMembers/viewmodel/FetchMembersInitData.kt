/*
 * Saves a mutable copy of the list items in curatedRvList and builds the initial state from them
 * plus the response's footer, header and guest data.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import app.buddy.state.BuddyState
import com.elnenor.fitsosports.bookings.model.SelectUserData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.rv.data.UniversalRvData

internal fun SelectBuddyViewModel.fetchMembersInitData(rvList: List<UniversalRvData>, data: SelectUserData) : BuddyState.InitData {
    curatedRvList = rvList.toMutableList()
    // Footer and header are required; guest data becomes null when it is absent or of another
    // type.
    return BuddyState.InitData(
        rvList,
        data.footer?.snippetData as FooterSnippetType2Data,
        data.header!!,
        data.addGuestData?.guestData?.snippetData as? FImageTextSnippetDataType23
    )
}
