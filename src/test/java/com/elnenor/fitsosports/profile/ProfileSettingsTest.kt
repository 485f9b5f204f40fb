/*
 * Drives the profile, settings and About pages, built directly with Robolectric after a signed-in
 * harness. One test walks from profile to settings to About to the terms web page and checks each
 * started intent through next(). Two log-out tests confirm the dialog. They then check that the
 * login screen starts, the backend token is removed, and the stored session, name, gender and
 * birth date are gone from PreferenceStore. Each tap waits up to 2000 ms for the app to settle
 * before its result is read.
 */
package com.elnenor.fitsosports.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.view.LoginActivity
import com.elnenor.fitsosports.router.webview.ZFallbackWebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.open
import testsupport.texts

/** J25: the profile page (from home) shows the backend's profile and opens settings, whose privacy row opens About (app version, terms → web page); its log out ends the session on the backend and on the phone. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Finds the first shown TextView whose text equals this exactly, searching depth first. It
     * then climbs to the nearest ancestor with a click listener and clicks it. A missing text
     * fails with the screen's texts in the message.
     */
    private fun click(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view = find(root)
        assertTrue("\"$text\" not in ${texts(root)}", view != null)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Returns what the last step started and takes it off the started-activity queue, so the next
     * call sees only the next screen.
     */
    private fun next() = AppHarness.settle(app, 2000).also { shadowOf(app).nextStartedActivity }

    @Test
    fun theProfilePageShowsTheUserAndOpensSettings() {
        AppHarness.start(app).use { harness ->
            harness.signIn(name = "Asha Rao").email = "asha@example.com"
            // Stored before settings opens; with it set, the test expects the payment methods row
            // to be visible.
            PreferenceStore.putInt("payment_provider", 31)
            val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
            AppHarness.settle(app, 2000)
            assertTrue(texts(profile.window.decorView).toString(), texts(profile.window.decorView).contains("Asha Rao"))
            assertEquals("asha@example.com", profile.findViewById<TextView>(R.id.user_email).text.toString())
            assertEquals("+91 9876543210", profile.findViewById<TextView>(R.id.user_phone_number).text.toString())
            click(profile.window.decorView, "Settings")
            val settings = next()
            assertEquals(SettingsActivity::class.java.name, settings?.component?.className)
            val screen = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.payment_methods).visibility)
            // Stored before Privacy is tapped; the terms web page intent must carry this same
            // value in its "url" extra.
            PreferenceStore.putString("terms_url", "https://www.sportsapp.example/terms")
            click(screen.window.decorView, "Privacy")
            val about = next()
            assertEquals(AboutActivity::class.java.name, about?.component?.className)
            val aboutPage = open<AboutActivity>(about!!, 500)
            assertEquals("4.2.5", aboutPage.findViewById<TextView>(R.id.app_version_value).text.toString())
            click(aboutPage.window.decorView, "Terms of Service")
            val web = next()
            assertEquals(ZFallbackWebviewActivity::class.java.name, web?.component?.className)
            assertEquals("https://www.sportsapp.example/terms", web?.getStringExtra("url"))
        }
    }

    @Test
    fun logOutEndsTheSessionOnTheBackendAndClearsTheUser() {
        AppHarness.start(app).use { harness ->
            val user = harness.signIn()
            // The session token is registered both in the backend store and in PreferenceStore, so
            // log out has a session to end on each side.
            harness.server.store().tokens["session-1"] = user.id
            PreferenceStore.putString("access_token", "session-1")
            PreferenceStore.putString("userName", "Test User")
            val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
            AppHarness.settle(app, 2000)
            click(profile.window.decorView, "Log out")
            // Log out asks for confirmation first; the yes action is searched in the latest
            // dialog's own window, not the activity's.
            click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.action_yes))
            val next = AppHarness.settle(app, 2000)
            assertEquals(LoginActivity::class.java.name, next?.component?.className)
            assertFalse(harness.server.store().tokens.containsKey("session-1"))
            // 0 is the default passed, so reading it shows no user id is stored any more.
            assertEquals(0, PreferenceStore.getInt("userId", 0))
            assertNull(PreferenceStore.getString("access_token", null))
            assertNull(PreferenceStore.getString("userName", null))
        }
    }

    @Test
    fun logOutClearsTheSavedGenderAndBirthDate() {
        AppHarness.start(app).use { harness ->
            val user = harness.signIn()
            // The same gender and birth date are set on the backend user and in PreferenceStore,
            // so the reads after log out show whether the phone's copies were cleared.
            user.gender = 2
            user.dobSeconds = 631152000L
            harness.server.store().tokens["session-2"] = user.id
            PreferenceStore.putString("access_token", "session-2")
            PreferenceStore.putInt("userGender", 2)
            PreferenceStore.putLong("userDob", 631152000L)
            val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
            AppHarness.settle(app, 2000)
            click(profile.window.decorView, "Log out")
            click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.action_yes))
            assertEquals(LoginActivity::class.java.name, AppHarness.settle(app, 2000)?.component?.className)
            // -1 is the default passed to the getters, so reading it in place of the stored 2 and
            // birth date shows both keys were removed.
            assertEquals(-1, PreferenceStore.getInt("userGender", -1))
            assertEquals(-1L, PreferenceStore.getLong("userDob", -1L))
        }
    }
}
