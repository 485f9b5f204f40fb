/*
 * Job that sends one track report, built from the track id, action, displayed flag and JSON extras
 * in its PersistableBundle. It adds locale parameters and sends the request through
 * TrackRegistry.TrackService. It stays running until TrackCallback calls jobFinished.
 */
package com.elnenor.notifications.services.track

import android.app.job.JobParameters
import android.app.job.JobService
import android.text.TextUtils
import api.ApiClient
import com.elnenor.commons.helpers.NetworkUtils
import notifications.ApiResponse
import retrofit2.Call
import com.elnenor.commons.helpers.JsonHelper
import java.util.Locale

class TrackNotificationJob : JobService() {

    internal var call: Call<ApiResponse>? = null

    override fun onStartJob(parameters: JobParameters?): Boolean {
        val trackId = parameters?.extras?.getString("track_id")
        val trackExtras = parameters?.extras?.getString("track_extras")
        val action = parameters?.extras?.getString("action")
        // getInt returns 0 for a missing key, so a missing flag means not displayed.
        val pendingWork = parameters?.extras?.getInt("notification_displayed") == 1

        // Without a track id or action there is nothing to report, so the job finishes at once
        // with no reschedule.
        if (TextUtils.isEmpty(trackId) || TextUtils.isEmpty(action)) {
            jobFinished(parameters, false)
            return true
        }

        // The extras JSON is parsed into a map and every value is turned into a string for the
        // query map.
        val extras = if (TextUtils.isEmpty(trackExtras)) null else JsonHelper.fromJsonMap(trackExtras!!).mapValues { it.value.toString() }

        val params = HashMap<String, String>(4)
        val locale = Locale.getDefault().language
        val deviceLanguage = Locale.getDefault().language
        val country = Locale.getDefault().country

        // "lang" combines the language and country through NetworkUtils.localeFor; the raw values
        // are sent separately as well.
        params["lang"] = NetworkUtils.localeFor(locale,country)
        params["android_language"] = deviceLanguage
        params["android_country"] = country

        // Extras are added last, so an extra with the same key overrides the locale parameters.
        extras?.let { params.putAll(it) }

        call = ApiClient.create(TrackRegistry.TrackService::class.java).sendTrack(trackId!!, action!!, if (pendingWork) 1 else 0, params)
        call?.enqueue(TrackCallback(this, parameters, action, extras))

        // Returning true keeps the job alive while the request runs asynchronously.
        return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // Canceling the request makes TrackCallback finish without a reschedule; returning true
        // asks the scheduler to retry.
        call?.cancel()
        return true
    }
}
