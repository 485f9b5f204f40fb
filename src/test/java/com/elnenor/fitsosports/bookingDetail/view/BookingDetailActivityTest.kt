/*
 * Exercises the booking detail screen opened by its deep link, against bookings added straight
 * into the harness server's booking state. Each test signs in through BookingTestKit.ready, adds a
 * booking for centre 1 and sport 1 at 09:00 on a chosen day, opens booking_details with its
 * reference, drives the screen by the texts it shows, and reads the outcome back from the server's
 * booking: cancelled, the appeal fields, or the calendar rows written through the shadow content
 * resolver.
 */
package com.elnenor.fitsosports.bookingDetail.view

import android.Manifest
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import backend.BookingRoutes
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.bookings.selectMembers.view.BaseSelectMembersActivity
import com.elnenor.fitsosports.bookingsList.view.BookingsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboCursor
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import java.time.LocalDate
import java.time.ZoneId

/** J9: booking_details/<ref> shows the booking from the backend; cancelling it (the owner is picked) cancels it there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BookingDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theBookingIsShownAndCancelled() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            // The date is a day ahead, so the booking is upcoming; the appeal test below uses
            // yesterday instead.
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            val a = open<BookingDetailActivity>(route("sportsapp://booking_details/${b.ref}"))
            val shown = BookingTestKit.texts(a)
            // Test User is the name the signed-in user is shown under, and the same name is the
            // member row in the cancel sheet.
            assertTrue(shown.toString(), shown.containsAll(listOf("Confirmed", "Koramangala Sports Centre", "Test User")))
            BookingTestKit.tap(a, "Free cancellation")
            // The tap must start the member picker; its intent is checked by class before it is
            // opened with a 2000 ms settle.
            val sheet = shadowOf(app).nextStartedActivity
            assertEquals(BaseSelectMembersActivity::class.java.name, sheet.component!!.className)
            open<BaseSelectMembersActivity>(sheet, 2000)
            // The member row spans the sheet (the list's last row once got its end gap at both sides).
            assertTrue(BookingTestKit.find(BookingTestKit.dialog(), "Test User")!!.width > BookingTestKit.dialog().width / 2)
            // The owner is picked when the sheet opens, so Cancel booking sends the cancellation
            // at once; the 3000 ms settle lets the call return before cancelled is read.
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
            BookingTestKit.tap(open<BookingDetailActivity>(route("sportsapp://booking_details/${b.ref}")), "Free cancellation")
            open<BaseSelectMembersActivity>(shadowOf(app).nextStartedActivity, 2000)
            // The owner starts picked; this tap deselects the owner, leaving no member picked.
            BookingTestKit.tap(BookingTestKit.dialog(), "Test User")
            BookingTestKit.tap(BookingTestKit.dialog(), "Cancel booking", 3000)
            // With no member picked, the booking on the server stays uncancelled.
            assertFalse(b.cancelled)
            // Picking the owner again makes the same button send the cancellation.
            BookingTestKit.tap(BookingTestKit.dialog(), "Test User")
            BookingTestKit.tap(BookingTestKit.dialog(), "Cancel booking", 3000)
            assertTrue(b.cancelled)
        }
    }

    /** A missed session's appeal lists every reason, the first ticked, and shows the note only for "Other", which needs more than 10 characters; the note is sent with it, and the alert's OK shows the detail again with the appeal under review (no Appeal, no rating), as does the open my bookings. */
    @Test
    fun anAppealNoteNeedsMoreThanTenCharacters() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            // A booking dated yesterday is a missed session, which is what offers Appeal.
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().minusDays(1), 9)
            // My bookings is opened first and left open, so the last check can see it refresh
            // after the appeal.
            val list = open<BookingsListActivity>(route("sportsapp://my_bookings"))
            val a = open<BookingDetailActivity>(route("sportsapp://booking_details/${b.ref}"))
            BookingTestKit.tap(a, "Appeal")
            val sheet = a.noShowBottomSheet!!.requireView()
            val note = sheet.findViewById<TextView>(R.id.feedback_note)
            val reasons = listOf("I was unwell", "The centre was closed when I arrived", "I could not reach on time", "Other")
            // Each of the four reasons is found, and the note field stays hidden while the first
            // reason is ticked.
            assertEquals(listOf(true, true, true, true, false), reasons.map { BookingTestKit.find(sheet, it) != null } + note.isShown)
            assertTrue((BookingTestKit.find(sheet, "I was unwell") as RadioButton).isChecked)
            BookingTestKit.tap(sheet, "Other")
            assertTrue(note.isShown)
            val submit = sheet.findViewById<View>(R.id.bottom_button)
            // "Bus broke." is exactly 10 characters, not more than 10, so submit stays
            // unclickable; "Bus broke!!" is 11 and enables it.
            note.text = "Bus broke."
            assertFalse(submit.isClickable)
            note.text = "Bus broke!!"
            assertTrue(submit.isClickable)
            submit.performClick()
            AppHarness.settle(app, 3000)
            // Reason 4 is stored for Other, the fourth of the listed reasons, with the note
            // exactly as typed.
            assertEquals(listOf(4, "Bus broke!!"), listOf(b.appealReason, b.appealText))
            // OK on the alert shown after submitting brings the detail back, which the next check
            // reads.
            BookingTestKit.tap(BookingTestKit.dialog(), "OK", 3000)
            val shown = BookingTestKit.texts(a)
            assertEquals(shown.toString(), listOf(true, false, false), listOf("Missed: appeal under review" in shown, "Appeal" in shown, "Rate your session" in shown))
            assertTrue(BookingTestKit.texts(list).any { it.endsWith("Missed: appeal under review") })
        }
    }

    /** With calendar sync on, an upcoming booking is added to the user's calendar with an alert an hour before. */
    @Test
    fun anUpcomingBookingIsAddedToTheCalendarWithItsReminder() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            // With the permissions granted and sync switched on beforehand, opening the detail
            // alone writes the event; no tap is needed.
            shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            PreferenceStore.putBoolean("is_calendar_sync_on", true)
            val resolver = shadowOf(app.contentResolver)
            // The calendar query answers with one calendar row, id 7, and the inserted event must
            // carry that id.
            resolver.setCursor(Calendars.CONTENT_URI, RoboCursor().apply {
                setColumnNames(listOf(Calendars._ID, Calendars.ACCOUNT_NAME))
                setResults(arrayOf(arrayOf<Any>(7L, "me@example.com")))
            })
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            open<BookingDetailActivity>(route("sportsapp://booking_details/${b.ref}"))
            val event = resolver.insertStatements.first { it.uri == Events.CONTENT_URI }.contentValues
            // Booking start in epoch ms: tomorrow at 09:00 in the device's zone; the event must
            // end 3,600,000 ms, one hour, later.
            val start = b.date.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            assertEquals(listOf<Any>(7, start, start + 3_600_000, "Badminton at Koramangala Sports Centre", true),
                listOf(event.getAsInteger(Events.CALENDAR_ID), event.getAsLong(Events.DTSTART), event.getAsLong(Events.DTEND), event.getAsString(Events.TITLE), event.getAsBoolean(Events.HAS_ALARM)))
            val reminder = resolver.insertStatements.first { it.uri == Reminders.CONTENT_URI }.contentValues
            assertEquals(listOf(60, Reminders.METHOD_ALERT), listOf(reminder.getAsInteger(Reminders.MINUTES), reminder.getAsInteger(Reminders.METHOD)))
            // The reminder must carry a positive event id, not none.
            assertTrue(reminder.getAsLong(Reminders.EVENT_ID) > 0)
        }
    }

    /** An upcoming booking offers calendar sync: the tap asks for the calendar permissions and, granted, writes the booking to the calendar. */
    @Test
    fun syncAsksForTheCalendarPermissionsThenAddsTheBooking() {
        AppHarness.start(app).use { h ->
            val user = BookingTestKit.ready(h)
            // Here the calendar permissions are not granted and sync is not switched on, so
            // opening the detail writes nothing until Sync is tapped.
            val resolver = shadowOf(app.contentResolver)
            resolver.setCursor(Calendars.CONTENT_URI, RoboCursor().apply {
                setColumnNames(listOf(Calendars._ID, Calendars.ACCOUNT_NAME))
                setResults(arrayOf(arrayOf<Any>(7L, "me@example.com")))
            })
            val b = BookingRoutes.state(h.server.store()).add(user, 1, 1, LocalDate.now().plusDays(1), 9)
            val a = open<BookingDetailActivity>(route("sportsapp://booking_details/${b.ref}"))
            BookingTestKit.tap(a, "Sync")
            // Robolectric records the permission request instead of answering it; the test checks
            // request code 332 and then delivers the result itself.
            val asked = shadowOf(a).lastRequestedPermission
            assertEquals(332, asked.requestCode)
            assertTrue(asked.requestedPermissions.contains(Manifest.permission.WRITE_CALENDAR))
            assertTrue(resolver.insertStatements.none { it.uri == Events.CONTENT_URI })
            shadowOf(app).grantPermissions(*asked.requestedPermissions)
            // An IntArray of zeros reports every permission as PERMISSION_GRANTED, which is 0; the
            // code asked with, 332, is passed back with it.
            a.onRequestPermissionsResult(332, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            assertTrue(resolver.insertStatements.any { it.uri == Events.CONTENT_URI })
        }
    }
}
