/*
 * Validates the name field of a PersonalDetailsFragment as it is typed. onTextChanged reads the
 * field's current text through the fragment's view and sets the name_empty error or an empty
 * message, then the submit button state is recomputed.
 */
package com.elnenor.fitsosports.app.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.ZTextInputField

class NameTextWatcher(private val fragment: PersonalDetailsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(fragment) {
            // The check reads the field rather than s, and requireView throws if the view is gone.
            if (TextUtils.isEmpty(requireView().findViewById<ZTextInputField>(R.id.name).getInputText())) {
                requireView().findViewById<ZTextInputField>(R.id.name)
                    .setError(getString(R.string.name_empty))
            } else {
                requireView().findViewById<ZTextInputField>(R.id.name).setError("")
            }
            PersonalDetailsFragment.updateSubmitButton(this)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
