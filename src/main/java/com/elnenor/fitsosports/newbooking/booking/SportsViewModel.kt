/*
 * Loads a sports centre or sports details page from the repository, turns the response into
 * adapter rows, and publishes rows, headers, footer, overlay and error state through LiveData. A
 * fetch starts in fetchInitialData or handleLoadMoreRequest, which first set the shared
 * requestType. The repository is then called on the IO dispatcher, and handleResult stores the
 * response and records collapsible list snippets. It then hands off to doOnSuccess or doOnError,
 * and both read requestType to choose between a full page build and publishing only the new rows.
 * A normal success also rebuilds filterMap, which onPositionSelected later reads. Failures thrown
 * inside launched fetches reach SportsViewModelErrorHandler, which calls back into doOnErrorMain.
 */
package com.elnenor.fitsosports.newbooking.booking

import ui.callbacks.AdapterRefreshListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.repository.PageHeaderData
import com.elnenor.fitsosports.bookings.repository.SportsData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.elnenor.uikit.organisms.snippets.filter.AdapterUpdateDataProvider
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.filter.TabPillInteraction
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType4
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.snippet.data.HeaderSnippetData
import app.snippet.data.HeaderSnippetType4Data
import itemslist.ItemsWithAspectRatio
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.overlay.GarraniaLoadMoreHelper
import tracking.PageEvent
import sportsdata.SportsRepository
import kotlin.coroutines.CoroutineContext
import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.uikit.data.ColorData
import sportsdata.StickyHeaderData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.delay

/**
 * BookingDataHolder and BaseSnippetInteractionProvider are delegated to the constructor objects,
 * so any of their members this class does not override are served by those objects.
 */
class SportsViewModel(
    private val repo: SportsRepository,
    private val sportsPageType: SportsPageType,
    private val extraParams: HashMap<String, Any>,
    private val baseRequestDataHelper: BookingDataHolder = BookingDataHolderImpl(),
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : ViewModel(), CoroutineScope, BookingDataHolder by baseRequestDataHelper,
    ZAccordionSnippetType3.AccordionInteraction, TabPillInteraction,
    BaseSnippetInteractionProvider by snippetInteractionProvider, GarraniaLoadMoreHelper {

    private val filterGrouper = FilterGrouper()
    /**
     * Maps filter id to its rows and is rebuilt on every normal success; onPositionSelected falls
     * back to it when a tab has no rows of its own.
     */
    var filterMap: Map<String, List<UniversalRvData>>? = null
    /**
     * publishList sets this to null before each new list is published.
     */
    val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener>()
    /**
     * This one instance is reused: getNitroOverlayData changes its height and returns it, so every
     * overlay value posted is the same object.
     */
    private val overlayData = NitroOverlayData()
    /**
     * The channel is created with default capacity, so a send suspends until a collector receives
     * it.
     */
    val accordionSnippetActionDataChannel = Channel<AccordionSnippetViewActionData>()
    /**
     * Coroutines launched on this ViewModel run in viewModelScope's context and are cancelled with
     * it.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext
    val loadMoreError = MutableLiveData<Void>()
    val curatedListRvLd = MutableLiveData<List<UniversalRvData>>()
    val bottomButtonData = MutableLiveData<FooterSnippetType2Data>()
    val pageHeaderData = MutableLiveData<PageHeaderData?>()
    val headerData = MutableLiveData<HeaderSnippetData?>()
    val nitroOverlayLd = MutableLiveData<NitroOverlayData>()
    val emptyViewLd = MutableLiveData<SnippetResponseData?>()
    val trackingLd = MutableLiveData<PageEvent?>()
    /**
     * Filled by handleResult, keyed by list id or result index; a later response with the same key
     * replaces the entry, and nothing removes entries.
     */
    private val expandCollapseButtonSnippetMap = HashMap<String, SnippetResponseData>()
    /**
     * This is a single field shared by all requests in flight, so the most recently started
     * request decides how any result or error is handled.
     */
    var requestType = RequestType.NORMAL

    init {
        overlayData.data?.type = 1
        overlayData.overlayType = 1
        overlayData.topMargin = R.layout.shimmer_home
    }

    /**
     * Any failure in a fetch is reported and routed to doOnErrorMain. This shows the full-page
     * error overlay or signals loadMoreError, depending on requestType.
     */
    val exceptionHandler: CoroutineExceptionHandler = SportsViewModelErrorHandler(this)

    /**
     * Whether more pages exist is answered by getLoadMore.
     */
    override fun getHasMore(): Boolean = getLoadMore()

    /**
     * The overlay is shown with height 3 before the fetch, and extraParams is sent as the request
     * body unchanged.
     */
    fun fetchInitialData() {
        requestType = RequestType.NORMAL
        nitroOverlayLd.value = getNitroOverlayData(3)
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                when (sportsPageType) {
                    SportsPageType.SPORTS_CENTER_PAGE -> repo.fetchSports(extraParams)
                    SportsPageType.SPORTS_DETAILS_PAGE -> repo.fetchSportsDetails(extraParams)
                }
            }.let {
                // A null repository result throws here; the exception handler then reports it and
                // calls doOnErrorMain.
                handleResult(it!!)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleLoadMoreRequest(data: Any?) {
        // This is set before launching, so errors from this fetch go to loadMoreError instead of
        // the overlay.
        requestType = RequestType.LOAD_MORE
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val body = fetchRequestBodyMap() as HashMap<String, Any>
                // Keys in extraParams replace the same keys in the stored body; for example, body
                // id x and extraParams id y send y.
                body.putAll(extraParams)
                when (sportsPageType) {
                    SportsPageType.SPORTS_CENTER_PAGE -> repo.fetchSports(body)
                    SportsPageType.SPORTS_DETAILS_PAGE -> repo.fetchSportsDetails(body)
                }
            }.let {
                handleResult(it!!)
            }
        }
    }

    /**
     * Runs handleResult on supplied data with no fetch and without exceptionHandler.
     */
    fun dummySuccess(responseData: SportsData) {
        launch(coroutineContext) {
            handleResult(responseData)
        }
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(
            type, viewModelScope, accordionSnippetActionDataChannel,
        )
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // Inactive items are ignored; otherwise the selection update is posted before the click
        // action runs.
        if (data.isInactive == true) return
        universalListUpdateEvent.postValue(CategorySelectionUpdater(data))
        val clickAction = data.clickAction
        snippetInteractionProvider.handleClickActionEvent(clickAction?.actionData)
    }

    override fun onPositionSelected(
        oldIndex: Int,
        newIndex: Int,
        data: ZTabSnippetType2PillsData
    ) {
        // Both indexes must be valid for tabs, because List.get throws when an index is out of
        // range.
        val oldTab = data.tabs?.get(oldIndex)
        val selectedTab = data.tabs?.get(newIndex)
        // The old tab's own rows are used first, then its filterMap entry; if neither exists, no
        // update is posted.
        val list = oldTab?.rvItemList?.takeIf { it.isNotEmpty() } ?: filterMap?.get(oldTab?.id)
        list ?: return
        // For example, if the selected tab's rvItemList is empty and filterMap holds 4 rows for
        // its id, updateSize is 4; if neither source exists, it is 0.
        val updateSize = selectedTab?.rvItemList?.takeIf { it.isNotEmpty() }?.size ?: filterMap?.get(selectedTab?.id)?.size ?: 0
        universalListUpdateEvent.postValue(
            AdapterUpdateDataProvider(
                list, data, updateSize
            )
        )
    }

    // Remembers the collapsible list snippets by id, then shows the results or the error state.
    private suspend fun handleResult(data: SportsData) {
        // The whole response is stored before the results check, so it is stored even when the
        // page ends in the error state.
        storeBaseGarraniaResponse(data)
        data.results?.forEachIndexed { index, snippet ->
            if (snippet.snippetData is SnippetItemListResponse<*>) {
                // Only list snippets that set collapsedCount are recorded for expand and collapse.
                if (snippet.layoutData?.collapsedCount != null) {
                    // A list with no id is keyed by its position, so the third result becomes "2";
                    // an id that is present but empty is skipped.
                    val id = (snippet.snippetData as SnippetItemListResponse<*>).id ?: index.toString()
                    if (id.isNotEmpty()) {
                        expandCollapseButtonSnippetMap[id] = snippet
                    }
                }
            }
        }
        // Null or empty results count as an error even after storeBaseGarraniaResponse has stored the
        // response. On load more this signals loadMoreError rather than the overlay.
        if (data.results.isNullOrEmpty()) {
            doOnError()
        } else {
            doOnSuccess(data)
        }
    }

    private suspend fun doOnSuccess(data: SportsData) {
        // Load more publishes only the converted rows and skips tracking, headers, footer,
        // filterMap and the overlay.
        if (requestType == RequestType.LOAD_MORE) {
            val list = SnippetCurator.convertSnippetListTo(data.results)
            withContext(Dispatchers.Main) {
                curatedListRvLd.value = list
            }
            return
        }
        trackingLd.value = data
        // An empty view ends the build here, so no header, footer or list is set and publishList
        // does not reset the overlay.
        if (data.emptyView != null) {
            emptyViewLd.value = data.emptyView
            return
        }
        val footer = data.footer?.snippetData as? FooterSnippetType2Data
        footer?.let {
            withContext(Dispatchers.Main) {
                handleFooter(it)
            }
        }
        data.pageHeaderData?.let {
            withContext(Dispatchers.Main) {
                setPageHeader(it)
            }
        }
        // The page header and the sticky header both write pageHeaderData, so the sticky header
        // wins when both are present.
        data.stickyHeaderData?.let {
            withContext(Dispatchers.Main) {
                setStickyHeader(it)
            }
        }
        // A header is used directly when it is HeaderSnippetData. Otherwise, an
        // ItemsWithAspectRatio whose first item is SnippetHeaderType4 is wrapped as
        // HeaderSnippetType4Data, provided its items are an ArrayList; any other shape yields no
        // header.
        val headerData = data.header?.snippetData as? HeaderSnippetData
            ?: (data.header?.snippetData as? ItemsWithAspectRatio)?.let { header ->
                if (header.items?.getOrNull(0) is SnippetHeaderType4) {
                    (header.items as? ArrayList<SnippetHeaderType4>)?.toList()?.let { snippets ->
                        HeaderSnippetType4Data(
                            snippets, header.aspectRatio
                        )
                    }
                } else {
                    null
                }
            }
        headerData?.let {
            withContext(Dispatchers.Main) {
                setHeader(it)
            }
        }
        val list = SnippetCurator.convertSnippetListTo(data.results).toMutableList()
        // Every row already marked selected fires its click action on Main, in list order, before
        // the list is published.
        list.forEach {
            if (it is ImageTextSnippetDataType33 && it.isSelected == true) {
                withContext(Dispatchers.Main) {
                    handleClickActionEvent(it.clickAction?.actionData)
                }
            }
        }
        val filterTabs = list.filterIsInstance<ZTabSnippetType2PillsData>()
        val pillsData = filterTabs.firstOrNull()
        // The default filter is the tab at the pills' selectedPosition; a missing tab or an
        // out-of-range position gives null.
        val firstSelected = pillsData?.tabs?.getOrNull(pillsData.selectedPosition)?.id
        // The same mutable list is then passed to publishList, so any change FilterGrouper makes
        // to it shows in the published rows.
        filterMap = getFilterIdMapAndRemoveRvItems(list, firstSelected)
        withContext(Dispatchers.Main) {
            publishList(list)
        }
    }

    fun getFilterIdMapAndRemoveRvItems(
        universalRvList: MutableList<UniversalRvData>, defaultFilterId: String?
    ): Map<String, List<UniversalRvData>> = filterGrouper.groupByFilterIds(universalRvList, defaultFilterId)

    private suspend fun doOnError() {
        withContext(Dispatchers.Main) {
            doOnErrorMain()
        }
    }

    fun doOnErrorMain() {
        // postValue can be called from any thread, while setValue on loadMoreError must run on the
        // main thread.
        if (requestType != RequestType.LOAD_MORE) {
            nitroOverlayLd.postValue(getNitroOverlayData(1))
        } else {
            loadMoreError.value = null
        }
    }

    /**
     * Changes the height of the shared overlay instance in place.
     */
    private fun getNitroOverlayData(height: Int): NitroOverlayData {
        overlayData.height = height
        return overlayData
    }

    /**
     * Returns the first collapsedCount items and marks the snippet collapsed. With 10 items, a
     * count of 3 gives items 0 to 2, a count of 15 gives all 10, and no count gives all of them;
     * an unknown id gives null.
     */
    fun getCollapsedData(id: String?): List<UniversalRvData>? {
        id ?: return null
        expandCollapseButtonSnippetMap[id]?.let {
            ((it.snippetData as? SnippetItemListResponse<*>)?.itemList as? List<UniversalRvData>)?.let { itemList ->
                it.layoutData?.isExpanded = false
                // subList returns a view backed by the stored item list, not a copy.
                return itemList.subList(
                    0, (it.layoutData?.collapsedCount ?: itemList.size).coerceAtMost(itemList.size)
                )
            }
        }
        return null
    }

    /**
     * Returns the items after the collapsed part and marks the snippet expanded. With 10 items and
     * a count of 3 it gives items 3 to 9; a count of 10 or more gives an empty list.
     */
    fun getExpandedData(id: String?): List<UniversalRvData>? {
        id ?: return null
        expandCollapseButtonSnippetMap[id]?.let {
            ((it.snippetData as? SnippetItemListResponse<*>)?.itemList as? List<UniversalRvData>)?.let { itemList ->
                it.layoutData?.isExpanded = true
                return itemList.subList(
                    (it.layoutData?.collapsedCount ?: 0).coerceAtMost(itemList.size), itemList.size
                )
            }
        }
        return null
    }

    /**
     * A null or unknown id, or a snippet with no layout data, counts as collapsed.
     */
    fun isExpanded(id: String?): Boolean {
        id ?: return false
        return expandCollapseButtonSnippetMap[id]?.layoutData?.isExpanded ?: false
    }

    fun doOnErrorAsync() {
        doOnErrorMain()
    }

    fun setCuratedList(list: List<UniversalRvData>) {
        curatedListRvLd.value = list
    }

    /**
     * The centre page publishes the footer unchanged. The details page changes it only while the
     * trial is active: with no trials taken, the first button gets a subtext; with exactly one
     * taken, the second button is updated when a cache key equals this page's id. With any other
     * count, no footer is published on that path.
     */
    fun handleFooter(data: FooterSnippetType2Data) {
        when (sportsPageType) {
            SportsPageType.SPORTS_CENTER_PAGE -> {
                bottomButtonData.value = data
            }

            SportsPageType.SPORTS_DETAILS_PAGE -> {
                if (PreferenceStore.getBoolean("is_trial_active", false)) {
                    if (PreferenceStore.getInt("total_trial_taken", 0) == 0) {
                        val firstButtonData = data.buttonItems?.buttonList?.getOrNull(0)
                        firstButtonData?.subtext = "2 free trials available (one per sport)"
                        bottomButtonData.value = data
                    } else if (PreferenceStore.getInt("total_trial_taken", 0) == 1) {
                        // Disable the trial button when the trial for this sport was already taken
                        for (key in PreferenceStore.cache.keys) {
                            // Each key that does not match publishes the unchanged data and the
                            // scan goes on; the first match updates the second button, publishes
                            // and stops.
                            if (key == extraParams["id"] as? String) {
                                val secondButtonData =
                                    data.buttonItems?.buttonList?.getOrNull(1)
                                secondButtonData?.let {
                                    it.text = "Trial already taken"
                                    it.actionDisabled = 1
                                    it.color = ColorData(
                                        type = "blue",
                                        tint = "500"
                                    )
                                }
                                bottomButtonData.value = data
                                break
                            }
                            bottomButtonData.value = data
                        }
                    }
                } else {
                    bottomButtonData.value = data
                }
            }

            else -> {}
        }
    }

    fun setPageHeader(pageHeaderData: PageHeaderData?) {
        this.pageHeaderData.value = pageHeaderData
    }

    fun setStickyHeader(stickyHeader: StickyHeaderData) {
        // The title object itself has its font cleared, and a null title yields
        // PageHeaderData(null, null).
        this.pageHeaderData.value = (stickyHeader.title?.apply { font = null }).run { PageHeaderData(this, null) }
    }

    fun setHeader(headerData: HeaderSnippetData?) {
        this.headerData.value = headerData
    }

    fun handleItemClick(itemData: UniversalRvData) {
        // Callers must pass ImageTextSnippetDataType33, because any other row type throws
        // ClassCastException here.
        val clickAction = (itemData as ImageTextSnippetDataType33).clickAction
        handleClickActionEvent(clickAction?.actionData)
    }

    /**
     * The update event is cleared first, then the list is published, and finally the overlay is
     * set to height 0.
     */
    fun publishList(list: List<UniversalRvData>) {
        universalListUpdateEvent.value = null
        curatedListRvLd.value = list
        nitroOverlayLd.value = getNitroOverlayData(0)
    }

    /**
     * After 500 ms this calls doOnSuccess directly, skipping the response store, the collapsible
     * map and the empty-results check.
     */
    suspend fun dummySuccessDelayed(responseData: SportsData) {
        delay(500)
        doOnSuccess(responseData)
    }

    class ViewModelFactory(
        private val repo: SportsRepository,
        private val sportsPageType: SportsPageType,
        private val extraParams: HashMap<String, Any>,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(clazz: Class<T>): T {
            // clazz is ignored: a SportsViewModel is always built, with the default
            // BookingDataHolderImpl, and cast to T.
            return SportsViewModel(
                repo, sportsPageType, extraParams, snippetInteractionProvider = snippetInteractionProvider
            ) as T
        }
    }
}

/**
 * Installed as the coroutine context's exception handler under the CoroutineExceptionHandler key.
 * Each caught exception is reported, and then doOnErrorMain runs using the model's current
 * requestType.
 */
class SportsViewModelErrorHandler(val model: SportsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashLogger.reportException(exception)
        model.doOnErrorMain()
    }
}
