package com.elnenor.fitsosports.academy.baseClasses

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.AcademyScreens
import com.elnenor.fitsosports.academy.member.misc.APMemberDetailRepo
import com.elnenor.fitsosports.academy.member.misc.MemberApiService
import com.elnenor.fitsosports.academy.planDetails.view.APMemberDetailsFragment
import api.ApiClient
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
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
            // a second tap while the member's sheet is up opens no second sheet.
            AcademyScreens.click(app, activity, "Choose course and batch", 3000)
            assertEquals(1, sheets(activity).size)
        }
    }

    /** J14: the chosen members go to the academy cart on the plan the link names: the cart lists them with the bill and the pay button. */
    @Test
    fun proceedToCartTakesTheChosenMembers() {
        AppHarness.start(app).use { harness ->
            val user = AcademyScreens.signedIn(app, harness)
            AcademyRoutes.state(harness.server.store()).members[user.id] = mutableListOf(AcademyRoutes.Member(6001, "Riya", 9, null))
            val activity = open<PurchaseFlowActivity>(route("sportsapp://academy_purchase_members?course_id=1&product_id=101"))
            AcademyScreens.click(app, activity, user.name)
            AcademyScreens.click(app, activity, "Riya, 9 yrs")
            AcademyScreens.click(app, activity, "Proceed to cart", 3000)
            val chosen = AcademyRoutes.state(harness.server.store()).cart[user.id]!!.map { it.asJsonObject.get("user_id").asString }
            assertEquals(listOf(user.id.toString(), "6001"), chosen)
            val next = follow(shadowOf(app).nextStartedActivity)
            assertEquals(MembershipCartActivity::class.java.name, next.component?.className)
            val cart = open<MembershipCartActivity>(next)
            assertTrue(texts(cart).toString(), texts(cart).containsAll(listOf(user.name, "Riya", "₹3,000", "Swimming · 1 month from " + DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH).format(LocalDate.now(ZoneOffset.UTC)))))
            val sheet = cart.supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!
            assertTrue(sheet.requireView().findViewById<View>(R.id.cv_checkout_container).isShown)
        }
    }

    /** J14: on the member's sheet the start date is picked and confirmed, then a centre's batch; saved, the member's card is ticked with that batch and the cart line is in that batch from that date. */
    @Test
    fun theSheetSetsTheStartDateAndBatchOfTheCartLine() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val activity = open<PurchaseFlowActivity>(route("sportsapp://academy_purchase_members?course_id=1&product_id=101"))
            AcademyScreens.click(app, activity, "Choose course and batch", 3000)
            AcademyScreens.click(app, activity, "Pick the first class")
            val day = ZonedDateTime.now(ZoneId.systemDefault()).plusDays(3)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppHarness.settle(app, 500)
            AcademyScreens.click(app, activity, "Confirm date")
            AcademyScreens.click(app, activity, "Choose a centre and batch", 3000)
            // Both Koramangala batches are titled "Koramangala Academy"; the first listed is Mon, Wed, Fri · 7-8 AM.
            AcademyScreens.click(app, activity, "Koramangala Academy", first = true)
            AcademyScreens.click(app, activity, "Choose Koramangala, Mon, Wed, Fri · 7-8 AM")
            AcademyScreens.click(app, activity, "Save details")
            // the saved member's card is ticked and shows its batch
            assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf(app.getString(R.string.icon_font_square_check), "Koramangala · Mon, Wed, Fri · 7-8 AM")))
            AcademyScreens.click(app, activity, "Proceed to cart", 3000)
            val cart = open<MembershipCartActivity>(follow(shadowOf(app).nextStartedActivity))
            val from = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH).format(day.withZoneSameInstant(ZoneOffset.UTC))
            assertTrue(texts(cart).toString(), texts(cart).any { it.contains("Koramangala · Mon, Wed, Fri · 7-8 AM") && it.endsWith("from $from") })
        }
    }

    /** The member-details fetch asks for the recommended plan and gets it. */
    @Test
    fun memberDetailsFetchGetsTheRecommendedPlan() {
        AppHarness.start(app).use { harness ->
            AcademyScreens.signedIn(app, harness)
            val fetch = MainScope().async { APMemberDetailRepo(ApiClient.create(MemberApiService::class.java)).fetchData() }
            AppHarness.settle(app, 2000)
            assertNotNull(fetch.getCompleted()?.recommendedPlan)
        }
    }
}
