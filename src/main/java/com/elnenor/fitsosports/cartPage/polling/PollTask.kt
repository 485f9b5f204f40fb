/*
 * Runs one polling round for a LifecycleAwarePoller and, while shouldContinue returns true,
 * schedules a new copy of itself on the poller's timer, forming a chain of single-shot tasks. A
 * null result, a non-positive delay or any thrown exception ends polling through stopWithFailure;
 * a lifecycle below CREATED is only logged before stopping, with no listener callback.
 */
package com.elnenor.fitsosports.cartPage.polling

import androidx.lifecycle.Lifecycle
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.cartPage.polling.LifecycleAwarePoller.PollerInternalException.IntervalDelayInvalidException
import com.elnenor.fitsosports.cartPage.polling.LifecycleAwarePoller.PollerInternalException.LifecycleCheckFailure
import com.elnenor.fitsosports.cartPage.polling.LifecycleAwarePoller.PollerInternalException.NullWorkResult
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Fetches the data on the poller's scope and decides on the main dispatcher whether to schedule the next poll
class PollTask<T>(private val poller: LifecycleAwarePoller<T>) : TimerTask() {

    override fun run() {
        with(poller) {
            scope.launch {
                try {
                    val result = fetchData()
                    if (result == null) {
                        stopWithFailure(NullWorkResult())
                    } else {
                        withContext(Dispatchers.Main) {
                            if (shouldContinue(result)) {
                                // A poller with no owner is treated as still alive; otherwise the
                                // owner must be at least CREATED.
                                if (lifecycleOwner == null || lifecycleOwner?.lifecycle?.currentState?.isAtLeast(
                                        Lifecycle.State.CREATED
                                    ) == true
                                ) {
                                    // A null delay becomes -1 and fails; positive delays below 300
                                    // ms are raised to 300, so 120 becomes 300 while 2000 stays
                                    // 2000.
                                    val computeDelay = computeDelayMillis(result) ?: -1L
                                    if (computeDelay > 0) {
                                        val delay = computeDelay.coerceAtLeast(LifecycleAwarePoller.THREE_HUNDRED)
                                        // A fresh task is created because a TimerTask instance
                                        // cannot be scheduled twice.
                                        timer?.schedule(PollTask(this@with), delay)
                                    } else {
                                        stopWithFailure(IntervalDelayInvalidException(computeDelay))
                                    }
                                } else {
                                    val exception =
                                        LifecycleCheckFailure(lifecycleOwner?.lifecycle?.currentState)
                                    CrashLogger.reportException(exception)
                                    stopPolling()
                                }
                            } else {
                                // Success is reported with the last fetched result before
                                // stopPolling clears the listener.
                                listener?.onSuccess(result)
                                stopPolling()
                            }
                        }
                    }
                } catch (e: Exception) {
                    stopWithFailure(e)
                }
            }
        }
    }
}
