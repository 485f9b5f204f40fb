/*
 * Loads the detail data for one sport through the repository and turns it into LiveData for a
 * screen: a snippet list, an optional footer and an optional empty state. handleResult also
 * records every list snippet that has a collapsed count, so getCollapsedData, getExpandedData and
 * isExpanded can later return the right slice and remember which way it was last shown. Accordion
 * taps are pushed into a channel, and other button taps go to the injected interaction provider.
 * Each LiveData update is posted while holding a lock on that LiveData object and then calls
 * notify on it.
 */
package com.elnenor.fitsosports.kidsSports.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.ui.common.ServiceLocator

import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.kidsSports.KidsPlanExtraData
import com.elnenor.fitsosports.kidsSports.data.KidsSportsDetailData
import com.elnenor.fitsosports.kidsSports.repo.KidsSportsDetailRepo
import com.elnenor.fitsosports.newbooking.booking.FilterGrouper
import com.elnenor.fitsosports.utils.tabUtils.SectionListItem
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.models.SnippetItemListResponse
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import kotlinx.coroutines.channels.Channel

/**
 * The interaction provider is passed in and also used as the delegate for
 * BaseSnippetInteractionProvider, so any callback not overridden here goes straight to it.
 */
class KidsSportsDetailViewModel(
    private val repository: KidsSportsDetailRepo,
    private val sportId: Int,
    val extraParams: HashMap<String, Any>,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val provider: ServiceLocator
) : BaseApiVM<KidsSportsDetailData>(), BaseSnippetInteractionProvider by snippetInteractionProvider {
    private val filterGrouper = FilterGrouper()
    /**
     * Receives accordion tap actions emitted from viewModelScope in
     * handleAccordionSnippetType3Tap.
     */
    val accordionSnippetActionDataChannel =
        Channel<AccordionSnippetViewActionData>()

    val rvData by lazy { MutableLiveData<List<UniversalRvData>>() }
    val emptyViewLD: MutableLiveData<EmptyViewDataType1> by lazy { MutableLiveData() }
    val footerData: MutableLiveData<FooterSnippetType2Data> by lazy { MutableLiveData() }

    // Snippets that can be expanded or collapsed, keyed by their id or their position in the results
    private val expandCollapseButtonSnippetMap = HashMap<String, SnippetResponseData>()

    /**
     * Flattens the sections in order, placing each header before its items and skipping null
     * parts; two sections with a header and two items each give six snippets.
     */
    fun curateList(rvList: ArrayList<SectionListItem>) {
        val list = ArrayList<SnippetResponseData>()
        for (i in 0 until rvList.size) {
            rvList[i].sectionHeaderData?.let {
                list.add(it)
            }
            rvList[i].items?.let {
                list.addAll(it)
            }
        }
        updateRvData(SnippetCurator.convertSnippetListTo(list))
    }

    /**
     * Values are posted inside a block locked on rvData, so concurrent callers publish whole lists
     * one at a time.
     */
    fun updateRvData(list: List<UniversalRvData>) {
        synchronized(rvData) {
            nitroOverlayLd.postValue(getNitroOverlayData(0))
            val listData = arrayListOf<UniversalRvData>()
            listData.addAll(list)
            // When the service locator resolves KidsPlanExtraData with items, they are added after
            // a line separator; three snippets plus two extra items give six entries.
            provider.resolve(KidsPlanExtraData::class.java)?.items?.let {
                listData.add(SnippetConfigSeparatorType.LINE)
                listData.addAll(it)
            }
            rvData.postValue(listData)
            (rvData as java.lang.Object).notify()
        }
    }

    override suspend fun fetchDataFromRepo(): KidsSportsDetailData? {
        return repository.getSportsDetail(sportId)
    }

    /**
     * The run block ends in Unit, so updated is null only when data itself is null, and that case
     * goes to doOnError.
     */
    override suspend fun handleResult(data: KidsSportsDetailData?) {
        nitroOverlayLd.postValue(getNitroOverlayData(0))
        val updated = data?.run {
            // Only SnippetItemListResponse entries with a collapsedCount are stored; a missing id
            // falls back to the entry's index as a string.
            results?.forEachIndexed { index, item ->
                if (item.snippetData is SnippetItemListResponse<*>) {
                    item.layoutData?.collapsedCount?.let {
                        val id: String = (item.snippetData as SnippetItemListResponse<*>).id
                            ?: index.toString()
                        if (id.isNotEmpty()) {
                            expandCollapseButtonSnippetMap[id] = item
                        }
                    }
                }
            }

            // The footer's snippetData is cast directly to FooterSnippetType2Data, so any other
            // type there throws.
            synchronized(footerData) {
                footer?.let { footerPayload ->
                    footerData.postValue(footerPayload.snippetData as FooterSnippetType2Data)
                    (footerData as java.lang.Object).notify()
                }
            }

            // When an empty view is present, results are not posted to rvData; only an
            // EmptyViewDataType1 payload reaches emptyViewLD, and any other type is dropped.
            if (emptyView == null) {
                updateRvData(SnippetCurator.convertSnippetListTo(results))
            } else {
                emptyView?.snippetData?.let {
                    (it as? EmptyViewDataType1)?.let { emptyViewData ->
                        synchronized(emptyViewLD) {
                            emptyViewLD.postValue(emptyViewData)
                            (emptyViewLD as java.lang.Object).notify()
                        }
                    }
                }
            }
            Unit
        }

        if (updated == null) {
            doOnError()
        }
    }

    fun getFilterIdMapAndRemoveRvItems(
        universalRvList: List<UniversalRvData>,
        filterMapperId: String?
    ): Map<String?, List<UniversalRvData>> {
        // toMutableList hands the grouper a fresh copy, so whatever it does to that list leaves
        // universalRvList unchanged.
        return filterGrouper.groupByFilterIds(universalRvList.toMutableList(), filterMapperId) as Map<String?, List<UniversalRvData>>
    }

    /**
     * Returns false for a null id, an id never stored, or a snippet with no expanded flag.
     */
    fun isExpanded(snippetId: String?): Boolean {
        if (snippetId == null) {
            return false
        }
        val snippet = expandCollapseButtonSnippetMap[snippetId]
        return snippet?.layoutData?.isExpanded ?: false
    }

    fun getCollapsedData(snippetId: String?): List<UniversalRvData>? {
        if (snippetId == null) {
            return null
        }
        val snippet = expandCollapseButtonSnippetMap[snippetId]
        (snippet?.snippetData as? SnippetItemListResponse<UniversalRvData>)?.itemList?.let {
            // Setting the flag here lets isExpanded report the collapsed state after this call.
            snippet?.layoutData?.isExpanded = false
            val collapsedCount = (snippet?.layoutData?.collapsedCount ?: it.size).coerceAtMost(it.size)
            // collapsedCount is capped at the item count. With 5 items and
            // collapsedCount 2, this returns items 0–1 and getExpandedData returns items 2–4, so
            // together they cover the list once.
            return it.subList(0, collapsedCount)
        }
        return null
    }

    fun getExpandedData(snippetId: String?): List<UniversalRvData>? {
        if (snippetId == null) {
            return null
        }
        val snippet = expandCollapseButtonSnippetMap[snippetId]
        (snippet?.snippetData as? SnippetItemListResponse<UniversalRvData>)?.itemList?.let {
            snippet?.layoutData?.isExpanded = true
            // With no collapsedCount this starts at 0, so five items are all returned, just as
            // getCollapsedData returns all five in that case.
            val collapsedCount = (snippet?.layoutData?.collapsedCount ?: 0).coerceAtMost(it.size)
            return it.subList(collapsedCount, it.size)
        }
        return null
    }

    /**
     * Hands the tap, viewModelScope and channel to emitActionData, so collectors of
     * accordionSnippetActionDataChannel receive it.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(
            type,
            viewModelScope,
            accordionSnippetActionDataChannel
        )
    }
    /**
     * Forwards the tap explicitly to the injected provider.
     */
    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * Holds the same constructor arguments as the view model and passes them through unchanged
     * when the system asks for an instance.
     */
    class KidsSportsDetailViewModelFactory constructor(
        private val repository: KidsSportsDetailRepo,
        private val sportId: Int,
        private val extraParams: HashMap<String, Any>,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val provider: ServiceLocator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked; a KidsSportsDetailViewModel is always built and cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return KidsSportsDetailViewModel(
                repository,
                sportId,
                extraParams,
                snippetInteractionProvider,
                provider
            ) as T
        }
    }
}
