package com.elnenor.fitsosports.bookingDetail.view

import backend.BookingRoutes
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppHarness
import java.time.LocalDate

/** J9: booking_details/<ref> shows the booking from the backend; cancelling it (the owner is picked) cancels it there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BookingDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theBookingIsShownAndCancelled() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            val a = BookingTestKit.open<BookingDetailActivity>(BookingTestKit.route("sportsapp://booking_details/${b.ref}"))
            val shown = BookingTestKit.texts(a)
            assertTrue(shown.toString(), shown.containsAll(listOf("Confirmed", "Koramangala Sports Centre", "Test User")))
            BookingTestKit.tap(a, "Free cancellation")
            val sheet = shadowOf(app).nextStartedActivity
            assertEquals(BaseSelectMembersActivity::class.java.name, sheet.component!!.className)
            BookingTestKit.open<BaseSelectMembersActivity>(sheet, 2000)
            BookingTestKit.tap(BookingTestKit.dialog(), "Cancel booking", 3000)
            assertTrue(b.cancelled)
        }
    }

    /** The cancel sheet sends nothing while no member is picked (the owner deselected); picked again, it cancels. */
    @Test
    fun cancellingWithNoMemberPickedSendsNothing() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            BookingTestKit.tap(BookingTestKit.open<BookingDetailActivity>(BookingTestKit.route("sportsapp://booking_details/${b.ref}")), "Free cancellation")
            BookingTestKit.open<BaseSelectMembersActivity>(shadowOf(app).nextStartedActivity, 2000)
            BookingTestKit.tap(BookingTestKit.dialog(), "Test User")
            BookingTestKit.tap(BookingTestKit.dialog(), "Cancel booking", 3000)
            assertFalse(b.cancelled)
            BookingTestKit.tap(BookingTestKit.dialog(), "Test User")
            BookingTestKit.tap(BookingTestKit.dialog(), "Cancel booking", 3000)
            assertTrue(b.cancelled)
        }
    }
}
