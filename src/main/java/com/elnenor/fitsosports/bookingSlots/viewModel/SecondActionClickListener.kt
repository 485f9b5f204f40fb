/*
 * Same lambda adapter as ActionClickListener: each click calls action and ignores the view.
 */
package com.elnenor.fitsosports.bookingSlots.viewModel

import android.view.View
import com.elnenor.uikit.OnViewClickListener

class SecondActionClickListener(
    val action: () -> Unit
) : OnViewClickListener {
    override fun onClick(v: View) = action()
}
