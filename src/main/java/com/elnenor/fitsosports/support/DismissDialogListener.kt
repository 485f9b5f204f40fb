/*
 * Dialog button listener that dismisses the dialog from either button and does nothing when the
 * dialog is null.
 */
package com.elnenor.fitsosports.support

import com.elnenor.uikit.utils.ZCustomDialog

class DismissDialogListener : ZCustomDialog.ButtonListener {
    override fun onPositiveClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }
}
