/*
 * Checks the rating page reached by the booking_feedback deep link for a booking dated yesterday,
 * added straight into the harness server's booking state. Stars are picked by clicking a child of
 * the first ZStarRatingBar found, tags and Submit by their texts, and the stored rating, tags and
 * note are then read back from the server's booking.
 */
package com.elnenor.fitsosports.bookingDetail.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.BookingRoutes
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.uikit.organisms.snippets.ratingBar.ZStarRatingBar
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
import testsupport.open
import testsupport.route
import java.time.LocalDate

/** J10: booking_feedback shows the backend's rating page for a played session, with no loader over it; the stars and tag given are stored, and the thank-you's OK closes the page, and the booking's open detail has reloaded (no rating offered). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BookingFeedbackActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aPlayedSessionIsRated() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            PreferenceStore.putBoolean("show_in_app_review", false)
            // checkedIn marks the session as played, which is what makes the detail offer Rate
            // your session.
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().minusDays(1), 9).apply { checkedIn = true }
            // The detail is opened first and kept open, so the last assertion can see it reload
            // once the rating is in.
            val detail = open<BookingDetailActivity>(route("sportsapp://booking_details/${b.ref}"))
            assertTrue("Rate your session" in BookingTestKit.texts(detail))
            val a = open<BookingFeedbackActivity>(
                route("sportsapp://booking_feedback?booking_id=${b.id}&booking_ref_no=${b.ref}"))
            val shown = BookingTestKit.texts(a)
            assertTrue(shown.toString(), shown.containsAll(listOf("Rate your session", "Koramangala, Bengaluru")))
            // The loader overlay must be gone once the page has loaded.
            assertEquals(View.GONE, a.findViewById<View>(R.id.nitro_overlay).visibility)
            // Child index 4 is the fifth star, stored as rating 5.
            BookingTestKit.first(a.window.decorView, ZStarRatingBar::class.java)!!.getChildAt(4).performClick()
            AppHarness.settle(app, 500)
            // The Coach tag is stored as tag id 1.
            BookingTestKit.tap(a, "Coach")
            BookingTestKit.tap(a, "Submit", 3000)
            assertEquals(listOf(5, listOf(1)), listOf(b.rating, b.tags))
            BookingTestKit.tap(BookingTestKit.dialog(), "OK")
            // OK on the thank-you dialog must finish the page with RESULT_OK.
            assertEquals(listOf(true, Activity.RESULT_OK), listOf(a.isFinishing, shadowOf(a).resultCode))
            assertFalse("Rate your session" in BookingTestKit.texts(detail))
        }
    }

    /** Under four stars Submit waits for a note of ten characters; nine are not enough. */
    @Test
    fun aLowRatingNeedsANoteOfTenCharacters() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().minusDays(1), 9)
            val a = open<BookingFeedbackActivity>(
                route("sportsapp://booking_feedback?booking_id=${b.id}&booking_ref_no=${b.ref}"))
            // Child index 2 is the third star, so the rating is 3, under four, and a note becomes
            // required.
            BookingTestKit.first(a.window.decorView, ZStarRatingBar::class.java)!!.getChildAt(2).performClick()
            AppHarness.settle(app, 500)
            val note = a.findViewById<EditText>(R.id.feedback)
            val submit = a.findViewById<View>(R.id.footer)
            // "Too crowd" has 9 characters and leaves Submit unclickable; "Too crowded" has 11 and
            // enables it.
            note.setText("Too crowd")
            assertFalse(submit.isClickable)
            note.setText("Too crowded")
            assertTrue(submit.isClickable)
            BookingTestKit.tap(a, "Submit", 3000)
            assertEquals(listOf<Any>(3, "Too crowded"), listOf(b.rating, b.note))
        }
    }
}
