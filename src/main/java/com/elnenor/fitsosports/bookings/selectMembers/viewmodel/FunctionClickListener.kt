/*
 * Wraps a no-argument lambda as an OnViewClickListener, calling it on each click.
 */
package com.elnenor.fitsosports.bookings.selectMembers.viewmodel

import android.view.View
import com.elnenor.uikit.OnViewClickListener

class FunctionClickListener(val action: () -> Unit) : OnViewClickListener {
    override fun onClick(view: View) {
        action()
    }
}
