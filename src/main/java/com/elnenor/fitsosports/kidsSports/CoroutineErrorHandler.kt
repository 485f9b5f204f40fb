/*
 * Gives coroutines a CoroutineExceptionHandler whose handleException does nothing, so exceptions
 * passed to it are neither logged nor rethrown; the caller supplies the context key.
 */
package com.elnenor.fitsosports.kidsSports

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
