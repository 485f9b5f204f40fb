/*
 * Handles taps on the add-buddy form, choosing its action from the mode fixed at construction: 0
 * hides the keyboard and navigates back, 1 opens the system contact picker, and any other value
 * validates and submits the typed details. Every branch acts on the owning fragment, using its
 * view binding, navigation methods and lifecycle scope. Submission runs in that scope, so it is
 * tied to the fragment's lifecycle.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddProBuddyClickListener(
    private val fragment: AddProBuddyFragment,
    private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Hide the keyboard before leaving so it does not stay open over the previous
                // screen.
                hideKeyboard(fragment.activity)
                fragment.backToSelectBuddy()
                fragment.activity?.onBackPressed()
                fragment.lifecycleScope.launch {
                    delay(200)
                }
            }
            1 -> {
                val contactPickerIntent = Intent(Intent.ACTION_PICK)
                // Restricting the type to phone entries makes the picker return a single phone
                // number rather than a whole contact.
                contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                // The picked contact comes back to the fragment's activity result under request
                // code 3001.
                fragment.startActivityForResult(contactPickerIntent, 3001)
            }
            else -> {
                hideKeyboard(fragment.activity)
                // All four fields must be non-blank after trimming; otherwise the else branch
                // shows the same toast.
                if (fragment.binding.nameField.editText.text.toString()
                        .trim().isNotEmpty() && fragment.binding.mobileField.editText.text.toString()
                        .trim().isNotEmpty() &&
                    fragment.binding.countryField.editText.text.toString()
                        .trim().isNotEmpty() && fragment.binding.ageField.editText.text.toString()
                        .trim().isNotEmpty()
                ) {
                    // The name is passed untrimmed, unlike the other fields.
                    val proName = fragment.binding.nameField.editText.text.toString()
                    // The trimmed country code is joined directly to the untrimmed mobile text, so
                    // "+20" and "1001234567" become "+201001234567".
                    val proMobile =
                        fragment.binding.countryField.editText.text.toString().trim() + fragment.binding.mobileField.editText.text
                    val proAge = fragment.binding.ageField.editText.text.toString().trim().toIntOrNull()
                    // Non-numeric age such as "abc" or "12.5" parses to null and gets the
                    // missing-fields toast instead of submitting.
                    if (proAge == null) {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.enter_all_fields),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                    fragment.lifecycleScope.launch {
                        fragment.sendContactDetils(
                            proName,
                            proMobile,
                            proAge
                        )
                    }
                } else {
                    Toast.makeText(
                        fragment.context,
                        fragment.getString(R.string.enter_all_fields),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    // Hides the soft keyboard from the focused view, or from the window's root view if nothing has focus.
    private fun hideKeyboard(activity: Activity?) {
        try {
            val view = activity?.currentFocus ?: activity?.window?.decorView?.rootView
            if (activity != null && view != null) {
                val manager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Only asks the input method to hide when it is currently accepting text.
                if (manager.isAcceptingText) {
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        } catch (e: Exception) {
            // Failures are reported rather than rethrown, so a click never crashes.
            CrashLogger.reportException(e)
        }
    }
}
