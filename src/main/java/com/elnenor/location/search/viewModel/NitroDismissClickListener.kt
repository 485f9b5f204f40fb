package com.elnenor.location.search.viewModel

import android.view.View
import com.elnenor.uikit.OnViewClickListener

// Overlay click listener used without a connection; invokes the given callback
class NitroDismissClickListener(private val callback: () -> Unit) : OnViewClickListener {
    /**
     * The clicked view is ignored; every click just reruns the callback.
     */
    override fun onClick(view: View) {
        callback.invoke()
    }
}
