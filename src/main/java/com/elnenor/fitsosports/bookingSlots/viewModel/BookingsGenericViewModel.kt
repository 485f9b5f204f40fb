/*
 * Holds the state of a booking screen that can show sports, centres, slots or preferred centres,
 * and turns its clicks into actions. Each fetch method first posts the shared loading overlay,
 * then calls the repository in viewModelScope. On success, handleSuccessData stores the response,
 * clears the overlay and posts header, custom header, list and footer LiveData. On failure,
 * handleError posts a retry overlay that repeats the fetch matching bookingPageTypeVM. Footer
 * buttons are swapped in place in footerButtonData.value and then reassigned, so observers redraw
 * the footer.
 */
package com.elnenor.fitsosports.bookingSlots.viewModel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ui.callbacks2.SnippetActionCallback
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookingSlots.data.SportsData
import com.elnenor.fitsosports.bookingSlots.repository.BookingsRepo
import com.elnenor.fitsosports.bookingSlots.states.BookingActionStates
import com.elnenor.fitsosports.bookingSlots.view.BookingsGenericFragment
import com.elnenor.fitsosports.newbooking.booking.BookingDataHolder
import com.elnenor.fitsosports.newbooking.booking.BookingDataHolderImpl
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.BookingConfirmationContextualActionData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.GenericBottomSheetData
import com.elnenor.uikit.data.action.PerformCallbackClickAction
import com.elnenor.uikit.data.action.SelectPreferredCentre
import com.elnenor.uikit.data.action.ShowTrialPage
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.torlaNia.type13.GarraniaImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import app.event.Event
import app.event.EventBus
import events.EventType
import events.SelectPreferredCentreEvent
import ui.callbacks.AdapterRefreshListener
import app.overlay.GarraniaLoadMoreHelper
import tracking.PageEvent
import utils.AdapterItemUtils
import kotlinx.coroutines.launch

/**
 * Interaction callbacks that are not overridden here, and handleClickActionEvent, come from the
 * passed provider. storeBaseGarraniaResponse, getLoadMore and fetchRequestBodyMap come from a
 * fresh BookingDataHolderImpl.
 */
class BookingsGenericViewModel(private val repository: BookingsRepo, private val communicator: SnippetActionCallback, val snippetInteractionProvider: BaseSnippetInteractionProvider, private val isTrial : Boolean) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider,  BookingDataHolder by BookingDataHolderImpl(), GarraniaLoadMoreHelper {

    var currentActionStates : BookingActionStates? = null
    val viewActionEvent = MutableLiveData<ActionItemData?>()
    val footerButtonData : MutableLiveData<FooterSnippetType2Data> = MutableLiveData()
    val rvList : MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    val headerData : MutableLiveData<SportsData> = MutableLiveData()
    val customHeaderData : MutableLiveData<SportsData> = MutableLiveData()
    val universalListUpdateEvent : MutableLiveData<AdapterRefreshListener> = MutableLiveData()
    /**
     * handleError compares this with BookingFragmentPageType names. When it is null or holds
     * another value, a failed fetch posts no overlay.
     */
    var bookingPageTypeVM : String? = null
    /**
     * When this is LOAD_MORE, getPreferredCenters skips the loading overlay and handleSuccessData
     * leaves the footer unchanged.
     */
    var requestType = RequestType.NORMAL
    var rvDataList : List<UniversalRvData?>? = null
    /**
     * This single instance is returned by every getNitroOverlayData call, with only its height
     * changed. Retry overlays are built as separate objects instead.
     */
    private val overlayData: NitroOverlayData = NitroOverlayData()
    val nitroOverlayLd: MutableLiveData<NitroOverlayData> = MutableLiveData()
    var trackingData: MutableLiveData<PageEvent> = MutableLiveData()

    init {
        overlayData.data?.type = 1
        overlayData.overlayType = 1
        // This stores a layout resource id, not a pixel value, in topMargin.
        overlayData.topMargin = R.layout.shimmer_home
    }

    /**
     * The retry lambda repeats the fetch of the current page type. Slot data has no branch here,
     * so it is never retried from this method.
     */
    private fun handleError() {
        if(bookingPageTypeVM == BookingsGenericFragment.BookingFragmentPageType.SPORTS_PAGE.name){
            nitroOverlayLd.postValue(createRetryOverlay { getSportsData() })
        }
        else if(bookingPageTypeVM == BookingsGenericFragment.BookingFragmentPageType.CENTER_PAGE.name){
            nitroOverlayLd.postValue(createRetryOverlay { fetchCenterData() })
        }
        else if(bookingPageTypeVM == BookingsGenericFragment.BookingFragmentPageType.PREFERRED_CENTERS.name){
            nitroOverlayLd.postValue(createRetryOverlay { getPreferredCenters() })
        }
    }

    /**
     * This runs inside the viewModelScope coroutine. The overlay is set with value, which takes
     * effect at once, while the other LiveData are posted.
     */
    private fun handleSuccessData(data: SportsData?) { // handling response
        data?.let {
            // The raw response is stored in the data holder before anything is shown. Load-more
            // state is presumably read from it through getLoadMore.
            storeBaseGarraniaResponse(it)
        }
        // A height of 0 on the shared overlay replaces the height-3 overlay that each fetch set
        // before its request.
        nitroOverlayLd.value = getNitroOverlayData(0)
        trackingData.postValue(data)

        // The whole SportsData is posted, not only its header, and only when a header exists. A
        // response without one leaves the old header in place.
        data?.header?.let {
            synchronized(headerData) {
                headerData.postValue(data)
               (headerData as Object).notify()
            }
        }

        data?.customHeader?.let {
            synchronized(customHeaderData) {
                customHeaderData.postValue(data)
                (customHeaderData as Object).notify()
            }
        }

        // The list is posted even when data is null, so observers always receive a new list after
        // a successful fetch.
        val list = SnippetCurator.convertSnippetListTo(data?.results)
        synchronized(rvList) {
            rvList.postValue(list)
            (rvList as Object).notify()
        }

        val footerButtonData2: FooterSnippetType2Data? =
            data?.footer?.snippetData as? FooterSnippetType2Data
        footerButtonData2?.let {
            // On load-more pages the footer is not reposted, which keeps buttons the user has
            // already changed.
            if(requestType != RequestType.LOAD_MORE){
                synchronized(footerButtonData) {
                    footerButtonData.postValue(it)
                    (footerButtonData as Object).notify()
                }
            }
        }
    }

    /**
     * params is null for the first page. handleLoadMoreRequest passes fetchRequestBodyMap() for
     * later pages.
     */
    fun getPreferredCenters( params: HashMap<String,Any?>? = null) {
        if(requestType == RequestType.NORMAL){
            nitroOverlayLd.value = getNitroOverlayData(3)
        }

        viewModelScope.launch {
            val res = repository.getPreferredCenters(params)
            when (res.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    handleSuccessData(res.data)
                }
                else -> {
                    handleError()
                }
            }
        }
    }

    /**
     * This returns true only when the action is a PerformCallbackClickAction whose inner click
     * action holds a SelectPreferredCentre. That centre is then sent through EventBus. Any other
     * shape, or a null input, returns false and dispatches nothing.
     */
    fun handlePreferredCentreAction(actionData: ActionItemData?): Boolean {
        val postBackData = actionData?.actionData
        if(postBackData is PerformCallbackClickAction) {
            val preferredCentreData: SelectPreferredCentre? =
                postBackData.clickAction?.actionData as? SelectPreferredCentre
            if(preferredCentreData != null) {
                EventBus.dispatch(Event(SelectPreferredCentreEvent, preferredCentreData))
                return true
            }
        }
        return false
    }

    /**
     * Both branches attach the same retry listener. Only data.type depends on whether a network is
     * active, so the overlay can tell "no network" apart from a server error.
     */
    fun createRetryOverlay(retryAction: () -> Unit): NitroOverlayData {
        val overlayData = NitroOverlayData()
        if (NetworkUtils.hasActiveNetwork(AppResources.getContext())) {
            overlayData.data?.type = 1
            overlayData.overlayConfig = object : com.elnenor.uikit.OnViewClickListener { override fun onClick(view: android.view.View) = retryAction() }
        } else {
            overlayData.data?.type = 0
            overlayData.overlayConfig = object : com.elnenor.uikit.OnViewClickListener { override fun onClick(view: android.view.View) = retryAction() }
        }

        overlayData.overlayType = 1
        overlayData.height = 1

        return overlayData
    }

    /**
     * This follows the same steps as getSportsData, but against getCentreData. It always shows the
     * loading overlay, whatever requestType holds.
     */
    fun fetchCenterData() {
        nitroOverlayLd.value = getNitroOverlayData(3)
        viewModelScope.launch {
            val res = repository.getCentreData()
            when (res.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    handleSuccessData(res.data)
                }
                else -> {
                    handleError()
                }
            }
        }
    }

    fun fetchSlotData() {
        nitroOverlayLd.value = getNitroOverlayData(3)
        viewModelScope.launch {
            val res = repository.getSlotsData()
            when (res.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    handleSuccessData(res.data)
                }
                else -> {
                    handleError()
                }
            }
        }
    }

    /**
     * The shared object is mutated, so a reference held by an observer also sees the new height.
     */
    fun getNitroOverlayData(height: Int): NitroOverlayData {
        overlayData.height = height
        return overlayData
    }

    fun getSportsData() {
        nitroOverlayLd.value = getNitroOverlayData(3)
        viewModelScope.launch {
            // isTrial is fixed for this view model by the factory and passed through unchanged.
            val res = repository.getSportsData(isTrial)
            when (res.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    handleSuccessData(res.data)
                }
                else -> {
                    handleError()
                }
            }
        }
    }

    override fun getHasMore(): Boolean = getLoadMore()

    /**
     * Load more exists only for the preferred-centres list. requestType must be set before the
     * call so that the overlay and footer are skipped for this page.
     */
    override fun handleLoadMoreRequest(data: Any?) {
        requestType = RequestType.LOAD_MORE
        getPreferredCenters( fetchRequestBodyMap())
    }

    /**
     * Example: with buttons [A id "x", B id "y"] and buttonId "y", index 1 is found and B is
     * replaced by data.buttonData given id "y". If no id matches, the return leaves the whole
     * method without reassigning the footer. If buttonData is null, the list is copied unchanged
     * but still reassigned, so observers redraw.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        footerButtonData.value = footerButtonData.value?.apply {
            val index = buttonItems?.buttonList?.filterNotNull()?.indexOfFirst { it.id == data.buttonId }?.takeIf { it != -1 } ?: return
            buttonItems?.buttonList = ArrayList(buttonItems?.buttonList?.toMutableList()?.apply {
                data.buttonData?.let {
                    removeAt(index)
                    it.id = data.buttonId
                    add(index, it)
                }
            } ?: mutableListOf())
        }
    }

    /**
     * A deeplink whose host is "trial" becomes a show_trial_page action, carrying its page_type
     * query parameter and postback params, and stops here. Any other deeplink falls through to the
     * second when.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        when(val actionData = buttonData.clickAction?.actionData){
            is DeeplinkActionData -> {
                val data = Uri.parse(actionData.url)
                if(data.host == "trial"){
                    communicator.onActionItemClick(ActionItemData("show_trial_page", ShowTrialPage(data.getQueryParameter("page_type"), actionData.postbackParams)))
                    return
                }
            }
        }

        when(val actionData = buttonData.clickAction?.actionData) {
            is ShowTrialPage -> {
                communicator.onActionItemClick(buttonData.clickAction)
            }
            is APICallMultiActionData, null -> {
                viewActionEvent.value = buttonData.clickAction
            }else ->
            {
                // Only "dismiss_page" actions are checked for a preferred-centre selection. A
                // nested dismiss_page also dispatches sports_select before preferred_centers.
                val hasActionHandled: Boolean
                if (buttonData.clickAction?.actionType == "dismiss_page") {
                    val actionData = buttonData.clickAction?.actionData as? ActionItemData
                    if(actionData?.actionType == "dismiss_page") {
                        val innerBtnData = actionData.actionData as? ActionItemData
                        hasActionHandled = handlePreferredCentreAction(innerBtnData)
                        if(hasActionHandled) {
                            EventBus.dispatch(Event(EventType("sports_select")))
                            EventBus.dispatch(Event(EventType("preferred_centers")))
                        }
                    } else {
                        hasActionHandled = handlePreferredCentreAction(actionData)
                        if(hasActionHandled)
                            EventBus.dispatch(Event(EventType("preferred_centers")))
                    }
                } else {
                    hasActionHandled = false
                }
                // actionData here is the when subject, not the inner val of the dismiss_page
                // branch, which has gone out of scope.
                if(hasActionHandled.not()) handleClickActionEvent(actionData)
            }
        }
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        // A null snippet posts null, which observers receive as a list update with no updater.
        universalListUpdateEvent.value = if(type != null) CategorySelectionUpdater(type) else null
        val actionData = type?.clickAction?.actionData
        if (actionData is ChangeBottomButtonActionData) {
            onChangeBottomButtonEvent(actionData)
        }
    }

    /**
     * Inactive snippets are ignored completely: the communicator is not told and no action runs.
     */
    override fun onV2ImageTextType31Click(type: V2ImageTextSnippetDataType31?) {
        if (type?.isInactive == true) {
            return
        }
        // The communicator is told of every active click before its action is dispatched, even
        // when type is null.
        communicator.onItemAction(type)
        when(val actionData = type?.clickAction?.actionData) {
            is ChangeBottomButtonActionData -> {
                universalListUpdateEvent.value = CategorySelectionUpdater(type)
                onChangeBottomButtonEvent(actionData)
            }
            is AlertData -> communicator.showAlert(actionData)
            is BookingConfirmationContextualActionData -> {
                universalListUpdateEvent.value = CategorySelectionUpdater(type)
                footerButtonData.value = footerButtonData.value?.apply {
                    // As in onChangeBottomButtonEvent, a buttonId that is not found returns from
                    // the whole click handler and leaves the footer unchanged.
                    val index = buttonItems?.buttonList?.filterNotNull()?.indexOfFirst { it.id == actionData.buttonId }?.takeIf { it != -1 } ?: return
                    buttonItems?.buttonList = ArrayList(buttonItems?.buttonList?.toMutableList()?.apply {
                        val currentButton = get(index)
                        val newButton = actionData.buttonData
                        // the new button keeps the click action of the button it replaces
                        newButton?.clickAction = currentButton.clickAction
                        (newButton?.clickAction?.actionData as? GenericBottomSheetData)?.let { bottomSheet ->
                            (AdapterItemUtils.getItemSafely(bottomSheet.items, 0)?.snippetData as? GarraniaImageTextSnippetDataType13)?.let { snippet ->
                                snippet.subtitle1Data?.text = actionData.contextualData?.facilityInfoText
                                // A missing weather flag turns the alert off rather than keeping
                                // the previous value.
                                snippet.shouldShowMonsoonAlert = actionData.contextualData?.shouldShowWeatherAlert ?: false
                            }
                            // The bottom sheet's footer is replaced even when the first item is
                            // not a type-13 snippet.
                            bottomSheet.footer = actionData.footer
                        }
                        newButton?.let {
                            removeAt(index)
                            add(index, it)
                        }
                    } ?: mutableListOf())
                }
            }
            else -> handleClickActionEvent(actionData)
        }
    }

    /**
     * The factory ignores modelClass and always builds BookingsGenericViewModel, so it serves only
     * requests for that class.
     */
    class ViewModelFactory(val repository: BookingsRepo, val communicator: SnippetActionCallback, val snippetInteractionProvider: BaseSnippetInteractionProvider, val isTrial : Boolean) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookingsGenericViewModel(repository, communicator, snippetInteractionProvider, isTrial) as T
        }
    }

}
