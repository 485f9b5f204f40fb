/*
 * A coroutine exception handler that swallows every exception it receives, with no logging or
 * rethrow, under the key the caller supplies.
 */
package com.elnenor.fitsosports.newbooking.booking

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IgnoreExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // ignore
    }
}
