/*
 * Validates the email field of a PersonalDetailsFragment on every text change. It checks for empty
 * input first, then tests the text against the platform email pattern, and afterwards always asks
 * the fragment to re-evaluate the submit button.
 */
package com.elnenor.fitsosports.app.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.ZTextInputField

class EmailTextWatcher(private val fragment: PersonalDetailsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        with(fragment) {
            if (TextUtils.isEmpty(requireView().findViewById<ZTextInputField>(R.id.email).getInputText())) {
                requireView().findViewById<ZTextInputField>(R.id.email)
                    .setError(getString(R.string.email_empty))
            } else {
                val emailInput: CharSequence =
                    requireView().findViewById<ZTextInputField>(R.id.email).getInputText().toString()
                // matches needs the whole text to fit the pattern, so a well-formed address
                // followed by a space still gets email_invalid.
                if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
                    requireView().findViewById<ZTextInputField>(R.id.email)
                        .setError(getString(R.string.email_invalid))
                } else {
                    requireView().findViewById<ZTextInputField>(R.id.email).setError("")
                }
            }
            // Runs after every branch, so the button reflects the newest error state of this
            // field.
            PersonalDetailsFragment.updateSubmitButton(this)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
