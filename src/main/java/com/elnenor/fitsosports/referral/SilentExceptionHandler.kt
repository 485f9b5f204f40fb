/*
 * Gives coroutines a handler element that discards whatever failure reaches it.
 */
package com.elnenor.fitsosports.referral

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Coroutine exception handler that ignores every exception. */
class SilentExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    /**
     * Only found when built with CoroutineExceptionHandler's key.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
