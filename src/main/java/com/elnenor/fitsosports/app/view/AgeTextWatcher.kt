/*
 * Validates the age field of a PersonalDetailsFragment as the user types. On each change,
 * onTextChanged reads the field's text back through the fragment's view and sets either the
 * age_empty error or an empty message, then has the fragment re-evaluate the submit button.
 */
package com.elnenor.fitsosports.app.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.ZTextInputField

class AgeTextWatcher(private val fragment: PersonalDetailsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(fragment) {
            // The check uses the field's own input rather than s, and requireView throws if the
            // fragment has no view.
            if (TextUtils.isEmpty(requireView().findViewById<ZTextInputField>(R.id.age).getInputText())) {
                requireView().findViewById<ZTextInputField>(R.id.age)
                    .setError(getString(R.string.age_empty))
            } else {
                requireView().findViewById<ZTextInputField>(R.id.age).setError("")
            }
            PersonalDetailsFragment.updateSubmitButton(this)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
