/*
 * Shows a membership cart as a bottom-sheet dialog and drives it from a view model built by a
 * local factory, which wires the API client, repository, mapper, payment helper and snippet
 * interaction provider together. The lifecycle order matters: onAttach picks the callback
 * listener, onCreate sets the style, and onCreateView inflates and expands the sheet.
 * onActivityCreated then creates the view model, subscribes to its LiveData streams, configures
 * the list and cart button, and calls loadCart last. The observers feed shared fields
 * (payment-disabled flag, payment section state, animation flag) that updateCartButton reads to
 * bind, size and animate the bottom cart button. Activity results, pending-payment action data and
 * payment step codes all come back in through this class and are passed on to the view model or
 * the payment helper.
 */
package com.elnenor.fitsosports.cartPage.view

import com.elnenor.uikit.data.action.ActionData
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.atom.ZTextView
import android.animation.AnimatorInflater
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.basePaymentHelper.BasePaymentHelperImpl
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.cartPage.CartPendingPaymentActionData
import com.elnenor.fitsosports.cartPage.MembershipCartApi
import com.elnenor.fitsosports.cartPage.anim.DineActionAnimationHelper
import com.elnenor.fitsosports.cartPage.data.MembershipCartInitModel
import com.elnenor.fitsosports.cartPage.domain.MembershipCartMapperImpl
import com.elnenor.fitsosports.cartPage.domain.MembershipCartRepositoryImpl
import com.elnenor.fitsosports.cartPage.domain.MembershipCartViewModel
import com.elnenor.fitsosports.cartPage.domain.MembershipCartViewModelImpl
import com.elnenor.fitsosports.cartPage.domain.payment.GarraniaPaymentHelperImpl
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.PromoCodeListener
import com.elnenor.uikit.SnippetSeparatorRenderer
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZProgressBar
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.ztextview.ZTextViewItemData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.torlaNia.textType.type4.FTextType4Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.CartImageTextType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.EvleTo6Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextViewItemRenderer
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setSolidBackgroundWithStroke
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.razorpay.Checkout
import data.ConfigurableSpacingDecoration
import app.event.Event
import app.event.EventBus
import events.CartActionEvent
import app.ui.common.FinishListener
import api.ApiClient
import shared.SharedResources
import ui.callbacks.Registrable
import com.elnenor.uikit.SnippetActionData
import java.lang.ref.WeakReference

/**
 * The onFinished, resolve and register overrides let other components close the sheet, obtain the
 * view model as a PromoCodeListener, and replace the list with a pending-payment state.
 */
class MembershipCartFragment :
    BaseBottomSheetProviderFragment(),
    FinishListener,
    Registrable {
    /**
     * Performs a fresh lookup on every call and returns null while the fragment has no view.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Implemented by the parent fragment or the attaching context (see onAttach). onCartMessage
     * may receive null when the cart message has no title.
     */
    interface CartCallback {
        fun onCartMessage(message: String?)
        fun onCartDismissed()
    }

    companion object {
        /**
         * Argument key under which a Serializable MembershipCartInitModel is expected.
         */
        const val INIT_MODEL = "init_model"
    }

    /**
     * When non-null, cart messages go to this callback instead of being drawn on the cart button.
     */
    var listener: CartCallback? = null
    @JvmField
    var viewModel: MembershipCartViewModel? = null
    /**
     * Assigned either in the factory's create or from a retained view model; handlePaymentStep
     * checks isInitialized before touching it.
     */
    lateinit var paymentHelper: GarraniaPaymentHelperImpl
    /**
     * Becomes true on the first list emission; cart messages that arrive before it are dropped.
     */
    var isCartReady = false
    /**
     * Last value of the view model's isPaymentDisabled stream; the checks use == true, so null
     * counts as enabled.
     */
    private var isPaymentDisabled: Boolean? = null
    /**
     * Latest cartPaymentType value; updateCartButton hides the payment section when it equals 8.
     */
    var paymentSectionState: Int? = null
    var isOfflineMode: Boolean? = null
    private var isCartButtonAnimated: Boolean = false
    /**
     * Read only in onDismiss: while true, dismissing does not call onCartDismissed.
     */
    var isResultDelivered: Boolean = false
    /**
     * The renderers capture viewModel when the adapter is first read. In onActivityCreated that
     * happens only after viewModel is assigned, so touching the adapter earlier would hand them
     * null.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                TextSnippetType2ViewRenderer(viewModel),
                FTextType4Renderer(viewModel),
                TextViewItemRenderer(),
                SnippetSeparatorRenderer(),
                CartImageTextType1ViewRenderer(viewModel),
                EvleTo6Renderer(null),
                TitleRenderer(viewModel)
            )
        )
    }

    /**
     * Null when there are no arguments or the stored value is not a MembershipCartInitModel.
     */
    private val initModel: MembershipCartInitModel? by lazy {
        arguments?.getSerializable(INIT_MODEL) as? MembershipCartInitModel
    }

    /**
     * Resolves its views on first access, so it needs a created view (requireView throws
     * otherwise). The weak references keep the helper from holding those views after the view is
     * destroyed.
     */
    val animationHelper: DineActionAnimationHelper by lazy {
        val animationContainerView =
            requireView().findViewById<View>(R.id.payBillAnimContainer)
        DineActionAnimationHelper(
            WeakReference(
                animationContainerView.findViewById(R.id.dineActionProgressTitle)
            ),
            WeakReference(
                animationContainerView.findViewById(R.id.dineActionProgressBar)
            ),
            WeakReference(
                animationContainerView.findViewById(R.id.dineActionProgressCancel)
            ),
            WeakReference(requireView().findViewById(R.id.genericCartButton)),
            WeakReference(animationContainerView)
        )
    }

    /**
     * The factory runs only when this fragment's ViewModelStore has no MembershipCartViewModelImpl
     * yet. The query map drops null values and force-unwraps the rest, e.g. {a=1, b=null} becomes
     * the mutable map {a=1}. It is null when the init model or its queryMap is null.
     */
    private fun getViewModel(): MembershipCartViewModel {
        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val apiService =
                    ApiClient.create(MembershipCartApi::class.java)
                val cartRepository = MembershipCartRepositoryImpl(apiService)
                val cartMapper = MembershipCartMapperImpl()
                // context can be null if the fragment is detached, and the helper only holds it
                // weakly.
                val weakReference = WeakReference<Context?>(context)
                // Stored in the field so that handlePaymentStep drives the same helper instance
                // the view model was built with.
                paymentHelper = GarraniaPaymentHelperImpl(weakReference, cartRepository)
                val paymentHelper = paymentHelper
                val activity = requireActivity()
                return MembershipCartViewModelImpl(
                    cartRepository,
                    cartMapper,
                    paymentHelper,
                    SnippetInteractionProvider(
                        activity,
                        "key_garrania_interaction_source_cart",
                        null,
                        PopupDataHandlers(
                            ActionDataPopupDataHandlerImpl(
                                { actionItemData: ActionItemData? ->
                                    viewModel?.handleClickActionEvent(actionItemData?.actionData)
                                    // The event is dispatched after the view model has handled the
                                    // action.
                                    EventBus.dispatch(Event(CartActionEvent))
                                }
                            ),
                            this@MembershipCartFragment
                        )
                    ),
                    initModel?.queryMap?.filterValues { it != null }?.mapValues { it.value!! }?.toMutableMap()
                ) as T
            }
        }
        return ViewModelProvider(this, viewModelFactory).get(MembershipCartViewModelImpl::class.java).also {
            // A retained view model skips the factory, so its helper is taken over here.
            if (!::paymentHelper.isInitialized) paymentHelper = it.paymentHelper as GarraniaPaymentHelperImpl
        }
    }

    /**
     * Runs after onCreateView, which is why requireView is used freely here. All observers use
     * viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cartInitModel = arguments?.getSerializable(INIT_MODEL) as? MembershipCartInitModel
        this.viewModel = getViewModel()
        viewModel?.trackingLd?.observe(viewLifecycleOwner, Observer {
            SharedResources.cachedModel?.getAnalytics()?.trackScreen(it, "page_impression")
        })
        // A null list is treated as empty and clears the adapter.
        viewModel?.rvItemsLD?.observe(viewLifecycleOwner, Observer {
            isCartReady = true
            (adapter as UniversalAdapter).replaceItems(it ?: emptyList())
        })
        // Null overlay data is ignored, leaving the previous overlay state on screen.
        viewModel?.nitroOverlayLD?.observe(viewLifecycleOwner, Observer {
            it?.let { overlayData ->
                requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay).setItem(overlayData)
            }
        })
        viewModel?.isPaymentDisabled?.observe(viewLifecycleOwner, Observer {
            isPaymentDisabled = it
        })
        viewModel?.cartPaymentType?.observe(viewLifecycleOwner, Observer {
            paymentSectionState = it
        })
        // Messages are dropped until the list has arrived and while the fragment is not resumed.
        // Without a listener, the message is drawn onto the current button data; a blank title
        // clears it.
        viewModel?.cartMessageContainer?.observe(viewLifecycleOwner, Observer {
            if (!isCartReady || !isResumed) return@Observer
            if (listener == null) {
                updateCartButton(
                    viewModel?.cartButtonDataLD?.value,
                    isPaymentDisabled == true,
                    it?.title?.text ?: ""
                )
            } else {
                listener?.onCartMessage(it?.title?.text)
            }
        })
        // Non-null data is redrawn with an empty message, which also clears any message shown
        // earlier. Null hides the container and re-arms the slide-in.
        viewModel?.cartButtonDataLD?.observe(viewLifecycleOwner, Observer {
            when (it) {
                null -> {
                    requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility =
                        View.GONE
                    isCartButtonAnimated = false
                }
                else -> {
                    updateCartButton(it, isPaymentDisabled == true, "")
                }
            }
        })
        viewModel?.cartProceedButton?.observe(viewLifecycleOwner, Observer {
            // A loaded or reloaded page's button data is shown; the payment helper's later states
            // come through cartButtonDataLD. A disabled checkout disables the proceed button.
            updateCartButton(it, it?.isCheckoutButtonEnabled == false, "")
        })
        // Rebinds the current button data with the new disabled state (null counts as enabled) but
        // does not update isPaymentDisabled, so later rebinds fall back to that field.
        viewModel?.donateNowButtonDisabledStateLd?.observe(viewLifecycleOwner, Observer {
            updateCartButton(viewModel?.cartButtonDataLD?.value, it == true, "")
        })
        // A null or empty error leaves the container unchanged.
        viewModel?.cartButtonError?.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
            }
        })
        // A null value does nothing. Otherwise the button is hidden and the fall-down layout
        // animation is reloaded for the list.
        viewModel?.emptyViewLD?.observe(viewLifecycleOwner, Observer {
            when (it != null) {
                false -> {}
                true -> {
                    requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility =
                        View.GONE
                    requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.cart_rv).layoutAnimation =
                        AnimationUtils.loadLayoutAnimation(
                            context,
                            R.anim.layout_animation_fall_down
                        )
                }
            }
        })
        viewModel?.paymentSuccessfulLD?.observe(viewLifecycleOwner, MembershipCartObserver(this, 2))
        viewModel?.paymentStateLd?.observe(viewLifecycleOwner, MembershipCartObserver(this, 3))
        viewModel?.paymentFailureLD?.observe(viewLifecycleOwner, MembershipCartObserver(this, 4))
        // The pair is destructured into an intent and a request code; the result returns through
        // onActivityResult to the view model.
        viewModel?.startActivityForResult?.observe(viewLifecycleOwner, Observer {
            it?.let { (intent, requestCode) ->
                startActivityForResult(intent, requestCode)
            }
        })
        // Any non-null value shows the progress container, and only null hides it.
        viewModel?.paymentInProgressLD?.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer).visibility =
                if (it != null) View.VISIBLE else View.GONE
        })
        // handlePaymentStep also posts to this stream, so its error texts appear here as short
        // toasts.
        viewModel?.showToastLD?.observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })
        viewModel?.startPlaceOrderProgress?.observe(viewLifecycleOwner, MembershipCartObserver(this, 8))
        // A value that is not GenericCartButtonData becomes null, which hides the container and
        // re-arms the slide-in.
        viewModel?.changeUIDataEvent?.observe(viewLifecycleOwner, Observer {
            updateCartButton(it as? GenericCartButton.GenericCartButtonData, isPaymentDisabled == true, "")
        })
        // Only false hides the container; true or null shows it. Because the container becomes
        // visible, updateCartButton stops returning early after this.
        viewModel?.toggleCartButtonContainer?.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility =
                    when (it) {
                        false -> View.GONE
                        else -> View.VISIBLE
                    }
        })
        // Any emission closes the sheet, regardless of its value.
        viewModel?.finishFragmentLd?.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
        viewModel?.payWithRazorPay?.observe(viewLifecycleOwner, Observer {
            // The host opens the payment sheet with the options (and key) the view model sent.
            (activity as? CartCallback)?.onCartMessage(it)
        })
        // Tapping outside the sheet cancels it, which leads to onDismiss.
        dialog?.setCanceledOnTouchOutside(true)
        requireView().findViewById<FrameLayout>(R.id.iv_close)
            .setOnClickListener {
                dismiss()
            }
        // The payment part of the cart button is enlarged by 5 percent, with macro spacing on the
        // left and femto spacing on the other three sides. It is skipped if the layout lacks it.
        val cartButton = requireView().findViewById<View>(R.id.genericCartButton)
        val cartPayment = cartButton.findViewById<View?>(R.id.cl_cart_payment)
        if (cartPayment != null) {
            cartPayment.scaleX = 1.05f
            cartPayment.scaleY = 1.05f
            val padding = AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            val paddingHorizontal =
                AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            cartPayment.setPadding(paddingHorizontal, padding, padding, padding)
        }

        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.cart_rv).itemAnimator =
            LongPressDragCallback()
        // recycleChildrenOnDetach returns the item views to the pool when the list is detached
        // from its window.
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.cart_rv).layoutManager =
            SpanLayoutConfigGridLayoutManager(
                context,
                0,
                0,
                FragmentItemProvider(this)
            ).apply {
                recycleChildrenOnDetach = true
            }
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.cart_rv).adapter = adapter
        // Set before loadCart, so the first batch of items falls in with this animation.
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.cart_rv).layoutAnimation =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.cart_rv).addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    CartSpacingConfig(adapter),
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter
                )
            )
        )
        // Checkout first reports the purchase to analytics with the clicked button data, then asks
        // the view model to proceed. The other two clicks are delegated unchanged.
        requireView().findViewById<GenericCartButton>(R.id.genericCartButton).setCartButtonListener(
            object : GenericCartButton.CartButtonListener {
                override fun onCheckoutClicked(cartButtonData: GenericCartButton.GenericCartButtonData) {
                    (SharedResources.cachedModel)?.getAnalytics()
                        ?.trackPurchase(cartButtonData)
                    viewModel?.onCheckoutClicked()
                }

                override fun onDisabledViewClicked() {
                    viewModel?.onDisabledStateClicked()
                }

                override fun onPaymentClicked() {
                    viewModel?.onChangePaymentClicked()
                }
            })
        // Typed as nullable, so a layout without the progress bar simply skips the styling.
        requireView().findViewById<View>(R.id.payBillAnimContainer)
            .findViewById<ZProgressBar?>(R.id.dineActionProgressBar)?.let { progressBar ->
                progressBar.setSolidBackgroundWithStrokeDefaults(
                    ContextCompat.getColor(progressBar.context, R.color.sushi_grey_200),
                    progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
                    ContextCompat.getColor(progressBar.context, R.color.sushi_grey_200),
                    progressBar.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }
        // Swallow touches so the list underneath can't be used while refreshing
        requireView().findViewById<LinearLayout>(R.id.refreshProgressContainer)
            .setOnTouchListener { _, _ -> true }
        // Called after every observer, the adapter and the listeners are in place.
        viewModel?.loadCart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded, whatever its request code; the view model decides which ones
        // it handles.
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onFinished() {
        dismiss()
    }

    /**
     * Only PromoCodeListener resolves, and only if the view model implements it; any other class
     * yields null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> resolve(clazz: Class<T>): T? {
        return when (clazz) {
            PromoCodeListener::class.java -> viewModel as? T
            else -> null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority: if it exists but is not a CartCallback, listener stays
        // null even when the activity implements it.
        val parentOrContext: Any = parentFragment ?: context
        listener = parentOrContext as? CartCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.EditTextBottomSheet)
    }

    // Step codes: 0 cancel, 1 poll for status, 2 no internet, 3 generic failure
    fun handlePaymentStep(step: Int) {
        // Returns silently until getViewModel has produced the helper, and codes other than 0 to 3
        // are ignored.
        if (!::paymentHelper.isInitialized) return
        when (step) {
            0 -> {
                paymentHelper.cancelPayment()
            }
            1 -> {
                paymentHelper.payBill(BasePaymentHelperImpl.PayBillStep.POLL_FOR_STATUS)
            }
            // postValue lets this run off the main thread; the toast appears through the
            // showToastLD observer.
            2 -> {
                paymentHelper.cancelPayment()
                viewModel?.showToastLD?.postValue(
                    AppResources.getString(R.string.no_internet_offline_error_message)
                )
            }
            3 -> {
                paymentHelper.cancelPayment()
                viewModel?.showToastLD?.postValue(
                    AppResources.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    /**
     * Inflates with the app base theme when an activity is available, and falls back to the given
     * inflater otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = activity?.let {
            val themeWrapper: Context =
                ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar)
            val localInflater = inflater.cloneInContext(themeWrapper)
            localInflater.inflate(
                R.layout.fragment_membership_cart_cross,
                container,
                false
            )
        } ?: inflater.inflate(R.layout.fragment_membership_cart_cross, container, false)
        val extendedRescaleView = view.findViewById<View>(R.id.bottom_sheet_root)
        // Extends the root's outline below its bottom edge by the base spacing.
        extendedRescaleView.setOutlineExtendBottom(
            AppResources.getDimension(R.dimen.sushi_spacing_base)
        )
        // The window animation is changed on the dialog's current window attributes, then written
        // back.
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.windowAnimations = R.style.DialogAnimationCart
            window.attributes = attributes
        }
        // Open the sheet fully once it has been laid out
        view.post {
            // If the material bottom-sheet view is not found, the sheet keeps its default state.
            val bottomSheet =
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@post
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return view
    }

    /**
     * Mutates the passed button data in place before binding it. When it comes from
     * cartButtonDataLD.value, the object held by that LiveData changes too.
     */
    private fun updateCartButton(
        cartButtonData: GenericCartButton.GenericCartButtonData?,
        isProceedButtonDisabled: Boolean,
        cartButtonMessage: String
    ) {
        // While the container is hidden after a shown button, updates are ignored: hiding it for an
        // error, the empty view or a pending payment is sticky until toggleCartButtonContainer.
        // Null button data re-arms the slide-in as it hides, so the next non-null data shows it.
        if (requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility == View.GONE && isCartButtonAnimated) return
        // A non-blank message becomes 12-size white text and turns the message on. Otherwise any
        // existing data has its message turned off and cleared; for example, "  " clears it.
        cartButtonMessage.takeIf { it.isNotBlank() }?.let {
            cartButtonData?.cartButtonMessage = ZTextData.fromTextData(
                12,
                TextData(cartButtonMessage),
                color = R.color.sushi_white
            )
            cartButtonData?.shouldShowCartMessage = true
        } ?: cartButtonData?.let { it.shouldShowCartMessage = false }?.also {
            cartButtonData?.cartButtonMessage = null
        }
        // Once the payment type has been 8, the section stays hidden for every later rebind,
        // because nothing here sets the flag back.
        if (paymentSectionState == 8) cartButtonData?.shouldHidePaymentSection = true
        cartButtonData?.isCheckoutButtonEnabled = !isProceedButtonDisabled
        cartButtonData?.let {
            requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility =
                View.VISIBLE
            val genericCartButton = requireView().findViewById<GenericCartButton>(R.id.genericCartButton)
            genericCartButton.bindData(cartButtonData)
            // Only an enabled checkout gets the elevation-and-scale press animator; a disabled one
            // has it removed.
            when (isProceedButtonDisabled) {
                false -> {
                    genericCartButton.views.checkoutContainer.stateListAnimator =
                        AnimatorInflater.loadStateListAnimator(
                            genericCartButton.ctx,
                            R.animator.anim_elevation_scale
                        )
                }
                else -> {
                    genericCartButton.views.checkoutContainer.stateListAnimator = null
                }
            }
            // The slide-in runs once per appearance. The flag is reset whenever null button data
            // hides the container.
            if (!isCartButtonAnimated) {
                isCartButtonAnimated = true
                val animation =
                    AnimationUtils.loadAnimation(
                        requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).context,
                        R.anim.item_animation_slide_from_bottom
                    )
                requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).startAnimation(
                    animation
                )
            }
            // True only when the message text exists and is non-empty. For example, "Add one more"
            // selects size_100, while a cleared message selects size_80.
            val isMessageExists = cartButtonData.cartButtonMessage?.let { textData -> textData.text?.takeIf { text -> text.isNotEmpty() }?.let { true }}?:false
            val cartButtonContainer =
                requireView().findViewById<LinearLayout?>(R.id.cartButtonContainer)
            val height = AppResources.getDimensionPixelOffset(
                if (isMessageExists)
                    R.dimen.size_100 else R.dimen.size_80
            )
            if (cartButtonContainer != null) {
                val layoutParams = cartButtonContainer.layoutParams
                // The layout params are reassigned only when the height actually changes, so
                // repeated rebinds with the same height request no new layout.
                if (layoutParams != null && layoutParams.height != height) {
                    layoutParams.height = height
                    cartButtonContainer.layoutParams = layoutParams
                }
            }
        }?: run {
            // Null data hides the container and re-arms the slide-in for the next non-null data.
            requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility =
                View.GONE
            isCartButtonAnimated = false
        }
    }

    /**
     * Only CartPendingPaymentActionData is handled: the button is hidden and the list is replaced
     * with a header snippet plus a 13-size title text. Later button updates are then skipped until
     * toggleCartButtonContainer shows the container again.
     */
    override fun register(data: ActionData) {
        when (data) {
            is CartPendingPaymentActionData -> {
                requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility =
                    View.GONE
                adapter.replaceItems(
                    listOf(
                        ImageTextSnippetDataType26(
                            data.header?.title,
                            data.header?.subtitle,
                            data.header?.leftImage,
                            null,
                            null,
                            data.header?.bgColor
                        ),
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                ZTextData.fromTextData(13, data.container?.title)
                            )
                        )
                    )
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener learns about the dismissal only when no result was delivered; analytics are
        // tracked either way, with whatever tracking value the view model last held, possibly
        // null.
        if (!isResultDelivered) {
            listener?.onCartDismissed()
        }
        SharedResources.cachedModel?.getAnalytics()
            ?.trackScreen(viewModel?.trackingLd?.value, "page_dismiss")
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Preloads Razorpay Checkout with the current context each time the sheet starts.
        Checkout.preload(context)
    }

    /**
     * The dialog uses this theme instead of the one passed to setStyle in onCreate; STYLE_NO_TITLE
     * from that call still applies.
     */
    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialog
    }
}
