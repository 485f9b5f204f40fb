/*
 * Coroutine exception handler for HomeViewModel that reports each uncaught throwable, then posts
 * overlay data built with argument 1 to nitroOverlayLd.
 */
package com.elnenor.fitsosports.home.viewModel

import com.elnenor.commons.logging.CrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: HomeViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        // postValue is used because the failing coroutine may be running on a background thread.
        viewModel.nitroOverlayLd.postValue(viewModel.getNitroOverlayData(1))
    }
}
