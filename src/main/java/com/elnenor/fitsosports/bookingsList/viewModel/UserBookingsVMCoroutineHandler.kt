/*
 * Coroutine exception handler that behaves the same as UserBookingsExceptionHandler. It reports
 * each uncaught failure to the crash logger, then calls the view model's handleException. Because
 * it is keyed as CoroutineExceptionHandler, only one such handler exists per context.
 */
package com.elnenor.fitsosports.bookingsList.viewModel

import com.elnenor.commons.logging.CrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UserBookingsVMCoroutineHandler(private val viewModel: UserBookingsVM): AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        viewModel.handleException()
    }
}
