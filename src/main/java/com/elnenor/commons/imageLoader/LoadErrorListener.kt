/*
 * Receives load failures and empty-uri exceptions reported by FImageLoader.
 */
package com.elnenor.commons.imageLoader

interface LoadErrorListener {
    fun onLoadError(url: String, e: Exception?, causes: List<Throwable>?)

    fun onException(throwable: Throwable)
}
