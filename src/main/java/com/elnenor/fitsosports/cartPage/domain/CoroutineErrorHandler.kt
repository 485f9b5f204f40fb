/*
 * Coroutine exception handler for the cart view model: every uncaught exception is reported to
 * CrashLogger first, and then the view model's doOnError runs.
 */
package com.elnenor.fitsosports.cartPage.domain

import com.elnenor.commons.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MembershipCartViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        viewModel.doOnError()
    }
}
