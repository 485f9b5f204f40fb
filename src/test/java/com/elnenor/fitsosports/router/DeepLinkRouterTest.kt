package com.elnenor.fitsosports.router

import android.content.Intent
import android.net.Uri
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.bookingsList.view.BookingsListActivity
import com.elnenor.fitsosports.notifications.view.NotificationsActivity
import com.elnenor.location.disclaimer.view.LocationPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness

/** J31: a link resolves to the router the manifest names, which opens the link's screen and, only when the app was not running yet, the app's start as well. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(link: String): List<String> = AppHarness.start(app).use {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(DeepLinkRouter::class.java.name, target)
        Robolectric.buildActivity(DeepLinkRouter::class.java, view).setup()
        AppHarness.settle(app)
        generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
    }

    @Test
    fun aColdLinkAlsoStartsTheAppWhileAWarmOneOpensOnlyItsScreen() {
        // A cold process: no activity of the app has started yet (earlier tests in this JVM leave the count up).
        ActivityTracker.startedCount = 0
        // No location is stored yet, so the app's start goes to the location step instead of home.
        assertEquals(setOf(BookingsListActivity::class.java.name, LocationPermissionActivity::class.java.name), open("sportsapp://my_bookings").toSet())
        assertEquals(listOf(NotificationsActivity::class.java.name), open("garrania://notifications"))
    }
}
