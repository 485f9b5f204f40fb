/*
 * Singleton error hook for the image loader: load errors are judged by the last throwable in the
 * list, and exceptions passed to onException are forwarded to CrashLogger.
 */
package com.elnenor.fitsosports.utils

import com.elnenor.commons.imageLoader.LoadErrorListener
import com.elnenor.commons.logging.CrashLogger
import java.net.UnknownHostException

object ImageLoadListener : LoadErrorListener {
    override fun onLoadError(
        uri: String,
        e: java.lang.Exception?,
        errors: List<Throwable>?
    ) {
        
        // Takes the last throwable; a null or empty list yields null, which passes the next check.
        val lastException = if (errors.isNullOrEmpty()) null else errors[errors.size - 1]
        // A host name that could not be resolved ends handling here.
        if (lastException is UnknownHostException) return
        
        if (uri.isEmpty() || uri == "null") {
        } else {
        }
    }

    override fun onException(exception: Throwable) {
        CrashLogger.reportException(exception)
    }
}
