package com.elnenor.fitsosports.cart.coupon.view

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.MembershipRoutes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.MembershipTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.AppHarness
import testsupport.route
import testsupport.open
import testsupport.texts

/** J12's coupon tray: a blank code is refused with the app's message and the tray stays open; a typed code changes the cart's total. */
@RunWith(RobolectricTestRunner::class)
class CouponTrayTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aBlankCouponIsNotApplied() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val cart = open<Activity>(route("sportsapp://cart?product_id=1"))
            MembershipTestKit.tap(cart, "Apply")
            val tray = (cart as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("CouponTrayFragment")
            assertNotNull(texts(cart).toString() + MembershipTestKit.crashes(), tray)
            ShadowToast.reset()
            MembershipTestKit.tap(cart, "Apply")
            assertEquals(app.getString(R.string.blank_coupon_error), ShadowToast.getTextOfLatestToast())
            assertNotNull(cart.supportFragmentManager.findFragmentByTag("CouponTrayFragment"))
        }
    }

    /** A code typed in the tray goes to the backend with the cart, which takes 10% off the ₹2,000 plan; the pay bar then shows and orders the new total. */
    @Test
    fun aTypedCouponChangesTheTotal() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val cart = open<FragmentActivity>(route("sportsapp://cart?product_id=1"))
            MembershipTestKit.tap(cart, "Apply")
            MembershipTestKit.type(cart, R.id.z_input_text, "FIRST10")
            MembershipTestKit.tap(cart, "Apply")
            // The bill is the cart list's last row.
            val list = cart.supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!.requireView().findViewById<RecyclerView>(R.id.cart_rv)
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            val shown = texts(list)
            assertTrue(shown.toString() + MembershipTestKit.crashes(), shown.contains("₹1,800"))
            // The reloaded page's pay bar shows its total and Pay now (not the loaders of the refresh), and orders that total
            val bar = texts(cart.supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!.requireView().findViewById<View>(R.id.genericCartButton))
            assertTrue(bar.toString(), bar.containsAll(listOf("₹1,800", "Pay now")))
            MembershipTestKit.tap(cart, "Pay now")
            assertEquals(1800, MembershipRoutes.state(h.server.store()).purchases.single().total())
        }
    }
}
