/*
 * Hosts the membership cart as a dialog fragment and links it to Razorpay checkout. onCreate
 * reuses the fragment found under a tag or builds one carrying the init model, shows it if needed
 * and keeps it as contentFragment, which serves resolve lookups and both payment callbacks. A cart
 * message from the fragment is parsed to JSON and opens Checkout. Two EventBus observers are added
 * in onStart and removed in onDestroy, and the activity finishes when the fragment reports
 * dismissal.
 */
package com.elnenor.fitsosports.cartPage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import bridge.BridgeActionProvider
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.ObserverSwitch
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.fitsosports.cart.coupon.data.ApplyPromoActionData
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel
import com.elnenor.fitsosports.newbooking.booking.StatusBarUtils
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import app.event.Event
import app.event.EventBus
import app.ui.common.ServiceLocator
import com.elnenor.uikit.PromoCodeListener
import events.RefreshCartEvent

class MembershipCartActivity : BaseAppGarraniaActivity(), MembershipCartFragment.CartCallback, ServiceLocator, PaymentResultListener {

    companion object {
        /**
         * Context and model may both be null; the model travels under the "init_model" key, which
         * onCreate reads back as a Serializable, so a missing or other-typed extra leaves a null
         * model.
         */
        fun createIntent(
            context: Context?,
            initModel: MembershipCartInitModel?
        ): Intent {
            val intent = Intent(context, MembershipCartActivity::class.java)
            intent.putExtra("init_model", initModel)
            return intent
        }
    }

    /**
     * Registered for BridgeActionProvider.ACTION_EVENT from onStart until onDestroy; the unchecked
     * cast lets the ObserverSwitch take any Event.
     */
    @Suppress("UNCHECKED_CAST")
    val cartEventObserver: Observer<Event> = ObserverSwitch(this) as Observer<Event>

    /** The coupon tray's Apply (RefreshCartEvent, carrying the typed code) goes to the cart's promo listener. */
    private val promoObserver = Observer<Event> { event ->
        (event.data as? ApplyPromoActionData)?.promoCode?.let { resolve(PromoCodeListener::class.java)?.onApplyPromoCodeEvent(it) }
    }

    var contentFragment: ServiceLocator? = null

    /**
     * Gives null until onCreate has set contentFragment.
     */
    override fun <T> resolve(clazz: Class<T>): T? = contentFragment?.resolve(clazz)

    override fun onCartMessage(message: String?) {
        // A null message yields a null response; any exception from reading key_id or opening
        // checkout is reported to CrashLogger, and checkout then stays closed.
        val response = message?.let { JsonHelper.instance.parseJsonObject(it) }

        val co = Checkout()

        try {
            co.setKeyID(response?.getString("key_id"))
            co.open(this@MembershipCartActivity, response)
        } catch (e: Exception) {
            CrashLogger.reportException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_generic_fragment_dialog_activity)
        StatusBarUtils.setStatusBarColor(this, R.color.color_transparent)

        val initModel = intent.getSerializableExtra("init_model") as? MembershipCartInitModel

        // The same tag is used when showing, so after recreation the existing fragment keeps its
        // saved arguments and the new init model only reaches a freshly built one.
        var fragment = supportFragmentManager.findFragmentByTag("FeedingIndiaCartFragment") as? MembershipCartFragment

        if (fragment == null) {
            fragment = MembershipCartFragment()
            val args = Bundle()
            args.putSerializable("init_model", initModel)
            fragment.arguments = args
        }

        // contentFragment is set whether the fragment is new or restored under the tag, so
        // resolve and both payment callbacks reach it after a recreation too.
        if (!fragment.isAdded) {
            fragment.show(supportFragmentManager, "FeedingIndiaCartFragment")
        }
        contentFragment = fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.removeObserver(BridgeActionProvider.ACTION_EVENT, cartEventObserver)
        EventBus.removeObserver(RefreshCartEvent.key, promoObserver)
    }

    /**
     * The gateway's error code goes to the fragment unchanged, while success always sends 1;
     * neither does anything if contentFragment is not a MembershipCartFragment.
     */
    override fun onPaymentError(code: Int, message: String?) {
        val fragment = (contentFragment as? MembershipCartFragment)
        fragment?.handlePaymentStep(code)
    }

    override fun onPaymentSuccess(message: String?) {
        val fragment = (contentFragment as? MembershipCartFragment)
        fragment?.handlePaymentStep(1)
    }

    override fun onStart() {
        super.onStart()
        // Removed only in onDestroy, so events keep arriving while the activity is stopped.
        EventBus.addObserver(BridgeActionProvider.ACTION_EVENT, cartEventObserver)
        EventBus.addObserver(RefreshCartEvent.key, promoObserver)
    }

    override fun onCartDismissed() {
        // Skips finish() when the activity is already finishing.
        if(isFinishing == false) {
            finish()
        }
    }
}
