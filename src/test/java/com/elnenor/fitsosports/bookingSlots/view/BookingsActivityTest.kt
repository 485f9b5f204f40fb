package com.elnenor.fitsosports.bookingSlots.view

import android.view.View
import backend.BookingRoutes
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** J5: the sports to pick from; a centre's slots under a header naming sport and centre; the slot picked is booked and stored by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BookingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aSlotIsBooked() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            val sports = route("sportsapp://sports_select")
            assertEquals(BookingsActivity::class.java.name, sports.component!!.className)
            val shown = BookingTestKit.texts(open<BookingsActivity>(sports))
            assertTrue(shown.toString(), shown.containsAll(listOf("Badminton", "Table tennis")))

            val page = open<BookingsActivity>(route("sportsapp://slots?fs_id=101&sport_id=1"))
            // The header band names the sport and centre.
            assertTrue(testsupport.texts(page.window.decorView).contains("Badminton at Koramangala Sports Centre"))
            val slots = BookingTestKit.tomorrowAt7(page)
            BookingTestKit.tap(slots, "Book 07:00", 3000)
            val b = BookingRoutes.state(h.server.store()).bookings.single { it.ownerId == user.id }
            assertEquals(listOf(LocalDate.now().plusDays(1), 7, 1, 1), listOf(b.date, b.hour, b.centreId, b.sportId))
        }
    }

    /** A Badminton booking on the first day with slots ahead leaves the next day bookable at another centre (that day's tab was dropped and the next read as the booked one). */
    @Test
    fun aBookedDayLeavesTheNextDayBookable() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            val now = LocalDateTime.now()
            val first = if (now.hour < 21) now.toLocalDate() else now.toLocalDate().plusDays(1)
            BookingRoutes.state(h.server.store()).add(user, 2, 1, first, 21)
            val next = first.plusDays(1)
            val tab = if (next == LocalDate.now().plusDays(1)) "Tomorrow" else next.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH))
            BookingTestKit.tap(BookingTestKit.tomorrowAt7(open(route("sportsapp://slots?fs_id=101&sport_id=1")), tab), "Book 07:00", 3000)
            assertTrue(BookingRoutes.state(h.server.store()).bookings.any { it.ownerId == user.id && it.centreId == 1 && it.date == next })
        }
    }

    /** One booking call at a time: a second Book tap while the first api_call_multi_action is in flight sends nothing. */
    @Test
    fun aSecondTapWhileTheBookingIsInFlightSendsNothing() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            val slots = BookingTestKit.tomorrowAt7(open(route("sportsapp://slots?fs_id=101&sport_id=1")))
            val book = generateSequence(BookingTestKit.find(slots.window.decorView, "Book 07:00")) { it.parent as? View }.first { it.isClickable }
            book.performClick()
            // Past the footer button's 500 ms double-tap guard, the main looper (the answer's callback) not run.
            ShadowSystemClock.advanceBy(Duration.ofMillis(600))
            book.performClick()
            AppHarness.settle(app, 3000)
            val state = BookingRoutes.state(h.server.store())
            assertEquals(listOf(1, 1), listOf(state.bookRequests, state.bookings.count { it.ownerId == user.id }))
        }
    }

    /** The slots call failing (no such centre), the slot page's overlay shows its error message. */
    @Test
    fun aFailedSlotsCallShowsTheErrorOverlay() {
        AppHarness.start(app).use { h ->
            BookingTestKit.ready(h)
            val shown = BookingTestKit.texts(open<BookingsActivity>(route("sportsapp://slots?fs_id=9901&sport_id=1")))
            assertTrue(shown.toString(), shown.contains("Error try again"))
        }
    }
}
