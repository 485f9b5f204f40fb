package com.elnenor.fitsosports.academy.baseClasses

import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.academy.planDetails.view.APMemberDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import backend.AcademyRoutes
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.follow
import testsupport.open
import testsupport.route
import testsupport.texts

/** J14: the enrol link lists the account's people with the course suggested for each; a member's button opens that member's course sheet with the member's details. */
@RunWith(RobolectricTestRunner::class)
class PurchaseFlowActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun sheets(activity: PurchaseFlowActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<APMemberDetailsFragment>()

    @Test
    fun enrolListsMembersAndOpensOneCourseSheetAtATime() {
        AppHarness.start(app).use { harness ->
            val user = AcademyScreens.signedIn(app, harness)
            val intent = route("sportsapp://academy_purchase_members?course_id=1")
            assertEquals(PurchaseFlowActivity::class.java.name, intent.component!!.className)
            val activity = open<PurchaseFlowActivity>(intent)
            val shown = texts(activity)
            assertTrue(shown.toString(), shown.containsAll(listOf("Who is the course for?", "Test User", "Suggested: Swimming", "Proceed to cart")))
            AcademyScreens.click(app, activity, "Choose course and batch", 3000)
            assertEquals(1, sheets(activity).size)
            assertEquals("ApMemberDetails", sheets(activity).single().tag)
            // the sheet loads the member's details into its form, not its error view
            val sheet = texts(activity)
            assertTrue(sheet.toString(), sheet.containsAll(listOf("Personal info", user.phone, "Save member", "Centre and batch", "Start date", "Recommended course", "Beginner level for ages 5-14")))
            assertFalse(sheet.toString(), sheet.contains("Error try again"))
            // Issue 11: a second tap while the member's sheet is up opens no second sheet.
            AcademyScreens.click(app, activity, "Choose course and batch", 3000)
            assertEquals(1, sheets(activity).size)
        }
    }

    /** J14: the chosen member goes to the academy cart: the backend keeps the member and the app opens the cart. */
    @Test
    fun proceedToCartTakesTheChosenMember() {
        AppHarness.start(app).use { harness ->
            val user = AcademyScreens.signedIn(app, harness)
            val activity = open<PurchaseFlowActivity>(route("sportsapp://academy_purchase_members?course_id=1"))
            AcademyScreens.click(app, activity, user.name)
            AcademyScreens.click(app, activity, "Proceed to cart", 3000)
            val chosen = AcademyRoutes.state(harness.server.store()).cart[user.id]
            assertEquals(chosen.toString(), user.id.toString(), chosen!!.single().asJsonObject.get("user_id").asString)
            assertEquals(MembershipCartActivity::class.java.name, follow(shadowOf(app).nextStartedActivity).component?.className)
        }
    }
}
