/*
 * Handles the buttons of the dialog that ResourceCallbackRunnable shows after a failed submission.
 * The positive button empties the name, email and age fields, and the negative button does
 * nothing.
 */
package com.elnenor.fitsosports.app.view

import com.elnenor.fitsosports.R
import com.elnenor.uikit.molecules.ZTextInputField
import com.elnenor.uikit.utils.ZCustomDialog

class PersonalDetailsDialogListener(private val fragment: PersonalDetailsFragment) :
    ZCustomDialog.ButtonListener {

    override fun onPositiveClick(dialog: ZCustomDialog?) {
        fragment.apply {
            requireView().findViewById<ZTextInputField>(R.id.name).getEditText().setText("")
            requireView().findViewById<ZTextInputField>(R.id.email).getEditText().setText("")
            requireView().findViewById<ZTextInputField>(R.id.age).getEditText().setText("")
        }
        // The dialog is dismissed only after all three fields have been emptied.
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: ZCustomDialog?) {

    }

}
