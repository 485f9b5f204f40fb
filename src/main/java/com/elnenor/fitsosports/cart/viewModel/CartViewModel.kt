/*
 * Loads a cart from the payment service, converts its results into recycler snippets and runs the
 * cart's action list once a load succeeds. The shared extraParams map carries the request: fetches
 * read it and may add to it, the refresh observer writes the promo code into it, and checkout
 * copies it into the order request. Checkout places the order, keeps the returned order id and
 * posts Razorpay data for the UI to start payment. The UI then passes the Razorpay result code to
 * paymentStatusHandleOfRazorPay, which posts status codes and, on success, refreshes stored config
 * flags before checking the order status with the kept id.
 */
package com.elnenor.fitsosports.cart.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import actions.DeeplinkEnableSports
import actions.SportsDataAvailable
import api.ApiClient
import com.elnenor.fitsosports.cartPage.domain.MembershipCartRepository
import app.event.Event
import app.event.EventBus
import shared.SharedResources
import service.SplashService
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.app.repository.SplashRepo
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult
import com.elnenor.fitsosports.cart.coupon.data.ApplyPromoActionData
import com.elnenor.fitsosports.cart.data.CartData
import com.elnenor.fitsosports.cartPage.domain.payment.GarraniaPaymentHelperImpl
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import java.util.HashMap
import payment.PaymentRepositoryImpl

/**
 * Calls on BaseSnippetInteractionProvider are delegated to interaction, so snippet clicks are
 * handled by that object rather than here.
 */
class CartViewModel(
    val paymentHelper: GarraniaPaymentHelperImpl,
    val repo: PaymentRepositoryImpl,
    val extraParams: HashMap<String, Any>,
    val interaction: BaseSnippetInteractionProvider,
    ) : BaseRvVM<CartData>(), BaseSnippetInteractionProvider by interaction, GenericCartButton.CartButtonListener {

    /**
     * Set only when makeOrder returns a non-blank id, and read by the status check after a
     * Razorpay success; before any checkout it is null.
     */
    var orderId: String? = null

    class Factory(
        private val cartFetcherRepo: MembershipCartRepository,
        private val paymentHelper: GarraniaPaymentHelperImpl,
        private val repo: PaymentRepositoryImpl,
        private val extraParams: HashMap<String, Any>,
        private val interaction: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CartViewModel::class.java)) {
                // Accepts CartViewModel or any of its supertypes; the cast to T is unchecked.
                return CartViewModel(paymentHelper, repo, extraParams, interaction) as T
            } else {
                // Any other requested class fails here instead of returning a wrong model.
                throw IllegalArgumentException(
                    String.format(
                        "Unknown class name"
                    )
                )
            }
        }
    }

    /**
     * Carries one of the PAYMENT_* constants from the companion object.
     */
    val paymentStatusLD = MutableLiveData<Int>()
    /**
     * Receives the raw Razorpay payload string from the order response, only for payment service
     * 8.
     */
    val payWithRazorPay = MutableLiveData<String>()
    /**
     * Posted only when the order status check reports status "2".
     */
    val paymentStateLd = MutableLiveData<PaymentResult>()
    /**
     * Every event clears the footer and refetches; only ApplyPromoActionData also writes the promo
     * code, with a null code stored as an empty string.
     */
    val refreshCartObserver = Observer<Event> { event ->
        (event.data as? ApplyPromoActionData)
            ?.let {
                extraParams[PROMO_CODE] = it.promoCode ?: ""
            }
        footerData.postValue(null)
        fetchInitialData()
    }

    /**
     * Forwarded explicitly so the cart button listener and the delegated provider share one
     * handler.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        interaction.onRightButtonClicked(data)
    }

    /**
     * A flow_type of "academy" uses the academy endpoint; any other value, or no flow_type key,
     * uses the general cart endpoint.
     */
    override suspend fun fetchDataFromRepo(): CartData? {
        return (
                when (extraParams["flow_type"]) {
                    "academy" -> {
                        // This writes into the shared extraParams, so the category key stays for
                        // later fetches and for the checkout request.
                        if(PreferenceStore.getString("product_type", "") == "summer_camp") {
                            extraParams["product_category_id"] = "13"
                        }
                        repo.service.getAcademyCart(extraParams)
                    }
                    else -> {
                        repo.service.getCart(extraParams)
                    }
                })
    }

    /**
     * These values are what paymentStatusLD carries and are not the Razorpay result codes: result
     * 3, for example, posts PAYMENT_CANCELED, which is 2.
     */
    companion object {
        const val PAYMENT_IN_PROGRESS = 1
        const val PAYMENT_CANCELED = 2
        const val PAYMENT_FAILED = 3
        const val PAYMENT_PENDING = 4
        const val PROMO_CODE = "promo_code"
    }

    override fun onCheckoutClicked(data: GenericCartButton.GenericCartButtonData) {
        SharedResources.cachedModel?.getAnalytics()?.trackPurchase(data as? tracking.PageEvent)
        // Posted before any network work so the UI can show progress at once.
        paymentStatusLD.postValue(PAYMENT_IN_PROGRESS)
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                // Copies are made so that the helper's params never enter extraParams; helper
                // values replace any equal keys.
                val data: HashMap<String, Any> = hashMapOf<String, Any>().apply {
                    putAll(extraParams)
                }
                val dataToSend = hashMapOf<String, Any>().apply {
                    putAll(data)
                    paymentHelper.extraPlaceOrderParams?.let {
                        putAll(it)
                    }
                }

                val paymentData = repo.makeOrder(dataToSend)
                val orderId = paymentData.orderID
                // A null or blank id ends checkout as cancelled with a toast; with a valid id and
                // a payment service other than 8, nothing further is posted here.
                if (orderId.isNullOrBlank().not()) {
                    this@CartViewModel.orderId = paymentData.orderID
                    // payment service 8 is paid through Razorpay
                    if (paymentData.paymentService == 8) {
                        if (paymentData.razorPayData != null) {
                            payWithRazorPay.postValue(paymentData.razorPayData)
                        }
                    }
                } else {
                    paymentStatusLD.postValue(PAYMENT_CANCELED)
                    showToastLd.postValue(AppResources.getString(R.string.something_went_wrong_generic))
                }
            }
        }
    }

    /**
     * Result 1 means paid but unconfirmed, 0 cancelled, 3 failed, 2 offline; any other value is
     * ignored.
     */
    fun paymentStatusHandleOfRazorPay(result : Int){
        when (result) {
            1 -> {
                //payment done waiting for payment update confirmation.

                paymentStatusLD.postValue(PAYMENT_PENDING)
                launch(exceptionHandler) {
                    withContext(Dispatchers.IO) {
                        // This local repo shadows the class field only inside this withContext
                        // block, so the status call below still uses the PaymentRepositoryImpl.
                        val repo = SplashRepo(
                            ApiClient.create(
                                SplashService::class.java
                            )
                        )

                        val apiResponse = repo.getPHPConfig()
                        // Flags are stored only on a SUCCESS response with data; nullable fields
                        // are skipped when null, and a null sport trial map caches an empty map.
                        if (apiResponse?.data != null && apiResponse.status == Resource.Status.SUCCESS) {
                            apiResponse.data?.let {
                                PreferenceStore.run {
                                    it.isTrialActive?.let { putBoolean("is_trial_active", it) }
                                    putBoolean("should_call_php_for_center_details",it.shouldCallPHPCenterDetail)
                                    putBoolean("should_call_php_for_sport_selection",it.shouldCallPHPSportsSelection)
                                    putBoolean("should_call_php_for_preferred_center",it.shouldCallPHPPreferredCenter)
                                    it.totalTrialCount?.let { putInt("total_trial_taken", it.toInt()) }
                                    setCache(it.sportTrialCount ?: hashMapOf())
                                    // Both events are dispatched only after the new values are
                                    // stored, so listeners read the updated preferences.
                                    EventBus.dispatch(Event(SportsDataAvailable))
                                    EventBus.dispatch(Event(DeeplinkEnableSports))

                                }
                            }
                        }

                    }
                    // Runs after the config block finishes, in the same coroutine, and sends the
                    // orderId saved at checkout.
                    withContext(Dispatchers.IO) {
                        val resource = repo.status(orderId)
                        if (resource.data?.status == "2") {
                            paymentStateLd.postValue(resource.data)
                        } else {
                            showToastLd.postValue(AppResources.getString(R.string.error_generic))
                        }
                    }
                }
            }
            0 -> {
                paymentStatusLD.postValue(PAYMENT_CANCELED)
            }
            3 -> {
                paymentStatusLD.postValue(PAYMENT_CANCELED)
                showToastLd.postValue(AppResources.getString(R.string.something_went_wrong_generic))
            }
            2 -> {
                paymentStatusLD.postValue(PAYMENT_CANCELED)
                showToastLd.postValue(AppResources.getString(R.string.no_internet_offline_error_message))
            }

        }
    }

    override suspend fun doOnSuccess(data: CartData) {
        // The base handling runs first; the auto-executed actions follow on the main thread, and a
        // null actionList runs nothing.
        super.doOnSuccess(data)
        withContext(Dispatchers.Main) {
            data.actionList?.forEach {
                handleClickActionEvent(it, SnippetClickHandlerData(autoExecute = true))
            }
        }
    }

    override fun onPaymentClicked() {

    }

    override fun onDisabledViewClicked() { }

    override suspend fun getCuratedRvData(data: CartData): List<UniversalRvData> {
        // Only data.results becomes list items; other CartData fields are not rendered here.
        return SnippetCurator.convertSnippetListTo(data.results)
    }
}
