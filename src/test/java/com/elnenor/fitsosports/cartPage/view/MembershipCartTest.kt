package com.elnenor.fitsosports.cartPage.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.MembershipRoutes
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.BookingTestKit
import com.elnenor.fitsosports.membership.MembershipTestKit
import com.elnenor.fitsosports.uikit.DefaultFragmentActivity
import com.elnenor.uikit.snippets.GenericCartButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppHarness
import testsupport.route
import testsupport.open
import testsupport.texts
import java.time.Duration

/** J12: the cart link prices the plan at the backend (no payment error on load, the pay button ready); paying places the order and opens checkout, which answers unpaid: no confirmation, nothing fulfilled. Only a test may mark the purchase paid, and then the confirmation page opens. */
@RunWith(RobolectricTestRunner::class)
class MembershipCartTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Taps the pay bar's "Pay now" text as a user does: the tap goes to its nearest clickable parent. */
    private fun pay(cart: Activity) {
        val sheet = (cart as MembershipCartActivity).supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!
        var v: View? = sheet.requireView().findViewById<GenericCartButton>(R.id.genericCartButton).views.actionText
        assertTrue(v!!.isShown && (v as TextView).text.toString() == "Pay now")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** The stand-in checkout reports the next payment as made only when a test names its id. */
    private fun checkoutPays(paymentId: String?) {
        val f = Class.forName("com.razorpay.Checkout").getDeclaredField("paidPaymentIdForTest")
        f.isAccessible = true
        f.set(null, paymentId)
    }

    @Test
    fun aPlanIsPricedOrderedAndOnlyATestPaidPurchaseIsConfirmed() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val state = MembershipRoutes.state(h.server.store())
            val cart = open<Activity>(route("sportsapp://cart?product_id=3"))
            assertTrue(cart is MembershipCartActivity)
            val shown = texts(cart)
            assertTrue(shown.toString() + MembershipTestKit.crashes(), shown.any { it.contains("₹5,400") } && "Pay now" in shown)
            assertNull(ShadowToast.getTextOfLatestToast()) // the cart's load opens no checkout, so no payment error shows
            assertFalse((cart as MembershipCartActivity).supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!
                .requireView().findViewById<View>(R.id.seeAllTV).isShown) // the cart's title has no button, so none shows

            checkoutPays(null)
            pay(cart)
            assertNull(AppHarness.settle(app, 3000))
            assertEquals(1, state.purchases.size)
            assertEquals(5400, state.purchases[0].total())
            assertFalse(state.purchases[0].paid)
            assertTrue(state.memberships.isEmpty())

            checkoutPays("pay_test")
            pay(cart)
            val looper = shadowOf(Looper.getMainLooper())
            repeat(300) { if (state.purchases.size < 2) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }
            state.purchases[1].paid = true
            val next = AppHarness.settle(app, 6000)
            assertEquals(MembershipTestKit.crashes(), DefaultFragmentActivity::class.java.name, next?.component?.className)
            val page = BookingTestKit.texts(open<Activity>(shadowOf(app).nextStartedActivity)) // taken off the queue, so open() waits for its load
            assertTrue(page.toString() + MembershipTestKit.crashes(), page.contains("Paid ₹5,400"))
            assertEquals(1, state.memberships.size)
        }
    }

    /** The cart recreated (a rotation) keeps its restored sheet as the payment's receiver: a checkout reported paid after it is polled, and the unconfirmed payment shows the retry panel. */
    @Test
    fun aPaymentAfterRecreationStillReachesTheCart() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val state = MembershipRoutes.state(h.server.store())
            val controller = Robolectric.buildActivity(MembershipCartActivity::class.java, route("sportsapp://cart?product_id=3")).setup()
            AppHarness.settle(app, 3000)
            controller.recreate()
            AppHarness.settle(app, 3000)
            val panel = controller.get().supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!.requireView().findViewById<View>(R.id.pg_failure)
            checkoutPays("pay_test")
            pay(controller.get())
            val looper = shadowOf(Looper.getMainLooper())
            repeat(600) { if (panel.visibility != View.VISIBLE) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
            assertEquals(MembershipTestKit.crashes(), View.VISIBLE, panel.visibility)
            assertTrue(state.purchases.single().failed)
        }
    }

    /** A checkout reported paid that the backend never confirms: the status polls end unpaid, the cart's retry panel shows (MembershipCartObserver kind 4) and its Retry places a new order. */
    @Test
    fun anUnconfirmedPaymentShowsTheRetryPanel() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val state = MembershipRoutes.state(h.server.store())
            val cart = open<Activity>(route("sportsapp://cart?product_id=3"))
            val sheet = (cart as MembershipCartActivity).supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment")!!
            val panel = sheet.requireView().findViewById<View>(R.id.pg_failure)
            checkoutPays("pay_test")
            pay(cart)
            val looper = shadowOf(Looper.getMainLooper())
            repeat(600) { if (panel.visibility != View.VISIBLE) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
            assertEquals(MembershipTestKit.crashes(), View.VISIBLE, panel.visibility)
            assertEquals("Payment failed", panel.findViewById<TextView>(R.id.tv_fail_title).text.toString())
            assertTrue(state.purchases.single().failed)
            assertTrue(state.memberships.isEmpty())
            val retry = panel.findViewById<TextView>(R.id.btn_retry)
            assertEquals("Retry", retry.text.toString())
            checkoutPays(null)
            retry.performClick()
            repeat(300) { if (state.purchases.size < 2) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }
            assertEquals(View.GONE, panel.visibility)
            assertEquals(2, state.purchases.size)
        }
    }

    /** The helper's button data going null hides the pay bar; its next button data shows it again. */
    @Test
    fun thePayBarShowsAgainWhenButtonDataFollowsNone() {
        AppHarness.start(app).use { h ->
            MembershipTestKit.ready(h)
            val cart = open<Activity>(route("sportsapp://cart?product_id=3")) as MembershipCartActivity
            val sheet = cart.supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment") as MembershipCartFragment
            val bar = sheet.requireView().findViewById<View>(R.id.cartButtonContainer)
            sheet.paymentHelper.setCartButtonData(null)
            assertEquals(View.GONE, bar.visibility)
            sheet.paymentHelper.updateCartButtonData()
            AppHarness.settle(app, 300)
            assertEquals(View.VISIBLE, bar.visibility)
        }
    }
}
