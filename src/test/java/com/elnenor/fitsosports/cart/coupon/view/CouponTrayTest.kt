package com.elnenor.fitsosports.cart.coupon.view

import android.app.Activity
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membership.MembershipTestKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testsupport.AppHarness
import testsupport.route
import testsupport.open
import testsupport.texts

/** J12's coupon check: the cart's coupon tray refuses to apply a blank code and says so, staying open. */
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
}
