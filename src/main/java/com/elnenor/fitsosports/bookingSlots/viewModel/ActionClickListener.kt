/*
 * Wraps a lambda as an OnViewClickListener; every click runs it, ignoring the view.
 */
package com.elnenor.fitsosports.bookingSlots.viewModel

import android.view.View
import com.elnenor.uikit.OnViewClickListener

class ActionClickListener(
    val action: () -> Unit
) : OnViewClickListener {
    override fun onClick(v: View) = action()
}
