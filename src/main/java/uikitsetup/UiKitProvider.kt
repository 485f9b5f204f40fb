/*
 * Holds the single communicator the uikit uses to read boolean preferences and report video
 * impressions; the app may swap it for its own or clear it.
 */
package uikitsetup

import analytics.AnalyticsTracker
import analytics.CustomEvent
import com.elnenor.commons.helpers.PreferenceStore

interface UiKitCommunicator {
    fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean
    fun onVideoImpression(resId: String, url: String, itemIndex: String, screenType: Int)
}

object UiKitProvider {
    /** Backed by the app's PreferenceStore and AnalyticsTracker unless the app sets another. */
    @JvmStatic
    var communicator: UiKitCommunicator? = object : UiKitCommunicator {
        override fun getBooleanPreference(key: String, defaultValue: Boolean): Boolean =
            PreferenceStore.getBoolean(key, defaultValue)

        override fun onVideoImpression(resId: String, url: String, itemIndex: String, screenType: Int) {
            // Each impression is one video_impression event built with resId, carrying the URL,
            // item index and screen type, as text, in var2 to var4.
            AnalyticsTracker.logEvent(CustomEvent("video_impression", resId).apply {
                var2 = url
                var3 = itemIndex
                var4 = screenType.toString()
            })
        }
    }
}
