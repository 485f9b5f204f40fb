/*
 * Walks the membership entry points against the test backend. The membership home lists plans and
 * opens the buying-for page, which must appear once after recreation. A plan leads through the
 * plan sheet and a picked centre to the cart, whose checkout click must record exactly one unpaid
 * purchase of 5400. Each test starts its own harness and readies the membership user with age
 * "29", which the buying-for page shows as "29 yrs". Taps return the Intent they start, which open
 * then launches and waits on.
 */
package com.elnenor.fitsosports.buyMembership.view

import android.app.Activity
import android.view.View
import backend.MembershipRoutes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.cartPage.view.MembershipCartActivity
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.open
import testsupport.route
import testsupport.texts

/** J12's entries: buy_membership opens the membership home with the backend's plans; its "Buy for others" (the buy_for_others link) opens the buying-for page with the signed-in user on the backend's plan; a plan (buy for me) leads through the plan sheet, where the centre picked fills its preferred-centre step, to the cart and its checkout. */
@RunWith(RobolectricTestRunner::class)
class BuyMembershipLinksTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMembershipHomeListsThePlansAndOpensBuyingForOthers() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h).age = "29"
            val home = open<Activity>(route("sportsapp://buy_membership"))
            assertTrue(home is DefaultFragmentActivity)
            val plans = texts(home)
            assertTrue(plans.toString(), plans.containsAll(listOf("Memberships", "3 months", "₹5,400 per member", "Buy for others")))
            // MembershipTestKit.tap returns the started Intent or null, so !! fails here if the
            // button starts nothing.
            val others = open<Activity>(MembershipTestKit.tap(home, "Buy for others")!!)
            assertTrue(others is BuyingForActivity)
            val shown = texts(others)
            assertTrue(shown.toString(), shown.containsAll(listOf("Who is this membership for?", "Myself", "Test User", "9876543210 • 29 yrs", "1 month • ₹2,000", "Proceed to cart")))
        }
    }

    /** A rotation of the buying-for page restores its one page, with the signed-in user, instead of adding a second one over it. */
    @Test
    fun theBuyingForOthersPageIsShownOnceAfterARotation() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h).age = "29"
            // The activity is built with a controller rather than open, so the same instance can
            // be recreated below.
            val page = Robolectric.buildActivity(BuyingForActivity::class.java, route("sportsapp://buy_for_others")).setup()
            AppHarness.settle(app, 3000)
            // recreate goes through a configuration change. A restored fragment plus a freshly
            // added one would make the count below 2.
            page.recreate()
            AppHarness.settle(app, 3000)
            assertEquals(1, page.get().supportFragmentManager.fragments.count { it is BuyingForOthersFragment })
            val shown = texts(page.get())
            // The page title is counted as well, since a second fragment stacked on top would show
            // it twice.
            assertEquals(shown.toString(), 1, shown.count { it == "Who is this membership for?" })
            assertTrue(shown.toString(), "Test User" in shown)
        }
    }

    @Test
    fun buyingForMeReachesTheCartAndAnUnpaidCheckout() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h).age = "29"
            val home = open<Activity>(route("sportsapp://buy_membership"))
            // Tapping the plan row is what opens its plan sheet. The sheet must still show the
            // "Choose a centre" placeholder before a centre is picked.
            val sheet = open<Activity>(MembershipTestKit.tap(home, "3 months")!!)
            assertTrue(texts(sheet).toString(), texts(sheet).containsAll(listOf("Preferred centre", "Choose a centre")))
            MembershipTestKit.pickCentre(sheet)
            // After the pick, a name ending in "Sports Centre" must appear and the placeholder
            // must be gone.
            assertTrue(texts(sheet).toString(), texts(sheet).any { it.endsWith("Sports Centre") } && "Choose a centre" !in texts(sheet))
            val cart = open<Activity>(MembershipTestKit.tap(sheet, "Proceed to cart")!!)
            assertTrue(cart is MembershipCartActivity)
            val shown = texts(cart)
            assertTrue(shown.toString() + MembershipTestKit.crashes(), shown.containsAll(listOf("Test User", "₹5,400")))
            (cart as MembershipCartActivity).supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!
                .requireView().findViewById<View>(R.id.cv_checkout_container).performClick()
            // The checkout click sends the order to the backend asynchronously, so the main looper
            // is settled before the store is read.
            AppHarness.settle(app, 3000)
            // single throws on zero or several purchases, so both a missing order and a doubled
            // one fail.
            val purchase = MembershipRoutes.state(h.server.store()).purchases.single()
            assertEquals(5400, purchase.total())
            assertFalse(purchase.paid)
        }
    }
}
