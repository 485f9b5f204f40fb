/*
 * Reports any uncaught coroutine exception to the crash logger first, then has the membership view
 * model show its error state through doOnErrorMain.
 */
package com.elnenor.fitsosports.membership

import com.elnenor.commons.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineExceptionHandler.Key, val model: MembershipHomeViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        model.doOnErrorMain()
    }
}
