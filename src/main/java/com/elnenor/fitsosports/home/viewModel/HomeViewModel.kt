/*
 * Drives the home feed screen: getHomeData starts the first-page load on the IO dispatcher,
 * handleResponse publishes each answer on the main thread through the LiveData fields, and
 * handleLoadMoreRequest asks for later pages with the cursors kept from the last successful
 * answer. requestType is shared state: each request writes it before starting, and handleResponse
 * reads it when the answer arrives to choose between first-page and next-page handling. A location
 * accepted from the tooltip is stored and then triggers a REFRESH load. Every coroutine runs in
 * viewModelScope's context, so clearing the ViewModel cancels it.
 */
package com.elnenor.fitsosports.home.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.ApiClient
import app.api.location.LocationApiService
import app.location.LocationCallbacks
import app.overlay.GarraniaLoadMoreHelper
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.home.data.HomeData
import com.elnenor.fitsosports.home.repository.HomeRepo
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.location.fetcher.BaseLocationFetcherRepo
import com.elnenor.location.fetcher.LocationFetcher
import com.elnenor.location.storage.LocationDB
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.action.ForceLoadMoreAndRemoveSnippetData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking.PageEvent
import ui.callbacks.AdapterRefreshListener
import kotlin.coroutines.CoroutineContext

/**
 * The home feed: loads v2/home, pages through v1/home/nearbyCenters with the postback params of
 * the previous page, and applies a new device location when the user accepts the tooltip.
 */
class HomeViewModel(
    val repository: HomeRepo,
    snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), CoroutineScope, GarraniaLoadMoreHelper,
    BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Launches that add only an exception handler run on viewModelScope's main dispatcher; the
     * others switch to IO explicitly.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    val homeDataLd: MutableLiveData<HomeData> by lazy(HomeDataListFactory)
    val errorLd: MutableLiveData<SnippetResponseData> by lazy(ErrorDataFactory)
    val nitroOverlayLd = MutableLiveData<NitroOverlayData>()
    val footerLd = MutableLiveData<FooterSnippetType2Data>()
    val loadMoreErrorLd = MutableLiveData<Boolean>()
    val loadMoreCheckLd = MutableLiveData<Boolean>()
    val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener>()
    val openLocationSearchLd = MutableLiveData<Boolean>()
    val trackingLd = MutableLiveData<PageEvent>()
    val locationHeaderLd = MutableLiveData<ZTextViewItemRendererData>()

    val rvItemList: MutableList<UniversalRvData> = mutableListOf()
    /**
     * Written by each request before it starts and read by handleResponse when the answer comes
     * back; only this class can change it.
     */
    var requestType: RequestType = RequestType.NORMAL
        private set

    /**
     * Paging cursors, replaced by every successful answer, first page and next page alike; hasMore
     * answers getHasMore, and the two strings become the next load-more parameters when they are
     * non-null.
     */
    private var hasMore = false
    private var postBackParams: String? = null
    private var previousSearchParams: String? = null
    /**
     * Job of the latest getHomeData load; a newer load replaces it without cancelling the earlier
     * one.
     */
    private var homeDataJob: Job? = null

    /**
     * The retry listener reloads with REFRESH. In this class 3 is passed before a load, 1 on a
     * failed load and 0 on success.
     */
    fun getNitroOverlayData(height: Int): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        topMargin = R.layout.shimmer_home
        this.height = height
        overlayConfig = ActionClickListener { getHomeData(RequestType.REFRESH) }
    }

    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler, this)

    /**
     * Every type except PULL_TO_REFRESH shows the overlay before loading; a pull-to-refresh leaves
     * it as it is.
     */
    fun getHomeData(type: RequestType = RequestType.NORMAL) {
        requestType = type
        if (type != RequestType.PULL_TO_REFRESH) {
            nitroOverlayLd.value = getNitroOverlayData(3)
        }
        homeDataJob = launch(Dispatchers.IO + exceptionHandler) {
            loadHomeData()
        }
    }

    /** On the main thread: publishes the page, its footer and tracking, or the error state. */
    fun handleResponse(resource: Resource<HomeData>) {
        val data = resource.data
        // A failed or empty load-more only flags loadMoreErrorLd and keeps the shown list and
        // overlay; any other failure switches the overlay.
        if (resource.status != Resource.Status.SUCCESS || data == null) {
            if (requestType == RequestType.LOAD_MORE) loadMoreErrorLd.value = true
            else nitroOverlayLd.value = getNitroOverlayData(1)
            return
        }
        // Cursors are stored before homeDataLd is set, so an observer that asks for the next page
        // right away already sends the new ones.
        hasMore = data.hasMore
        postBackParams = data.postBackParams
        previousSearchParams = data.previousSearchParams
        // Overlay, footer, tracking, header and error view are set only for a first page; a next
        // page only publishes its data.
        if (requestType != RequestType.LOAD_MORE) {
            nitroOverlayLd.value = getNitroOverlayData(0)
            footerLd.value = data.footer?.snippetData as? FooterSnippetType2Data
            trackingLd.value = data
            (data.header?.snippetData as? ZTextViewItemRendererData)?.let { locationHeaderLd.value = it }
            // The error view goes out only when results is null or empty and the answer carries
            // one; otherwise errorLd keeps its last value.
            if (data.results.isNullOrEmpty()) {
                data.errorView?.let { errorLd.value = it }
            }
        }
        homeDataLd.value = data
        if (requestType == RequestType.LOAD_MORE) loadMoreCheckLd.value = true
    }

    override fun getHasMore(): Boolean = hasMore

    /**
     * Dropped while homeDataJob is active; the load-more job itself is not kept. Example:
     * postBackParams "p1" and previousSearchParams null give {postback_params=p1}. A thrown error
     * reaches the handler off the main thread, hence postValue.
     */
    override fun handleLoadMoreRequest(item: Any?) {
        if (homeDataJob?.isActive == true) return
        requestType = RequestType.LOAD_MORE
        val params = HashMap<String, Any>()
        postBackParams?.let { params["postback_params"] = it }
        previousSearchParams?.let { params["previous_search_params"] = it }
        launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> loadMoreErrorLd.postValue(true) }) {
            val resource = repository.getLoadMoreData(params)
            withContext(Dispatchers.Main) { handleResponse(resource) }
        }
    }

    /** Removes the snippets the action names, then asks for the next page. */
    fun forceLoadMoreAndRemoveSnippets(data: ForceLoadMoreAndRemoveSnippetData) {
        // Runs on the main dispatcher; the removal is called before the page request, which is
        // still dropped while a home load is active.
        launch(exceptionHandler) {
            handleLoadMoreAndRemoveSnippetsData(data)
            handleLoadMoreRequest(null)
        }
    }

    fun openLocationSearch() {
        openLocationSearchLd.value = true
    }

    /**
     * The user took the device location offered by the tooltip: it is resolved to a place,
     * stored as the current location, and home reloads for it.
     */
    fun getUpdatedLocation(location: android.location.Location, context: Context) {
        // Only the application context is captured by the coroutine, not the passed one.
        val appContext = context.applicationContext
        launch(Dispatchers.IO + exceptionHandler) {
            val repo = BaseLocationFetcherRepo(
                LocationDB.getInstance(appContext),
                ApiClient.create(LocationApiService::class.java)
            )
            val details = repo.getLocationDetails(location.latitude, location.longitude)
            val resolved = details?.data?.locationResponseData
            // A failed lookup or one with no resolved data falls back to the raw coordinates, so a
            // location is stored either way.
            val stored = if (details?.status == Resource.Status.SUCCESS && resolved != null)
                LocationFetcher.mapResponseToLocation(resolved, null)
            else LocationFetcher.toLocation(location)
            repo.storeLocation(stored)
            // The listener and the REFRESH reload run on the main thread; the reload also shows
            // the loading overlay.
            withContext(Dispatchers.Main) {
                LocationCallbacks.listener?.onLocationChanged(stored)
                getHomeData(RequestType.REFRESH)
            }
        }
    }

    class Factory(
        private val repository: HomeRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds a HomeViewModel, so the unchecked cast holds
         * only when that class is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            HomeViewModel(repository, snippetInteractionProvider) as T
    }
}
