/*
 * Supplies a coroutine exception handler that ignores every uncaught exception from coroutines it
 * is attached to, so those exceptions do not reach the default handler.
 */
package com.elnenor.fitsosports.synoVan.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // Exceptions are ignored
    }
}
