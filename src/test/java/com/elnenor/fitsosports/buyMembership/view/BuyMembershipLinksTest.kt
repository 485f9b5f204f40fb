package com.elnenor.fitsosports.buyMembership.view

import android.app.Activity
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import testsupport.texts

/** J12's entries: buy_membership opens the membership home with the backend's plans; its "Buy for others" (the buy_for_others link) opens the buying-for page with the signed-in user on the backend's plan. */
@RunWith(RobolectricTestRunner::class)
class BuyMembershipLinksTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMembershipHomeListsThePlansAndOpensBuyingForOthers() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val home = open<Activity>(route("sportsapp://buy_membership"))
            assertTrue(home is DefaultFragmentActivity)
            val plans = texts(home)
            assertTrue(plans.toString(), plans.containsAll(listOf("Memberships", "3 months", "₹5,400 per member", "Buy for others")))
            val others = open<Activity>(MembershipTestKit.tap(home, "Buy for others")!!)
            assertTrue(others is BuyingForActivity)
            val shown = texts(others)
            assertTrue(shown.toString(), shown.containsAll(listOf("Who is this membership for?", "Myself", "Test User", "1 month • ₹2,000", "Proceed to cart")))
        }
    }
}
