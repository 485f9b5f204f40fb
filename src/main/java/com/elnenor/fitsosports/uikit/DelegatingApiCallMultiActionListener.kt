/*
 * Forwards every callback of the multi-action listener contract to one inner listener, which can
 * be swapped at any time. Until a listener is set, each callback does nothing.
 */
package com.elnenor.fitsosports.uikit

import com.elnenor.uikit.data.action.APICallMultiActionResponse

class DelegatingApiCallMultiActionListener : ApiCallMultiActionListener {
    /**
     * A null value makes all four callbacks no-ops through the safe calls. Each call to
     * setApiCallMultiActionListener replaces the previous target instead of adding another.
     */
    var listener: ApiCallMultiActionListener? = null

    override fun onStarted() {
        listener?.onStarted()
    }

    override fun onSuccess(data: Any?) {
        listener?.onSuccess(data)
    }

    override fun onSuccess(apiCallMultiActionResponse: APICallMultiActionResponse?) {
        listener?.onSuccess(apiCallMultiActionResponse)
    }

    override fun onFailure() {
        listener?.onFailure()
    }

    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {
        this.listener = apiCallMultiActionListener
    }
}
