/*
 * Hosts the cart screen in a lazily inflated stub. Once the layout is inflated, it binds the back
 * icon and builds the RecyclerView wrapper with its own header and footer binders. It also
 * connects the footer cart button, the overlay retry and four LiveData streams to CartViewModel.
 * The view model is created lazily with membership-cart and payment repositories and a snippet
 * interaction provider, whose popup actions feed back into it. A refresh-cart observer is added to
 * EventBus in onStart and removed in onDestroy, where a page-dismiss event is also tracked. As a
 * Registrable, the fragment shows an alert for pending-payment actions, and the alert's callback
 * finishes the activity.
 */
package com.elnenor.fitsosports.cart.view

import android.os.Bundle
import android.view.View
import api.ApiClient
import com.elnenor.uikit.data.action.ActionData
import ui.callbacks.Registrable
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.HeaderBinder
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.FooterBinder
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.cart.data.CartData
import com.elnenor.fitsosports.cart.viewModel.CartViewModel
import com.elnenor.fitsosports.cartPage.CartPendingPaymentActionData
import com.elnenor.fitsosports.cartPage.MembershipCartApi
import com.elnenor.fitsosports.cartPage.domain.MembershipCartRepositoryImpl
import com.elnenor.fitsosports.cartPage.domain.payment.GarraniaPaymentHelperImpl
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.HeaderData as ActionHeaderData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.bindTextViewDefaults
import app.event.EventBus
import events.RefreshCartEvent
import footer.FooterData
import app.snippet.data.HeaderSnippetData
import app.ui.common.BackClickListener
import payment.PaymentApi
import payment.PaymentRepositoryImpl
import shared.SharedResources
import java.lang.ref.WeakReference

class CartFragment : LazyStubFragment(), Registrable {
    /**
     * Returns null before the fragment view exists or when no view in it has this id.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object

    /**
     * A missing bundle, a missing key or a value of another type all give null. The view model
     * factory then substitutes an empty map.
     */
    private val extraParams: HashMap<String, Any>? by lazy {
        arguments?.getSerializable("extra_params") as? HashMap<String, Any>
    }

    /**
     * The view model is built on first access, which needs an attached activity because
     * requireActivity is called. The cart repository is shared with the payment helper, and the
     * payment helper holds the context only through a WeakReference.
     */
    val viewModel: CartViewModel by lazy {
        val cartRepository = MembershipCartRepositoryImpl(ApiClient.create(MembershipCartApi::class.java))
        val paymentRepository = PaymentRepositoryImpl(ApiClient.create(PaymentApi::class.java))
        CartViewModel.Factory(
            cartRepository,
            GarraniaPaymentHelperImpl(WeakReference(context), cartRepository),
            paymentRepository,
            extraParams ?: hashMapOf(),
            object : SnippetInteractionProvider(
                requireActivity(),
                "key_garrania_interaction_source_cart",
                null,
                PopupDataHandlers(
                    ActionDataPopupDataHandlerImpl(
                        {
                            // Every popup action is routed back to the view model with an animated
                            // refresh of the adapter data.
                            viewModel.handleClickActionEvent(
                                it,
                                SnippetActionData(
                                    animateRefreshAdapterData = true
                                )
                            )

                            // An action of type open_payment_completion_page also closes the
                            // hosting activity once it has been handled.
                            if (it?.actionType == "open_payment_completion_page") {
                                activity?.finish()
                            }
                        },
                        { false }
                    ),
                    this
                )
            ) {
                // Bottom-button change events from snippets are passed unchanged to the view
                // model.
                override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
                    viewModel.onChangeBottomButtonEvent(data)
                }
            }
        ).create(CartViewModel::class.java)
    }

    /**
     * This is lazy because it looks up views through requireView, so it must first be accessed
     * after the stub is inflated, which onStubInflated does.
     */
    private val baseRvView by lazy {
        BaseRvViewImpl<CartData>(
            requireView().findViewById(R.id.recycler_view),
            requireView().findViewById(R.id.nitro_overlay),
            object : FooterBinder {
                // The footer is shown and bound only when it is a GenericCartButton and the data
                // is GenericCartButtonData. Any other data, including null, sets it to GONE, and a
                // footer of another view type is left untouched.
                override fun bind(footer: View, data: FooterData?) {
                    (footer as? GenericCartButton)?.let { button ->
                        (data as? GenericCartButton.GenericCartButtonData)?.let {
                            button.visibility = View.VISIBLE
                            button.bindData(it)
                        } ?: run {
                            button.visibility = View.GONE
                        }
                    }
                }
            },
            object : HeaderBinder {
                // Header text appears only for ActionHeaderData, using text type 34 and its title.
                // Otherwise the view becomes INVISIBLE, so unlike the footer it keeps its layout
                // space.
                override fun bind(header: View, data: HeaderSnippetData?) {
                    (header as? ZTextView)?.let { textView ->
                        (data as? ActionHeaderData)?.let {
                            textView.visibility = View.VISIBLE
                            bindTextViewDefaults(textView, ZTextData.create(34, it.title))
                        } ?: run {
                            textView.visibility = View.INVISIBLE
                        }
                    }
                }
            },
            requireView().findViewById(R.id.header_text),
            requireView().findViewById(R.id.footer),
            viewLifecycleOwner,
            viewModel,
            SnippetViewRendererFactory.createRenderers(
                viewModel
            ),
            requireActivity(),
            {
                // For each adapter it receives, the spacing extension combines the per-item rules
                // of AdapterSpacingConfig with the extra spacing dimension.
                HomeSpacingConfigurationExtensionProvider(
                    AdapterSpacingConfig(it),
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    it
                )
            }
        )
    }

    override fun getStubLayoutId(): Int = R.layout.cart_fragment_layout

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ZIconFontTextView>(R.id.back_icon).apply {
            bindIconText(
                this,
                ZIconData.create(
                    iconCode = getString(R.string.icon_font_back),
                    colorRes = R.color.sushi_black
                )
            )
            // The back icon triggers the activity's back press, so it behaves the same as the
            // system back action.
            setOnClickListener { activity?.onBackPressed() }
        }

        // Reading the lazy property here is what actually builds the list view and binds it to the
        // view model and lifecycle owner.
        baseRvView

        // Set Cart Button listener
        requireView().findViewById<GenericCartButton>(R.id.footer).setCartButtonListener(viewModel)

        // Observe Payment Status
        viewModel.paymentStatusLD.observe(viewLifecycleOwner, CartObserver(this, 0))

        // Observe Toast
        viewModel.showToastLd.observe(viewLifecycleOwner, CartObserver(this, 1))

        // Observe PayWithRazorPay
        viewModel.payWithRazorPay.observe(viewLifecycleOwner, CartObserver(this, 2))

        // Observe Payment State
        viewModel.paymentStateLd.observe(viewLifecycleOwner, CartObserver(this, 3))

        // Set Overlay Click Interface
        requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay).setOverlayClickInterface(com.elnenor.uikit.overlay.OverlayClickInterface { _, _ -> viewModel.fetchInitialData() })
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment starts, the view model's refresh observer is subscribed to
        // refresh-cart events under the RefreshCartEvent key.
        EventBus.addObserver(RefreshCartEvent.key, viewModel.refreshCartObserver)
    }

    override fun onDestroy() {
        EventBus.removeObserver(RefreshCartEvent.key, viewModel.refreshCartObserver)
        // Reports page_dismiss with the latest tracking value, which may be null. Nothing is
        // tracked when there is no cached model or analytics.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(viewModel.trackingLd.value, "page_dismiss")
        super.onDestroy()
    }

    /**
     * Only CartPendingPaymentActionData is handled here, and any other action data passes through
     * with no effect.
     */
    override fun register(data: ActionData) {
        when(data){
            is CartPendingPaymentActionData->{
                // The alert takes its header from the action's header title and its message from
                // the container title, both read null-safely, and it offers a single OK button.
                CustomAlertPopupUtils.showCustomAlertDialog(
                    context,
                    activity,
                    AlertData().apply {
                        header = data.header?.title
                        message = data.container?.title
                        positiveAction = ButtonData().apply {
                            text = AppResources.getString(R.string.ok_action)
                        }
                    },
                    null
                ){
                    // The dialog callback closes the whole activity rather than only this
                    // fragment.
                    activity?.finish()
                }
            }
        }
    }
}
