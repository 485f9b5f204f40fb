/*
 * Mirrors each phone-field edit into viewModel.fields["phone"], trimmed and with null stored as an
 * empty string, then revalidates; it also fires when the fragment sets the text from the contact
 * picker.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.text.Editable
import android.text.TextWatcher

class PhoneTextWatcher(val fragment: EmergencyContactFragment) : TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        fragment.viewModel.fields["phone"] = charSequence?.trim()?.toString() ?: ""
        fragment.viewModel.validateFields()
    }
}
