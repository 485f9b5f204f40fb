/*
 * Click handler for the support screen whose behaviour is fixed by the mode given at construction.
 * It looks up R.id.email on the given activity on every click, so that activity's layout must
 * contain that field.
 */
package com.elnenor.fitsosports.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.elnenor.fitsosports.R

// Mode 0 closes the screen; any other mode focuses the email field and toggles the keyboard.
class SupportClickListener(private val activity: SupportActivity, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                activity.findViewById<EditText>(R.id.email).requestFocus()
                activity.findViewById<EditText>(R.id.email).selectAll()
                // The keyboard is toggled only when some view holds focus, and toggleSoftInput
                // flips its current state, so a second tap can hide a keyboard that is already
                // showing.
                if (activity.currentFocus != null) {
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(0, 0)
                }
            }
        }
    }
}
