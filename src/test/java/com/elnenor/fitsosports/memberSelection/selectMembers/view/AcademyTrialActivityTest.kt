package com.elnenor.fitsosports.memberSelection.selectMembers.view

import backend.BookingRoutes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.bookingDetail.view.BookingDetailActivity
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.bookingSlots.view.BookingsActivity
import com.elnenor.fitsosports.bookingSlots.view.BookingsGenericFragment
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.follow
import testsupport.open
import testsupport.route
import testsupport.texts

/** J15: the free-trial link lists who the trial can be for; choosing a member and continuing opens the trial's centre page in place, over the list. */
@RunWith(RobolectricTestRunner::class)
class AcademyTrialActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aChosenMemberContinuesToTheTrialCentres() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val intent = route("sportsapp://member_list?page_type=member_list&course_id=1")
            assertEquals(AcademyTrialActivity::class.java.name, intent.component!!.className)
            val activity = open<AcademyTrialActivity>(intent)
            val members = texts(activity)
            assertTrue(members.toString(), members.containsAll(listOf("Who is the trial for?", "Test User", app.getString(R.string.icon_font_square))))
            AcademyScreens.click(app, activity, "Test User")
            assertTrue(texts(activity).contains(app.getString(R.string.icon_font_square_check)))
            AcademyScreens.click(app, activity, "Continue", 3000)
            // The centre page is added over the member list: it hides the list and takes the taps on it
            assertTrue(activity.supportFragmentManager.fragments.any { it is BookingsGenericFragment && it.isVisible && it.requireView().run { isOpaque && isClickable } })
            val centres = texts(activity)
            assertTrue(centres.toString(), centres.contains("Koramangala Sports Centre"))
        }
    }

    /** Members added from the list show on it at once, those of the course's ages can be ticked, and Continue with both opens the trial's centres. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun membersAddedFromTheListShowAtOnce() {
        AppHarness.start(app).use { harness ->
            val user = AcademyScreens.signedIn(app, harness)
            val activity = open<AcademyTrialActivity>(route("sportsapp://member_list?page_type=member_list&course_id=2"))
            AcademyScreens.addMember(app, activity, "Riya", "9")
            AcademyScreens.addMember(app, activity, "Kabir", "12")
            AcademyScreens.addMember(app, activity, "Tara", "5")
            assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Riya", "Kabir", "Football is for ages 6-15")))
            AcademyScreens.click(app, activity, "Riya")
            AcademyScreens.click(app, activity, "Kabir")
            // Tara (5) is too young for Football: she can't be ticked
            AcademyScreens.click(app, activity, "Tara")
            AcademyScreens.click(app, activity, "Continue with 2 members", 3000)
            assertTrue(activity.supportFragmentManager.fragments.any { it is BookingsGenericFragment && it.isVisible })
            // The trial is the course's sport (Football) for the two children alone: the booking names them, the holder's free trials stay
            // unused, and each child's assessment names that sport
            assertTrue(texts(activity).toString(), texts(activity).contains("Football: pick a centre"))
            AcademyScreens.click(app, activity, "Koramangala Sports Centre")
            val slots = open<BookingsActivity>(follow(shadowOf(app).nextStartedActivity))
            BookingTestKit.tap(BookingTestKit.tomorrowAt7(slots), "Book 07:00", 3000)
            val booking = BookingRoutes.state(harness.server.store()).bookings.single { it.ownerId == user.id }
            assertEquals(listOf(3, 2, 0), listOf(booking.sportId, booking.players.size, user.trialsTaken))
            val detail = BookingTestKit.texts(open<BookingDetailActivity>(route("sportsapp://booking_details/${booking.ref}")))
            assertTrue(detail.toString(), detail.containsAll(listOf("2 players", "Riya, Kabir")))
            val reports = texts(open<DefaultFragmentActivity>(route("sportsapp://users_assessments")))
            assertTrue(reports.toString(), reports.containsAll(listOf("Riya · Football", "Kabir · Football")))
        }
    }
}
