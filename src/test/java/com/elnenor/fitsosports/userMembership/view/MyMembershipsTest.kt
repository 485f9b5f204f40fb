/*
 * Follows the membership pages through deep links against the test backend. The first test starts
 * with no membership and checks the empty page's buy buttons. It then adds a paid membership and
 * walks the list, the detail, the refund sheet and the confirm screen, ending with the membership
 * cancelled and refunded. The second test opens the plans page and gives its view model a floating
 * button whose click action is a deep link. MembershipTestKit.tap returns the intent its click
 * started, which each test opens as the next screen.
 */
package com.elnenor.fitsosports.userMembership.view

import android.app.Activity
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.MembershipHomeFragment
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.membershipDetail.view.MembershipDetailActivity
import com.elnenor.fitsosports.refund.BaseBottomSheetActivity
import com.elnenor.fitsosports.router.DeepLinkRouter
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.route
import testsupport.open
import testsupport.texts

/** J19: my_membership lists the paid membership; its card opens the detail, whose cancel opens the refund sheet, whose submit cancels it at the backend. */
@RunWith(RobolectricTestRunner::class)
class MyMembershipsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aMembershipIsListedDetailedAndCancelledWithARefund() {
        AppHarness.start(app).use { h ->
            val user = MembershipTestKit.ready(h)
            // with none, the empty page shows its Buy membership below the footer's; it (the last shown) opens the plans
            val empty = open<Activity>(route("sportsapp://my_membership"))
            assertEquals(2, texts(empty).count { it == "Buy membership" })
            // The tap lands on the last matching label, which must start the plans page in
            // DefaultFragmentActivity.
            assertEquals(DefaultFragmentActivity::class.java.name, MembershipTestKit.tap(empty, "Buy membership")!!.component!!.className)
            // The membership is created only after the empty page was checked, so the next open of
            // the same link must show the list screen instead.
            val membership = MembershipTestKit.paidMembership(h, user.id)
            val list = open<Activity>(route("sportsapp://my_membership"))
            assertTrue(list is MembershipListActivity)
            // The card is found by its label, the member name and the plan length, and its tap
            // must start the detail screen.
            val detailIntent = MembershipTestKit.tap(list, "Test User · 3 months")!!
            assertEquals(MembershipDetailActivity::class.java.name, detailIntent.component!!.className)
            val detail = open<Activity>(detailIntent)
            // The paid amount on the detail is the one carried by the kit's paid membership.
            assertTrue(texts(detail).toString(), texts(detail).contains("Paid ₹5,400"))
            val refundIntent = MembershipTestKit.tap(detail, "Cancel membership")!!
            assertEquals(BaseBottomSheetActivity::class.java.name, refundIntent.component!!.className)
            val sheet = open<Activity>(refundIntent)
            val shown = texts(sheet)
            // Only the prefix of the refund line is checked, so the amount itself is left to the
            // backend's calculation.
            assertTrue(shown.toString(), shown.any { it.startsWith("Refund ₹") })
            val confirm = open<Activity>(MembershipTestKit.tap(sheet, "Continue")!!)
            MembershipTestKit.tap(confirm, "Cancel membership")
            // The confirm screen's texts and the kit's crash output together form the failure
            // message when the cancel did not happen.
            assertTrue(texts(confirm).toString() + MembershipTestKit.crashes(), membership.cancelled)
            // A positive refund shows the backend computed one when cancelling.
            assertTrue(membership.refund > 0)
        }
    }

    /** The plans page's floating button runs its click action (here a link) and leaves the page open. */
    @Test
    fun theFloatingButtonRunsItsClickAction() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val plans = open<DefaultFragmentActivity>(MembershipTestKit.tap(open(route("sportsapp://my_membership")), "Buy membership")!!)
            val home = plans.supportFragmentManager.fragments.filterIsInstance<MembershipHomeFragment>().single()
            // Setting the live data directly replaces whatever button the page loaded, so the
            // click action under test is this deep link.
            home.viewModel.floatingButtonLD.value = ButtonData().apply {
                clickAction = ActionItemData("deeplink", DeeplinkActionData("sportsapp://my_membership", null, null, null, null))
            }
            // Drains the activities started so far, so the next one started can only come from the
            // button's click.
            while (shadowOf(app).nextStartedActivity != null) Unit
            plans.findViewById<View>(R.id.floating_button).performClick()
            // The plans page must not finish on the click. The link must be handed to
            // DeepLinkRouter rather than opened as a screen directly.
            assertFalse(plans.isFinishing)
            assertEquals(DeepLinkRouter::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }
}
