/*
 * Button listener whose positive and negative clicks both just dismiss the dialog, when one is
 * passed.
 */
package com.elnenor.uikit.utils

import com.elnenor.uikit.utils.ZCustomDialog.ButtonListener

class DismissListener : ButtonListener {
    override fun onPositiveClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }
}
