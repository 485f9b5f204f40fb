/*
 * Builds the screen in initViews. It gets a HomeViewModel through a factory holding the repository
 * and an interaction provider, creates a UniversalAdapter fed by the snippet renderers, and sets
 * up the list's grid layout, animator and decorations. The view model pushes state through
 * LiveData values, each observed by a HomeObserver whose number selects its reaction. Bus events
 * for home and for the list reach loginObserver and afterLoginObserver from onResume until
 * onDestroy. A successful location search also reloads the feed through loginObserver. Click
 * actions from snippets and popups are forwarded to the view model, and resolve exposes the view
 * model to callers that ask for it by type.
 */
package com.elnenor.fitsosports.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.event.Event
import app.event.EventBus
import app.home.HomeEventType
import app.overlay.GarraniaLoadMoreProvider
import app.binding.BaseSwipeRefreshBinding
import app.ui.common.ServiceLocator
import appevents.EventTypes
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.profile.ProfileActivity
import com.elnenor.fitsosports.baseClasses.BaseFragment
import com.elnenor.fitsosports.home.repository.HomeApi
import com.elnenor.fitsosports.home.repository.HomeRepo
import com.elnenor.fitsosports.home.viewModel.HomeViewModel
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.location.search.view.LocationSearchActivity
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetInteractionProvider
import com.elnenor.uikit.SnippetViewRendererFactory
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ForceLoadMoreAndRemoveSnippetData
import com.elnenor.uikit.nitro.nitroTooltip.NitroTooltip
import com.elnenor.uikit.organisms.snippets.helper.BackgroundItemDecoration
import com.elnenor.uikit.organisms.snippets.helper.HomeSpacingConfigurationExtensionProvider
import com.elnenor.uikit.organisms.snippets.helper.LocationSnippet
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleEventHandlerWithRefreshProvider
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import data.ConfigurableSpacingDecoration
import events.HomeFragmentRecylcerEvent
import navigation.BackHandler
import shared.SharedResources
import tellatec.BaseHorizontalRenderer
import tracking.PageEvent

/**
 * The home feed: server snippets in rcv_home with pull to refresh and load more, the location
 * header with its "new location" tooltip, the footer and the empty state.
 */
class HomeFragment : BaseFragment(), ServiceLocator, BackHandler, ClickActionHandler {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise a return from the location
         * search.
         */
        const val LOCATION_SEARCH_REQUEST_CODE = 5001
    }

    /**
     * binding is set in onCreateView and the other lateinit fields in initViews; reading any of
     * them earlier throws.
     */
    lateinit var viewModel: HomeViewModel
    lateinit var adapter: UniversalAdapter
    lateinit var binding: BaseSwipeRefreshBinding
    lateinit var homeNitroOverlay: NitroOverlay<NitroOverlayData>
    lateinit var locationSnippet: LocationSnippet

    /**
     * Checked on back press; null means there is no tooltip to dismiss.
     */
    @JvmField
    var tooltipHelper: NitroTooltip? = null

    @JvmField
    var isReady = false

    @JvmField
    var locationFetcher: HomeLocationListener? = null

    /** Reloads the feed for the RequestType an Event carries (REFRESH when it carries none). */
    @JvmField
    val loginObserver = HomeObserver(this, 8)

    /**
     * Same HomeObserver class with code 9, subscribed to HomeFragmentRecylcerEvent instead of
     * HomeEventType.
     */
    private val afterLoginObserver = HomeObserver(this, 9)

    /**
     * Created on first access and bound to the fragment's lifecycle at that moment, so it observes
     * only once something has read it.
     */
    val zLifecycleObserver: ZLifecycleEventHandlerWithRefreshProvider by lazy {
        ZLifecycleEventHandlerWithRefreshProvider().apply { observeLifecycle(lifecycle) }
    }

    /**
     * Passes a popup item's action data to handleClickActionEvent, the same path snippet clicks
     * take.
     */
    val popupActionListener: (ActionItemData) -> Unit = { handleClickActionEvent(it.actionData) }

    /**
     * Holds views found by id for the current view; it is emptied in clearViewCache so a recreated
     * view is searched again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onClick(v: View?) {
    }

    /**
     * Returns the cached view, or finds it under the fragment's root and caches it; the result is
     * null before the view exists or when the id is absent.
     */
    fun findCachedView(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    override fun clearViewCache() {
        super.clearViewCache()
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with data binding and not attached to the container; initViews reads the
        // overlay, location snippet, refresh layout and list from it.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        // The interaction provider is built on the activity with a fixed source key and handed to
        // the view model's factory.
        val interactionProvider = SnippetInteractionProvider(requireActivity(), "key_garrania_interaction_source_home")
        // ViewModelProvider returns an existing HomeViewModel across configuration changes; the
        // factory and a new repository are used only when none exists yet.
        viewModel = ViewModelProvider(
            this,
            HomeViewModel.Factory(HomeRepo(ApiClient.create(HomeApi::class.java)), interactionProvider)
        ).get(HomeViewModel::class.java)

        adapter = UniversalAdapter(SnippetViewRendererFactory.getSnippetRenderers(viewModel)
            as List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
        // Load-more requests from the adapter reach the view model through
        // GarraniaLoadMoreProvider.
        adapter.setLoadMoreListener(GarraniaLoadMoreProvider(viewModel))

        homeNitroOverlay = binding.overlay as NitroOverlay<NitroOverlayData>
        // Overlay taps and pull-to-refresh both go to HomeRefreshListener and are told apart by
        // codes 0 and 1.
        homeNitroOverlay.setOverlayClickInterface(HomeRefreshListener(this, 0))
        locationSnippet = binding.locationSnippet
        binding.swipeRefreshLayout.setOnRefreshListener(HomeRefreshListener(this, 1))

        binding.videoContainer.apply {
            // Grid spans for each item come from HomeSpanItemProvider, and item animation comes
            // from HomeViewTypeChecker.
            layoutManager = SpanLayoutConfigGridLayoutManager(context, spanItemProvider = HomeSpanItemProvider(this@HomeFragment))
            itemAnimator = HomeViewTypeChecker(this@HomeFragment)
            addItemDecoration(BackgroundItemDecoration(HomeBackgroundColorProvider(this@HomeFragment)))
            // Item spacing depends on the adapter's contents and on whether more pages remain;
            // hasMore is passed as a lambda, so it is read when spacing is computed rather than
            // fixed now.
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    HomeSpacingConfigurationExtensionProvider(
                        HomeItemSpacingProvider(this@HomeFragment.adapter) { viewModel.getHasMore() },
                        AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
                        this@HomeFragment.adapter
                    )
                )
            )
            // The adapter is attached after the layout manager and decorations are in place.
            adapter = this@HomeFragment.adapter
        }

        // The observers are tied to the view lifecycle, so they stop with the view and are not
        // duplicated when the view is recreated.
        val owner = viewLifecycleOwner
        // Each LiveData gets its own HomeObserver, and the code number selects how that observer
        // reacts.
        viewModel.loadMoreErrorLd.observe(owner, HomeObserver(this, 0))
        viewModel.loadMoreCheckLd.observe(owner, HomeObserver(this, 1))
        viewModel.nitroOverlayLd.observe(owner, HomeObserver(this, 2))
        viewModel.footerLd.observe(owner, HomeObserver(this, 3))
        viewModel.universalListUpdateEvent.observe(owner, HomeObserver(this, 4))
        viewModel.openLocationSearchLd.observe(owner, HomeObserver(this, 5))
        viewModel.trackingLd.observe(owner, HomeObserver(this, 6))
        viewModel.locationHeaderLd.observe(owner, HomeObserver(this, 7))
        viewModel.homeDataLd.observe(owner, HomeObserver(this, 10))
        viewModel.errorLd.observe(owner, HomeObserver(this, 11))

        // The header is filled from stored preferences before the first load starts.
        setupLocationHeader()
        // The first load uses NORMAL, while later reloads in this class use REFRESH.
        viewModel.getHomeData(RequestType.NORMAL)
        // A push tapped while the app was not running hands its action here, run once (with home
        // already open, HomeActivity.onNewIntent runs it).
        (arguments?.getSerializable("extra_params") as? HashMap<*, *>)?.remove("action_data")
            ?.let { (activity as? HomeActivity)?.onActionSelected(it as? ActionItemData) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResume() {
        super.onResume()
        // Bus events reach the fragment from its first resume until onDestroy, including while it
        // is paused or stopped.
        EventBus.addObserver(HomeEventType, loginObserver as Observer<Event>)
        EventBus.addObserver(HomeFragmentRecylcerEvent, afterLoginObserver as Observer<Event>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy() {
        super.onDestroy()
        EventBus.removeObserver(HomeEventType, loginObserver as Observer<Event>)
        EventBus.removeObserver(HomeFragmentRecylcerEvent, afterLoginObserver as Observer<Event>)
    }

    /** The header shows the chosen place (a tap opens the location search) and the profile image (a tap opens the profile). */
    fun setupLocationHeader() {
        // Shows the change-location prompt when no address is stored or the stored address is
        // empty; Sports.onLocationChanged writes this key.
        val address = PreferenceStore.getString("location_address_line_1", "")
        locationSnippet.setTitle(if (address.isNullOrEmpty()) getString(R.string.change_location) else address)
        locationSnippet.setLocationClickListener(HomeFragmentClickListener(this, 0))
        locationSnippet.setHeaderClickListener { startActivity(Intent(requireContext(), ProfileActivity::class.java)) }
        // A missing image URL is passed as an empty string.
        locationSnippet.setHeaderImage(PreferenceStore.getString("userImageUrl", "") ?: "")
    }

    fun openLocationSearch() {
        // The result returns through onActivityResult with LOCATION_SEARCH_REQUEST_CODE.
        startActivityForResult(Intent(requireContext(), LocationSearchActivity::class.java), LOCATION_SEARCH_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the location search reloads; a cancel leaves the feed as it is.
        if (requestCode == LOCATION_SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The reload goes through loginObserver as a REFRESH event, the same path a bus event
            // takes.
            loginObserver.onChanged(Event(EventTypes.REFRESH, RequestType.REFRESH))
        }
    }

    fun sendTrackingEvent(pageEvent: PageEvent, type: String) {
        // Does nothing when no cached model or analytics object is available.
        SharedResources.cachedModel?.getAnalytics()?.trackScreen(pageEvent, type)
    }

    /** Reloads the feed, e.g. once the network is back. */
    fun fetchHomeDataUnsafe() {
        // Does nothing before initViews has created the view model.
        if (this::viewModel.isInitialized) viewModel.getHomeData(RequestType.REFRESH)
    }

    /**
     * Returns the view model to a caller asking for its class or a supertype, e.g.
     * resolve(HomeViewModel::class.java); any other type, or a call before initViews, gives null.
     */
    override fun <T> resolve(type: Class<T>): T? =
        if (this::viewModel.isInitialized && type.isInstance(viewModel)) type.cast(viewModel) else null

    override fun handleBackPress() {
        // Dismisses the tooltip if one is showing; otherwise nothing happens.
        tooltipHelper?.takeIf { it.isShowing() }?.dismiss()
    }

    override fun handleClickActionEvent(actionData: Any?, snippetClickHandlerData: SnippetClickHandlerData?) {
        // ForceLoadMoreAndRemoveSnippetData goes to its own view-model method; every other action,
        // including null, goes to the view model's general handler.
        if (actionData is ForceLoadMoreAndRemoveSnippetData) {
            viewModel.forceLoadMoreAndRemoveSnippets(actionData)
        } else {
            viewModel.handleClickActionEvent(actionData, snippetClickHandlerData)
        }
    }
}
