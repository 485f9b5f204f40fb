/*
 * A non-cancelable bottom sheet that lists refund or cancellation content in a grid RecyclerView,
 * driven by RefundVM. The view model is built lazily from the "extra_params" argument, a
 * membership cancellation API client and a snippet interaction provider. onViewCreated asks it to
 * load data and attaches one RefundObserver for each LiveData. An event-bus observer is registered
 * for RefundMembershipEvent only between onStart and onStop. Dismissing the sheet sends a tracking
 * call and finishes the host activity.
 */
package com.elnenor.fitsosports.refund

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Observer
import api.ApiClient
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.planDetails.view.TrackingEventObserver
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.baseClasses.BaseBottomSheetProviderFragment
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.GarraniaPillsType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.RadioContainerType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.SnippetSeparatorRenderer as SpacerVR
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.VerticalListType1ViewRenderer
import com.elnenor.uikit.utils.setOutlineExtendBottom
import data.ConfigurableSpacingDecoration
import app.event.Event
import app.event.EventBus
import eventkeys.RefundMembershipEvent
import kotlinx.android.synthetic.main.layout_refund_membership.*
import shared.SharedResources

class RefundMembershipBottomSheet : BaseBottomSheetProviderFragment() {
    /**
     * Looks the view up on each call and returns null before the view exists or after it is
     * destroyed.
     */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * Building the adapter reads viewModel, so the first adapter access also creates the view
     * model.
     */
    val adapter by lazy {
        UniversalAdapter(
            listOf(
                TitleRenderer(viewModel),
                VerticalListType1ViewRenderer(), SectionHeaderVR(),
                GarraniaPillsType1ViewRenderer(
                    viewModel
                ),
                SpacerVR(),
                RadioContainerType1Renderer(viewModel)
            )
        )
    }

    /**
     * Added in onStart and removed in onStop, so bus events reach the sheet only while it is
     * started.
     */
    @Suppress("UNCHECKED_CAST")
    private val refundObserver: Observer<Event> = RefundObserver(this, 0) as Observer<Event>

    @Suppress("UNCHECKED_CAST")
    val viewModel: RefundVM by lazy {
        // The view model comes straight from the factory, not through a ViewModelProvider.
        // Arguments without a HashMap under "extra_params" give null params.
        val factory = RefundVM.RefundVMFactory(
            ApiClient.create(MembershipCancellationApi::class.java),
            arguments?.getSerializable("extra_params") as? HashMap<String, Any>,
            SnippetInteractionProvider(requireActivity(), "key_garrania_interaction_refund_membership",
                popUpDataHandler = PopupDataHandlers(
                    customAlertPopupDataHandler = ActionDataPopupDataHandlerImpl({
                        //click callback
                    },{
                        // This lambda refers to viewModel inside viewModel's own initializer,
                        // which works because it runs only when a popup asks, after the lazy value
                        // is set.
                        viewModel.shouldDismissPopup
                    })))
        )
        factory.create(RefundVM::class.java)
    }
     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the activity with the app theme for inflation, and falls back to the plain inflater
        // when no activity is attached.
        return activity?.let {
            inflater.cloneInContext(ContextThemeWrapper(it, R.style.ZomatoAppBaseTheme_NoActionBar))
                .inflate(R.layout.layout_refund_membership, container, false) }
            ?: inflater.inflate(R.layout.layout_refund_membership, container, false)
    }

    override fun onStop() {
        super.onStop()
        EventBus.removeObserver(RefundMembershipEvent, refundObserver)
    }

    /**
     * Closing the sheet also finishes the host activity, such as the transparent
     * BaseBottomSheetActivity, so no empty screen is left behind.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends the current tracking value, which may still be null, under "page_dismiss".
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(viewModel.trackingLd.value, "page_dismiss")
        activity?.finish()
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(RefundMembershipEvent, refundObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps cannot close the sheet, so it closes through the close icon
        // or the view model's own flow.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Span sizes come from RefundSpanSizeLookup, and the spacing decoration below reads item
        // spacing from the adapter's items.
        val gridLayoutManager = SpanLayoutConfigGridLayoutManager(context, spanSizeLookup = RefundSpanSizeLookup(this@RefundMembershipBottomSheet))
        gridLayoutManager.isItemPrefetchEnabled = true
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.addItemDecoration(
            data.ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    RefundSpacingConfig(adapter),
                    AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                    adapter
                )
            )
        )
        (activity as? ApiCallMultiActionListener)?.setApiCallMultiActionListener(viewModel)

        footer.interaction = viewModel
        closeIcon.setOnClickListener(
            ReferralClickListener(
                this
            )
        )
        // Loading starts before the observers are attached. LiveData hands the latest value to a
        // newly added observer, so values set during loading still arrive.
        viewModel.initializeData()
        viewModel.trackingLd.observe(viewLifecycleOwner, TrackingEventObserver.refundTracker)
        // Each observer gets its own integer, which is the only thing that sets it apart from the
        // others.
        viewModel.curatedListRvLd.observe(viewLifecycleOwner, RefundObserver(this, 1))
        viewModel.nitroOverlayLd.observe(viewLifecycleOwner, RefundObserver(this, 2))
        viewModel.showToastLd.observe(viewLifecycleOwner, RefundObserver(this, 3))
        viewModel.headerData.observe(viewLifecycleOwner, RefundObserver(this, 4))
        viewModel.footerData.observe(viewLifecycleOwner, RefundObserver(this, 5))
        viewModel.refundCancelBottomSheetEvent.observe(viewLifecycleOwner, RefundObserver(this, 6))
        // The view lifecycle is not started yet, so the observers above run only after the adapter
        // is attached here.
        recyclerView.adapter =
            adapter
        container.setOutlineExtendBottom(
            AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base
            )
        )
    }

    companion object
}
