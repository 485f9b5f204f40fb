/*
 * Coroutine exception handler for the cart view model that reports uncaught exceptions to
 * CrashLogger and then calls doOnError.
 */
package com.elnenor.fitsosports.cartPage.domain

import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.cartPage.data.model.FINewUserInteractionException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MembershipCartExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MembershipCartViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // FINewUserInteractionException is swallowed here: it is not reported and does not trigger
        // doOnError.
        if(exception !is FINewUserInteractionException) {
            CrashLogger.reportException(exception)
            viewModel.doOnError()
        }
    }
}
