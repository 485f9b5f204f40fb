/*
 * Seeds one notification for the signed-in user in the backend store and opens the inbox through
 * the notifications route. It checks that both that notification and a welcome one are listed. It
 * then taps the seeded row and checks three things: the tap starts the deep link router, following
 * the link reaches the bookings list, and the stored notification object is now marked read.
 */
package com.elnenor.fitsosports.notifications.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elnenor.fitsosports.baseClasses.ActivityTracker
import com.elnenor.fitsosports.bookingsList.view.BookingsListActivity
import com.elnenor.fitsosports.router.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.follow
import testsupport.open
import testsupport.route
import testsupport.texts

/** J21: the notifications link opens the inbox with the user's notifications from the backend; a tap marks it read there and opens its link. */
@RunWith(RobolectricTestRunner::class)
class NotificationsInboxTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Matches by substring, since a row's text may hold more than the title, and returns the first
     * shown match found depth first.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.isShown && v.text.toString().contains(text) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theInboxListsTheUsersNotificationsAndATapMarksOneReadAndOpensIt() {
        ActivityTracker.startedCount = 1
        AppHarness.start(app).use { harness ->
            val user = harness.signIn()
            // notify returns the stored notification, so its read flag can be checked after the
            // tap.
            val booked = harness.server.store().notify(user, "Court booked", "Your badminton court is confirmed", "sportsapp://my_bookings")
            val opened = route("sportsapp://notifications")
            assertEquals(NotificationsActivity::class.java.name, opened.component?.className)
            val inbox = open<NotificationsActivity>(opened, 2000)
            val shown = texts(inbox.window.decorView)
            assertTrue(shown.toString(), shown.any { it.contains("Court booked") })
            assertTrue(shown.toString(), shown.any { it.contains("Welcome aboard") })
            var row = find(inbox.window.decorView, "Court booked")
            // Climbs to the nearest ancestor with a click listener, since the matched TextView may
            // not carry it. If the text is not found at all, the !! on the next line fails the
            // test.
            while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
            row!!.performClick()
            // The item's link goes through the app's deep link router.
            val link = AppHarness.settle(app, 2000)!!
            // Takes the router start off Robolectric's started-activity queue so it is not read
            // again later.
            shadowOf(app).nextStartedActivity
            assertEquals(DeepLinkRouter::class.java.name, link.component?.className)
            assertEquals(BookingsListActivity::class.java.name, follow(link).component?.className)
            assertTrue(booked.read)
        }
    }
}
