/*
 * Loads a user's bookings through the repository, turns the response into one list of snippet
 * items (an upcoming section followed by a past section) and publishes it, together with header,
 * footer, empty view, overlay and paging state, through observable holders. getUserBookings
 * fetches the first page, and handleSuccessData rebuilds both sections and the per-filter cache of
 * past bookings. handleLoadMoreRequest fetches further past pages for the selected filter.
 * onPositionSelected on the filter pills swaps the past section to another filter's cached
 * bookings. These paths share filterId, postBackParam, hasMore and the two section lists, so a
 * filter switch or a page request assumes a successful first load has already filled bookingsList;
 * the remaining overrides forward snippet callbacks to the injected provider.
 */
package com.elnenor.fitsosports.bookingsList.viewModel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingsList.data.BookingsListData
import com.elnenor.fitsosports.bookingsList.repo.BookingsListRepo
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.uikit.AnchorView
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.BookingHeaderData
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.textfield.FormFieldData
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataTypes1
import com.elnenor.uikit.torlaNia.notification.FSolviLinDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10
import com.elnenor.uikit.torlaNia.type11.FImageTextSnippetDataType11
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetDataType13
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetDataType15
import com.elnenor.uikit.torlaNia.type16.GarraniaImageTextSnippetDataType16
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19
import com.elnenor.uikit.torlaNia.type24.GarraniaImageTextSnippetDataType24
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.filter.AdapterSetDataProvider
import com.elnenor.uikit.organisms.snippets.filter.AdapterUpdateDataProvider
import com.elnenor.uikit.organisms.snippets.filter.TabPillInteraction
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.elnenor.uikit.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.elnenor.uikit.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.SectionHeaderData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import utils.getSafely
import app.carousel.CarouselGalleryItem
import app.overlay.GarraniaLoadMoreHelper
import ui.callbacks.AdapterRefreshListener
import draviNex.MultiScrollViewItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Implements BaseSnippetInteractionProvider by delegation to snippetInteractionProvider, yet also
 * overrides many of its methods explicitly. An explicit override takes precedence over the
 * delegate, and the overrides below call that same provider, a few after unwrapping the button's
 * click action first.
 */
class UserBookingsVM(
    private val repository: BookingsListRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider,
    TabPillInteraction, GarraniaLoadMoreHelper {

    /**
     * Receives either an AdapterSetDataProvider carrying the whole list after a first load, or an
     * AdapterUpdateDataProvider that replaces the past section after a page or a filter change.
     * Values are posted, so if several arrive before the main thread runs, the observer sees only
     * the latest.
     */
    var adapterUpdateDataProvider = MutableLiveData<AdapterRefreshListener>()

    /**
     * Posted true on every filter switch and never set to false in this class, so observers react
     * to each emission rather than to a change of value.
     */
    val refreshStickyData = MutableLiveData<Boolean>()
    val notifyZFilterSnippetChanged = MutableLiveData<Boolean>()

    /**
     * STARTED when a first load or a page request begins. FINISHED on success, on error, on a
     * filter switch or on a page-request exception. A LOADING status from the repository leaves it
     * at STARTED.
     */
    val loadMoreRequestState = MutableLiveData<UniversalAdapter.LoadMoreRequestState>()
    /**
     * Only ever set here to false, after a successful first load.
     */
    val refreshLayoutRefreshing = MutableLiveData<Boolean>()
    /**
     * Filled only when the response carries an empty view whose snippet is EmptyViewDataType1; in
     * that case both section lists and the adapter are left as they were.
     */
    val emptyViewLD by lazy(EmptyViewLdInitializer)

    /**
     * Receives overlayData with height 3 when a first load starts, height 0 on success and height
     * 1 on failure.
     */
    val nitroOverlayLd by lazy(NitroOverlayLdInitializer)
    /**
     * Holds the same overlayData object as nitroOverlayLd: it gets height 2 on a filter switch and
     * height 0 after a successful first load. Because the object is shared, changing its height
     * also changes what nitroOverlayLd holds.
     */
    private val pastBookingNitroOverlayLd = MutableLiveData<NitroOverlayData>()

    /**
     * Set from the response header on success, while holding this object's monitor.
     */
    val headerData by lazy(HeaderDataInitializer)
    /**
     * Set from the response footer, whose snippetData is cast to FooterSnippetType2Data. Any other
     * snippet type throws ClassCastException inside the launched coroutine.
     */
    val footerData by lazy(FooterDataInitializer)

    /**
     * Background colour of the past list from the last successful first load. It is also applied
     * to items from later pages so that they match.
     */
    private var bgColor: ColorData? = null

    /**
     * Paging token from the last successful response, sent back as postback_params on the next
     * page request. A response without a token clears it, and the next request then leaves out the
     * key.
     */
    private var postBackParam: String? = null
    private var requestType: RequestType = RequestType.NORMAL

    /**
     * Past bookings per filter id, holding only the items after the pills snippet. Each successful
     * first load replaces every returned filter's entry with an empty list and then fills the
     * selected filter's entry. Pages append to the entry of the filter they were requested for.
     * Filters without an id get no entry, and mergeFilterBookings requires the selected id to be
     * present.
     */
    private var bookingsList: HashMap<String?, MutableList<UniversalRvData>> = HashMap()
    /**
     * Whether each filter has more pages. Taken from the response filters on a first load, and
     * from the first filter of each page response afterwards.
     */
    private val hasMoreList: HashMap<String?, Boolean> = HashMap()
    /**
     * Copy of the selected filter's flag from hasMoreList. After a first load it is the first
     * filter's flag, or the old value when the response has no filters.
     */
    private var hasMore: Boolean = false

    /**
     * Returns the selected filter's flag as last set by a first load, a page response for the same
     * filter, or a filter switch.
     */
    override fun getHasMore(): Boolean = hasMore

    /**
     * Id of the selected filter. A first load sets it to the first filter's id (null when there
     * are no filters), and the pill callback sets it to the tapped tab's id.
     */
    private var filterId: String? = null

    /**
     * Single overlay instance reused for every overlay update. Callers change only its height, so
     * both overlay holders end up holding this one object.
     */
    private val overlayData = NitroOverlayData().apply {
        data?.type = 1
        overlayType = 1
        topMargin = R.layout.shimmer_home
    }

    /**
     * Items shown above the past section: the converted upComingsList results, with a section
     * header first when the response has one.
     */
    private var upComingBookingList: MutableList<UniversalRvData> = ArrayList()
    /**
     * The past section as it is shown: an optional section header, the items up to and including
     * the pills snippet, then the selected filter's bookings.
     */
    private var pastBookingList: MutableList<UniversalRvData> = ArrayList()

    /**
     * Passes the repository and the interaction provider into the view model, which has no
     * no-argument constructor that NewInstanceFactory could use on its own.
     */
    class UserBookingsVMFactory(
        @JvmField val repository: BookingsListRepo,
        @JvmField val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        // modelClass is not consulted; the result is always a new UserBookingsVM, cast unchecked
        // to T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserBookingsVM(repository,snippetInteractionProvider) as T
        }
    }

    /**
     * Sets the height on the shared overlayData and returns that same object, not a copy.
     * getUserBookings calls it twice with 0, so both holders receive the one instance.
     */
    private fun getNitroOverlayData(height: Int): NitroOverlayData {
        overlayData.height = height
        return overlayData
    }

    /**
     * Turns a first-page response into screen state. It resets the per-filter cache, publishes the
     * header and footer, and then either rebuilds the upcoming and past lists and posts them as
     * one list, or, when an empty view is present, publishes only that. Example: filters [a
     * (hasMore true), b (hasMore false)] give filterId a, hasMore true and bookingsList {a: [], b:
     * []} before the past items are added to a.
     */
    private fun handleSuccessData(data: BookingsListData?) {

        // The ?: keeps the previous hasMore when the chain yields null, for example when the
        // response has no filters.
        hasMore = data?.filters?.getSafely(0)?.hasMore ?: hasMore
        filterId = data?.filters?.getSafely(0)?.id
        postBackParam = data?.postBackParams
        // Replaces rather than merges: each returned id's entry becomes a fresh empty list, which
        // drops pages loaded earlier for that filter. Ids missing from the response keep their old
        // entries and flags.
        data?.filters?.let {
            for (filter in it) {
                val key = filter.id ?: continue
                bookingsList[key] = ArrayList()
                hasMoreList[key] = filter.hasMore
            }
        }


        // The value is set while holding this object's monitor, and notify wakes one thread
        // waiting on it, if any. Calling notify outside the synchronized block would throw
        // IllegalMonitorStateException.
        synchronized(headerData) {
            data?.header?.let {
                headerData.value = it
                (headerData as Object).notify()
            }
        }

        // Same monitor pattern as for the header. The cast below throws if the footer snippet has
        // another type, before the lists are rebuilt.
        synchronized(footerData) {
            data?.footer?.let {
                footerData.value = it.snippetData as FooterSnippetType2Data
                (footerData as Object).notify()
            }
        }

        // An empty view in the response takes the else branch, which leaves both section lists and
        // the adapter untouched.
        if (data?.emptyView == null) {
            postBackParam = data?.postBackParams
            // Upcoming snippets are converted into renderer items. A SectionHeaderData header is
            // wrapped in SectionHeaderVR.Data and put first.
            val upComingList =
                SnippetCurator.convertSnippetListTo(data?.upComingsList?.results).toMutableList()
            (data?.upComingsList?.headerData?.snippetData as? SectionHeaderData)?.let {
                upComingList.add(
                    index = 0,
                    SectionHeaderVR.Data(it)
                )
            }

            upComingBookingList = upComingList

            // past bookings
            val filterId = filterId

            // Runs only when the response has a past list. Otherwise pastBookingList keeps its
            // previous content and is appended again to the posted list below.
            data?.pastList?.let {
                val pastBookingsList =
                    SnippetCurator.convertSnippetListTo(it.results).toMutableList()
                // bgColor is stored from this response before it is applied, so later pages can
                // reuse it. Items that are not BackgroundColorProvider keep their own colour.
                bgColor = it.bgColor

                pastBookingsList.forEach { elem ->
                    (elem as? BackgroundColorProvider)?.bgColor = bgColor
                }

                // Takes the items after the first ZTabSnippetType2PillsData. With [info, pills,
                // b1, b2, b3] the index is 1, plus 1 gives 2, so the view is [b1, b2, b3]. With no
                // pills snippet, indexOfFirst gives -1, plus 1 gives 0, and the whole list is
                // taken.
                val childrenList =
                    pastBookingsList.subList(
                        pastBookingsList.indexOfFirst { item -> item is ZTabSnippetType2PillsData }
                            .plus(1),
                        pastBookingsList.size
                    )

                // Copies the view into the selected filter's cache before the header is inserted
                // at index 0 below; changing the backing list first would make the subList view
                // unusable. Nothing is cached when filterId is null or has no entry.
                filterId?.let { bookingsList[it] }?.addAll(childrenList)

                (it.headerData?.snippetData as? SectionHeaderData)?.let { headerData ->
                    headerData.bgColor = bgColor
                    // The header takes the past list's bgColor and goes in front of the whole past
                    // list, so it stays outside the filter cache.
                    pastBookingsList.add(index = 0, SectionHeaderVR.Data(headerData))
                }

                pastBookingList = pastBookingsList
            }

            // Only V2ImageTextSnippetDataType34 items in the upcoming list get a shadow; past
            // items are left as they are.
            upComingBookingList.forEach { item ->
                (item as? V2ImageTextSnippetDataType34)?.apply {
                    shouldShowShadow = true
                }
            }

            // Upcoming items come first, then past items. The whole list is posted as a set
            // operation, replacing whatever the adapter had.
            val finalData = ArrayList<UniversalRvData>()
            finalData.addAll(upComingBookingList)
            finalData.addAll(pastBookingList)
            adapterUpdateDataProvider.postValue(AdapterSetDataProvider(finalData))
        } else {
            // The empty view is published only when its snippet is EmptyViewDataType1. Another
            // type leaves the empty-view holder and both section lists unchanged, though the
            // header and footer above were already set.
            val snippetData = data.emptyView?.snippetData as? EmptyViewDataType1
            snippetData?.let {
                synchronized(emptyViewLD) {
                    emptyViewLD.value = it
                    (emptyViewLD as Object).notify()
                }
            }
        }
    }

    /**
     * Appends a loaded page to the cached list of the given filter. Nothing is stored when that
     * filter has no entry, which is the case for a null id because the cache only gets keys from
     * non-null filter ids.
     */
    private fun saveInList(list: List<UniversalRvData>, filterId: String?) {
        bookingsList[filterId]?.addAll(list)
    }

    // keeps the past bookings up to the filter pills and appends the bookings of the selected filter
    fun mergeFilterBookings() {

        // Keeps the prefix up to and including the pills. Example: [header, info, pills, b1, b2]
        // with bookingsList[filterId] = [c1, c2, c3] becomes [header, info, pills, c1, c2, c3].
        // Without a pills snippet the prefix is empty, and only the cached bookings remain.
        val childrenList =
            pastBookingList.indexOfFirst { item -> item is ZTabSnippetType2PillsData }
                .takeIf { value -> value != -1 }
                ?.let { index -> pastBookingList.subList(0, index + 1) } ?: arrayListOf()

        // When a pills snippet exists, pastBookingList becomes a subList view of the old list. The
        // addAll below therefore also inserts into that old list just after the pills, while the
        // view shows only the prefix plus the cached bookings.
        pastBookingList = childrenList
        // The !! throws NullPointerException when the selected filterId has no cached entry, such
        // as a null tab id or an id absent from the last first load, so callers must set filterId
        // before calling this.
        pastBookingList.addAll(
            childrenList.size,
            bookingsList[filterId]!!
        )
    }

    /**
     * Starts a first-page load. Before launching, it marks paging STARTED and shows the overlay at
     * height 3. On success it rebuilds all lists through handleSuccessData and hides both overlays
     * by setting height 0. The request carries only count, so it always starts from the beginning,
     * with no filter or postback token.
     */
    fun getUserBookings() {
        requestType = RequestType.NORMAL
        loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.STARTED
        overlayData.apply {
            height = 3
        }
        nitroOverlayLd.value = overlayData

        // Any exception thrown in the launched block, including inside handleSuccessData, is
        // reported and ends in handleException.
        val coroutineExceptionHandler = UserBookingsExceptionHandler(this)
        viewModelScope.launch(coroutineExceptionHandler) {
            val body: HashMap<String, Any?> = HashMap<String, Any?>().apply {
                put("count", 10)
            }

            // Suspends in the repository call. viewModelScope runs the launched block on the main
            // dispatcher, so the .value assignments after it happen on the main thread.
            val result = repository.getUserBookings(body)
            // A null result has a null status and falls to else, which shows the error overlay but
            // leaves paging at STARTED. LOADING changes nothing.
            when (result?.status) {
                Resource.Status.SUCCESS -> {
                    // handleSuccessData runs before the overlays are hidden, so an exception
                    // inside it skips the assignments below.
                    handleSuccessData(result?.data)
                    nitroOverlayLd.value = getNitroOverlayData(0)
                    pastBookingNitroOverlayLd.value = getNitroOverlayData(0)

                    refreshLayoutRefreshing.value = false
                    loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.FINISHED
                }
                Resource.Status.LOADING -> {}
                // ERROR first ends the paging state and then switches the overlay to the error
                // height.
                Resource.Status.ERROR -> {
                    loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.FINISHED
                    handleException()
                }
                else -> handleException()
            }
        }
    }

    /**
     * Shows the error overlay by setting the shared overlay height to 1. Because the instance is
     * shared, the object in pastBookingNitroOverlayLd changes too. The value is set under the
     * holder's monitor, and notify wakes a waiting thread, if any.
     */
    internal fun handleException() {
        synchronized(nitroOverlayLd) {
            overlayData.height = 1
            nitroOverlayLd.value = overlayData
            (nitroOverlayLd as Object).notify()
        }
    }

    /**
     * Fetches the next past page for the filter that is selected when the call starts. The id is
     * captured before suspending, so if the user switches filter during the request, the page is
     * still cached under the old filter but is not shown. Example: the request is for a and the
     * user switches to b. The 10 new items go into bookingsList[a] and hasMoreList[a], while
     * pastBookingList, hasMore and the adapter stay on b.
     */
    private suspend fun getMoreBookings() {
        val currentFilterId = filterId
        val body: HashMap<String, Any?> = HashMap<String, Any?>().apply {
            // count stays 10, as on the first load; filter_id and postback_params are added only
            // when they are non-null.
            put("count", 10)
            currentFilterId?.let { put("filter_id", it) }
            postBackParam?.let { put("postback_params", it) }
        }
        val result = repository.getUserBookings(body)
        when (result?.status) {
            Resource.Status.SUCCESS -> {
                val data = result?.data
                // The token is replaced even when the page belongs to a filter that is no longer
                // selected, so the next request for any filter carries this response's token.
                postBackParam = data?.postBackParams
                // The first filter of the page response decides whether this filter has more
                // pages; a response with no filter data counts as no more pages.
                hasMoreList[currentFilterId] = data?.filters?.getSafely(0)?.hasMore ?: false
                val newBookings =
                    SnippetCurator.convertSnippetListTo(data?.pastList?.results).toMutableList()
                // New items take the past list's bgColor stored by the first load.
                newBookings.forEach { item ->
                    (item as? BackgroundColorProvider)?.bgColor = bgColor
                }
                saveInList(newBookings, currentFilterId)
                // only the list on screen is extended when the filter is still selected
                if (currentFilterId == filterId) {
                    hasMore = hasMoreList[filterId] ?: false
                    // Example: a past section of 8 items and a page of 10 gives an update that
                    // removes the 8 old items and adds all 18 of the grown list, with the last
                    // upcoming item passed as indexData.
                    val previousSize = pastBookingList.size
                    pastBookingList.addAll(newBookings)
                    adapterUpdateDataProvider.postValue(
                        AdapterUpdateDataProvider(
                            itemsToBeAdded = pastBookingList,
                            indexData = upComingBookingList.getSafely(upComingBookingList.size - 1),
                            countOfItemsToRemove = previousSize
                        )
                    )
                }
                // Reached only on SUCCESS. An exception thrown earlier goes to the handler set up
                // in handleLoadMoreRequest instead.
                loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.FINISHED
            }
            // LOADING leaves the state at STARTED. ERROR or a null result ends the request without
            // touching the lists, hasMore or postBackParam.
            Resource.Status.LOADING -> {}
            else -> loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.FINISHED
        }
    }

    /**
     * Starts a page request; item is not used. The handler uses postValue, which may be called
     * from any thread, and only ends the paging state, leaving the lists and overlays as they
     * were.
     */
    override fun handleLoadMoreRequest(item: Any?) {
        requestType = RequestType.LOAD_MORE
        loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.STARTED
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            loadMoreRequestState.postValue(UniversalAdapter.LoadMoreRequestState.FINISHED)
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            getMoreBookings()
        }
    }

    /**
     * A separate method from the onBottomButtonClicked overloads further down. It unwraps the
     * button's click action and passes only its actionData to handleClickActionEvent, so a missing
     * button or action becomes null.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteractionProvider.handleClickActionEvent(
            data?.clickAction?.actionData
        )
    }

    /**
     * Switches the past section to another filter; tapping the already selected pill does nothing.
     * Order matters: previousSize is read before mergeFilterBookings changes the list, and
     * filterId and hasMore are set before it because it reads filterId. Example: a past section of
     * 12 (3 prefix, 9 bookings) and a new filter with 4 cached bookings give an update that
     * removes 12 and adds 7.
     */
    override fun onPositionSelected(
        position: Int,
        previousPosition: Int,
        data: ZTabSnippetType2PillsData
    ) {
        if (position != previousPosition) {
            val previousSize = pastBookingList.size
            // tabs?.get(position) throws IndexOutOfBoundsException for a position outside tabs. A
            // null tabs list or tab id sets filterId to null, which mergeFilterBookings then
            // rejects.
            filterId = data.tabs?.get(position)?.id
            hasMore = hasMoreList[filterId] ?: false
            // Height 2 is written into the shared overlayData, which also changes the object that
            // nitroOverlayLd holds.
            overlayData.height = 2
            pastBookingNitroOverlayLd.value = overlayData
            mergeFilterBookings()
            // finish any pending load more request
            loadMoreRequestState.postValue(UniversalAdapter.LoadMoreRequestState.FINISHED)
            // The filter snippet and sticky-data observers are told to refresh. These values are
            // posted, so observers see them on a later main-thread pass, after this method
            // returns.
            notifyZFilterSnippetChanged.postValue(true)
            refreshStickyData.postValue(true)
            adapterUpdateDataProvider.postValue(
                AdapterUpdateDataProvider(
                    itemsToBeAdded = pastBookingList,
                    indexData = upComingBookingList.getSafely(upComingBookingList.size - 1),
                    countOfItemsToRemove = previousSize
                )
            )
        }
    }

    /**
     * Same unwrapping as onBottomButtonCLicked, for the right button.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.handleClickActionEvent(
            data?.clickAction?.actionData
        )
    }

    /**
     * data is non-null here, so only a missing clickAction yields null actionData.
     */
    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.handleClickActionEvent(
            data.clickAction?.actionData
        )
    }

    /**
     * Passes both arguments straight to the provider; this view model keeps no tracking state of
     * its own.
     */
    override fun fireAction(clickAction: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(clickAction, trackingData)
    }

    /**
     * Returns whatever map the provider builds, including null, without adding any entries.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return snippetInteractionProvider.getExtraTrackingForFooter(buttonData)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * The Activity is passed through for the provider to use; this class keeps no reference to it.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        snippetInteractionProvider.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.handleButtonClickActionEvent(data)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleClickActionEvent(actionData: Any?, data: SnippetClickHandlerData?) {
        snippetInteractionProvider.handleClickActionEvent(actionData, data)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?) {
        snippetInteractionProvider.handleFAccordionSnippetType1Tap(data)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * The button data goes to the provider unchanged; no booking list or cache here is updated on
     * this tap.
     */
    override fun handleNoShowClick(data: ButtonData?) {
        snippetInteractionProvider.handleNoShowClick(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyRightButtonClick(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onLorneDorType3ButtonClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * The onBottomButtonClicked overloads are chosen by the static type of data at the call site,
     * and each forwards to the provider's matching overload.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCenterButtonClicked(data)
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        snippetInteractionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    /**
     * Taps on the empty view published through emptyViewLD arrive here and go to the provider;
     * this class starts no reload itself.
     */
    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        snippetInteractionProvider.onEmptyViewClick(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(type: FImageTextSnippetDataType11?) {
        snippetInteractionProvider.onFImageTextSnippetType11ItemClicked(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        snippetInteractionProvider.onFImageTextSnippetType16ItemClicked(type)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteractionProvider.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        snippetInteractionProvider.onFImageTextSnippetType4ItemClicked(type)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(type: FImageTextSnippetDataType5?) {
        snippetInteractionProvider.onFImageTextSnippetType5ItemClicked(type)
    }

    override fun onFImageTextType13Clicked(type: FImageTextSnippetDataType13?) {
        snippetInteractionProvider.onFImageTextType13Clicked(type)
    }

    override fun onFImageTextType15Clicked(type: FImageTextSnippetDataType15?) {
        snippetInteractionProvider.onFImageTextType15Clicked(type)
    }

    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
        snippetInteractionProvider.onFImageTextType17ActionClick(type)
    }

    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onFImageTextType7ActionClick(type)
    }

    override fun onFImageTextType9Click(type: FImageTextDataType9?) {
        snippetInteractionProvider.onFImageTextType9Click(type)
    }

    override fun onFPurchaseItemsClicked(
        data: ActionItemData?,
        fatherSnippet: FPurchaseSnippetDataType2?
    ) {
        snippetInteractionProvider.onFPurchaseItemsClicked(data, fatherSnippet)
    }

    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?) {
        snippetInteractionProvider.onFPurchaseSnippetType1Click(data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseSnippetType2Click(data)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        snippetInteractionProvider.onFTextSnippetType10Clicked(type)
    }

    override fun onFTextSnippetType2ItemClicked(it: FTextSnippetDataType2?) {
        snippetInteractionProvider.onFTextSnippetType2ItemClicked(it)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType3ItemClicked(data)
    }

    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isSelected: Boolean) {
        snippetInteractionProvider.onFTextSnippetType4ItemClicked(data, isSelected)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextType8Clicked(it: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteractionProvider.onFTextType8Clicked(it)
    }

    override fun onFTextType8ItemClicked(
        data: ActionItemData?,
        it: GarraniaImageTextAppSnippetDataType1?
    ) {
        snippetInteractionProvider.onFTextType8ItemClicked(data, it)
    }

    /**
     * Focus changes are forwarded as they are; nothing in this class depends on focus.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onFooterButtonClicked(buttonData)
    }

    /**
     * The typed text and the anchor view pass through unchanged, and anchorView may be null.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, anchorView: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type,inputFieldText,anchorView)
    }

    override fun onFormSnippetEditTextHasFocus(it: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(it)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * Impression events are forwarded, with the View argument handed on as received.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: BaseHorizontalData,
        impressionType: View?
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, impressionType)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onEvleTo1Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Click(type)
    }

    override fun onEvleTo1Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Impression(type)
    }

    override fun onEvleTo2Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Click(type)
    }

    override fun onEvleTo2Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Impression(type)
    }

    override fun onEvleTo3Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onEvleTo3Click(type)
    }

    override fun onEvleTo5Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onEvleTo5Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onNotificationClicked(type: FSolviLinDataType1?) {
        snippetInteractionProvider.onNotificationClicked(type)
    }

    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        snippetInteractionProvider.onPillClicked(data, isSelected)
    }

    override fun onLanroMexSnippetType3Click(
        view: View,
        tabId: LanroMexSnippetDataType3?
    ) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, tabId)
    }

    /**
     * Overload for a switch control, not for the filter pills. It does not touch filterId or the
     * lists and only forwards.
     */
    override fun onPositionSelected(
        position: Int,
        previousPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(position, previousPosition, data)
    }

    /**
     * Forwards only; the bookings, caches and overlay state of this view model are not reset here.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(type: PurchaseWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPurchaseSnippetClicked(type)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRenewButtonClicked(data)
    }

    override fun onRestaurantClick(item: ZResCardBaseData?, trackingAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(item, trackingAction)
    }

    /**
     * Forwards only; it does not call getUserBookings itself.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        fatherSnippet: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, fatherSnippet)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteractionProvider.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        snippetInteractionProvider.onSlotClicked(data)
    }

    /**
     * The onSnippetClicked overloads are picked by the static type of the argument; the
     * ImageTextSnippetDataType13 one takes non-null data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(item)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetType19Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType19Click(data)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onSnippetType23ButtonClick(data)
    }

    /**
     * A null checkbox status is passed on as null.
     */
    override fun onSnippetType23CheckboxClick(updatedCheckboxStatus: Boolean?) {
        snippetInteractionProvider.onSnippetType23CheckboxClick(updatedCheckboxStatus)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType23Click(data)
    }

    /**
     * The list goes to the provider unchanged; it does not affect postBackParam, which only the
     * booking requests here use.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        snippetInteractionProvider.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType24Click(type: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24Click(type)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24RightButtonClick(type)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37Clicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonType3Clicked(type: TextButtonSnippetDataType3?) {
        snippetInteractionProvider.onTextButtonType3Clicked(type)
    }

    override fun onTextClicked(item: ZTextViewItemRendererData?, trackingData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(item, trackingData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(item: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(item)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onTitleButtonClick(data)
    }

    /**
     * sourceId is passed unchanged along with the toggle data.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        snippetInteractionProvider.onToggleType1SwitchClick(data)
    }

    /**
     * item is untyped and is passed on without a cast.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType17ButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?) {
        snippetInteractionProvider.onType19BottomButtonClicked(data)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onType21ButtonClick(data)
    }

    override fun onType21RightButtonClick(data: ButtonData?, anchorView: AnchorView) {
        snippetInteractionProvider.onType21RightButtonClick(data,anchorView)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType36ItemClicked(it: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType36ItemClicked(it)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(it: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(it)
    }

    override fun onType38ItemIncrementFailed(it: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(it)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    /**
     * The view reaches this method only through the WeakReference, and that reference is passed on
     * without being stored, so this class does not keep the view alive.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view,type)
    }

    override fun onType40ItemClicked(it: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(it)
    }

    override fun onV2ImageText31TransitionEnd() {
        snippetInteractionProvider.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type)
    }

    override fun onV2ImageTextSnippetType23Decremented(it: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(it)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(
        type: V2ImageTextSnippetDataType23?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23DescriptionExpanded(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(it: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(it)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        snippetInteractionProvider.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onV2ImageTextType31Click(type: V2ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onV2ImageTextType31Click(type)
    }

    override fun onV2ImageTextType35Click(type: V2ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV2ImageTextType35Click(type)
    }

    override fun onV2ImageTextType36Click(type: V2ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onV2ImageTextType36Click(type)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /**
     * Both ids may be null and are passed on as they are.
     */
    override fun onVideoCompleted(videoId: String?, tag: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, tag)
    }

    override fun onVideoShowcaseButtonClicked(
        actionData: ActionItemData?,
        fatherSnippet: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionData, fatherSnippet)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionData,
            data
        )
    }

    /**
     * tabId is required and subTabId may be null; both go to the provider unchanged.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        subTabId: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * Same argument rules as the LanroMex type 2 button: tabId is non-null and subTabId is
     * optional.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        subTabId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, subTabId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * The tracking list may be null; it is forwarded together with the duration, unchanged.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, duration: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, duration)
    }


}
