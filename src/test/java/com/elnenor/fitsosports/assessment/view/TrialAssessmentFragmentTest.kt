package com.elnenor.fitsosports.assessment.view

import backend.AcademyRoutes
import backend.BookingRoutes
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.kidsSports.KidsSportsActivity
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.memberSelection.selectMembers.view.AcademyTrialActivity
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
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

/** J28: the assessments link (its empty page's button leads to the academy's courses, whose free trial books that course) lists the family members whose free trial (J15) is booked, each named with the sport of the member's trial. */
@RunWith(RobolectricTestRunner::class)
class TrialAssessmentFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aBookedTrialGivesThatMembersAssessment() {
        AppHarness.start(app).use { harness ->
            val user = AcademyScreens.signedIn(app, harness)
            AcademyRoutes.state(harness.server.store()).members[user.id] = mutableListOf(AcademyRoutes.Member(6001, "Riya", 9, null), AcademyRoutes.Member(6002, "Kabir", 10, null))
            val intent = route("sportsapp://users_assessments")
            assertEquals(DefaultFragmentActivity::class.java.name, intent.component!!.className)
            val none = open<DefaultFragmentActivity>(intent)
            assertTrue(none.supportFragmentManager.fragments.any { it is TrialAssessmentFragment })
            assertTrue(texts(none).toString(), texts(none).contains("No assessments yet"))
            // its button leads to the academy's courses; Riya's free trial: Swimming's own button, the member list, a centre, tomorrow's 07:00
            val courses = open<KidsSportsActivity>(MembershipTestKit.tap(none, "Book a free trial")!!)
            AcademyScreens.click(app, courses, "Swimming", first = true)
            // the shown page's footer (the pager holds its other courses' pages too; only the shown one is resumed)
            val page = courses.supportFragmentManager.fragments.single { it.isResumed }.requireView()
            BookingTestKit.tap(page, "Book a free trial", 3000)
            val trial = open<AcademyTrialActivity>(follow(shadowOf(app).nextStartedActivity))
            AcademyScreens.click(app, trial, "Riya")
            AcademyScreens.click(app, trial, "Continue", 3000)
            AcademyScreens.click(app, trial, "Koramangala Sports Centre")
            val slots = BookingTestKit.tomorrowAt7(open(follow(shadowOf(app).nextStartedActivity)))
            BookingTestKit.tap(slots, "Book 07:00", 3000)
            val booking = BookingRoutes.state(harness.server.store()).bookings.single { it.ownerId == user.id }
            assertEquals(listOf(true, listOf(6001)), listOf(booking.trial, booking.players))
            val shown = texts(open<DefaultFragmentActivity>(route("sportsapp://users_assessments")))
            assertTrue(shown.toString(), shown.contains("Riya · Swimming") && shown.none { it.startsWith("Kabir") || it == "No assessments yet" })
        }
    }

    /** The page's view made again on the same fragment (as on a return from a back stack) shows the page's list again. */
    @Test
    fun aRecreatedViewShowsTheListAgain() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val page = open<DefaultFragmentActivity>(route("sportsapp://users_assessments"))
            val fragment = page.supportFragmentManager.fragments.single { it is TrialAssessmentFragment }
            page.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            page.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            AppHarness.settle(app, 2000)
            assertTrue(texts(page).toString(), texts(page).contains("No assessments yet"))
        }
    }
}
