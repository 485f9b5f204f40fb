/*
 * Opens the system contact picker, filtered to phone entries, when the end drawable of a text
 * field is tapped, and only if the contacts permission check returns true; the result returns to
 * EmergencyContactFragment.onActivityResult under request code 5001.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.content.Intent
import android.provider.ContactsContract
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import app.permission.PermissionHelper

class ContactPickerClickListener(private val fragment: EmergencyContactFragment) : SushiTextInputField.EdgeDrawableClickListener {
    override fun onStartDrawableClicked() {

    }

    override fun onEndDrawableClicked() {
        if (PermissionHelper.requestContactsPermission(fragment.requireActivity())) {
            val intent = Intent(
                Intent.ACTION_PICK
            )
            intent.type =
                ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            fragment.startActivityForResult(
                intent,
                5001
            )
        }
    }
}
