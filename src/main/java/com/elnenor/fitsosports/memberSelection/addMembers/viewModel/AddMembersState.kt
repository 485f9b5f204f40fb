/*
 * Mutable holder for an add-members form: optional name and phone input data, a count, a header,
 * and a string-to-boolean map.
 */
package com.elnenor.fitsosports.memberSelection.addMembers.viewModel

import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData

class AddMembersState {
    var nameInput: ZCustomEditInputTextData? = null
    var phoneInput: ZCustomEditInputTextData? = null
    var memberCount: Int? = null
    var header: ZTextData? = null
    val fieldValues = HashMap<String, Boolean>()
}
