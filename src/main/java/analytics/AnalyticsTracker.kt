/*
 * Routes each analytics event to Firebase Analytics, CleverTap and Facebook App Events. Every
 * entry point ends in the three-argument logEvent, where a console is used only if its flag in
 * enabledAnalyticsConsoles is true and the matching firebase or others switch is on. The CleverTap
 * step adds device and user fields to the event's own properties map, and the Facebook step then
 * sends that same map as a Bundle. The console map is shared mutable state.
 */
package analytics

import com.elnenor.commons.helpers.PreferenceStore
import params.EventParamsBuilder

/**
 * AnalyticsTracker central dispatch for all analytics events.
 * Fans out to: Firebase, CleverTap, Facebook.
 */
object AnalyticsTracker {
        /**
         * Exposes the object itself as a static field, so Java code can reach it as
         * AnalyticsTracker.instance.
         */
        @JvmField
        val instance: AnalyticsTracker = this

        /** All consoles stay off until Splash sets the config's map. */
        var enabledAnalyticsConsoles: Map<String, Boolean> = emptyMap()

        /**
         * Reads and writes the same backing map, so setting either property changes what every
         * logEvent call checks.
         */
        var enabledConsoles: Map<String, Boolean>
            get() = enabledAnalyticsConsoles
            set(value) {
                enabledAnalyticsConsoles = value
            }

        /**
         * Sends nothing when the event has no properties map or FacebookLoggerHolder holds no
         * logger; var1 to var4 are not read here, so only values already in properties reach
         * Facebook.
         */
        fun logToFacebook(cEvent: CustomEvent) {
            cEvent.properties?.let { dataMap ->
                FacebookLoggerHolder.facebookLogger?.let { logger ->
                    val bundle = android.os.Bundle()
                    // Each value goes in with the typed put that matches its runtime type;
                    // anything unmatched, such as a Boolean or null, is stored as its string form,
                    // so true becomes "true" and null becomes "null".
                    dataMap.forEach { (key, value) ->
                        when (value) {
                            is android.os.Bundle -> bundle.putBundle(key, value)
                            is Byte -> bundle.putByte(key, value)
                            is ByteArray -> bundle.putByteArray(key, value)
                            is Char -> bundle.putChar(key, value)
                            is CharArray -> bundle.putCharArray(key, value)
                            is CharSequence -> bundle.putCharSequence(key, value)
                            is Float -> bundle.putFloat(key, value)
                            is FloatArray -> bundle.putFloatArray(key, value)
                            is Short -> bundle.putShort(key, value)
                            is ShortArray -> bundle.putShortArray(key, value)
                            is Long -> bundle.putLong(key, value)
                            is Int -> bundle.putInt(key, value)
                            is String -> bundle.putString(key, value)
                            is Double -> bundle.putDouble(key, value)
                            else -> bundle.putString(key, value.toString())
                        }
                    }
                    logger.logEvent(cEvent.eventName, bundle)
                }
            }
        }

        fun logEvent(cEvent: CustomEvent) {
            logEvent(cEvent, true, true)
        }

        fun logEvent(eventName: String, var1: String) {
            logEvent(CustomEvent(eventName, var1))
        }

        fun dispatch(customEvent: CustomEvent, firebase: Boolean, others: Boolean) {
            logEvent(customEvent, firebase, others)
        }

        fun logEventWithOptions(customEvent: CustomEvent, firebase: Boolean, others: Boolean) {
            logEvent(customEvent, firebase, others)
        }

        fun trackScreen(pageType: String, pageValue: String?) {
            logPageView(pageType, pageValue)
        }

        // Overload for explicit enabling/disabling
        fun logEvent(customEvent: CustomEvent, firebase: Boolean, others: Boolean) {
            // A console counts as on only when its key maps to true; a missing key or false turns
            // it off, so with the empty default map nothing is sent.
            val isFirebaseAnalyticsEnabled = enabledAnalyticsConsoles.containsKey("firebase_analytics_enabled") && enabledAnalyticsConsoles["firebase_analytics_enabled"] == true
            val isCleverTapAnalyticsEnabled = enabledAnalyticsConsoles.containsKey("clevertap_analytics_enabled") && enabledAnalyticsConsoles["clevertap_analytics_enabled"] == true
            val isFacebookEventsEnabled = enabledAnalyticsConsoles.containsKey("facebook_analytics_enabled") && enabledAnalyticsConsoles["facebook_analytics_enabled"] == true

            // ─── Firebase Analytics ──────────────
            if (firebase && isFirebaseAnalyticsEnabled) {
                val bundle = EventParamsBuilder().apply {
                    addParam("var1", customEvent.var1)
                    addParam("var2", customEvent.var2)
                    customEvent.var3?.let { addParam("var3", it) }
                    customEvent.var4?.let { addParam("var4", it) }
                    // Every property value is passed as its string form, so a null value arrives
                    // as "null".
                    customEvent.properties?.forEach { (key, value) ->
                        addParam(key, value.toString())
                    }
                }.bundle

                // mFirebaseAnalytics is lateinit, so it must be assigned before any
                // Firebase-enabled call, or this line throws.
                FirebaseHelper.mFirebaseAnalytics.logEvent(customEvent.eventName, bundle)
            }

            if (others && isCleverTapAnalyticsEnabled) {
                // Writes into the caller's event itself, so these keys stay on the object and,
                // because this block runs before the Facebook one, are also sent by logToFacebook;
                // nulls such as var5 and var6 are stored as empty strings by addProperty.
                customEvent.apply {
                    addProperty("AppVersion", UserProfileHelper.appVersion)
                    addProperty("Platform", "Mobile")
                    addProperty("os", "Android")
                    addProperty("City", PreferenceStore.getString("city-id", "") ?: "")
                    addProperty("OSVersion", UserProfileHelper.osVersion)
                    addProperty("DeviceModel", UserProfileHelper.deviceModel)
                    addProperty("Application", "Garrania App")
                    addProperty("device_id", PreferenceStore.getString("uuid", null))
                    addProperty("var1", customEvent.var1)
                    addProperty("var2", customEvent.var2)
                    addProperty("var3", customEvent.var3)
                    addProperty("var4", customEvent.var4)
                    addProperty("var5", null)
                    addProperty("var6", null)
                }
                val cleverTapEvent = customEvent.eventName
                val properties = customEvent.properties
                // No CleverTap call happens until UserProfileHelper.cleverTap has been assigned.
                UserProfileHelper.cleverTap?.let {
                    it.pushEvent(cleverTapEvent, properties)
                }
            }
            if (others && isFacebookEventsEnabled) {
                logToFacebook(customEvent)
            }
        }

        /**
         * Gated only by the Facebook flag, with no firebase or others switch; the page type
         * becomes var1, and a null page value becomes an empty var2 through setVar2.
         */
        fun logPageView(pageType: String, pageValue: String?) {
            if (enabledAnalyticsConsoles.containsKey("facebook_analytics_enabled") && enabledAnalyticsConsoles["facebook_analytics_enabled"] == true) {
                val cEvent = CustomEvent("garrania_pageviews", pageType)
                cEvent.setVar2(pageValue)
                logToFacebook(cEvent)
            }
        }
}
