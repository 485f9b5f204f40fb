/*
 * Sets up process-wide state in onCreate, in this order: the instance, the preferences, the
 * context and settings holders, analytics, the location listener, the communicator, activity
 * tracking and attribution. The application's own CoreKitCommunicator calls are delegated to
 * SessionCommunicator, the same object placed in CommunicatorHolder. As the location listener, it
 * writes each received location into PreferenceStore keys that hasStoredLocation and the home
 * header read. onDataReceived then starts HomeActivity with the params from the location screen.
 * The companion holds the instance and the analytics object; both are lateinit and usable only
 * after onCreate.
 */
package com.elnenor.fitsosports.baseClasses

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import app.config.AppConfig
import app.location.LocationCallback
import app.location.LocationCallbacks
import analytics.AnalyticsTracker
import analytics.FirebaseHelper
import com.elnenor.commons.communicate.CommunicatorHolder
import com.elnenor.commons.communicate.CoreKitCommunicator
import com.appsflyer.AppsFlyerLib
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.receiver.AppsFlyerAttributionListener
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.uikit.SportsUiKitActionHandler
import com.elnenor.location.fetcher.LocationFetcher
import com.elnenor.location.storage.Location
import com.google.firebase.analytics.FirebaseAnalytics
import shared.SharedResources

/**
 * The application: sets up the process-wide holders before any screen runs, keeps the chosen
 * location in the preferences and opens home once the location screens deliver one.
 */
open class Sports : Application(), LocationCallback, Configuration.Provider, CoreKitCommunicator by Sports.SessionCommunicator {

    override fun onCreate() {
        super.onCreate()
        // Stored first, so the companion's reset() can return the context; calling reset() before
        // onCreate throws because instance is lateinit.
        instance = this
        // The preferences are assigned before any later setup step, so those steps can read
        // PreferenceStore.
        PreferenceStore.prefs = getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        com.elnenor.uikit.utils.AppResources.context = this
        app.global.AppGlobals.appContext = this
        app.global.AppGlobals.coreKitPreferences = AppConfig()
        app.settings.AppGlobals.appContext = this
        app.settings.AppGlobals.settings = app.settings.SportsSettings
        SharedResources.cachedModel = SportsUiKitActionHandler
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FirebaseHelper.mFirebaseAnalytics = firebaseAnalytics
        LocationCallbacks.listener = this
        // This is the same object the class delegates CoreKitCommunicator to, so calls through the
        // application and through the holder reach one implementation.
        CommunicatorHolder.communicator = SessionCommunicator
        LocationFetcher.application = this
        registerActivityLifecycleCallbacks(ActivityTracker())
        AppsFlyerLib.getInstance()
            .init(getString(R.string.appsflyer_dev_key), AppsFlyerAttributionListener(this), this)
    }

    /**
     * Both coordinates must be non-empty; a saved "0.0" still counts as stored.
     */
    fun hasStoredLocation(): Boolean =
        !PreferenceStore.getString("lat1", null).isNullOrEmpty() &&
            !PreferenceStore.getString("lon1", null).isNullOrEmpty()

    override fun onLocationChanged(location: Location) {
        // Null coordinates are saved as "0.0", and a null address or place id is saved as an empty
        // string.
        PreferenceStore.putString("lat1", (location.latitude ?: 0.0).toString())
        PreferenceStore.putString("lon1", (location.longitude ?: 0.0).toString())
        PreferenceStore.putString("location_address_line_1", location.addressLine1 ?: "")
        PreferenceStore.putString("place_id", location.placeId ?: "")
        // The city id is written only when positive; a 0 or null leaves the previous city-id value
        // in place.
        location.cityId?.takeIf { it > 0 }?.let { PreferenceStore.putString("city-id", it.toString()) }
    }

    /**
     * The location screen has a location: home opens, carrying the params that screen was started
     * with (for example a notification's action_data).
     */
    override fun onDataReceived(data: HashMap<String, Any?>) {
        val intent = Intent(this, HomeActivity::class.java)
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TOP with
        // SINGLE_TOP reuses an existing HomeActivity through onNewIntent and removes the screens
        // above it.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // The map travels as a Serializable extra under the key HomeFragment reads from its
        // arguments to find action_data.
        intent.putExtra("extra_params", data)
        startActivity(intent)
    }

    /**
     * Supplies the default WorkManager configuration, because the application implements
     * Configuration.Provider.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** ApiClient's 401 hook (also through the Application, AppGlobals.appContext): an expired session is cleared; a guest (no token) keeps its state. */
    object SessionCommunicator : CoreKitCommunicator {
        // Logs the event name with an empty second argument.
        override fun logEvent(eventName: String) = AnalyticsTracker.logEvent(eventName, "")

        override fun reset() {
            if (!PreferenceStore.getString("access_token", null).isNullOrEmpty()) user.session.clearUserPrefs()
        }
    }

    companion object {
        const val PREFERENCES_NAME = "sports_preferences"

        /**
         * Set in onCreate; reading it earlier throws because it is lateinit.
         */
        lateinit var firebaseAnalytics: FirebaseAnalytics

        private lateinit var instance: Sports

        /** The application context, for callers that hold none. */
        fun reset(): Context = instance
    }
}
