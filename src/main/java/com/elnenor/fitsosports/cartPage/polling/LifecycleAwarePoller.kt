package com.elnenor.fitsosports.cartPage.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.elnenor.commons.logging.CrashLogger
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/*
    Abstract class for scenarios requiring regular polling.
    Polling continues as long as `shouldContinue` returns true and stops
    when the lifecycle owner is destroyed or `stopPolling()` is called.
    Abstract class provides listener interface `PollListener<T>` which
    triggers the success/failure callbacks.
    `onSuccess(value)` callback gets triggered once `shouldContinue`
    returns false. `onFailure(value)` callback gets triggered when the
    polling stops with an exception.
*/
abstract class LifecycleAwarePoller<T> {

    /**
     * When this is null, PollTask skips the lifecycle state check and keeps polling.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var listener: PollListener<T>? = null
    /**
     * Each round is rescheduled on this timer, so if it is null only one fetch runs.
     */
    var timer: Timer? = null

    // Job for the coroutine scope used by the poller class
    val job = Job()

    // Scope to execute the polling operation
    val scope = CoroutineScope(Dispatchers.IO.plus(job))

    val lifecycleObserver = LifeCycleActivityObserver()

    interface PollListener<T> {

        fun onSuccess(value: T)

        fun onFailure(value: Exception)

        /*
            Note: Failure to be notified when:
                - Fetching the data throws an exception
                - A null work result occurs (NullWorkResult)
                - An `IntervalDelayInvalidException` is raised
        */
    }

    companion object {
        /**
         * This is the minimum delay in milliseconds between polls. Positive delays below it are
         * raised to it.
         */
        const val THREE_HUNDRED = 300L
        const val ZERO_VALUE = 0
    }

    // To be provided by the concrete implementation for fetching data
    abstract suspend fun fetchData(): T?

    // To be provided by the concrete implementation for computing the interval delay
    abstract fun computeDelayMillis(value: T?): Long?

    // To be provided by the concrete implementation to determine if polling should continue
    abstract fun shouldContinue(value: T?): Boolean

    /*
        Method logs the given exception, calls the listener failure callback
        with it and stops the polling
    */
    suspend fun stopWithFailure(e: Exception) {
        CrashLogger.reportException(e)
        // The listener is called before stopPolling because stopPolling clears it. Reversing the
        // order would drop the failure callback.
        withContext(Dispatchers.Main) {
            listener?.onFailure(e)
        }
        stopPolling()
    }

    // Method to stop polling and remove the observer and clear up resources
    fun stopPolling() {
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = null
        listener = null
        // Cancelling the timer keeps any PollTask that is already scheduled from running.
        timer?.cancel()
        timer = null
        if (job.isActive) {
            job.cancel()
        }
    }

    /**
     * This is an inner class so that the destroy callback reaches this poller's own stopPolling.
     */
    inner class LifeCycleActivityObserver : LifecycleObserver {

        // Currently performs no checks and always stops the polling on destroy
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            stopPolling()
        }
    }

    object PollerInternalException {

        // Exception thrown when intervalDelay is smaller or equal to zero
        class IntervalDelayInvalidException(intervalDelay: Long) : Exception(
            "Polling interval delay cannot be smaller or equal to zero. Interval provided -> $intervalDelay"
        )

        // Exception thrown when lifecycle state is not at-least `Lifecycle.State.CREATED`
        class LifecycleCheckFailure(state: Lifecycle.State?) : Exception(
            "The lifecycle state check must at-least be Lifecycle.State.CREATED. Lifecycle state provided -> $state"
        )

        // Exception thrown when the result of the 'fetchData' is null
        class NullWorkResult : Exception("The result of the polling task cannot be null")
    }
}
