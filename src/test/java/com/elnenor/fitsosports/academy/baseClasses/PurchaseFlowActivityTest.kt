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

/** J14: the enrol link lists the account's people with the course suggested for each; a member's button opens that member's course sheet. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun sheets(activity: PurchaseFlowActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<APMemberDetailsFragment>()

    @Test
    fun enrolListsMembersAndOpensOneCourseSheetAtATime() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val intent = AcademyScreens.route(app, "sportsapp://academy_purchase_members?course_id=1")
            assertEquals(PurchaseFlowActivity::class.java.name, intent.component!!.className)
            val activity = AcademyScreens.open<PurchaseFlowActivity>(app, intent)
            val shown = AcademyScreens.texts(activity)
            assertTrue(shown.toString(), shown.containsAll(listOf("Who is the course for?", "Test User", "Suggested: Swimming", "Proceed to cart")))
            AcademyScreens.click(app, activity, "Choose course and batch", 3000)
            assertEquals(1, sheets(activity).size)
            assertEquals("ApMemberDetails", sheets(activity).single().tag)
            // Issue 11: a second tap while the member's sheet is up opens no second sheet.
            AcademyScreens.click(app, activity, "Choose course and batch", 3000)
            assertEquals(1, sheets(activity).size)
        }
    }
}
