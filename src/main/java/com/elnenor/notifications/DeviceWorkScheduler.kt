/*
 * Decides whether the push device registration is due and queues it as background work.
 * isRefreshDue compares a stored timestamp against an interval. scheduleAddDeviceWork enqueues
 * AddDeviceWorker as unique work that needs a network connection and retries with exponential
 * backoff.
 */
package com.elnenor.notifications

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.notifications.workers.AddDeviceWorker
import java.util.concurrent.TimeUnit

object DeviceWorkScheduler {

    /**
     * A stored timestamp of 0 counts as due; e.g. with 86,400,000 ms, a refresh 25 hours ago is
     * due.
     */
    fun isRefreshDue(refreshInterval: Int): Boolean {
        val lastRefreshTimestamp =
            PreferenceStore.getLong("GCM_TOKEN_REFRESH_TIMESTAMP", 0L)

        return lastRefreshTimestamp == 0L || System.currentTimeMillis() - lastRefreshTimestamp > refreshInterval
    }

    fun scheduleAddDeviceWork(context: Context?, source: String) {
        // A null context schedules nothing.
        context?.let {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The first retry waits 30 seconds and each further retry doubles the wait.
            val work =
                OneTimeWorkRequest.Builder(AddDeviceWorker::class.java).setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    30000L, TimeUnit.MILLISECONDS
                )
                    .setConstraints(constraints)
                    .build()

            // REPLACE cancels any job under the same name, so repeated calls leave one pending
            // upload.
            WorkManager.getInstance(it)
                .enqueueUniqueWork(
                    AddDeviceWorker.TAG,
                    ExistingWorkPolicy.REPLACE,
                    work
                )
        }
    }
}
