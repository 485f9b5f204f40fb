package com.elnenor.fitsosports.synoVan.view

import backend.BookingRoutes
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersActivity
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
import testsupport.follow
import testsupport.route
import java.time.LocalDate

/** J11: bring_guest shows the next booking and its free places; the buddy picked goes on to the slots with both players. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SynoVanActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aBuddyIsBroughtAlong() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            val buddy = h.server.store().createUser("9000000001").also { it.name = "Asha Rao" }
            val state = BookingRoutes.state(h.server.store())
            state.add(user, 1, 1, LocalDate.now().minusDays(2), 9).players.add(buddy.id)
            state.add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            val a = open<SynoVanActivity>(route("sportsapp://bring_guest"))
            val shown = BookingTestKit.texts(a)
            assertTrue(shown.toString(), shown.contains("3 places left in this slot"))
            BookingTestKit.tap(a, "Choose players")
            val sheet = follow(shadowOf(app).nextStartedActivity)
            assertEquals(BaseSelectMembersActivity::class.java.name, sheet.component!!.className)
            open<BaseSelectMembersActivity>(sheet, 2000)
            BookingTestKit.tap(BookingTestKit.dialog(), "Asha Rao")
            BookingTestKit.tap(BookingTestKit.dialog(), "Continue")
            val slots = shadowOf(app).nextStartedActivity
            assertEquals(BookingsActivity::class.java.name, slots.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val params = slots.getSerializableExtra("PARAMS") as Map<String, Any?>
            assertEquals(listOf("slots", "101"), listOf(params["page_type"], params["fs_id"]))
            assertEquals(listOf(mapOf("user_id" to "${user.id}"), mapOf("user_id" to "${buddy.id}")), params["booking_users"])
        }
    }
}
