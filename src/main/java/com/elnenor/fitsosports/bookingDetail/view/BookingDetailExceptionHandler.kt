/*
 * A coroutine exception handler, installed under the given key, that swallows every uncaught
 * exception without acting on it.
 */
package com.elnenor.fitsosports.bookingDetail.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BookingDetailExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    // Exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
