/*
 * A coroutine exception handler that drops every exception it is handed, without logging or
 * rethrowing it, registered under the key supplied at construction.
 */
package com.elnenor.fitsosports.buyMembership.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmptyCoroutineExceptionHandler(
    key: CoroutineExceptionHandler.Key,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // no-op
    }
}
