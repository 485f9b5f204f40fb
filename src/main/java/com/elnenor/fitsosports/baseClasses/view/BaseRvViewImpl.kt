/*
 * Wires a RecyclerView screen to a BaseRvVM. It creates one adapter lazily, sets up a span-aware
 * grid layout with spacing, and subscribes to each view-model LiveData through BaseRvObserver
 * instances keyed by type. Setup waits until the owner's lifecycle reaches CREATED. The initial
 * data is requested only after every observer is attached, so the first emissions find the adapter
 * and views ready. Header, footer and overlay views are optional, and data for a missing one is
 * skipped.
 */
package com.elnenor.fitsosports.baseClasses.view

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.academy.baseClasses.PageSuccessTracker
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.baseClasses.HeaderBinder
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.RvContext
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.ConfigurableSpacingDecoration
import androidx.lifecycle.lifecycleScope
import app.overlay.GarraniaLoadMoreProvider
import app.snippet.data.FooterDataProvider
import app.snippet.data.HeaderTypeProvider
import ui.callbacks.AdapterRefreshListener

class BaseRvViewImpl<T>(
    val recyclerView: RecyclerView,
    val overlay: NitroOverlay<NitroOverlayData>?,
    val footerBinder: FooterBinder? = null,
    val headerBinder: HeaderBinder? = null,
    val header: View? = null,
    val footer: View? = null,
    val owner: LifecycleOwner,
    val viewModel: BaseRvVM<T>,
    val verticalRenders: List<Any>,
    val context: Context,
    val spacingConfigurationProvider: (UniversalAdapter) -> ConfigurableSpacingDecoration.SpacingProvider,
    val onAdapterUpdate: (AdapterRefreshListener, UniversalAdapter) -> Unit = { processor, adapter ->
        processor.onAdapterRefresh(adapter)
    },
) where T: FooterDataProvider, T: HeaderTypeProvider {

    // Created on first access, with the view model as its load-more source. The layout's item
    // provider, the observers and the scroll context all share this single adapter.
    val rvAdapter: UniversalAdapter by lazy {
        UniversalAdapter(verticalRenders).apply {
            setLoadMoreListener(GarraniaLoadMoreProvider(viewModel))
        }
    }

    // Built lazily over the same adapter. BaseRvObserver uses it to smooth-scroll to an item by
    // id.
    val smoothScrollProvider: RvContext by lazy {
        RvContext(context, recyclerView, rvAdapter)
    }

    init {
        // launchWhenCreated holds this block until the owner is at least CREATED.
        owner.lifecycleScope.launchWhenCreated {
            recyclerView.adapter = rvAdapter
            val manager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                context,
                spanItemProvider = ViewItemProvider(this@BaseRvViewImpl)
            )
            manager.isItemPrefetchEnabled = true
            recyclerView.layoutManager = manager
            // The spacing provider is built by the constructor's function from rvAdapter.
            recyclerView.addItemDecoration(ConfigurableSpacingDecoration(spacingConfigurationProvider(rvAdapter)))
            viewModel.curatedListRvLd.observe(owner, BaseRvObserver(this@BaseRvViewImpl, 0))
            viewModel.headerData.observe(owner, BaseRvObserver(this@BaseRvViewImpl, 1))
            viewModel.footerData.observe(owner, BaseRvObserver(this@BaseRvViewImpl, 2))
            viewModel.nitroOverlayLd.observe(owner, BaseRvObserver(this@BaseRvViewImpl, 3))
            // Tracking data goes to a shared page-success tracker instead of through
            // BaseRvObserver.
            viewModel.trackingLd.observe(owner, PageSuccessTracker.genericPageSuccess)
            viewModel.updateProcessorLd.observe(owner, BaseRvObserver(this@BaseRvViewImpl, 4))
            viewModel.smoothScrollLd.observe(owner, BaseRvObserver(this@BaseRvViewImpl, 5))
            // Type 6 falls to BaseRvObserver's else branch, which handles load-more state.
            viewModel.loadMoreStateLd.observe(owner, BaseRvObserver(this@BaseRvViewImpl, 6))
            // Called last, so every stream already has an observer when data arrives.
            viewModel.fetchInitialData()
        }
    }
}
