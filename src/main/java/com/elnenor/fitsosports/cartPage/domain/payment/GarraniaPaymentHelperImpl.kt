/*
 * Adapts the membership cart to the shared payment flow: orders go to the repository with any
 * extra parameters merged in, payment status comes from a timer-driven poller bridged into a
 * suspending call, and each payment event is published as a LiveData value for the UI to observe.
 * makeOrder and fetchPaymentStatus wrap placeOrder and requestPaymentStatus in the base helper's
 * types. Every LiveData here is written through value, so these methods must run on the main
 * thread, which the scope from attachCoroutineScope provides. getCoroutineScope returns null until
 * attachCoroutineScope has been called.
 */
package com.elnenor.fitsosports.cartPage.domain.payment

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.basePaymentHelper.BasePaymentHelperImpl
import com.elnenor.fitsosports.basePaymentHelper.MakeOrderResponse
import com.elnenor.fitsosports.basePaymentHelper.NextActionType
import com.elnenor.fitsosports.basePaymentHelper.PaymentFailureData
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult
import com.elnenor.fitsosports.cartPage.domain.MembershipCartRepository
import com.elnenor.fitsosports.cartPage.domain.MembershipCartViewModel2
import com.elnenor.fitsosports.cartPage.polling.PollTask
import com.elnenor.uikit.snippets.GenericCartButton.GenericCartButtonData
import util.AdapterItemUtils
import java.lang.ref.WeakReference
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine

class GarraniaPaymentHelperImpl(
    contextRef: WeakReference<Context?>,
    val fetcher: MembershipCartRepository,
) : MembershipCartViewModel2, BasePaymentHelperImpl(contextRef) {

    /**
     * Stays null until attachCoroutineScope runs; getCoroutineScope hands out whatever is held
     * here.
     */
    private var coroutineScope: CoroutineScope? = null

    override fun getCoroutineScope(): CoroutineScope? = coroutineScope

    /**
     * A null reply from the repository becomes an IllegalStateException rather than being passed
     * on.
     */
    override suspend fun makeOrder(payPostRequestData: HashMap<String, Any>): MakeOrderResponse =
        placeOrder(payPostRequestData) ?: throw IllegalStateException("No order response")

    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPaymentStatus(orderId: String?): Resource<PaymentResult?> =
        requestPaymentStatus(orderId) as Resource<PaymentResult?>

    private val cartButtonLiveData = MutableLiveData<GenericCartButtonData>()
    override val cartButtonDataLD: LiveData<GenericCartButtonData>
        get() = cartButtonLiveData
    /**
     * The Void streams carry no payload: setting them to null is the signal itself.
     */
    override val refreshCartLD: MutableLiveData<Void> = MutableLiveData()
    override val paymentSdkIntentLD: MutableLiveData<Pair<Intent, Int>> = MutableLiveData()
    override val paymentFailureLD: MutableLiveData<PaymentFailureData> = MutableLiveData()
    override val paymentSuccessfulLD: MutableLiveData<PaymentResult> = MutableLiveData()
    override val paymentStateLd: MutableLiveData<PaymentResult> = MutableLiveData()
    override val pollingFinishedLD: MutableLiveData<String> = MutableLiveData()
    override val paymentCancelledLD: MutableLiveData<Void> = MutableLiveData()
    override val paymentMethodChangeLD: MutableLiveData<Void> = MutableLiveData()
    override val paymentSdkErrorLD: MutableLiveData<String> = MutableLiveData()
    override val payWithRazorPay: MutableLiveData<String> = MutableLiveData()

    /**
     * Stored by reference from updateExtraPlaceOrderParams and merged into every placeOrder call
     * until it is replaced.
     */
    var extraPlaceOrderParams: HashMap<String, Any>? = null
        private set

    override fun attachCoroutineScope(scope: CoroutineScope) {
        // The helper's steps set LiveData values, so they run on the main thread of the caller's scope.
        this.coroutineScope = scope + Dispatchers.Main
    }

    override fun onPaymentActivityResult() {
    }

    override fun onPaymentMethodChanged() {
        paymentMethodChangeLD.value = null
    }

    override fun onPaymentCancel() {
        paymentCancelledLD.value = null
    }

    override fun onPaymentSuccess(result: PaymentResult?) {
        paymentSuccessfulLD.value = result
    }

    override fun onPaymentFailure(failureData: PaymentFailureData) {
        paymentFailureLD.value = failureData
    }

    override fun onPaymentSdkError(sdkType: String?) {
        paymentSdkErrorLD.value = sdkType
    }

    override fun onPaymentStatusPending(result: PaymentResult?) {
        paymentStateLd.value = result
    }

    /**
     * Copies the caller's map so that map is never modified, then adds the extra params on top, so
     * they win on duplicate keys: data {a=1} with extras {a=2, b=3} sends {a=2, b=3}.
     */
    suspend fun placeOrder(data: HashMap<String, Any>): MakeOrderResponse? {
        val dataMap = HashMap<String, Any>()
        dataMap.putAll(data)
        extraPlaceOrderParams?.let { dataMap.putAll(it) }
        return fetcher.placeOrder(dataMap)
    }

    override fun updateExtraPlaceOrderParams(map: HashMap<String, Any>) {
        this.extraPlaceOrderParams = map
    }

    override fun onPostPaymentUpdate() {
        refreshCartLD.value = null
    }

    /**
     * Suspends until PaymentStatusCallback resumes with a result or an error; cancelling the
     * caller stops the poller, and after resuming, the status name is posted to pollingFinishedLD.
     */
    suspend fun requestPaymentStatus(postbackParams: String?): Resource<out PaymentResult> {
        val data = suspendCancellableCoroutine<Resource<MembershipCartPaymentStatusResponse>> { continuation ->
            val dataMap = HashMap<String, String>()
            dataMap["service_type"] = ""
            // A null id becomes the text "null" through toString.
            dataMap["purchase_id"] = postbackParams.toString()

            // Both holders start empty, with a null element, before they are handed to the poller.
            val retryCount = Ref.ObjectRef<Int?>()
            val postBackParams = Ref.ObjectRef<String?>()

            val poller = PaymentStatusPoller(
                dataMap,
                retryCount,
                postBackParams,
                this
            )
            poller.listener = PaymentStatusCallback(continuation)
            poller.lifecycleOwner = null
            val mTimer = Timer()
            poller.timer = mTimer
            // With zero delay the first poll runs at once, on the Timer's own thread rather than
            // the caller's.
            mTimer.schedule(PollTask(poller), 0L)
            continuation.invokeOnCancellation {
                poller.stopPolling()
            }
        }

        pollingFinishedLD.value = data.status.name

        return data
    }

    override fun setCartButtonData(data: GenericCartButtonData?) {
        cartButtonLiveData.value = data
    }

    /**
     * Both order-placing action types report the same tracking name; any other type is formatted
     * from its enum name.
     */
    override fun getCartNextActionTypeForTracking(): String {
        return when (nextActionType) {
            NextActionType.ADD_PAYMENT -> "add_payment_method"
            NextActionType.CHANGE_PAYMENT -> "change_payment_method"
            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER -> "place_order"
            NextActionType.PLACE_ORDER -> "place_order"
            else -> AdapterItemUtils.formatName(nextActionType.name)
        }
    }

    override fun launchRazorPay(orderId: String?) {
        payWithRazorPay.value = orderId
    }

    override fun updateCartButtonData() {
        // While a RazorPay payment is in progress the place-order button is shown, otherwise the
        // both-loaders state; the choice is kept in the base field and also published.
        val cartButtonData = if (isRazorPayInProgress) getPlaceOrderCartButtonData() else getBothLoadersCartButtonData()
        this.cartButtonData = cartButtonData
        cartButtonLiveData.value = cartButtonData
    }

}
