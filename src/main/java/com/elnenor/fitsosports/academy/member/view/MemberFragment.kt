/*
 * Shows the purchase-members list inside a lazily inflated stub, using a MemberVM shared at
 * activity scope. When the stub inflates, a BaseRvViewImpl is built from the view's recycler,
 * overlay, header and footer. The footer, header and overlay are then wired to the view model or
 * to back navigation, and two LiveData streams are observed. The refresh-members event is observed
 * from onStart. On view teardown the screen is tracked, that observer is removed and the list
 * holder is reset.
 */
package com.elnenor.fitsosports.academy.member.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.BaseMemberVM
import com.elnenor.fitsosports.academy.member.data.APMemberData
import com.elnenor.fitsosports.academy.member.vm.MemberVM
import com.elnenor.fitsosports.baseClasses.view.BaseRvViewImpl
import com.elnenor.fitsosports.membership.safetyinfo.view.ZSafetyInfoHeader
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.lazystubfragment.LazyStubFragment
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.rv.viewrenderer.BuyingForItemRenderer
import app.event.EventBus
import events.RefreshMembersEvent
import shared.SharedResources
import safetyinfo.SafetyInfoHeaderBinder
import safetyinfo.SafetyInfoListener
import ui.callbacks.AdapterRefreshListener
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class MemberFragment : LazyStubFragment() {
    fun findCachedView(id: Int): View? = view?.findViewById(id)
    companion object {}

    /**
     * Fetched from the activity's ViewModelProvider, so any fragment of that activity asking for
     * MemberVM gets this same instance, and it outlives this fragment's view.
     */
    private val viewModelLazy: Lazy<BaseMemberVM> =
        lazy { ViewModelProvider(requireActivity()).get(MemberVM::class.java) }

    fun getViewModel() = viewModelLazy.value

    /**
     * Calls requireView, so it must only run once the stub's view exists; onStubInflated triggers
     * it through getBaseRvView.
     */
    private val baseRvViewFactory: () -> BaseRvViewImpl<APMemberData> = {
        BaseRvViewImpl(
            requireView().findViewById(R.id.recyclerView),
            requireView().findViewById(R.id.nitro_overlay),
            getViewModel().bottomButtonStateHandler,
            SafetyInfoHeaderBinder(),
            requireView().findViewById(R.id.header),
            requireView().findViewById(R.id.footer),
            viewLifecycleOwner,
            getViewModel(),
            SnippetViewRendererFactory.createRenderers(
                getViewModel(),
                arrayListOf(BuyingForItemRenderer(getViewModel()))
            ),
            requireContext(),
            {
                // Receives the list adapter and pairs it with MemberSpacingProvider for item
                // decoration.
                HomeSpacingConfigurationExtensionProvider(
                    MemberSpacingProvider(it),
                    adapter = it
                )
            },
            { processor: AdapterRefreshListener, adapter: UniversalAdapter ->
                processor.onAdapterRefresh(adapter, true)
            }
        )
    }

    /**
     * A var so that onDestroyView can swap in a fresh, unstarted lazy; the next view then gets a
     * new BaseRvViewImpl instead of one holding destroyed views.
     */
    private var baseRvViewLazy: Lazy<BaseRvViewImpl<APMemberData>> = lazy(baseRvViewFactory)

    fun getBaseRvView() = baseRvViewLazy.value

    override fun onStubInflated(view: View, savedInstanceState: Bundle?) {
        // Forces the lazy factory to build the list view now that the view exists.
        getBaseRvView()

        requireView().findViewById<ZFooterSnippetType2>(R.id.footer)
            .interaction = getViewModel()

        requireView().findViewById<ZSafetyInfoHeader>(R.id.header).safetyHeaderInteraction =
            object : SafetyInfoListener {
                override fun onSafetyInfoAction() {
                    activity?.onBackPressed()
                }
            }

        // A click on the overlay asks the view model to retry loading; the safe call skips wiring
        // if no overlay is found.
        requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)?.setOverlayClickInterface {
            getViewModel().retry()
        }

        // Both observers use the view lifecycle, so they stop with the view and are added again on
        // the next inflation.
        getViewModel().addUniversalDataLd.observe(
            viewLifecycleOwner,
            Observer { getViewModel().onAddDataObserved() }
        )

        getViewModel().emptyViewLd.observe(
            viewLifecycleOwner,
            Observer { errorData ->
                getViewModel().onErrorData(errorData)
            }
        )
    }

    override fun getStubLayoutId(): Int = R.layout.layout_member_fragment

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(RefreshMembersEvent, getViewModel().addEditUserObserver)
    }

    override fun onDestroyView() {
        // Tracking is skipped when there is no cached model, and the tracking value passed may
        // itself be null.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(
            getViewModel().trackingLd?.value,
            "page_success"
        )
        // Pairs with the addObserver in onStart, so the view model's observer stops receiving
        // refresh-members events.
        EventBus
            .removeObserver(RefreshMembersEvent, getViewModel().addEditUserObserver)
        baseRvViewLazy = lazy(baseRvViewFactory)
        super.onDestroyView()
    }
}
