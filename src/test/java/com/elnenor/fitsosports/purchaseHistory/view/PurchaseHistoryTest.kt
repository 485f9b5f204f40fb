/*
 * Opens purchase history twice. With no purchases, Buy membership must lead to a
 * DefaultFragmentActivity. Then a purchase of product 3 is posted to the backend as the user and
 * left unpaid. The list must then show its price as pending and the user with a three-month term.
 */
package com.elnenor.fitsosports.purchaseHistory.view

import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppHarness
import testsupport.route
import testsupport.open
import testsupport.texts

/** J20: the purchase_history link lists the user's purchases from the backend, an unpaid one as pending; with none, its Buy membership opens the plans. */
@RunWith(RobolectricTestRunner::class)
class PurchaseHistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theLinkListsThePurchasesOfTheUser() {
        AppHarness.start(app).use { h ->
            val user = MembershipTestKit.ready(h)
            val empty = open<PurchaseHistoryActivity>(route("sportsapp://purchase_history?source=profile"))
            assertEquals(DefaultFragmentActivity::class.java.name, MembershipTestKit.tap(empty, "Buy membership")!!.component!!.className)
            // The purchase is made but never marked paid, which is why its row must read Payment
            // pending.
            MembershipTestKit.post(h, user.id, "v1/purchase/makePurchase", """{"product_id":3}""")
            // The route is built and opened again so the list is fetched afresh with the new
            // purchase.
            val intent = route("sportsapp://purchase_history?source=profile")
            assertEquals(PurchaseHistoryActivity::class.java.name, intent.component!!.className)
            val shown = texts(open<PurchaseHistoryActivity>(intent))
            assertTrue(shown.toString(), shown.any { it.contains("₹5,400 · Payment pending") })
            assertTrue(shown.toString(), shown.any { it.contains("Test User (3 months)") })
        }
    }
}
