/*
 * Coroutine exception handler for the bookings view model. A failure is first reported to the
 * crash logger and then passed to the view model's handleException. It is keyed as
 * CoroutineExceptionHandler, so it replaces any other handler in the same context.
 */
package com.elnenor.fitsosports.bookingsList.viewModel

import com.elnenor.commons.logging.CrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UserBookingsExceptionHandler(private val viewModel: UserBookingsVM) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        viewModel.handleException()
    }
}
