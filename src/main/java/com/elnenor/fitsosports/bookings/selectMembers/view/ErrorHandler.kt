/*
 * Coroutine exception handler for CancelBookingVM work: each uncaught exception is reported to
 * CrashLogger, then the view model's doOnErrorMain is called. The key is passed in by the caller.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import com.elnenor.commons.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(key: CoroutineContext.Key<*>, private val vm: CancelBookingVM) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        vm.doOnErrorMain()
    }
}
