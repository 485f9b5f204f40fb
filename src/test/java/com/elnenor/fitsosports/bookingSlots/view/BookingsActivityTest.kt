package com.elnenor.fitsosports.bookingSlots.view

import androidx.viewpager.widget.ViewPager
import backend.BookingRoutes
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.newbooking.booking.slot.SlotsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppHarness
import java.time.LocalDate

/** J5: the sports to pick from; a centre's slots; the slot picked is booked and stored by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BookingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aSlotIsBooked() {
        AppHarness.start(app).use { h ->
            BookingTestKit.ready(h)
            val sports = BookingTestKit.route("sportsapp://sports_select")
            assertEquals(BookingsActivity::class.java.name, sports.component!!.className)
            val shown = BookingTestKit.texts(BookingTestKit.open<BookingsActivity>(sports))
            assertTrue(shown.toString(), shown.containsAll(listOf("Badminton", "Table tennis")))

            val slots = BookingTestKit.open<BookingsActivity>(BookingTestKit.route("sportsapp://slots?fs_id=101&sport_id=1"))
            BookingTestKit.tap(slots, "Tomorrow")
            // The pager scrolls to the day by animation, which only drawing steps: step it to its end.
            BookingTestKit.first(slots.window.decorView, ViewPager::class.java)!!.let { it.computeScroll(); it.computeScroll() }
            val days = slots.supportFragmentManager.findFragmentByTag("OrderSchedulingSelectorFragment")!!
                .childFragmentManager.fragments.filterIsInstance<SlotsTabFragment>()
            BookingTestKit.tap(days[1].requireView(), "07:00")
            BookingTestKit.tap(slots, "Book 07:00", 3000)
            val b = BookingRoutes.state(h.server.store()).bookings.single()
            assertEquals(listOf(LocalDate.now().plusDays(1), 7, 1, 1), listOf(b.date, b.hour, b.centreId, b.sportId))
        }
    }
}
