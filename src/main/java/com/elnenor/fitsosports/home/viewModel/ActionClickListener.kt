/*
 * Runs the wrapped lambda on each click, ignoring which view was clicked.
 */
package com.elnenor.fitsosports.home.viewModel

import android.view.View
import com.elnenor.uikit.OnViewClickListener

class ActionClickListener(val action: () -> Unit) : OnViewClickListener {

    override fun onClick(view: View) {
        action.invoke()
    }
}
