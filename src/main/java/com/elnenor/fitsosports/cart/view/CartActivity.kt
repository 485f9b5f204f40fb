/*
 * Hosts a single CartFragment in the content view and passes the intent's params map into the
 * fragment's arguments. It also receives Razorpay payment callbacks and forwards them to that
 * fragment. onCreate must assign currentFragment, either a restored one or a new one, before any
 * callback runs, because both callbacks use it without checks.
 */
package com.elnenor.fitsosports.cart.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseAppGarraniaActivity
import com.elnenor.uikit.snippets.GenericCartButton
import com.razorpay.PaymentResultListener

class CartActivity : BaseAppGarraniaActivity(), PaymentResultListener {

    /**
     * A missing extra or one of another type becomes an empty map.
     */
    private val params: HashMap<String, Any?> by lazy {
        (intent.getSerializableExtra("params") as? HashMap<String, Any?> ?: hashMapOf())
    }

    private lateinit var currentFragment: CartFragment

    companion object {

        /**
         * A null params map stores a null extra, which the lazy params property then turns into an
         * empty map.
         */
        fun start(context: Context, params: HashMap<String, Any?>?) {
            Intent(context, CartActivity::class.java).also {
                it.putExtra("params", params)
                context.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the fragment under this tag, which is the
        // same one used in add. Reusing it prevents a second CartFragment from being added on top.
        val restoredFragment =
            supportFragmentManager.findFragmentByTag(CartFragment::class.java.simpleName) as? CartFragment
        if (restoredFragment != null) {
            currentFragment = restoredFragment
            return
        }

        currentFragment =
            CartFragment().apply {
                arguments =
                    Bundle().apply {
                        // The activity's params map is handed on under "extra_params".
                        putSerializable("extra_params", params)
                    }
            }

        supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, currentFragment, CartFragment::class.java.simpleName)
            commit()
        }
    }

    /**
     * requireView throws if the fragment has no view at this moment. On success the checkout
     * loader is stopped and the fixed status 1 is passed to the view model.
     */
    override fun onPaymentSuccess(orderId: String?) {
        currentFragment.requireView().findViewById<GenericCartButton>(R.id.footer).setCheckoutLoader(false)
        currentFragment.viewModel.paymentStatusHandleOfRazorPay(1)
    }

    /**
     * The raw Razorpay error code goes through the same handler that success uses.
     */
    override fun onPaymentError(errorCode: Int, errorMessage: String?) {
        currentFragment.requireView().findViewById<GenericCartButton>(R.id.footer).setCheckoutLoader(false)
        currentFragment.viewModel.paymentStatusHandleOfRazorPay(errorCode)
    }
}
