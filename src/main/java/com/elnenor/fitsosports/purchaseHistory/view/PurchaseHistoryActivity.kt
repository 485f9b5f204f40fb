/*
 * Screen that shows a paged purchase history list. onCreate reads the request map from the intent
 * extras and builds the service, repository and view model. It then sets up the RecyclerView with
 * snippet renderers, load-more paging and spacing, registers six observers on the view model's
 * LiveData, and asks for the first page. The back button, the overlay click, swipe-to-refresh and
 * load-more each go through a small helper object built around this activity or the view model.
 */
package com.elnenor.fitsosports.purchaseHistory.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsTracker
import api.ApiClient
import app.overlay.GarraniaLoadMoreProvider
import app.purchasehistory.ui.PurchaseHistoryAdapterRefresher
import app.purchasehistory.ui.PurchaseHistoryObserver
import app.purchasehistory.ui.PurchaseHistoryRefreshListener
import app.purchasehistory.ui.PurchaseHistorySpanProvider
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.fitsosports.purchaseHistory.repo.PurchaseHistoryRepo
import com.elnenor.fitsosports.purchaseHistory.repo.PurchaseHistoryService
import com.elnenor.fitsosports.purchaseHistory.viewModel.PurchaseHistoryVM
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.helper.VerticalTextSpacingHelper
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.ConfigurableSpacingDecoration

class PurchaseHistoryActivity : AppCompatActivity() {

    lateinit var adapter: UniversalAdapter
    /**
     * Request body for the first load. loadPurchaseHistory sends nothing while this is null.
     */
    private var params:HashMap<String,Any>? = null
    lateinit var nitroOverlay:NitroOverlay<NitroOverlayData>
    lateinit var viewModel: PurchaseHistoryVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_history)
        // The safe cast yields null, not an exception, when the extra is missing or is not a
        // HashMap.
        params = intent?.extras?.get(EXTRA_PARAMS) as? HashMap<String, Any>
        val service = ApiClient.create(PurchaseHistoryService::class.java)
        val repo = PurchaseHistoryRepo(service)
        // Anonymous subclass of SnippetInteractionProvider whose popup data handler wraps this
        // activity in a PurchaseHistoryAdapterRefresher.
        val interactionProvider = object : SnippetInteractionProvider(
            this,
            "key_garrania_interaction_source_booking",
            popupDataHandlers = PopupDataHandlers(dataHandler = PurchaseHistoryAdapterRefresher(this))
        ) {}
        // The factory passes in the repository and interaction provider. Because the key is fixed,
        // the provider returns the same view model instance from this activity's ViewModelStore on
        // later calls.
        viewModel = ViewModelProvider(
            this, PurchaseHistoryVM.ViewModelFactory(repo, interactionProvider)
        ).get("", PurchaseHistoryVM::class.java)
        nitroOverlay = findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay_view)
        // The renderers are built from the view model, so the view model must exist before the
        // adapter is created.
        val list = SnippetViewRendererFactory.createRenderers(viewModel)
        adapter = UniversalAdapter(list)
        adapter.setLoadMoreListener(GarraniaLoadMoreProvider(viewModel))
        findViewById<RecyclerView>(R.id.rcv_purchase_history).apply {
            // PurchaseHistorySpanProvider decides how many grid spans each item takes. Prefetching
            // lets rows be bound shortly before they scroll into view.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@PurchaseHistoryActivity, spanLayoutConfigProvider = PurchaseHistorySpanProvider(
                    this@PurchaseHistoryActivity
                )
            ).apply {
                isItemPrefetchEnabled = true
            }
        }
        // Item spacing is derived from the adapter's items and the base spacing dimension in
        // pixels.
        findViewById<RecyclerView>(R.id.rcv_purchase_history).addItemDecoration(
            ConfigurableSpacingDecoration(
                HomeSpacingConfigurationExtensionProvider(
                    VerticalTextSpacingHelper(adapter), AppResources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_base
                    ), adapter
                )
            )
        )
        // The adapter is attached only after the layout manager and item decoration are in place.
        findViewById<RecyclerView>(R.id.rcv_purchase_history).adapter = adapter
        bindIconText(findViewById(R.id.iv_back), ZIconData.create(
            defaultIcon = getString(R.string.icon_font_back), defaultColor = R.color.sushi_black
        ))
        findViewById<ZIconFontTextView>(R.id.iv_back).setOnClickListener(ClickDispatcher(this))

        // The overlay and swipe-to-refresh listeners are the same class and differ only in the
        // integer argument, 0 here and 1 below.
        findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay_view)
            .setOverlayClickInterface(PurchaseHistoryRefreshListener(this, 0))
        // Swipe-to-refresh uses the same listener class as the overlay above, with argument 1.
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(
            PurchaseHistoryRefreshListener(
                this, 1
            )
        )

        // Each LiveData gets its own PurchaseHistoryObserver, told apart by an index from 0 to 5.
        // The observers are tied to this activity's lifecycle, so they only receive updates while
        // it is started and are removed when it is destroyed.
        viewModel.headerData.observe(this, PurchaseHistoryObserver(this, 0))
        viewModel.purchaseHistory.observe(this, PurchaseHistoryObserver(this, 1))
        viewModel.emptyViewLD.observe(this, PurchaseHistoryObserver(this, 2))
        viewModel.nitroOverlayLd.observe(this, PurchaseHistoryObserver(this, 3))
        viewModel.loadMoreRequestState.observe(this, PurchaseHistoryObserver(this, 4))
        viewModel.loadMoreError.observe(this, PurchaseHistoryObserver(this, 5))
        // This runs on every onCreate, so recreating the activity sends a new request for the
        // first page.
        loadPurchaseHistory()
        AnalyticsTracker.logPageView("membership_purchase_history", "")
    }

    companion object {
        const val EXTRA_PARAMS = "PARAMS"
    }

    /**
     * Copies params into a fresh HashMap<String, Any?>, so the view model never holds the
     * activity's stored map. The request is sent with RequestType.NORMAL, and nothing happens when
     * params is null.
     */
    fun loadPurchaseHistory() {
        val map = params
        map?.let {
            viewModel.getDataFromServer(HashMap<String, Any?>(map), RequestType.NORMAL)
        }
    }
}
