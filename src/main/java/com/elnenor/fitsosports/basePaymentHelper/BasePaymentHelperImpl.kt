/*
 * Drives a cart checkout button and a staged pay-bill flow on top of a delegated cart. The
 * button-data builders return GenericCartButtonData and also set nextActionType, which
 * onCheckoutClicked later reads to decide whether to start payment. payBill runs each step in a
 * coroutine on the scope the subclass supplies. In MAKE_ORDER it calls makeOrder, checks the
 * response and passes it to handleMakeOrderSuccess or showPaymentFailure; POLL_FOR_STATUS fetches
 * status for the stored order id. The shared flags isPaymentActivityInProgress,
 * cartRefreshInProgress and isRazorPayInProgress decide in updateCartButtonData whether the
 * place-order layout or the loaders layout is shown. paymentSdkData must be supplied through start
 * or setGenericPaymentSdkData before the builders can fill in their texts.
 */
package com.elnenor.fitsosports.basePaymentHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.snippets.GenericCartButton.GenericCartButtonData
import com.elnenor.uikit.utils.AppResources
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Subclasses supply the UI callbacks, the order and status calls and the coroutine scope. The
 * Context is held weakly, so this helper does not by itself keep it alive.
 */
abstract class BasePaymentHelperImpl(private val contextRef: WeakReference<Context?>) :
    DelegatingCart(DefaultCart()), PaymentHelper {

    /**
     * Set by every builder except getBothLoadersCartButtonData. At NONE, onCheckoutClicked does
     * nothing.
     */
    protected var nextActionType = NextActionType.NONE
    /**
     * Set only through setButtonNextAction. A value of 31 makes the MAKE_ORDER step report a
     * failure instead of calling makeOrder.
     */
    private var nextActionValue: Int? = null
    /**
     * Becomes true when checkout starts an order. It is cleared on failure, on cancel and on a
     * completed status. While it is true, and no Razorpay payment is running, the loaders layout
     * is shown.
     */
    private var isPaymentActivityInProgress = false
    private var paymentSdkData: GenericPaymentSdkData? = null
    /**
     * Set by handleCartRefreshingState and cleared only in start, so the loaders stay up until the
     * next start call.
     */
    private var cartRefreshInProgress = false
    /**
     * Once true, this flag overrides the other two in updateCartButtonData and forces the
     * place-order layout. No code in this class sets it back to false.
     */
    protected var isRazorPayInProgress = false
    /**
     * Nothing in this class changes it, so getPlaceOrderCartButtonData always picks
     * SHOW_CANCEL_AND_PLACE_ORDER.
     */
    private var showCancelOrderButton = true

    /**
     * Holds the data last pushed by updateCartButtonData. onCheckoutClicked reads its
     * isCheckoutSectionClickable flag as a gate before placing an order.
     */
    @JvmField
    protected var cartButtonData = GenericCartButton.GenericCartButtonData()

    /**
     * MAKE_ORDER follows a checkout tap. handleActivityResult enters MAKE_PAYMENT or
     * POLL_FOR_STATUS, and handleMakeOrderSuccess enters ELIGIBLE_FOR_PAYMENT.
     */
    enum class PayBillStep {
        MAKE_ORDER,
        ELIGIBLE_FOR_PAYMENT,
        MAKE_PAYMENT,
        POLL_FOR_STATUS
    }

    abstract fun setCartButtonData(cartButtonData: GenericCartButton.GenericCartButtonData?)
    abstract fun onPaymentMethodChanged()
    abstract fun onPaymentFailure(paymentFailureData: PaymentFailureData)
    abstract fun onPostPaymentUpdate()
    abstract fun onPaymentActivityResult()
    abstract fun onPaymentCancel()
    abstract fun launchRazorPay(data: String?)
    @Suppress("RedundantSuspendModifier")
    abstract suspend fun makeOrder(payPostRequestData: HashMap<String, Any>): MakeOrderResponse
    abstract fun onPaymentStatusPending(paymentStatus: PaymentResult?)
    abstract fun onPaymentSuccess(paymentStatus: PaymentResult?)
    abstract fun onPaymentSdkError(message: String?)
    @Suppress("RedundantSuspendModifier")
    abstract suspend fun fetchPaymentStatus(orderId: String?): Resource<PaymentResult?>
    /**
     * When this returns null, payBill launches nothing, so no step runs and no failure is shown.
     */
    abstract fun getCoroutineScope(): CoroutineScope?

    protected var placeOrderResponse: MakeOrderResponse? = null

  /**
   * Builds a single centred action with the payment section hidden, so a checkout tap goes to the
   * ADD_PAYMENT branch.
   */
  override fun addPaymentMethodCartButtonData(): GenericCartButtonData {
        val genericCartButtonData = GenericCartButtonData()
        genericCartButtonData.shouldHidePaymentSection = true
        genericCartButtonData.checkoutData = GenericCartButton.CheckoutData(
            actionText = AppResources.getString(R.string.payment_add_payment)
        )
        genericCartButtonData.checkoutActionTextAlignment = Gravity.CENTER
        nextActionType = NextActionType.ADD_PAYMENT
        return genericCartButtonData
    }

    /**
     * Gives the same layout as addPaymentMethodCartButtonData with a different label and the same
     * ADD_PAYMENT next action.
     */
    override fun changePaymentMethodCartButtonData(): GenericCartButtonData {
        val genericCartButtonData = GenericCartButtonData()
        genericCartButtonData.shouldHidePaymentSection = true
        genericCartButtonData.checkoutActionTextAlignment = Gravity.CENTER
        genericCartButtonData.checkoutData = GenericCartButton.CheckoutData(
            actionText = AppResources.getString(R.string.change_payment_method)
        )
        nextActionType = NextActionType.ADD_PAYMENT
        return genericCartButtonData
    }


    /**
     * Texts come from the right button of paymentSdkData. If any link in that chain is missing,
     * the text is null rather than an error. A NONE action and a non-clickable section stop
     * checkout taps while the loader spins.
     */
    override fun getPayBillInProgressCartButtonData(): GenericCartButtonData {
        val genericCartButtonData = GenericCartButtonData()
        val rightButtonData = paymentSdkData?.cartButtonsData?.rightButtonData
        genericCartButtonData.checkoutData = GenericCartButton.CheckoutData(
            title = rightButtonData?.leftTitle?.text,
            subtitle = rightButtonData?.leftSubtitle?.text,
            actionText = rightButtonData?.rightTitle?.text
        )
        nextActionType = NextActionType.NONE
        genericCartButtonData.isCheckoutSectionClickable = false
        genericCartButtonData.shouldShowCheckoutLoader = true
        return genericCartButtonData
    }

    override fun getFetchingDefaultPaymentCartButtonData() : GenericCartButtonData {

        val genericCartButtonData = GenericCartButtonData()
        val rightButtonData = paymentSdkData?.cartButtonsData?.rightButtonData

        genericCartButtonData.checkoutData = GenericCartButton.CheckoutData(
            title = rightButtonData?.leftTitle?.text,
            subtitle = rightButtonData?.leftSubtitle?.text,
            actionText = rightButtonData?.rightTitle?.text
        )
        genericCartButtonData.shouldShowPaymentLoader = true
        genericCartButtonData.shouldShowCheckoutLoader = true
        genericCartButtonData.isCheckoutSectionClickable = false
        nextActionType = NextActionType.NONE

        // Tracking data is copied only when right button data exists.
        rightButtonData?.let { genericCartButtonData.extractAndSaveBaseTrackingData(it) }

        return genericCartButtonData
    }

    /**
     * Leaves nextActionType untouched, so the action from the previous builder stays in force.
     */
    override fun getBothLoadersCartButtonData(): GenericCartButtonData {
        val genericCartButtonData = GenericCartButtonData()
        genericCartButtonData.shouldShowPaymentLoader = true
        genericCartButtonData.shouldShowCheckoutLoader = true
        return genericCartButtonData
    }

    /**
     * onCheckoutClicked has no branch for ADD_PHONE, so a tap on this button falls through to the
     * empty else.
     */
    override fun getPhoneVerificationCartButtonData(): GenericCartButtonData {

        val genericCartButtonData = GenericCartButtonData()
        genericCartButtonData.shouldHidePaymentSection = true
        genericCartButtonData.checkoutData = GenericCartButton.CheckoutData(
            actionText = AppResources.getString(R.string.verify_phone_number_string)
        )
        genericCartButtonData.checkoutActionTextAlignment = Gravity.CENTER
        nextActionType = NextActionType.ADD_PHONE
        return genericCartButtonData
    }

    override fun getPlaceOrderCartButtonData(): GenericCartButtonData {
        val genericCartButtonData = GenericCartButtonData()
        val rightButtonData = paymentSdkData?.cartButtonsData?.rightButtonData

        genericCartButtonData.checkoutData = GenericCartButton.CheckoutData(
            title = rightButtonData?.leftTitle?.text,
            subtitle = rightButtonData?.leftSubtitle?.text,
            actionText = rightButtonData?.rightTitle?.text
        )
        // The button is disabled only when isDisabled is exactly true. A null flag or missing
        // right button data leaves it enabled.
        genericCartButtonData.isCheckoutButtonEnabled = rightButtonData?.isDisabled != true

        nextActionType = if (showCancelOrderButton) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
                         else NextActionType.PLACE_ORDER

        rightButtonData?.let { genericCartButtonData.extractAndSaveBaseTrackingData(it) }

        return genericCartButtonData
    }

    /**
     * Request codes other than the four below are ignored. In the 901 and 902 branches, result
     * codes other than OK and CANCELED are ignored too.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            900 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                // Both RESULT_OK and a non-null Intent are needed before the button is rebuilt and
                // the callbacks run.
                data ?: return
                updateCartButtonData()
                onPaymentMethodChanged()
                onPostPaymentUpdate()
            }

            23436 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onPaymentActivityResult()
                    onPostPaymentUpdate()
                }
            }

            902 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    cancelPayment()
                } else if (resultCode == Activity.RESULT_OK) {
                    payBill(PayBillStep.POLL_FOR_STATUS)
                }
            }

            901 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    cancelPayment()
                } else if (resultCode == Activity.RESULT_OK) {
                    payBill(PayBillStep.MAKE_PAYMENT)
                }
            }
        }
    }

    /**
     * Returns an error message, or null when the response is usable. For example, an orderID of "
     * " with a null message gives the fixed order-id text. The hash check runs only when
     * paymentService is 31.
     */
    override fun isMakeOrderResponseInvalid(response: MakeOrderResponse?): String? {
        if (response?.orderID.isNullOrBlank()) {
            return response?.message ?: "Invalid order id (Null or blank)"
        }
        if (response != null && response.paymentService == 31 && response.paymentHash.isNullOrBlank()) {
            return response.message ?: "Invalid payment hash (Null or blank)"
        }
        return null
    }

    /**
     * Any status other than SUCCESS gives a message, and so does a null resource, whose status is
     * null. The message is taken first from the resource, then from the data, then from the
     * generic string.
     */
    override fun isPaymentStatusResponseInvalid(resource: Resource<out PaymentResult?>?): String? {
        return if (resource?.status != Resource.Status.SUCCESS) {
            (resource?.message ?: (resource?.data?.message ?: AppResources.getString(R.string.error_generic)))
        } else {
            null
        }
    }

    override fun isNextActionShowCancelAndPlaceOrder(): Boolean {
        return nextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
    }

    override fun isNextActionPlaceOrder(): Boolean {
        return nextActionType == NextActionType.PLACE_ORDER
    }


    override fun handleCartRefreshingState() {
        // The flag is set before the rebuild so the loaders layout is chosen, unless Razorpay is
        // in progress.
        cartRefreshInProgress = true
        updateCartButtonData()
    }

    override fun onChangePaymentClicked() {
        contextRef.get()
    }

    /**
     * Only the two place-order actions start payment, and only if the last pushed button allows
     * clicks. Setting the flag and rebuilding before launching makes the loaders appear at once;
     * MAKE_ORDER then repeats the same two steps inside the coroutine.
     */
    override fun onCheckoutClicked() {
        var action = nextActionType

        when (action) {
            NextActionType.ADD_PAYMENT, NextActionType.CHANGE_PAYMENT -> {
                contextRef.get()
            }

            NextActionType.PLACE_ORDER, NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> {
                if (cartButtonData.isCheckoutSectionClickable) {
                    isPaymentActivityInProgress = true
                    updateCartButtonData()
                    payBill(PayBillStep.MAKE_ORDER)
                }
            }

            else -> {}
        }
    }

    override fun payBill(payBillStep: PayBillStep) {
        // Each call creates its own handler, so an exception thrown by makeOrder or
        // fetchPaymentStatus ends as a payment failure rather than reaching the scope's default
        // handling.
        val coroutineExceptionHandler = PaymentExceptionHandler(this)

        getCoroutineScope()?.launch(coroutineExceptionHandler) {
            when (payBillStep) {
                PayBillStep.MAKE_ORDER -> {

                    isPaymentActivityInProgress = true
                    updateCartButtonData()

                    if (nextActionValue == 31) {
                        showPaymentFailure(AppResources.getString(R.string.something_went_wrong_generic))
                        return@launch
                    }
                    val payPostRequestData = HashMap<String, Any>()
                    // If paymentSdkData or its cart is null, the Kotlin nullable toString yields
                    // the text "null".
                    payPostRequestData["cart"] = paymentSdkData?.cart.toString()
                    payPostRequestData["payment_info"] = ""

                    val makeOrderResponse = makeOrder(payPostRequestData)
                    // The response is stored before validation, so getOrderId and a later poll see
                    // it even when it is rejected.
                    placeOrderResponse = makeOrderResponse
                    val errorMsg = isMakeOrderResponseInvalid(makeOrderResponse)
                    if (errorMsg != null) {
                        showPaymentFailure(errorMsg)
                    } else {
                        handleMakeOrderSuccess(makeOrderResponse)
                    }
                }

                PayBillStep.ELIGIBLE_FOR_PAYMENT -> {

                }

                PayBillStep.MAKE_PAYMENT -> {

                }

                PayBillStep.POLL_FOR_STATUS -> {
                    val paymentStatus = fetchPaymentStatus(placeOrderResponse?.orderID)
                    val errorMsg = isPaymentStatusResponseInvalid(paymentStatus)
                    if (errorMsg != null) {
                        showPaymentFailure(errorMsg)
                    } else {
                        // status "2" marks a completed payment
                        if (paymentStatus.data?.status == "2") {
                            // Only a completed status clears the progress flag. A pending status
                            // leaves the loaders up for the subclass to handle.
                            isPaymentActivityInProgress = false
                            onPaymentSuccess(paymentStatus.data)
                        } else {
                            onPaymentStatusPending(paymentStatus.data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any other payment service moves on to ELIGIBLE_FOR_PAYMENT in a new coroutine.
     */
    override fun handleMakeOrderSuccess(placeOrderResponse: MakeOrderResponse) {
        // payment service 8 is completed through Razorpay
        if (placeOrderResponse.paymentService != 8) {
            payBill(PayBillStep.ELIGIBLE_FOR_PAYMENT)
        } else {
            placeOrderResponse.razorPayData?.let {
                launchRazorPay(it)
            }
            // The flag is set even when razorPayData is null and launchRazorPay was not called.
            isRazorPayInProgress = true
        }
    }

    override fun handleMakeOrderFailure(placeOrderResponse: MakeOrderResponse, message: String?) {
        showPaymentFailure(message)
    }

    /**
     * Starts again from MAKE_ORDER, which makes a new order and overwrites placeOrderResponse.
     */
    override fun retryPayment() {
        payBill(PayBillStep.MAKE_ORDER)
    }

    override fun cancelPayment() {
        // The flag is cleared before the rebuild so the place-order layout comes back.
        isPaymentActivityInProgress = false
        onPaymentCancel()
        updateCartButtonData()
    }

    override fun updateCartButtonData() {
        paymentSdkData?.userDetails
        // For example, Razorpay false and payment active gives loaders; Razorpay true gives the
        // place-order layout whatever the other flags are; all three false also gives the
        // place-order layout.
        var cartButtonData = if (isRazorPayInProgress || (!isPaymentActivityInProgress && !cartRefreshInProgress)) {
            getPlaceOrderCartButtonData()
        } else {
            getBothLoadersCartButtonData()
        }
        this.cartButtonData = cartButtonData
        setCartButtonData(cartButtonData)
    }

    /**
     * Its return value is whatever getDefaultPaymentMethod resumes with, so start suspends until
     * that method completes.
     */
    override suspend fun start(dataContract: GenericPaymentSdkData?) : Boolean {
        cartRefreshInProgress = false
        paymentSdkData = dataContract
        return getDefaultPaymentMethod()
    }

    override fun setButtonNextAction(nextActionType : NextActionType?, nextActionValue : Int?) {
        // A null action becomes NONE, so checkout taps are ignored until a builder sets a new
        // action.
        this.nextActionType = nextActionType ?: NextActionType.NONE
        this.nextActionValue = nextActionValue
    }

    override fun showPaymentFailure(reason: String?) {
        // Clearing the flag first means the button is back in the place-order layout before the
        // failure callback runs.
        isPaymentActivityInProgress = false
        updateCartButtonData()
        onPaymentFailure(PaymentFailureData(
            title = AppResources.getString(R.string.payment_gateway_failure_title),
            message = reason,
            buttonText = AppResources.getString(R.string.retry_generic),
            tryAgainText = AppResources.getString(R.string.order_retry_different_payment_method)
        ))
    }

    override fun getOrderId(): String? {
        return placeOrderResponse?.orderID
    }

    override fun setGenericPaymentSdkData(dataContract: GenericPaymentSdkData?) {
        paymentSdkData = dataContract
    }

    /**
     * Subclasses must override this for start to return.
     */
    override suspend fun getDefaultPaymentMethod(): Boolean {
        // Suspends without ever resuming the continuation here
        return suspendCoroutine<Boolean> { }
    }


    /**
     * Every uncaught exception from a payBill coroutine is sent to CrashLogger first. An
     * UnknownHostException then shows the generic error text, and all other exceptions show the
     * something-went-wrong text.
     */
    internal class PaymentExceptionHandler(private val helper: BasePaymentHelperImpl) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            CrashLogger.reportException(exception)
            if (exception is UnknownHostException) {
                helper.showPaymentFailure(AppResources.getString(R.string.error_generic))
            } else {
                helper.showPaymentFailure(AppResources.getString(R.string.something_went_wrong_generic))
            }
        }
    }
}
