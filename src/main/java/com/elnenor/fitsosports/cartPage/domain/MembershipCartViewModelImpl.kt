/*
 * Drives a membership cart screen. It fetches the cart through the repository, turns the response
 * into list items with the mapper, and publishes screen state through LiveData, while payment work
 * is delegated to paymentHelper by interface delegation. loadCart and refreshCart both go through
 * fetchCart and then handleResult, which stores the page, sets up the checkout button or starts
 * the payment SDK, and posts the items. The isPlaceOrderActionRequestOngoing flag blocks repeated
 * checkout. Errors, fresh results and the payment outcome sources of paymentInProgressLD all clear
 * it.
 */
package com.elnenor.fitsosports.cartPage.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.basePaymentHelper.CartButtonMessageContainer
import com.elnenor.fitsosports.basePaymentHelper.GenericPaymentSdkUserModel
import com.elnenor.fitsosports.basePaymentHelper.NextActionType
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult
import com.elnenor.fitsosports.cartPage.DineUtils
import com.elnenor.fitsosports.cartPage.anim.DineActionAnimationData
import com.elnenor.fitsosports.cartPage.data.model.FINewUserInteractionException
import com.elnenor.fitsosports.cartPage.data.model.MembershipCartPageData
import com.elnenor.fitsosports.cartPage.data.model.MembershipCartResponseData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.PageEvent

/**
 * Membership cart page contains payment related abilities as well.
 */
class MembershipCartViewModelImpl(
    private val fetcher: MembershipCartRepository,
    private val curator: MembershipCartMapper,
    val paymentHelper: MembershipCartViewModel2,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    val changeMap: MutableMap<String, Any>? = null
) :
    ViewModel(), MembershipCartViewModel, CoroutineScope,
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    MembershipCartViewModel2 by paymentHelper {

    /**
     * Last page passed to handleResult. onCheckoutClicked reads its postback params and
     * confirmation data, so both are null before the first successful load.
     */
    private var currentPageData: MembershipCartPageData? = null

    // Whether a place order action request is ongoing; makes sure the order is placed only once.
    var isPlaceOrderActionRequestOngoing = false

    /**
     * Server value sent back as "postback_params" on the next fetch. It is replaced by every
     * response, and a response without it clears it.
     */
    private var postBackParams: String? = null

    /**
     * Only refreshCart tracks its job, so a newer refresh can cancel an older one; loadCart jobs
     * are not tracked.
     */
    private var refreshPageJob: Job? = null

    override val rvItemsLD: MutableLiveData<List<UniversalRvData>?> = MutableLiveData()
    override val donateNowButtonDisabledStateLd: MutableLiveData<Boolean?> = MutableLiveData()
    override val nitroOverlayLD: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    override val emptyViewLD: MutableLiveData<EmptyViewDataType1?> = MutableLiveData()
    override val isPaymentDisabled: MutableLiveData<Boolean?> = MutableLiveData()
    override val cartMessageContainer: MutableLiveData<CartButtonMessageContainer?> = MutableLiveData()
    override val showToastLD: MutableLiveData<String?> = MutableLiveData()
    override val startPlaceOrderProgress: MutableLiveData<DineActionAnimationData?> = MutableLiveData()
    override val toggleCartButtonContainer: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Adds Dispatchers.Default to viewModelScope's context, so launched jobs run off the main
     * thread and are cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + Dispatchers.Default

    /**
     * These re-expose the helper's own LiveData, so the UI observes the helper's emissions
     * directly.
     */
    override val cartButtonDataLD = paymentHelper.cartButtonDataLD

    override val startActivityForResult = paymentHelper.paymentSdkIntentLD
    override val paymentFailureLD = paymentHelper.paymentFailureLD
    override val paymentSuccessfulLD = paymentHelper.paymentSuccessfulLD
    override val paymentSdkIntentLD: MutableLiveData<Pair<Intent, Int>> = MutableLiveData()
    override val pollingFinishedLD = paymentHelper.pollingFinishedLD
    override val paymentCancelledLD = paymentHelper.paymentCancelledLD
    override val paymentMethodChangeLD = paymentHelper.paymentMethodChangeLD
    override val paymentSdkErrorLD = paymentHelper.paymentSdkErrorLD
    override val payWithRazorPay = paymentHelper.payWithRazorPay

    override val changeUIDataEvent: MutableLiveData<Any?> = MutableLiveData()
    override val hideKeyboardLD: MutableLiveData<Int> = MutableLiveData()
    override val cartButtonError: MutableLiveData<String?> = MutableLiveData()
    override val finishFragmentLd: MutableLiveData<Void?> = MutableLiveData()
    override val currentlyAppliedPromoCode: MutableLiveData<String?> = MutableLiveData()
    override val cartPaymentType: MutableLiveData<Int?> = MutableLiveData()
    override val paymentStateLd = paymentHelper.paymentStateLd
    override val cartProceedButton: MutableLiveData<GenericCartButton.GenericCartButtonData?> =
        MutableLiveData()
    override val trackingLd: MutableLiveData<PageEvent?> = MutableLiveData()

    /**
     * A non-null value means payment is in progress, and null means it is done. As a
     * MediatorLiveData, it only observes its sources while it has an active observer, so the flag
     * resets below run only then.
     */
    override val paymentInProgressLD: MediatorLiveData<ZTextData?> = MediatorLiveData<ZTextData?>().apply {
        addSource(paymentCancelledLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        addSource(paymentFailureLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        addSource(paymentSuccessfulLD) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        addSource(paymentStateLd) {
            isPlaceOrderActionRequestOngoing = false
            postValue(null)
        }
        // SDK errors and cart refresh requests clear the guard but leave the progress value as it
        // is.
        addSource(paymentSdkErrorLD) {
            isPlaceOrderActionRequestOngoing = false
        }
        addSource(paymentHelper.refreshCartLD) {
            isPlaceOrderActionRequestOngoing = false
        }
        // Empty handlers still keep these sources observed while the mediator is active.
        addSource(pollingFinishedLD) { }
        addSource(paymentMethodChangeLD) { }
    }

    init {
        // Runs after all property initializers, so the helper has this scope before any cart or
        // payment call.
        paymentHelper.attachCoroutineScope(this)
    }

    /**
     * Shared failure path: re-enables checkout, hides progress and shows the offline overlay,
     * whose retry runs loadCart again.
     */
    fun doOnError() {
        isPlaceOrderActionRequestOngoing = false
        paymentInProgressLD.postValue(null)
        nitroOverlayLD.postValue(
            DineUtils.getNitroOverlayData(showOffline = true, retryClickHandler = { loadCart() })
        )
    }

    /**
     * Applies a fetched page. Button state is posted first, then the SDK setup, and then the items
     * and message container are posted.
     */
    suspend fun handleResult(currentPageData: MembershipCartPageData) {
        toggleCartButtonContainer.postValue(true)
        // Gives the SDK data the same button data as the page, so onCheckoutClicked can read
        // confirmationData through paymentSdkData.
        currentPageData.paymentSdkData?.cartButtonsData = currentPageData.cartButtonsData
        this.currentPageData = currentPageData
        isPaymentDisabled.postValue(this.currentPageData?.cartButtonsData?.rightButtonData?.isDisabled)
        cartPaymentType.postValue(currentPageData.paymentService)
        // User email and phone come from preferences and fall back to empty strings, so
        // userDetails is never built from null.
        currentPageData.paymentSdkData?.let { paymentSdkData ->
            paymentSdkData.userDetails = GenericPaymentSdkUserModel(
                userEmail = PreferenceStore.getString("userEmail", "") ?: "",
                phoneNumber = PreferenceStore.getString("userPhoneNumber", "") ?: ""
            )
            // Payment service 31 starts the payment flow right away.
            if (currentPageData.paymentService != 31) {
                // For every other service, the SDK data is only stored, and the payment waits for
                // the checkout button.
                paymentHelper.setGenericPaymentSdkData(paymentSdkData)
                val cartButtonsData = currentPageData.cartButtonsData
                val paymentService = currentPageData.paymentService
                val cartButtonData = GenericCartButton.GenericCartButtonData()
                cartButtonData.checkoutData = GenericCartButton.CheckoutData(
                    cartButtonsData?.rightButtonData?.leftTitle?.text,
                    cartButtonsData?.rightButtonData?.leftSubtitle?.text,
                    cartButtonsData?.rightButtonData?.rightTitle?.text
                )
                // Treats a missing isDisabled as false. For example, a null rightButtonData makes
                // the button enabled.
                cartButtonData.isCheckoutButtonEnabled =
                    !(cartButtonsData?.rightButtonData?.isDisabled ?: false)
                // Sets the next action to PLACE_ORDER, so the next onCheckoutClicked takes the
                // place-order branch unless the helper changes it later.
                paymentHelper.setButtonNextAction(NextActionType.PLACE_ORDER, paymentService)
                cartButtonsData?.rightButtonData?.let {
                    cartButtonData.extractAndSaveBaseTrackingData(it)
                }
                cartProceedButton.postValue(cartButtonData)
            } else {
                // Service 31 hands the SDK data straight to the helper's start, without building a
                // checkout button.
                paymentHelper.start(paymentSdkData)
            }
        }
        // A fresh page always re-enables checkout, even if a payment had set the guard.
        isPlaceOrderActionRequestOngoing = false
        this.currentPageData?.let { pageData ->
            paymentInProgressLD.postValue(null)
            nitroOverlayLD.postValue(DineUtils.getNitroOverlayData(showEmpty = true))
            rvItemsLD.postValue(curator.buildItems(pageData))
            // Same value fetchCart already stored from this response, taken here from the page
            // data.
            postBackParams = pageData.postBackParams
            cartMessageContainer.postValue(this.currentPageData?.cartButtonsData?.messageContainer)
        }
    }

    /**
     * Re-fetches after a user change such as a promo code. It cancels any active refresh first, so
     * only the latest request applies its result.
     */
    fun refreshCart() {
        refreshPageJob?.let {
            if (it.isActive) {
                it.cancel(FINewUserInteractionException)
            }
        }
        // The second cancel check below runs after the helper call, so the job is checked again
        // once that call returns.
        paymentHelper.handleCartRefreshingState()
        refreshPageJob?.let {
            if (it.isActive) {
                it.cancel(FINewUserInteractionException)
            }
        }
        // The promo code is only sent when changeMap exists; with no promo applied, it is sent as
        // "". Without changeMap, an empty map is fetched and no promo is sent.
        changeMap?.let {
            changeMap["promo_code"] = (currentlyAppliedPromoCode.value ?: "")
        }
        // Cancelling with FINewUserInteractionException is a cancellation, which
        // CoroutineExceptionHandler does not receive, so a superseded refresh does not trigger
        // doOnError.
        refreshPageJob =
            launch(CoroutineExceptionHandler { _, _ -> doOnError() }) {
                val pageData = fetchCart(changeMap ?: HashMap<String, Any>()).response
                if (pageData != null) {
                    handleResult(pageData)
                } else {
                    doOnError()
                }
            }
    }

    /**
     * Shows the default loading overlay first. Unlike refreshCart, the fetch runs on
     * Dispatchers.IO and the job is not tracked.
     */
    override fun loadCart() {
        nitroOverlayLD.postValue(DineUtils.getDefaultNitroOverlayData())
        launch(CoroutineExceptionHandler { _, _ -> doOnError() }) {
            withContext(Dispatchers.IO) {
                val pageData = fetchCart(changeMap ?: HashMap<String, Any>()).response
                if (pageData != null) {
                    handleResult(pageData)
                } else {
                    doOnError()
                }
            }
        }
    }

    /**
     * Copies the caller's map before adding "postback_params", so changeMap itself is never
     * changed here.
     */
    override suspend fun fetchCart(map: Map<String, Any>): MembershipCartResponseData {
        val requestMap = HashMap<String, Any>()
        requestMap.putAll(map)
        postBackParams?.let {
            requestMap["postback_params"] = it
        }
        val initModel = fetcher.fetchCart(requestMap)
        // Saves the new postback value before returning, so the next request echoes it.
        this.postBackParams = initModel?.response?.postBackParams
        // A null repository result throws here. Inside loadCart or refreshCart, that reaches the
        // exception handler and so doOnError.
        return initModel!!
    }

    override fun onApplyPromoCodeEvent(promoCode: String) {
        // Set with value rather than posted, so refreshCart reads the new code right away. This
        // means it must be called on the main thread.
        currentlyAppliedPromoCode.value = promoCode
        refreshCart()
    }

    /**
     * Ignores taps while an order request is ongoing. Otherwise it either shows a confirmation
     * countdown or forwards the tap to the helper.
     */
    override fun onCheckoutClicked() {
        if (isPlaceOrderActionRequestOngoing) {
            return
        }
        // Update extra place order params.
        val extraPlaceOrderParams = HashMap<String, Any>()
        currentPageData?.postBackParams?.let { extraPlaceOrderParams["postback_params"] = it }
        // changeMap entries are added after the postback value, so a "postback_params" key in
        // changeMap replaces it.
        changeMap?.let { extraPlaceOrderParams.putAll(it) }
        paymentHelper.updateExtraPlaceOrderParams(extraPlaceOrderParams)

        if (paymentHelper.isNextActionShowCancelAndPlaceOrder()) {
            if (!isPlaceOrderActionRequestOngoing) {
                isPlaceOrderActionRequestOngoing = true
                val confirmationData =
                    currentPageData?.paymentSdkData?.cartButtonsData?.confirmationData
                // The confirmation time is in seconds and defaults to 3. For example, 3 becomes
                // 3000 ms below.
                val autoHideTime = confirmationData?.time ?: 3L
                val message = ZTextData.fromTextData(25, confirmationData?.title)
                val rightButtonData = confirmationData?.button
                val placeOrderProgressData = DineActionAnimationData(
                    100,
                    0,
                    autoHideTime * 1000L,
                    message,
                    rightButtonData,
                    ColorData("green", "300"),
                    ColorData("teal", "400"),
                    {
                        // The first callback re-enables taps and then forwards checkout to the
                        // helper. The second only re-enables taps, so the order is not placed.
                        isPlaceOrderActionRequestOngoing = false
                        paymentHelper.onCheckoutClicked()
                    },
                    {
                        isPlaceOrderActionRequestOngoing = false
                    }
                )
                startPlaceOrderProgress.postValue(placeOrderProgressData)
            }
        } else {
            // Other next actions, such as changing payment, go to the helper without setting the
            // guard or showing progress.
            if (paymentHelper.isNextActionPlaceOrder()) {
                // Show payment in progress only when the next action is place order.
                isPlaceOrderActionRequestOngoing = true
                showPaymentInProgress()
            }

            paymentHelper.onCheckoutClicked()
        }
    }

    /**
     * Changing the payment method is blocked while an order request is ongoing.
     */
    override fun onChangePaymentClicked() {
        if (isPlaceOrderActionRequestOngoing) {
            return
        }
        paymentHelper.onChangePaymentClicked()
    }

    /**
     * Posts a non-null empty text, which marks payment as in progress until a source of
     * paymentInProgressLD posts null.
     */
    fun showPaymentInProgress() {
        paymentInProgressLD.postValue(ZTextData.fromTextData(25, TextData("")))
    }

    /**
     * Posts the payload into the helper's LiveData exposed as payWithRazorPay, which is cast to
     * MutableLiveData.
     */
    fun payWithRazorPay(payload: String) {
        (payWithRazorPay as MutableLiveData<String>).postValue(payload)
    }

    /**
     * Shows progress before retrying but does not set the guard, so the helper's outcome events
     * still clear the progress.
     */
    override fun retryPayment() {
        showPaymentInProgress()
        paymentHelper.retryPayment()
    }

    /**
     * Emits the finish event. Since the type is Void?, null is the only possible value and the
     * emission itself is the signal.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        finishFragmentLd.postValue(null)
    }

    /**
     * Tapping a disabled state does nothing on this page.
     */
    override fun onDisabledStateClicked() {}
}
