/*
 * Checks an age field as the user types. Each change shows a message on the age placeholder view
 * and sets the fragment's isStartDateEdited flag to whether the entry passes. It then asks the
 * fragment's view model to check the whole form again.
 */
package com.elnenor.fitsosports.buyMembership.view

import android.text.Editable
import android.text.TextWatcher
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.SectionData
import com.elnenor.uikit.molecules.ZTextInputField

class AgeTextWatcher(
    private val fragment: BuyingForMyselfFragment,
    private val sectionData: SectionData
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Null or empty input shows the empty-state title as an error and clears the flag. userAge
        // keeps whatever value it last held.
        if (s.isNullOrEmpty()) {
            fragment.requireView().findViewById<ZTextView>(
                R.id.age_placeholder
            ).apply {
                fragment.showFieldMessage(this, sectionData.states?.empty?.title?.text, true)
                this@AgeTextWatcher.fragment.isStartDateEdited = false
            }
        } else {
            val age = s.toString().toInt()
            // A missing minimum age falls back to 0. With a minimum of 18, typing 17 shows the
            // minAge error title and clears the flag, while 18 passes.
            if (age < (sectionData.states?.minAge?.age ?: 0)) {
                fragment.requireView().findViewById<ZTextView>(
                    R.id.age_placeholder
                ).apply {
                    fragment.showFieldMessage(this, sectionData.states?.minAge?.errorTitle?.text, true)
                    this@AgeTextWatcher.fragment.isStartDateEdited = false
                }
            } else {

                fragment.requireView().findViewById<ZTextView>(
                    R.id.age_placeholder
                ).apply {
                    fragment.showFieldMessage(this, sectionData.states?.always?.title?.text, false)
                    this@AgeTextWatcher.fragment.isStartDateEdited = true
                    // userAge is only updated here, so it always holds the last age that met the
                    // minimum.
                    fragment.viewModel.userAge = s.toString().toInt()
                }
            }
        }
        // This runs after every branch. The third argument is true when the start date is the
        // default or isStartDateEdited is set.
        fragment.viewModel.validateData(
            fragment.requireView().findViewById<ZTextInputField>(
                R.id.start_date
            ).editText.text.toString(),
            fragment.viewModel.preferredCenterSnippetData,
            fragment.isStartDateDefault || fragment.isStartDateEdited
        )
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
