/*
 * Mutable holder pairing a set of chosen member ids with optional request data keyed by member id.
 */
package com.elnenor.fitsosports.memberSelection.selectMembers.viewModel

import com.elnenor.uikit.data.RequestUserData

class SelectedMembers {
    val selectedMemberIds = hashSetOf<Int>()
    val requestDataByMemberId = hashMapOf<Int, RequestUserData?>()
}
