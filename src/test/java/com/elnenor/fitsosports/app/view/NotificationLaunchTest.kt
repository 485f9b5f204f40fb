/*
 * Launches the start screen as if from a notification, once with the web action and once with
 * another, and checks what each launch does. launch builds the intent with the same extras each
 * time, so the two runs differ only in the action.
 */
package com.elnenor.fitsosports.app.view

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness

/** J1's notification launch: a "web" notification opens its URL and closes the start screen; any other action must not crash the start. */
@RunWith(RobolectricTestRunner::class)
class NotificationLaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(action: String) = Intent(app, Splash::class.java)
        .putExtra("type", "notification").putExtra("action", action).putExtra("id", "7")
        .putExtra("url", "https://www.sportsapp.example/offers")

    @Test
    fun aWebNotificationOpensItsUrlAndOtherActionsDoNotCrash() {
        AppHarness.start(app).use {
            val web = Robolectric.buildActivity(Splash::class.java, launch("web")).setup().get()
            AppHarness.settle(app)
            // Drains every started activity until the queue gives null, so the view intent is
            // found wherever it sits among them.
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            assertTrue(opened.toString(), opened.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://www.sportsapp.example/offers" })
            assertTrue(web.isFinishing)
            val other = Robolectric.buildActivity(Splash::class.java, launch("deeplink")).setup().get()
            // No settle runs here: the screen must already be finishing straight after setup.
            assertTrue(other.isFinishing)
        }
    }
}
