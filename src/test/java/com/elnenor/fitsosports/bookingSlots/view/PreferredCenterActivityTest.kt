/*
 * Checks under Robolectric that the preferred_centers link opens PreferredCenterActivity, and that
 * choosing a centre and confirming the dialog publishes one PreferredCentreSelected event and
 * closes the page. The observer is added to the EventBus before the page opens, so no event is
 * missed, and removed in a finally block so a failing assertion leaves nothing on the shared bus.
 */
package com.elnenor.fitsosports.bookingSlots.view

import androidx.lifecycle.Observer
import app.event.Event
import app.event.EventBus
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.uikit.data.action.SelectPreferredCentre
import events.PreferredCentreSelected
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route

/** J6: the preferred_centers link lists the backend's centres; the one confirmed is handed on and the page closes. */
@RunWith(RobolectricTestRunner::class)
class PreferredCenterActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCentreIsPicked() {
        AppHarness.start(app).use { h ->
            BookingTestKit.ready(h)
            val picked = mutableListOf<Int?>()
            // Each event's data is cast to SelectPreferredCentre, so an event carrying other data
            // throws here and fails the test.
            val observer = Observer<Event> { picked += (it.data as SelectPreferredCentre).preferredCenterId }
            EventBus.addObserver(PreferredCentreSelected, observer)
            try {
                val a = open<PreferredCenterActivity>(route("sportsapp://preferred_centers"))
                BookingTestKit.tap(a, "Indiranagar Sports Centre")
                BookingTestKit.tap(BookingTestKit.dialog(), "OK")
                // The list must be exactly [2]. An empty list means OK published nothing, and two
                // entries mean it published twice.
                assertEquals(listOf<Int?>(2), picked)
                assertTrue(a.isFinishing)
            } finally {
                EventBus.removeObserver(PreferredCentreSelected, observer)
            }
        }
    }
}
