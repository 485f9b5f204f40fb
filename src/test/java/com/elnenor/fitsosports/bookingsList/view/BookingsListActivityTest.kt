/*
 * Checks that my_bookings lists a booking seeded in the future and one in the past, both written
 * straight into the backend's store before the page opens. It then checks that tapping the
 * upcoming row starts the detail link built from that booking's ref.
 */
package com.elnenor.fitsosports.bookingsList.view

import backend.BookingRoutes
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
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
import java.time.LocalDate

/** J8: my_bookings lists the user's upcoming and past bookings from the backend; a booking opens its detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BookingsListActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theUsersBookingsAreListed() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            // The bookings are seeded through the backend state before the activity is opened, so
            // its first load already includes them.
            val state = BookingRoutes.state(h.server.store())
            // The upcoming booking is kept because its ref forms the expected detail link below.
            val next = state.add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            state.add(user, 2, 4, LocalDate.now().minusDays(3), 18)
            val a = open<BookingsListActivity>(route("sportsapp://my_bookings"))
            val shown = BookingTestKit.texts(a)
            assertTrue(shown.toString(), shown.containsAll(listOf("Badminton · Koramangala Sports Centre", "Tennis · Indiranagar Sports Centre")))
            BookingTestKit.tap(a, "Badminton · Koramangala")
            // The tap starts an activity whose uri extra is read here. nextStartedActivity takes
            // that intent off Robolectric's queue.
            assertEquals("sportsapp://booking_details/${next.ref}", shadowOf(app).nextStartedActivity.getStringExtra("uri"))
        }
    }
}
