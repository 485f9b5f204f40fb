/*
 * Shows the user's bookings list. onCreate builds the repository, view model and snippet
 * renderers, and wires them into one RecyclerView with spacing, background and sticky-header
 * decorations. Only after that does it start the first fetch. The view model pushes state through
 * nine LiveData streams, each watched by a BookingsListObserver with its own index from 0 to 8. A
 * further observer with index 9 is added to the EventBus in onStart and removed in onDestroy.
 * updateStickyPill copies pill data from the adapter into the separate sticky pill view.
 */
package com.elnenor.fitsosports.bookingsList.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsTracker
import api.ApiClient
import androidx.lifecycle.Observer
import app.event.Event
import app.event.EventBus
import app.overlay.GarraniaLoadMoreProvider
import app.ui.callbacks.ClickDispatcher
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingsList.repo.BookingsListRepo
import com.elnenor.fitsosports.bookingsList.repo.BookingsListService
import com.elnenor.fitsosports.bookingsList.viewModel.UserBookingsVM
import com.elnenor.fitsosports.bookings.ActionDataPopupDataHandlerImpl
import com.elnenor.uikit.HomeSpacingConfigurationProvider
import com.elnenor.uikit.PopupDataHandlers
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundItemDecoration
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.sticky.StickyHeadContainer
import app.sticky.TypedStickyHeadDecoration
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindIconText
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import data.ConfigurableSpacingDecoration
import screen.RefreshEvent
import events.ScreenName

class BookingsListActivity : AppCompatActivity() {
    lateinit var viewModel: UserBookingsVM
    var adapter: UniversalAdapter? = null
    lateinit var nitroOverlay: NitroOverlay<NitroOverlayData>

    /**
     * The cast lets this BookingsListObserver be registered on the EventBus as an Observer<Event>.
     * It is built with index 9, unlike the indices 0 to 8 used for the LiveData observers.
     */
    @Suppress("UNCHECKED_CAST")
    private val eventObserver = BookingsListObserver(this, 9) as Observer<Event>

    companion object {}
    /**
     * Lazy so that findViewById runs only after setContentView, on first use as an item decoration
     * in onCreate. Only ZTabSnippetType2PillsData items are listed as sticky types.
     */
    private val stickyItemDecoration: TypedStickyHeadDecoration by lazy {
        val container = findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)
        TypedStickyHeadDecoration(
            container,
            listOf(ZTabSnippetType2PillsData::class.java),
            false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5001 with RESULT_OK dispatches a RefreshEvent on the EventBus, for
        // which eventObserver is registered. Every other result is ignored.
        when (requestCode) {
            5001 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        EventBus.dispatch(Event(RefreshEvent))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Collects the indices of all pill items but uses only the first, copying it into sticky_pill.
     * For example, items [header, pills, card] give pillIds [1], so item 1 is set. With a null
     * adapter or no pill item, nothing happens.
     */
    fun updateStickyPill() {
        val pillIds = adapter?.items?.mapIndexedNotNull { index, v -> if (v is ZTabSnippetType2PillsData) index else null  }

        pillIds?.firstOrNull()?.let { adapter?.getItemOrNull(it) as? ZTabSnippetType2PillsData }?.let {
            findViewById<ZTabSnippetType2>(R.id.sticky_pill).setData(it)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookings_list)

        val service = ApiClient.create(BookingsListService::class.java)
        // If the "PARAMS" extra is missing or is not a HashMap, this is null, and the repository
        // adds nothing to requests.
        val extraParams = (intent.extras?.getSerializable("PARAMS") as? HashMap<String, Any>)
        val objectRepo = BookingsListRepo(service, extraParams)

        // The lambda reads the lateinit viewModel only when it is invoked, not now. It relies on
        // viewModel being assigned a few lines below.
        val actionDataHandler = ActionDataPopupDataHandlerImpl({
            viewModel.handleClickActionEvent(it, SnippetActionData(isFromTabScrollSnippet = true))
        })
        val popupDataHandler = PopupDataHandlers(actionDataHandler)

        val interactionProvider = object : SnippetInteractionProvider(
            this@BookingsListActivity,
            "key_garrania_interaction_source_booking",
            popupDataHandlers = popupDataHandler
        ) {

        }

        val factory = UserBookingsVM.UserBookingsVMFactory(objectRepo, interactionProvider)
        // The factory supplies the repo and interaction provider. ViewModelProvider returns the
        // instance already held in this activity's store if one exists.
        viewModel = ViewModelProvider(
            this,
            factory
        ).get("", UserBookingsVM::class.java)

        nitroOverlay = findViewById(R.id.nitro_overlay)

        // Renderers use the view model as their interaction protocol, and the load-more provider
        // wraps the same view model.
        val viewHolders = SnippetViewRendererFactory.createRenderers(
            snippetInteractionProtocol = viewModel
        )

        val listAdapter = UniversalAdapter(viewHolders)
        listAdapter.setLoadMoreListener(GarraniaLoadMoreProvider(viewModel))
        adapter = listAdapter

        findViewById<RecyclerView>(R.id.bookings_rcv).apply {
            layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    this@BookingsListActivity,
                    spanItemProvider = BookingsSpanItemProvider(this@BookingsListActivity))
                    .apply {
                        isSmoothScrollbarEnabled = true
                    }
            val verticalSpace = AppResources.getDimensionPixelSize2(R.dimen.sushi_spacing_base)
            // Spacing combines ListSpacingProvider with HomeSpacingConfigurationProvider, both
            // using the sushi_spacing_base vertical space. adapter!! holds here because adapter
            // was assigned just above.
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    HomeSpacingConfigurationExtensionProvider(ListSpacingProvider(this@BookingsListActivity.adapter!!),
                        verticalSpace,
                        this@BookingsListActivity.adapter!!,
                        HomeSpacingConfigurationProvider(
                            verticalSpace,
                            this@BookingsListActivity.adapter!!
                        )
                    )
                )
            )
            addItemDecoration(BackgroundItemDecoration(BookingBackgroundColorProvider(this@BookingsListActivity)))
            addItemDecoration(stickyItemDecoration)
            itemAnimator = BookingItemAnimator()
        }

        // The sticky pill sends its interactions to the view model and has shouldSetBgColor turned
        // off.
        findViewById<ZTabSnippetType2>(R.id.sticky_pill).apply {
            interaction = viewModel
        }.run {
            shouldSetBgColor = false
        }
        findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer).run {
            dataCallback = BookingsStickyHeaderListener(this@BookingsListActivity)
        }

        // The adapter is attached only after the layout manager and all three decorations are in
        // place.
        findViewById<RecyclerView>(R.id.bookings_rcv).adapter = adapter

        // Every stream uses the same observer class, told apart only by its index: 0 for
        // headerData through 8 for nitroOverlayLd, in this order.
        viewModel.headerData.observe(this,
            BookingsListObserver(
                this,
                0
            )
        )
        viewModel.footerData.observe(this,
            BookingsListObserver(
                this,
                1
            )
        )
        viewModel.refreshLayoutRefreshing.observe(this,
            BookingsListObserver(
                this,
                2
            )
        )
        viewModel.loadMoreRequestState.observe(this,
            BookingsListObserver(
                this,
                3
            )
        )

        viewModel.emptyViewLD.observe(this,
            BookingsListObserver(
                this,
                4
            )
        )
        viewModel.adapterUpdateDataProvider.observe(this,
            BookingsListObserver(
                this,
                5
            )
        )
        viewModel.refreshStickyData.observe(this,
            BookingsListObserver(
                this,
                6
            )
        )
        viewModel.notifyZFilterSnippetChanged.observe(this,
            BookingsListObserver(
                this,
                7
            )
        )
        viewModel.nitroOverlayLd.observe(this,
            BookingsListObserver(
                this,
                8
            )
        )
        // The first fetch starts only after all nine observers are attached.
        viewModel.getUserBookings()

        findViewById<ZIconFontTextView>(R.id.iv_back).apply {
            bindIconText(ZIconData.createIconData(
                code = getString(R.string.icon_font_back),
                color = R.color.sushi_black
            ))
            setOnClickListener(ClickDispatcher(this@BookingsListActivity))
        }
        // The overlay click and the swipe-to-refresh gesture share BookingsListRefreshListener,
        // built with indices 0 and 1.
        nitroOverlay.setOverlayClickInterface(BookingsListRefreshListener(this, 0))
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(
            BookingsListRefreshListener(
                this,
                1
        ))

        AnalyticsTracker.logPageView("my_bookings", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same eventObserver instance added in onStart is removed under both keys. A different
        // instance would not match the registration.
        EventBus.removeObserver(ScreenName("my_bookings"), eventObserver)
        EventBus.removeObserver(RefreshEvent, eventObserver)
    }

    override fun onStart() {
        super.onStart()
        EventBus.addObserver(ScreenName("my_bookings"), eventObserver)
        EventBus.addObserver(RefreshEvent, eventObserver)
    }
}
