package com.elnenor.fitsosports.assessment.view

import backend.AcademyRoutes
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import testsupport.texts

/** J28: the assessments link lists one assessment per family member, each named with the course of the member's age. */
@RunWith(RobolectricTestRunner::class)
class TrialAssessmentFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theAssessmentsLinkListsEachMembersAssessment() {
        AppHarness.start(app).use { harness ->
            val user = AcademyScreens.signedIn(app, harness)
            AcademyRoutes.state(harness.server.store()).members[user.id] = mutableListOf(AcademyRoutes.Member(6001, "Riya", 16, null))
            val intent = route("sportsapp://users_assessments")
            assertEquals(DefaultFragmentActivity::class.java.name, intent.component!!.className)
            val activity = open<DefaultFragmentActivity>(intent)
            assertTrue(activity.supportFragmentManager.fragments.any { it is TrialAssessmentFragment })
            val shown = texts(activity)
            assertTrue(shown.toString(), shown.containsAll(listOf("Assessments", "Riya · Badminton")))
        }
    }
}
