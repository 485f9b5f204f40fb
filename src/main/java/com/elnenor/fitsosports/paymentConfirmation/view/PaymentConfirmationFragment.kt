/*
 * Hosts the payment confirmation screen as a lazily inflated stub fragment. Its view model is
 * built on first use from payment confirmation data read out of the arguments' extra map. Once the
 * stub layout is inflated, it builds a RecyclerView-based list wired to the view model, header and
 * footer. It then collects the view model's image flow into the image view and hooks up window
 * insets, footer interactions and header end-button clicks.
 */
package com.elnenor.fitsosports.paymentConfirmation.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickDispatcher
import app.uikit.header.ZGarraniaHeaderAdapter
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.baseClasses.view.EndButtonHeaderBinder
import com.elnenor.fitsosports.baseClasses.view.SnippetFooterBinder
import com.elnenor.fitsosports.membership.MembershipInsetsListener
import com.elnenor.fitsosports.paymentConfirmation.data.PaymentConfirmationData
import com.elnenor.fitsosports.paymentConfirmation.vm.PaymentConfirmationVM
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.viewrenderer.GarraniaTextType8ViewRenderer
import kotlinx.coroutines.launch

class PaymentConfirmationFragment : LazyStubFragment() {
    /**
     * Null before the view exists, after it is destroyed, or when no view has this id.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Null when there are no arguments or when the "extra_data" entry is missing or is not a
     * HashMap.
     */
    private val extraParams: HashMap<String, Any>? by lazy {
        arguments?.getSerializable("extra_data") as? HashMap<String, Any>
    }

    /**
     * Made by calling the factory's create directly, once per fragment instance on first access.
     * It needs an attached activity, and the data is null when the map lacks it or holds another
     * type.
     */
    private val viewModel: PaymentConfirmationVM by lazy {
        PaymentConfirmationVM.ViewModelFactory(
            SnippetInteractionProvider(requireActivity(), "key_garrania_interaction_source_payment"),
            extraParams?.get("payment_confirmation_data") as? PaymentConfirmationData
        ).create(PaymentConfirmationVM::class.java)
    }

    /**
     * A getter rather than a stored property, so each read builds a new BaseRvViewImpl. Because
     * requireView throws before the view exists, read it only after inflation.
     */
    private val baseView get() = run {
        BaseRvViewImpl(
            requireView().findViewById(R.id.recycler_view) as RecyclerView,
            requireView().findViewById(R.id.nitro_overlay) as? NitroOverlay<NitroOverlayData>,
            SnippetFooterBinder(),
            EndButtonHeaderBinder(),
            requireView().findViewById(R.id.header),
            requireView().findViewById(R.id.footer),
            viewLifecycleOwner,
            viewModel,
            listOf(ZGarraniaHeaderAdapter(viewModel), GarraniaTextType8ViewRenderer()),
            requireActivity(),
            { adapter ->
                HomeSpacingConfigurationExtensionProvider(
                    AdapterSpacingProvider(adapter),
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                    adapter
                )
            })
    }


    /**
     * Layout used when the stub is inflated.
     */
    override fun getStubLayoutId(): Int {
        return R.layout.fragment_payment_confirmation
    }

    override fun onStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        // Builds the list view for the current view
        baseView
        // Runs in the view's lifecycleScope, so collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted image goes to ImageFlowCollector, which looks the image view up again
            // on the main thread.
            viewModel.image
                .collect(ImageFlowCollector(this@PaymentConfirmationFragment))
        }
        // Window insets on the inflated root are handled by the membership insets listener, which
        // is given this fragment.
        inflatedView.setOnApplyWindowInsetsListener(MembershipInsetsListener(this))
        // Footer snippet interactions are routed to the view model.
        requireView().findViewById<ZFooterSnippetType2>(R.id.footer)
            .interaction = viewModel
        // Header end-button clicks go through a ClickDispatcher bound to this fragment.
        requireView().findViewById<ZButton>(R.id.header_end_button)
            .setOnClickListener(ClickDispatcher(this))
    }

    companion object
}
