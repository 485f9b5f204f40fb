/*
 * Background WorkManager job that fetches the current Firebase messaging token and uploads it
 * through PushTokenUploader. On a successful upload it records the upload time in PreferenceStore.
 * Every failure path returns retry so WorkManager runs the job again: no network, a rejected
 * upload or any thrown exception.
 */
package com.elnenor.notifications.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.notifications.NotificationsKit
import com.elnenor.notifications.PushTokenUploader
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

class AddDeviceWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return try {
            if (NetworkUtils.isNetworkAvailable()) {
                // Tasks.await blocks this worker thread until the token task finishes, and throws
                // if the task fails, which lands in the catch below.
                val token = Tasks.await(FirebaseMessaging.getInstance().token)
                // A blank token throws IllegalArgumentException, which the catch reports and turns
                // into a retry.
                require(token.isNotBlank()) {
                    "Firebase instance token id is null or blank"
                }
                NotificationsKit.instance?.config?.trackEvent(token)
                val isUploaded = PushTokenUploader.uploadPushToken(token)
                if (isUploaded) {
                    // The timestamp is written only after a confirmed upload, so a failed attempt
                    // leaves the previous value in place.
                    PreferenceStore.putLong(
                        "GCM_TOKEN_REFRESH_TIMESTAMP",
                        System.currentTimeMillis()
                    )
                }
                if (isUploaded) {
                    Result.success()
                } else {
                    Result.retry()
                }
            } else {
                Result.retry()
            }
        } catch (e: Exception) {
            CrashLogger.reportException(e)
            Result.retry()
        }
    }

    companion object {
        const val TAG = "AddDeviceWorker"
    }
}
