/*
 * Covers the home screen with a stored place in lat1/lon1. The tests check the guest feed's texts
 * and a tap on the aerobar page that carries the trials label. They check the new-place prompt
 * when a mocked fused fix lands away from the stored coordinates, and the free-trial booking flow
 * that lowers the remaining count. Each test starts a fresh AppHarness, builds HomeActivity and
 * lets the harness settle so backend replies and posted work run before the view tree is read.
 * Several tests drain Robolectric's started-activity queue, so that later reads and waits concern
 * only what the next tap starts.
 */
package com.elnenor.fitsosports.home.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.google.android.gms.location.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppHarness
import testsupport.StartApp
import testsupport.follow
import testsupport.open

/** J4: home loads the backend's snippet page and renders its snippets (a guest sees the greeting and the log-in card); a user's aerobar shows and a tap on a bar runs its action; the trials card books a free trial. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Collects every TextView's text in depth-first order, hidden ones included; other leaf views
     * add nothing, so an empty list means the tree holds no text.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGuestSeesTheServerDrivenFeed() {
        // The stored coordinates are strings and are in place before HomeActivity is built, so
        // home's first load sees them.
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        AppHarness.start(app).use {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            AppHarness.settle(app, 3000)
            val shown = texts(activity.window.decorView)
            assertTrue(shown.toString(), shown.any { it.contains("Welcome") })
            assertTrue(shown.toString(), shown.any { it.contains("Log in to book") })
        }
    }

    @Test
    fun theAerobarShowsTheUsersBarsAndATapRunsItsAction() {
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        AppHarness.start(app).use { harness ->
            harness.signIn()
            ActivityTracker.startedCount = 1
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            AppHarness.settle(app, 3000)
            // Empties the screens queued during the load; settle stops early while a started
            // screen is queued, so leaving them would cut short the wait after the tap.
            while (shadowOf(app).nextStartedActivity != null) Unit
            val bar = activity.findViewById<View>(R.id.viewpager_zalvorix)
            // Looks only at the pager's direct children for the page whose collected texts include
            // the trials label.
            var title: View? = (bar as ViewGroup).let { pager -> (0 until pager.childCount).map { pager.getChildAt(it) } }
                .firstOrNull { texts(it).contains("2 free trials left") }
            assertTrue(texts(bar).toString(), title != null)
            // The matched page root may have no listener, so the walk climbs to the first ancestor
            // that has one.
            while (title != null && !title.hasOnClickListeners()) title = title.parent as? View
            title!!.performClick()
            val opened = follow(AppHarness.settle(app, 1000)!!)
            assertEquals(BookingsActivity::class.java.name, opened.component?.className)
            // The booking screen's parameters arrive as a serializable map under PARAMS, and
            // is_trial must be exactly true, not merely present.
            assertEquals(true, (opened.getSerializableExtra("PARAMS") as Map<*, *>)["is_trial"])
        }
    }

    /** A fix far from the stored place prompts to change it; "Do it later" postpones the prompt and opens no location search. */
    @Test
    @Config(shadows = [StartApp.PlayServices::class])
    fun doItLaterOnTheNewPlacePromptOpensNoSearch() {
        PreferenceStore.putString("lat1", "12.93")
        PreferenceStore.putString("lon1", "77.62")
        AppHarness.start(app).use { harness ->
            harness.signIn()
            // Permission, the location feature and an enabled provider are all set, so nothing
            // stops the location path before it asks for a fix.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LOCATION, true)
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            // The fix at 12.978, 77.64 lies about 5.8 km from the stored 12.93, 77.62: 0.048° of
            // latitude is about 5.3 km and 0.02° of longitude is about 2.2 km at this latitude.
            LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("fused").apply { latitude = 12.978; longitude = 77.64 })
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // The feed's request and the fix come from other threads: settle until the prompt shows, as a slow run needs longer.
            for (tries in 1..30) {
                AppHarness.settle(app, 500)
                while (shadowOf(app).nextStartedActivity != null) Unit
                // The loop stops at the first try where the prompt is showing; after 30 tries
                // without it, the assertion below fails.
                if (activity.homeFragment!!.tooltipHelper?.isShowing() == true) break
            }
            val tooltip = activity.homeFragment!!.tooltipHelper!!
            assertTrue(tooltip.isShowing())
            tooltip.findViewById<View>(R.id.secondary_button)!!.performClick()
            AppHarness.settle(app, 1000)
            assertNull(shadowOf(app).nextStartedActivity)
            // The key defaults to 0 when unset, so reading 4 proves that "Do it later" wrote the
            // postponed count.
            assertEquals(4, PreferenceStore.getInt("session_count_to_location_prompt", 0))
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theTrialsCardBooksAFreeTrialAndTheCountFalls() {
        AppHarness.start(app).use { harness ->
            val user = BookingTestKit.ready(harness)
            // Opening home starts other screens; draining them means each step below reads only
            // the intent its own tap started.
            var screen: Activity = open<HomeActivity>(Intent(app, HomeActivity::class.java))
            while (shadowOf(app).nextStartedActivity != null) Unit
            // Each label is tapped in turn and the screen it starts is opened, so the trials card
            // leads through the sport and the venue to the screen that the cast below expects to
            // be BookingsActivity.
            for (step in listOf("2 free trials left", "Badminton", "Koramangala Sports Centre")) {
                BookingTestKit.tap(screen, step)
                screen = open(follow(shadowOf(app).nextStartedActivity))
            }
            BookingTestKit.tomorrowAt7(screen as BookingsActivity)
            BookingTestKit.tap(screen, "Book 07:00", 3000)
            assertEquals(1, user.trialsTaken)
            val home = open<HomeActivity>(Intent(app, HomeActivity::class.java))
            // A fresh HomeActivity reloads the feed, so the card shows the count after the
            // booking: 2 trials minus the 1 taken.
            assertTrue(texts(home.window.decorView).toString(), texts(home.window.decorView).contains("1 free trial left"))
        }
    }
}
