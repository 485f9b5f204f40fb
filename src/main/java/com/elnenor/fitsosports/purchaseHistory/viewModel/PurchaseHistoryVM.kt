/*
 * Fetches purchase history pages from PurchaseHistoryRepo and publishes the header, list rows,
 * empty state, overlay and paging signals through LiveData. It also acts as the interaction
 * provider for every snippet shown, passing each callback to the provider given at construction. A
 * fetch starts in getDataFromServer, which records the request map and request type, runs the
 * repository call in viewModelScope and routes the outcome to handleSuccessData or handleError;
 * exceptions thrown inside that coroutine go to CoroutineErrorHandler. Paging uses requestParams,
 * postBackParams and hasMore: a success updates them and handleLoadMoreRequest reuses them, so
 * getDataFromServer must run before any load-more. Every overlay emission reuses one
 * NitroOverlayData whose height alone changes.
 */
package com.elnenor.fitsosports.purchaseHistory.viewModel

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.fitsosports.purchaseHistory.data.PurchaseHistoryData
import com.elnenor.fitsosports.purchaseHistory.repo.PurchaseHistoryRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.action.HeaderData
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
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1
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
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData

import app.carousel.CarouselGalleryItem
import app.overlay.GarraniaLoadMoreHelper
import draviNex.MultiScrollViewItem

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

/**
 * Serves as the snippet interaction provider for the purchase history list, and forwards every
 * callback unchanged to the injected snippetInteractionProvider. It also supplies paging through
 * GarraniaLoadMoreHelper: hasMore together with handleLoadMoreRequest, which reuses the last request
 * map plus the latest postback_params.
 */
class PurchaseHistoryVM(
    private val repo: PurchaseHistoryRepo,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider, GarraniaLoadMoreHelper {

    /**
     * Holds the rows that SnippetCurator.convertSnippetListTo produces for the latest successful
     * response without an empty view. Each such response replaces the value with its own page, and
     * nothing in this class merges it with earlier pages. The lazy delegate creates the LiveData
     * on first access, so observers and fetches share one instance.
     */
    val purchaseHistory: MutableLiveData<List<UniversalRvData>> by lazy { MutableLiveData<List<UniversalRvData>>() }
    /**
     * Set on every successful response to data.header, which may be null, so a page without a
     * header sets the value to null.
     */
    val headerData: MutableLiveData<HeaderData> by lazy { MutableLiveData<HeaderData>() }
    /**
     * Receives the empty view only when the response carries one whose snippetData is an
     * EmptyViewDataType1; in that case purchaseHistory is left at its previous value.
     */
    val emptyViewLD: MutableLiveData<EmptyViewDataType1> by lazy { MutableLiveData<EmptyViewDataType1>() }
    val footerData: MutableLiveData<FooterSnippetType2Data> by lazy { MutableLiveData<FooterSnippetType2Data>() }
    /**
     * Always receives the same overlayData object, re-emitted with a new height. The height is 2
     * when a NORMAL request starts or the repository reports LOADING, and 0 on success. It is 1
     * when a non-load-more request fails, and also for any exception caught by
     * CoroutineErrorHandler.
     */
    val nitroOverlayLd: MutableLiveData<NitroOverlayData> by lazy { MutableLiveData<NitroOverlayData>() }
    /**
     * Paging state for the adapter: STARTED when handleLoadMoreRequest begins, FINISHED on every
     * success that had data, and ERROR when the status is neither SUCCESS nor LOADING. A SUCCESS
     * with null data and an exception caught by CoroutineErrorHandler both go through handleError
     * without setting ERROR here.
     */
    val loadMoreRequestState: MutableLiveData<UniversalAdapter.LoadMoreRequestState> = MutableLiveData()
    /**
     * Typed Nothing?, so null is the only value it can carry; each assignment is only a signal
     * that a LOAD_MORE request failed, and observers react to the emission itself.
     */
    val loadMoreError: MutableLiveData<Nothing?> = MutableLiveData()

    /**
     * Overwritten by every getDataFromServer call and read by handleError when a result arrives,
     * so the branch taken on failure follows the type of the most recent request rather than
     * necessarily the one that failed.
     */
    var requestType: RequestType = RequestType.NORMAL
    /**
     * False until the first success, then copied from data.hasMore with a missing value read as
     * false, so a response without the flag reports no further pages through getHasMore.
     */
    private var hasMore: Boolean = false
    /**
     * Satisfies GarraniaLoadMoreHelper by exposing the private flag read-only, which leaves
     * handleSuccessData as the only writer.
     */
    override fun getHasMore(): Boolean = hasMore
    /**
     * Cursor for the next page, replaced on every success even when the response has none.
     * handleLoadMoreRequest writes it into the map only when it is non-null, so a null here leaves
     * any earlier "postback_params" entry in requestParams in place.
     */
    private var postBackParams: String? = null

    /**
     * Single overlay instance shared by every emission to nitroOverlayLd. Width and overlayType
     * are fixed at construction, and data?.type is set only if the object's data is non-null at
     * that point. Observers that compare a new value with the old one by reference see the same
     * object each time.
     */
    private val overlayData = NitroOverlayData().apply {
        data?.type = 1
        width = 0
        overlayType = 1
    }

    /**
     * Holds the very map passed to getDataFromServer, not a copy, so writing "postback_params" in
     * handleLoadMoreRequest also changes the caller's map. Because it is lateinit, reading it
     * before the first getDataFromServer call throws UninitializedPropertyAccessException.
     */
    private lateinit var requestParams: HashMap<String, Any?>

    /**
     * Sets the height on the shared overlayData and returns that same object. After
     * getNitroOverlayData(2) and then getNitroOverlayData(0), both returned references point to
     * one object whose height is 0.
     */
    private fun getNitroOverlayData(height: Int): NitroOverlayData {
        overlayData.height = height
        return overlayData
    }


    /**
     * Exception handler attached to each launched fetch, so an exception from the repository call
     * or from result handling is handled here rather than propagating as uncaught. It is an inner
     * class so it can reach the LiveData fields and handleError. Because it is an
     * AbstractCoroutineContextElement keyed by CoroutineExceptionHandler.Key, it can be passed
     * directly to launch.
     */
    private inner class CoroutineErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        /**
         * The overlay height is set to 1 first, whatever the request type, so a failed load-more
         * also emits the overlay. The exception is then reported to CrashLogger, and handleError
         * repeats the overlay for non-load-more requests or signals loadMoreError.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            nitroOverlayLd.value = getNitroOverlayData(1)
            CrashLogger.reportException(exception)
            handleError()
        }
    }

    /**
     * One handler instance is reused for every fetch.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    /**
     * Picks the failure channel from requestType. A non-load-more request gets the overlay at
     * height 1; a load-more emits loadMoreError and leaves nitroOverlayLd untouched.
     */
    private fun handleError() {
        if (requestType != RequestType.LOAD_MORE) {
            // Java throws IllegalMonitorStateException if notify() is called by a thread that does
            // not hold the object's monitor. That is why each notify in this class sits inside a
            // synchronized block on the same LiveData; with no thread waiting on that monitor the
            // call has no effect.
            synchronized(nitroOverlayLd) {
                nitroOverlayLd.value = getNitroOverlayData(1)
                (nitroOverlayLd as Object).notify()
            }
        } else {
            // On a load-more failure loadMoreRequestState is not changed here; only the
            // non-success status branch in getDataFromServer sets ERROR.
            loadMoreError.value = null
        }
    }

    /**
     * Applies a successful page in a fixed order: paging state and overlay, then hasMore and
     * postBackParams, then the header, and finally either the rows or the empty view. Example:
     * hasMore true, postBackParam "p", no emptyView and three results give hasMore true,
     * postBackParams "p", and purchaseHistory set to the three converted rows. The parameter is
     * nullable and read only through safe calls. A null would yield hasMore false, a null cursor
     * and a null header, and convertSnippetListTo would receive null.
     */
    private fun handleSuccessData(data: PurchaseHistoryData?) {
        // Marked FINISHED before anything else, for NORMAL requests as well as load-more ones.
        loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.FINISHED
        nitroOverlayLd.value = getNitroOverlayData(0)

        hasMore = data?.hasMore ?: false
        postBackParams = data?.postBackParam

        // The header is published before the rows or empty view, so an observer of both receives
        // the new header first.
        synchronized(headerData) {
            headerData.value = data?.header
            (headerData as Object).notify()
        }
        // When an empty view is present the rows are not touched, so purchaseHistory keeps
        // whatever the previous response set.
        if (data?.emptyView == null) {
            synchronized(purchaseHistory) {
                purchaseHistory.value = SnippetCurator.convertSnippetListTo(data?.results)
                (purchaseHistory as Object).notify()
            }
        } else {
            // In this branch data is known to be non-null, because a null data would have made
            // data?.emptyView null and taken the first branch. That is why data needs no safe call
            // here while emptyView still does.
            data.emptyView?.snippetData?.let {
                // Any other snippet type leaves both emptyViewLD and purchaseHistory unchanged, so
                // such a response only updates paging state and the header.
                if (it is EmptyViewDataType1) {
                    synchronized(emptyViewLD) {
                        emptyViewLD.value = it
                        (emptyViewLD as Object).notify()
                    }
                }
            }
        }
    }

    /**
     * Starts one fetch with the given request map and type. For NORMAL, the overlay at height 2 is
     * emitted synchronously before the coroutine starts. A LOAD_MORE call shows no overlay and
     * relies on the loadMoreRequestState that handleLoadMoreRequest sets. Both the map and the
     * type are stored on the instance, where handleLoadMoreRequest and handleError read them
     * later.
     */
    fun getDataFromServer(
        postBack: HashMap<String, Any?>,
        requestTypes: RequestType
    ) {
        requestParams = postBack
        // Must be set before launching, because handleError reads this field when the result comes
        // back.
        requestType = requestTypes
        if (requestTypes == RequestType.NORMAL) {
            nitroOverlayLd.value = getNitroOverlayData(2)
        }
        // viewModelScope runs the coroutine on the main thread and cancels it when the ViewModel
        // is cleared, which lets the branches below assign LiveData.value directly. Passing
        // exceptionHandler routes any thrown exception to CoroutineErrorHandler.
        viewModelScope.launch(exceptionHandler) {
            // The cast changes only the generic type, which is erased at runtime, so it never
            // fails and any null values in the map reach the repository unchanged.
            @Suppress("UNCHECKED_CAST")
            val result: Resource<PurchaseHistoryData> =
                repo.getPurchaseHistory(requestParams as HashMap<String, Any>)
            // A SUCCESS without data goes through handleError like a failure but leaves
            // loadMoreRequestState as it was.
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    if (result.data != null) {
                        handleSuccessData(result.data)
                    } else {
                        handleError()
                    }
                }

                // This branch uses postValue where the others assign value directly. postValue
                // hands the update to the main thread, and if several posts arrive before that
                // runs, only the last is delivered.
                Resource.Status.LOADING -> {
                    nitroOverlayLd.postValue(getNitroOverlayData(2))
                }

                else -> {
                    // Any status other than SUCCESS or LOADING ends here. The failure signal goes
                    // out before loadMoreRequestState becomes ERROR, and both happen for NORMAL
                    // requests too.
                    handleError()
                    loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.ERROR
                }
            }
        }
    }


    /**
     * Implements GarraniaLoadMoreHelper's request for the next page. Example: after
     * getDataFromServer with a map {"a": 1} as NORMAL and a success with postBackParam "x", this
     * call turns the same map into {"a": 1, "postback_params": "x"} and fetches it as LOAD_MORE.
     * It requires an earlier getDataFromServer, since requestParams is lateinit.
     */
    override fun handleLoadMoreRequest(type: Any?) {
        // Set before the fetch starts, so STARTED is emitted even when there is no cursor to add.
        loadMoreRequestState.value = UniversalAdapter.LoadMoreRequestState.STARTED
        // The cursor is added only when present; a null cursor leaves any earlier
        // "postback_params" entry in place, so the request resends the previous cursor if one was
        // stored.
        if (postBackParams != null) {
            requestParams["postback_params"] = postBackParams
        }
        // Sends the changed map back through getDataFromServer, which stores it again and switches
        // requestType to LOAD_MORE.
        getDataFromServer(requestParams, RequestType.LOAD_MORE)
    }

    /**
     * First of two onSnippetClicked overloads; Kotlin picks the provider overload from the
     * declared parameter type, so this one reaches the ImageTextSnippetDataType12 handler with a
     * possibly null value.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Unlike the Type12 overload, this parameter is non-null, so null cannot be passed through
     * this path.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Only forwarded; this class never calls it itself, and clearing this ViewModel does not
     * invoke it.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Click and dismiss for ImageTextSnippetDataType24 take the same data type and go to separate
     * provider methods.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onEvleTo1Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Click(type)
    }

    /**
     * The view may be null and is passed on without being read here.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: BaseHorizontalData,
        view: View?
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onEvleTo2Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Click(type)
    }

    override fun onEvleTo3Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onEvleTo3Click(type)
    }

    override fun onEvleTo5Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onEvleTo5Click(type)
    }

    override fun onEvleTo2Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Impression(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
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

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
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

    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?) {
        snippetInteractionProvider.onFTextSnippetType2ItemClicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The Boolean is passed through without being read here.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, id: Boolean) {
        snippetInteractionProvider.onFTextSnippetType4ItemClicked(data, id)
    }

    override fun onFTextSnippetType3ItemClicked(textMeta: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType3ItemClicked(textMeta)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    /**
     * The non-null pill data and the Boolean flag reach the provider exactly as received.
     */
    override fun onPillClicked(data: ZGarraniaPillsType1Data, id: Boolean) {
        snippetInteractionProvider.onPillClicked(data, id)
    }

    /**
     * Returns whatever the provider returns, including null; this class adds no tracking entries
     * of its own.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return snippetInteractionProvider.getExtraTrackingForFooter(buttonData)
    }

    override fun onToggleInteracted(toggleBtn: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(toggleBtn, sourceId)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onFImageTextType7ActionClick(type)
    }

    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
        snippetInteractionProvider.onFImageTextType17ActionClick(type)
    }

    override fun onFPurchaseItemsClicked(
        actionItem: ActionItemData?,
        data: FPurchaseSnippetDataType2?
    ) {
        snippetInteractionProvider.onFPurchaseItemsClicked(actionItem, data)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        snippetInteractionProvider.onFImageTextSnippetType11ItemClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(data: GarraniaImageTextSnippetDataType16?) {
        snippetInteractionProvider.onFImageTextSnippetType16ItemClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?) {
        snippetInteractionProvider.onFImageTextSnippetType4ItemClicked(data)
    }

    override fun onFImageTextSnippetType4RightImageClicked(imageData: ImageData?) {
        snippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(imageData)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        snippetInteractionProvider.onFImageTextSnippetType5ItemClicked(data)
    }

    override fun onFImageTextType9Click(type: FImageTextDataType9?) {
        snippetInteractionProvider.onFImageTextType9Click(type)
    }

    override fun onSlotClicked(data: FSlotData?) {
        snippetInteractionProvider.onSlotClicked(data)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType17ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(type: TextButtonSnippetDataType3?) {
        snippetInteractionProvider.onTextButtonType3Clicked(type)
    }

    /**
     * The tracking list may be null and the Long position is forwarded as is.
     */
    override fun trackVideoShowcaseClicked(data: List<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(data, position)
    }

    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?) {
        snippetInteractionProvider.onFTextSnippetType10Clicked(data)
    }

    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Impression(data)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?) {
        snippetInteractionProvider.onFPurchaseSnippetType1Click(data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseSnippetType2Click(data)
    }

    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteractionProvider.onFTextType8Clicked(data)
    }

    override fun onFTextType8ItemClicked(
        actionItemData: ActionItemData?,
        data: GarraniaImageTextAppSnippetDataType1?
    ) {
        snippetInteractionProvider.onFTextType8ItemClicked(actionItemData, data)
    }

    /**
     * The parameter is Any?, so no type check happens here; the provider receives the raw object.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23DescriptionExpanded(data)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onVideoCompleted(url: String?, type: String?) {
        snippetInteractionProvider.onVideoCompleted(url, type)
    }

    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?) {
        snippetInteractionProvider.onType19BottomButtonClicked(data)
    }

    override fun onSnippetType19Click(actionItem: ActionItemData?) {
        snippetInteractionProvider.onSnippetType19Click(actionItem)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType19RightButtonClicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(button)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteractionProvider.onFImageTextSnippetType18Click(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        snippetInteractionProvider.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onV2ImageTextType35Click(type: V2ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV2ImageTextType35Click(type)
    }

    override fun onV2ImageTextType36Click(type: V2ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onV2ImageTextType36Click(type)
    }

    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onV2ImageTextType31Click(data)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteractionProvider.onBottomButtonCLicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(animationTrackingData: ActionItemData?) {
        snippetInteractionProvider.onFenteVoSnippetType1itemClicked(animationTrackingData)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCenterButtonClicked(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onLanroMexSnippetType3Click(
        view: View,
        data: LanroMexSnippetDataType3?
    ) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, data)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderButtonClicked(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onFooterButtonClicked(buttonData)
    }

    /**
     * The two onPositionSelected overloads differ only in the third parameter's type; this one
     * takes ZTvSwitchDataWithEndText.
     */
    override fun onPositionSelected(
        tabPosition: Int,
        subtabPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(tabPosition, subtabPosition, data)
    }

    /**
     * Pill-tab variant; a selection here neither starts a fetch nor touches requestParams.
     */
    override fun onPositionSelected(
        tabPosition: Int,
        subtabPosition: Int,
        data: ZTabSnippetType2PillsData
    ) {
        snippetInteractionProvider.onPositionSelected(tabPosition, subtabPosition, data)
    }

    override fun onNotificationClicked(data: FSolviLinDataType1?) {
        snippetInteractionProvider.onNotificationClicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37Clicked(data)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionItemData)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isSecondaryAction: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isSecondaryAction)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onLorneDorType3ButtonClick(data)
    }

    override fun onType36ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType36ItemClicked(type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24RightButtonClick(type)
    }

    override fun onSnippetType24Click(type: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24Click(type)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun handleButtonClickActionEvent(item: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.handleButtonClickActionEvent(item)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    /**
     * The WeakReference is handed over without being dereferenced, so this class keeps no strong
     * reference to the view.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(item)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(data, actionItemData)
    }

    override fun onImageTextType43Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(actionData)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData)
    }

    /**
     * Retry is only forwarded; no fetch is started here, and requestType and requestParams stay as
     * they are.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * One of four onBottomButtonClicked overloads, alongside those for FImageTextSnippetDataType7,
     * V2ImageTextSnippetDataType10 and SectionHeaderVR.Data; the compiler chooses among them from
     * the argument's declared type.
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

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPurchaseSnippetClicked(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyRightButtonClick(data)
    }

    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData, tabId: String, secondTabId: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(
            data, tabId, secondTabId
        )
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        snippetInteractionProvider.onToggleType1SwitchClick(data)
    }

    override fun onTitleButtonClick(buttonTitlePair: CartImageTextTypeData?) {
        snippetInteractionProvider.onTitleButtonClick(buttonTitlePair)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, secondTabId: String?) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, secondTabId)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    override fun onFocusChange(isFocused: Boolean) {
        snippetInteractionProvider.onFocusChange(isFocused)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * The typed text and the optional view are passed on as received; nothing here stores them.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    /**
     * Generic click entry taking Any?; the action object is not inspected here.
     */
    override fun handleClickActionEvent(
        actionItem: Any?,
        clickHandlerData: SnippetClickHandlerData?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionItem, clickHandlerData)

    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)

    }

    override fun onRatingButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onRatingButtonClicked(actionItemData)
    }

    override fun onSnippetType23Click(hasSubItems: ActionItemData?) {
        snippetInteractionProvider.onSnippetType23Click(hasSubItems)
    }

    /**
     * These postback strings go only to the provider. They are separate from postBackParams and
     * requestParams, which only handleSuccessData, getDataFromServer and handleLoadMoreRequest
     * change.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        snippetInteractionProvider.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onSnippetType23ButtonClick(data)
    }

    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        snippetInteractionProvider.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onType21ButtonClick(data)
    }

    /**
     * anchorView is a ViewProvider rather than a View and is forwarded as is.
     */
    override fun onType21RightButtonClick(data: ButtonData?, anchorView: ViewProvider) {
        snippetInteractionProvider.onType21RightButtonClick(data, anchorView)
    }

    override fun onRightActionClicked(actionItemData: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(actionItemData)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteractionProvider.onShowSelectionPopup(data)
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        snippetInteractionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onRenewButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onRenewButtonClicked(buttonData)
    }

    /**
     * Empty-view taps are only forwarded; emptyViewLD keeps its value.
     */
    override fun onEmptyViewClick(actionItemData: EmptyViewDataType1?) {
        snippetInteractionProvider.onEmptyViewClick(actionItemData)
    }

    override fun onEditButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onEditButtonClicked(buttonData)
    }

    override fun handleAccordionSnippetTypeButtonTap(buttonData: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(buttonData)
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData, data)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun onV2ImageText31TransitionEnd() {
        snippetInteractionProvider.onV2ImageText31TransitionEnd()
    }

    override fun handleNoShowClick(buttonData: ButtonData?) {
        snippetInteractionProvider.handleNoShowClick(buttonData)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        snippetInteractionProvider.onFImageTextType13Clicked(data)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        snippetInteractionProvider.onFImageTextType15Clicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData,
            data
        )
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        secondTabId: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            secondTabId
        )
    }

    override fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(buttonData)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, secondTabId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, secondTabId)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(buttonData)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * The Activity is used only for this call and is not stored on the ViewModel.
     */
    override fun handleAlertPopupData(activity: Activity,customAlertPopupData: AlertData) {
        snippetInteractionProvider.handleAlertPopupData(activity,customAlertPopupData)
    }

    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?) {
        snippetInteractionProvider.handleFAccordionSnippetType1Tap(data)
    }

    /**
     * Both the action and the tracking data may be null and are passed through unchanged.
     */
    override fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(action, trackingData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItemData, data)
    }

    /**
     * Builds PurchaseHistoryVM with a fixed repository and provider, letting a ViewModelProvider
     * create it with constructor arguments that the default no-argument creation could not supply.
     */
    class ViewModelFactory constructor(
        private val repo: PurchaseHistoryRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns a new PurchaseHistoryVM on every call; the cast to T is unchecked because T is
         * erased at runtime.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PurchaseHistoryVM(repo, snippetInteractionProvider) as T
        }
    }

    /**
     * Single-expression forwards take their return type from the provider methods they call.
     */
    override fun onContainerClicked(actionItem: ActionItemData) = snippetInteractionProvider.onContainerClicked(actionItem)
    /**
     * Same single-expression forwarding, for V2ImageTextSnippetDataType29 clicks.
     */
    override fun onV2ImageTextClicked(data: V2ImageTextSnippetDataType29) = snippetInteractionProvider.onV2ImageTextClicked(data)
}
