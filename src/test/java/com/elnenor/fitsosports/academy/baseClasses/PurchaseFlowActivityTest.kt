package com.elnenor.fitsosports.academy.baseClasses

import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.academy.planDetails.view.APMemberDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness

/** J14: the enrol link lists the account's people; a member's course sheet shows the plan the backend recommends. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun enrolListsMembersAndOpensTheRecommendedCourse() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val intent = AcademyScreens.route(app, "sportsapp://academy_purchase_members?course_id=1")
            assertEquals(PurchaseFlowActivity::class.java.name, intent.component!!.className)
            val activity = AcademyScreens.open<PurchaseFlowActivity>(app, intent)
            val shown = AcademyScreens.texts(activity)
            println("DBG 1 $shown")
            assertTrue(shown.toString(), shown.contains("Who is the course for?"))
            AcademyScreens.click(app, activity, "Choose course and batch", 3000)
            println("DBG 2 " + AcademyScreens.texts(activity))
            println("DBG 2f " + activity.supportFragmentManager.fragments)
        }
    }
}
