/*
 * Runs the stored lambda whenever the view is clicked.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import android.view.View
import com.elnenor.uikit.OnViewClickListener

class ThunkClickListener(val action: () -> Unit) : OnViewClickListener {
    override fun onClick(view: View) {
        action()
    }
}
