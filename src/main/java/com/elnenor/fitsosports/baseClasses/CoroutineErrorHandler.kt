/*
 * Coroutine exception handler for BaseApiVM that reports any uncaught failure to CrashLogger and
 * then sets the view model's overlay to its error state.
 */
package com.elnenor.fitsosports.baseClasses

import com.elnenor.commons.logging.CrashLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(private val vm: BaseApiVM<*>) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        vm.doOnErrorMain()
    }
}
