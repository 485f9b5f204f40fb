/*
 * Robolectric tests of how AnalyticsTracker sends events to its consoles. An event reaches a
 * console only if that console's flag in enabledConsoles is true and the caller's flags allow it.
 * Before each test, shared Firebase and CleverTap instances have their recorded events cleared and
 * are installed in the helpers that the tracker calls.
 */
package analytics

import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    private val firebase = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
    private val cleverTap = CleverTapAPI.getDefaultInstance(RuntimeEnvironment.getApplication())

    @Before
    fun consoles() {
        // The instances outlive a single test, so events recorded by an earlier test are cleared
        // first; the Facebook logger is reset too.
        firebase.loggedEvents.clear()
        cleverTap.events.clear()
        FirebaseHelper.mFirebaseAnalytics = firebase
        UserProfileHelper.cleverTap = cleverTap
        FacebookLoggerHolder.facebookLogger = null
    }

    @Test
    fun eachConsoleGetsTheEventOnlyWhenItsFlagIsTrue() {
        // A console whose flag is false gets nothing, even while another console whose flag is
        // true gets the event.
        AnalyticsTracker.enabledConsoles = mapOf("firebase_analytics_enabled" to true, "clevertap_analytics_enabled" to false)
        AnalyticsTracker.logEvent(CustomEvent("slot_booked", "slot_7"))
        assertEquals(listOf("slot_booked"), firebase.loggedEvents.map { it.first })
        // The event's second value reaches the Firebase bundle under var1.
        assertEquals("slot_7", firebase.loggedEvents[0].second.getString("var1"))
        assertTrue(cleverTap.events.isEmpty())

        firebase.loggedEvents.clear()
        // A console missing from the map counts as disabled, so Firebase now gets nothing.
        AnalyticsTracker.enabledConsoles = mapOf("clevertap_analytics_enabled" to true)
        AnalyticsTracker.logEvent(CustomEvent("slot_booked", "slot_7"))
        assertTrue(firebase.loggedEvents.isEmpty())
        val event = cleverTap.events.single()
        assertEquals("slot_booked", event.first)
        assertEquals("slot_7", event.second["var1"])
        // CleverTap also receives a Platform value of Mobile alongside the event's own values.
        assertEquals("Mobile", event.second["Platform"])
    }

    @Test
    fun theCallersFlagsNarrowTheFanOut() {
        AnalyticsTracker.enabledConsoles = mapOf("firebase_analytics_enabled" to true, "clevertap_analytics_enabled" to true)
        // With both consoles enabled, the first boolean controls Firebase and the second the other
        // consoles: (false, true) reaches only CleverTap and (true, false) only Firebase.
        AnalyticsTracker.logEvent(CustomEvent("others_only"), false, true)
        AnalyticsTracker.logEvent(CustomEvent("firebase_only"), true, false)
        assertEquals(listOf("firebase_only"), firebase.loggedEvents.map { it.first })
        assertEquals(listOf("others_only"), cleverTap.events.map { it.first })
    }
}
