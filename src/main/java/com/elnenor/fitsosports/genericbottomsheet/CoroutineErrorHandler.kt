/*
 * A coroutine exception handler whose handleException body is empty, so any exception it receives
 * is dropped without logging or rethrowing.
 */
package com.elnenor.fitsosports.genericbottomsheet

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(
    key
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
