/*
 * Runs at app launch. It starts a background fetch of two remote configs into PreferenceStore, and
 * it opens a notification's target screen when launched from one. Otherwise it routes by the
 * stored userId to home, location permission or login. Config fetching and routing run in separate
 * IO coroutines, so routing never waits for config, and later screens read whatever values are
 * stored by then. On every launch it also logs an app_open event with the first-launch flag and
 * run count, and starts notifications and user profiles.
 */
package com.elnenor.fitsosports.app.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import analytics.AnalyticsTracker
import analytics.CustomEvent
import analytics.FirebaseHelper
import analytics.UserProfileHelper
import api.ApiClient
import app.event.Event
import app.event.EventBus
import events.AllowTrialEvent
import events.EnablePreferredCentreEvent
import logging.CrashLogger as RemoteLogger
import service.SplashService
import user.session.saveUser
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.helpers.PhpConfigData
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.app.AppNotificationSettings
import com.elnenor.fitsosports.app.NotificationChannelProvider
import com.elnenor.fitsosports.app.TraceManager
import com.elnenor.fitsosports.app.data.ConfigData
import com.elnenor.fitsosports.app.data.UpdateAlertData
import com.elnenor.fitsosports.app.data.User
import com.elnenor.fitsosports.app.repository.SplashRepo
import com.elnenor.fitsosports.baseClasses.Sports
import com.elnenor.fitsosports.home.view.HomeActivity
import com.elnenor.fitsosports.utils.Util
import com.elnenor.location.disclaimer.view.LocationPermissionActivity
import com.elnenor.notifications.NotificationsKit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Splash : AppCompatActivity() {

    /**
     * The repository is built lazily and held strongly by the activity, so its fetches run
     * while the activity lives.
     */
    private val splashRepository by lazy {
        SplashRepo(ApiClient.create(SplashService::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        // Initial network calls should happen here ( API Call to fetch config )

        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            // The scope is not tied to the activity, so the fetch keeps running after finish().
            fetchConfig()
        }
        // finish() does not return from onCreate, so for notification opens the analytics below
        // still run; the routing launch is skipped once the notification's screen is opened.
        var targetOpened = false
        // Only a launch whose type extra is notification takes this branch. Both categoryId and id
        // read the same id extra, with different defaults.
        if (intent.getStringExtra("type")
                .equals("notification", true) && intent != null
        ) {
            val categoryId = intent.getStringExtra("id") ?: "0"
            val action = intent.getStringExtra("action") ?: ""
            val senderId = intent.getStringExtra("user_id") ?: ""
            val uid = intent.getStringExtra("unique_identifier") ?: ""
            val url = intent.getStringExtra("url") ?: ""
            val id = intent.getStringExtra("id") ?: ""
            // When no intent comes back, nothing is started and targetOpened stays false, so init
            // still routes even though finish() was already requested.
            Util.getSpecifiedIntent(
                    this,
                    action,
                    intent.getStringExtra("type") ?: "",
                    action,
                    categoryId.toInt(),
                    id,
                    senderId,
                    uid,
                    url
                )?.let { startActivity(it); targetOpened = true }
            finish()
        }

        if (!targetOpened) {
            CoroutineScope(Dispatchers.IO).launch {
                init()
            }
        }

        // Example: on the very first launch, first_launch reads true and is stored as false, and
        // app_runs goes from 0 to 1. The event carries var2 "true" and var3 "0", the count before
        // this run.
        val isFirstLaunch = PreferenceStore.getBoolean("first_launch", true)
        val appRunCount = PreferenceStore.getInt("app_runs", 0)
        if (isFirstLaunch) {
            PreferenceStore.putBoolean("first_launch", false)
        }
        PreferenceStore.putInt("app_runs", appRunCount + 1)
        val appOpenEvent =
            CustomEvent("app_open", NetworkUtils.appVersionParams())
        appOpenEvent.setVar2(isFirstLaunch.toString())
        appOpenEvent.setVar3(appRunCount.toString())
        AnalyticsTracker.logEvent(appOpenEvent)

        NotificationsKit.initialize(
            applicationContext,
            AppNotificationSettings(applicationContext),
            NotificationChannelProvider()
        )
        NotificationsKit.startServiceIfDue()
        UserProfileHelper.pushUserProfile()
        FirebaseHelper.setUserProperties()
        CrashLogger.setUserInfo()
        AnalyticsTracker.logPageView("splash", "")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent makes later reads, such as the flow extra in init and
        // routeAfterSplash, see the newest launch intent.
        setIntent(intent)
    }


    private fun init() {
        // init runs on an IO thread, so the activity may already be destroyed by the time it reads
        // preferences, and then nothing is routed.
        if (!isDestroyed) {
            // A missing userId reads as DEFAULT_FLAG 0, which lands in the login branch, like any
            // other value below 1 except -1.
            when (PreferenceStore.getInt("userId", DEFAULT_FLAG)) {
                // If the user skips the login screen
                -1 -> routeAfterSplash("guest")
                //user logged in properly
                in 1..Int.MAX_VALUE -> {
                    TraceManager.startTrace(
                        "logged_in_splash_to_home",
                        emptyMap()
                    )
                    // The profile is fetched in its own coroutine, so the routing below does not
                    // wait for saveUser.
                    CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                        getUserProfile()
                    }
                    routeAfterSplash("direct")
                }
                // Flow when the user is not logged in
                else -> {
                    openLogin(intent?.getStringExtra("flow") ?: "direct")
                }
            }
        }
    }
    /**
     * A null resource from either call is skipped silently. The PHP config is still requested when
     * the first config fails, unless that call throws, which ends this coroutine at
     * exceptionHandler.
     */
    private suspend fun fetchConfig() {
        val configResource = splashRepository.getConfig()
        configResource?.let {
            val data = it.data as ConfigData.Companion.Container?
            val configData = data?.configData
            // Null data gives a null container through the nullable cast, so the else branch logs
            // the failure, as it does for any non-success status.
            if (it.status == Resource.Status.SUCCESS && configData != null) {
                PreferenceStore.putBoolean("skip_enabled", configData.skipEnabled)
                PreferenceStore.putString("terms_url", configData.termsLink)
                PreferenceStore.putString("privacy_url", configData.privacyLink)
                PreferenceStore.putInt("location_threshold_km", configData.locationThreshold)
                PreferenceStore.putInt("payment_provider", configData.paymentProvider)
                PreferenceStore.putInt("location_provider", configData.locationProvider)
                PreferenceStore.putString("location_api_key", configData.locationAPIKey)
                // An empty or missing city id keeps whatever city-id was stored before.
                if (!configData.cityId.isNullOrEmpty()) {
                    PreferenceStore.putString("city-id", configData.cityId)
                }
                PreferenceStore.putBoolean("update_available", configData.updateAvailable)
                // A missing inAppReview value turns the review prompt on.
                PreferenceStore.putBoolean(
                    "show_in_app_review",
                    configData.inAppReview ?: true
                )
                // Without a map from the server, all three consoles are enabled.
                AnalyticsTracker.enabledConsoles =
                    configData.enabledConsoles
                        ?: hashMapOf(
                            "firebase_analytics_enabled" to true,
                            "clevertap_analytics_enabled" to true,
                            "facebook_analytics_enabled" to true
                        )
                // Converting to a set drops duplicate facts and their order.
                val facts = (it.data as ConfigData.Companion.Container?)?.facts?.toSet()
                if (facts != null) {
                    PreferenceStore.putStringSet("shimmer_loader_facts", facts)
                }

                ((it.data as ConfigData.Companion.Container?)?.inactivityTime)?.let { time ->
                    PreferenceStore.putInt(
                        "inactivity_time",
                        time.toInt()
                    )
                }
                ((it.data as ConfigData.Companion.Container?)?.inactivityPopup)?.let { popup ->
                    JsonHelper.toJson(popup)?.let { data ->
                        PreferenceStore.putString(
                            "inactivity_popup",
                            data
                        )
                    }
                }
                ((it.data as ConfigData.Companion.Container?)?.backpressPopup)?.let { popup ->
                    JsonHelper.toJson(popup)?.let { data ->
                        PreferenceStore.putString(
                            "backpress_popup",
                            data
                        )
                    }
                }
                // An update alert is built only when alertType is present, and its alertData can
                // still be null.
                val updateAlertData = (it.data as ConfigData.Companion.Container?)?.alertType?.let { type ->
                    UpdateAlertData(
                        (it.data as ConfigData.Companion.Container?)?.alertData,
                        type.toInt()
                    )
                }
                // If serialization returns null, the previously stored update_alert_data stays.
                updateAlertData?.let { data ->
                    JsonHelper.toJson(data)?.let { json ->
                        PreferenceStore.putString(
                            "update_alert_data",
                            json
                        )
                    }
                }
            } else {
                RemoteLogger.getInstance().log("config call failing")
            }
        }
        val phpConfigResource = splashRepository.getPHPConfig()
        phpConfigResource?.let {
            val data = it.data as PhpConfigData?
            if (it.status == Resource.Status.SUCCESS && data != null) {
                // Nullable fields such as isTrialActive and totalTrialCount are written only when
                // present, so older stored values survive a partial response.
                data.isTrialActive?.let { it1 ->
                    PreferenceStore.putBoolean("is_trial_active", it1)
                }
                PreferenceStore.putBoolean(
                    "should_call_php_for_center_details",
                    data.shouldCallPHPCenterDetail
                )
                PreferenceStore.putBoolean(
                    "should_call_php_for_sport_selection",
                    data.shouldCallPHPSportsSelection
                )
                PreferenceStore.putBoolean(
                    "should_call_php_for_preferred_center",
                    data.shouldCallPHPPreferredCenter
                )
                data.totalTrialCount?.let { it1 ->
                    PreferenceStore.putInt("total_trial_taken", it1.toInt())
                }
                // A missing sport trial map replaces the cache with an empty one.
                PreferenceStore.setCache(data.sportTrialCount ?: hashMapOf())
                val eventBus = EventBus
                // Both events are dispatched only after a successful PHP config and after its
                // values are written.
                eventBus.dispatch(Event(AllowTrialEvent))
                eventBus.dispatch(Event(EnablePreferredCentreEvent))
            }

        }
    }

    private suspend fun getUserProfile() {
        // takeIf drops failed or empty responses, leaving the stored user untouched.
        val profileData = splashRepository.getUserProfile()?.takeIf {
            it.status == Resource.Status.SUCCESS && it.data != null
        }

        profileData?.let {
            saveUser(it.data as User)
        }
    }

    private fun routeAfterSplash(flow: String?) {
        val isLocationPicked =
            (application as? Sports)?.hasStoredLocation() == false
        val userId = PreferenceStore.getInt("userId", DEFAULT_FLAG)

        // Home needs a positive userId or the guest id -1 with that check false. Other non-positive
        // ids go to login, and everything else goes to location permission.
        if (!isLocationPicked && (userId > 0 || userId == -1)) {
            // Example: userId -1 with hasStoredLocation() returning true gives isLocationPicked
            // false and opens Home with flow guest. A positive userId with hasStoredLocation()
            // returning false goes to LocationPermissionActivity.
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.putExtra("flow", flow)
            // CLEAR_TOP with SINGLE_TOP reuses a HomeActivity already in the task and clears the
            // activities above it, instead of stacking a new copy.
            homeIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            startActivity(homeIntent)
            finish()
        } else if (userId <= 0 && userId != -1) {
            // Keeps the login flow from the launch intent, defaulting to direct.
            val preFlow =
                if (intent?.getStringExtra("flow") != null) intent?.getStringExtra("flow") else "direct"
            openLogin(preFlow ?: "")
        } else {
            startActivity(Intent(this, LocationPermissionActivity::class.java))
            finish()
        }
    }

    /**
     * Passes flow as an extra and finishes, so Back from login does not return to the splash.
     */
    private fun openLogin(flow: String) {
        Bundle().putString("flow", flow)
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("flow", flow)
        startActivity(intent)
        finish()

    }

    companion object {
        /**
         * Matches no stored user, because 0 falls outside both -1 and 1..Int.MAX_VALUE in init.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Registered under CoroutineExceptionHandler.Key so that launch finds it in the context.
     * Uncaught exceptions of those coroutines go to CrashLogger.reportException rather than to the
     * thread's default handler.
     */
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.reportException(exception)
        }
    }

    /**
     * Built when the activity is constructed, before onCreate uses it. It is passed to the config
     * and profile launches but not to the launch of init.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        ExceptionLogger(CoroutineExceptionHandler.Key)
}
