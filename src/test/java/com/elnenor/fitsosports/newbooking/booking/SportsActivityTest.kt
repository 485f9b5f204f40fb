/*
 * Opens the sport and facility deep links on a 411 by 1600 dp screen and checks the names each
 * page lists. It then taps a sport on the facility page to check that the tap hands a slots link
 * to the router rather than opening slots itself.
 */
package com.elnenor.fitsosports.newbooking.booking

import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.router.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppHarness
import testsupport.open
import testsupport.route

/** J7: sport/<id> and facility/<id> show the backend's sport and centre pages; a centre's sport leads to its slots. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SportsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSportAndFacilityPagesShowTheirData() {
        AppHarness.start(app).use { h ->
            BookingTestKit.ready(h)
            val sport = BookingTestKit.texts(open<SportsActivity>(route("sportsapp://sport/2")))
            assertTrue(sport.toString(), sport.containsAll(listOf("Swimming", "Koramangala Sports Centre", "Indiranagar Sports Centre")))
            // Kept as an activity, not only its texts, because a row on it is tapped next.
            val facility = open<SportsActivity>(route("sportsapp://facility/1"))
            val shown = BookingTestKit.texts(facility)
            assertTrue(shown.toString(), shown.containsAll(listOf("Koramangala Sports Centre", "Tennis", "Table tennis")))
            BookingTestKit.tap(facility, "Tennis")
            // The tap starts DeepLinkRouter with the slots link in its "uri" extra, here with
            // fs_id 104 and sport_id 4.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(DeepLinkRouter::class.java.name, next.component!!.className)
            assertEquals("sportsapp://slots?fs_id=104&sport_id=4", next.getStringExtra("uri"))
        }
    }
}
