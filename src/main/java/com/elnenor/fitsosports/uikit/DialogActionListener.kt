/*
 * Handles the buttons of a custom dialog. A positive click logs out when the resolved activity is
 * a ProfileLogOutHandler, and a negative click only dismisses the dialog.
 */
package com.elnenor.fitsosports.uikit

import android.content.Context
import com.elnenor.fitsosports.profile.ProfileLogOutHandler
import com.elnenor.uikit.utils.ZCustomDialog

class DialogActionListener(val context: Context) : ZCustomDialog.ButtonListener {

    override fun onPositiveClick(dialog: ZCustomDialog?) {
        // If the activity is any other type, the positive click does nothing and leaves the dialog
        // open.
        when (val activity = ActionHandler.getActivity(context)) {
            is ProfileLogOutHandler -> activity.logOut()
        }
    }

    override fun onNegativeClick(dialog: ZCustomDialog?) {
        dialog?.dismiss()
    }
}
