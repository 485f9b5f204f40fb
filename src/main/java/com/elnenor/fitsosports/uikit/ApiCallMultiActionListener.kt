/*
 * Defines callbacks for a multi-step API action: start, success with a raw payload or a typed
 * response, failure, and a way to attach another listener.
 */
package com.elnenor.fitsosports.uikit

import com.elnenor.uikit.data.action.APICallMultiActionResponse

interface ApiCallMultiActionListener {
    fun onStarted()
    fun onSuccess(data: Any?)
    fun onSuccess(apiCallMultiActionResponse: APICallMultiActionResponse?)
    fun onFailure()
    fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener)
}
