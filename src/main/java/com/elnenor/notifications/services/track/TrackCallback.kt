/*
 * Retrofit callback for a track request that reports the outcome back to the owning
 * TrackNotificationJob. When the job finishes, a failed request asks for a reschedule.
 */
package com.elnenor.notifications.services.track

import android.app.job.JobParameters
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import notifications.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TrackCallback(
    val job: TrackNotificationJob,
    val parameters: JobParameters?,
    val action: String?,
    val extras: Map<String, String>?,
) : Callback<ApiResponse> {

    override fun onFailure(
        call: Call<ApiResponse>?,
        throwable: Throwable?,
    ) {
        // A reschedule is requested only when a call exists and was not canceled. A cancel from
        // onStopJob therefore does not reschedule here.
        job.jobFinished(parameters, call != null && !call.isCanceled)
    }

    override fun onResponse(
        call: Call<ApiResponse>?,
        response: Response<ApiResponse>?,
    ) {
        // A missing response or body counts as failure, so the job asks to be retried.
        val success = response?.body()?.isSuccess() ?: false
        // Only a successful "clicked" report that carried extras sends the local count broadcast.
        if (success && TrackAction.ACTION_CLICKED.action == action && extras != null) {
            val intent = Intent("intent-filter-notification-count")
            LocalBroadcastManager.getInstance(job).sendBroadcast(intent)
        }
        job.jobFinished(parameters, !success)
    }
}
