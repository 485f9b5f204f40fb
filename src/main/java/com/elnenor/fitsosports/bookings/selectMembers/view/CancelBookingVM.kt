/*
 * Drives a bottom sheet where the user picks which booking members and guests to cancel.
 * invokeHandleResult runs handleResult on an IO coroutine guarded by exceptionHandler; it either
 * switches to the error state or, in doOnSuccess, fills the footer, guest and list LiveData on the
 * main thread. Taps on member rows go to onBuddyItemSnippetClicked, which publishes a selection
 * update, a selection-state string and an owner warning. updateBottomButton and
 * getSelectedPostBackParams both read the same curatedListRvLd and guestListRvLd, so the footer's
 * enabled state follows what is currently selected, and the footer click submits the cancellation.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.fitsosports.bookingDetail.repo.BookingService
import bookings.FooterButtonMapper
import ui.callbacks.AdapterRefreshListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.bookings.model.CancelUserData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.torlaNia.type23.FImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.filter.SingleSelectionUpdater
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.BuddyItemSnippetData
import com.elnenor.uikit.snippets.ProBuddyHeaderData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import interaction.SnippetViewModelInteraction
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Snippet callbacks not overridden here are forwarded to snippetInteractionProvider by delegation,
 * and the class is its own CoroutineScope so that plain launch calls work.
 */
class CancelBookingVM(
    val apiService: BookingService,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    val cancelUserData: CancelUserData?
) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider,
    BaseSelectMemberInteraction, CoroutineScope, SnippetViewModelInteraction {

    companion object {
        const val BOOKING_IDS = "booking_ids"
        const val EMPTY_JSON_OBJECT = "{}"
    }

    val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener?>()
    val nitroOverlayLd = MutableLiveData<NitroOverlayData>()
    val headerData = MutableLiveData<HeaderData?>()
    val curatedListRvLd = MutableLiveData<List<UniversalRvData>>()
    val bottomButtonData = MutableLiveData<FooterSnippetType2Data?>()
    val guestUserData = MutableLiveData<FImageTextSnippetDataType23?>()
    val ownerSelectedErrorData = MutableLiveData<TextData?>()
    /**
     * Only read by getSelectedPostBackParams; it starts as an empty list, and a null value is
     * skipped.
     */
    var guestListRvLd: ArrayList<BuddyItemSnippetData>? = ArrayList()
    val selectAllGuestUser = MutableLiveData<String>()
    val isErrorLd = MutableLiveData<Boolean>()
    /**
     * Filled from addGuestData in doOnSuccess and exposed through ownerSelectedErrorData only
     * while the booking owner is selected.
     */
    private var errorData: TextData? = null

    /**
     * Failures are reported, then the sheet switches to the error state; any exception in
     * handleResult ends there.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        ErrorHandler(CoroutineExceptionHandler, this)
    /**
     * A single instance is shared, so each getNitroOverlayData call changes the height seen by
     * every earlier holder of it.
     */
    private val overlayData: NitroOverlayData =
        NitroOverlayData().apply {
            this.data?.type = 1
            this.width = 1
        }


    /**
     * Borrowing viewModelScope's context ties every launch here to the ViewModel's lifetime and,
     * by default, to the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = viewModelScope.coroutineContext

    internal fun getNitroOverlayData(height: Int): NitroOverlayData {
        overlayData.height = height
        return overlayData
    }

    // A response without users and results is shown as an error
    internal suspend fun handleResult(data: CancelUserData) {
        // Only a response where both lists are null or empty counts as an error; for example, an
        // empty userList with one result still goes to doOnSuccess.
        if (data.userList.isNullOrEmpty() && data.results.isNullOrEmpty()) {
            doOnError()
        } else {
            doOnSuccess(data)
        }
    }

    suspend fun doOnError() {
        withContext(Dispatchers.Main) {
            doOnErrorMain()
        }
    }

    fun doOnErrorMain() {
        // The overlay is shown with height 0 before the error flag is raised.
        nitroOverlayLd.value = getNitroOverlayData(0)
        isErrorLd.value = true
    }

    suspend fun doOnSuccess(data: CancelUserData) {

        (data.footer?.snippetData as? FooterSnippetType2Data)?.let { fData ->
            withContext(Dispatchers.Main) {
                // setValue must run on the main thread, which is why this step is wrapped in
                // withContext(Dispatchers.Main) while the rest of the method runs on IO.
                bottomButtonData.setValue(fData)
            }
        }

        data.cancelAllData?.let { cancelAllData ->
            cancelAllData.isSingleSelectableItem = true
            // The cancel-all row goes first and is marked single-selectable, which is the flag
            // onBuddyItemSnippetClicked checks to detect it; if userList is null, it is not added.
            data.userList?.add(0, cancelAllData)
        }

        (data.addGuestData?.guestData?.snippetData as? FImageTextSnippetDataType23)?.let { guestDataSnippet ->
            withContext(Dispatchers.Main) {
                updateGuestList(guestDataSnippet)
            }
        }

        data.addGuestData?.let { addGuestData ->
            addGuestData.errorData?.let { errorData -> this@CancelBookingVM.errorData = errorData }
        }

        // Only the first element of the pair returned by the mapper is used.
        val items = FooterButtonMapper.buildItemList(data, 0).first.toMutableList()
        val guestTypeItems = items.filterIsInstance<V2ImageTextSnippetDataType36>()
        // Only items of type V2ImageTextSnippetDataType36 receive the extra image spacing.
        guestTypeItems.forEach { item ->
            item.imageLayoutCOnfigData = LayoutConfigData(0, 0, 0, R.dimen.sushi_spacing_micro)
        }
        withContext(Dispatchers.Main) { applyCancelResponse(items, data) }
    }

    /**
     * Returns guest postBackParams first, in guest order with duplicates kept, then the
     * de-duplicated ids. For example, a selected user "a,b", a selected guest with params "p" and
     * a selected guest without params whose id is "b,c" give ["p", "a", "b", "c"].
     */
    fun getSelectedPostBackParams(): List<String> {
        val postBackParams = mutableSetOf<String>()
        val postBackParamsList = mutableListOf<String>()

        //ids of the selected users in the list
        curatedListRvLd.value?.forEach { snippetData ->
            if (snippetData is BuddyItemSnippetData
                && snippetData.isSelected == true
            ) {
                // One row can stand for several comma-separated ids; each one is added on its own.
                snippetData.id?.split(",")?.let { values ->
                    for (item in values)
                        postBackParams.add(item)
                }
            }
        }

        //selected guests of the guest list
        val guestDataList = ArrayList<BuddyItemSnippetData>()
        guestListRvLd?.forEach { snippetData ->
            if (snippetData.isSelected == true)
                guestDataList.add(snippetData)
        }
        guestDataList.forEach { snippetData ->
            snippetData.postBackParams?.let { postBackParamsList.add(it) }
            // A guest's id is used only when it has no postBackParams.
            if (snippetData.postBackParams == null)
                snippetData.id?.split(",")?.let { values ->
                    for (item in values)
                        postBackParams.add(item)
                }
        }

        postBackParamsList.addAll(postBackParams)
        return postBackParamsList
    }

    /**
     * If cancelUserData is null, nothing is loaded and no state changes.
     */
    fun invokeHandleResult() {
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                cancelUserData?.let { handleResult(it) }
            }
        }
    }

    override fun onBuddyItemSnippetClicked(data: BuddyItemSnippetData) {
        // The launch runs on the main dispatcher, so setValue is allowed here.
        launch {
            when (data) {
                null ->
                    universalListUpdateEvent.setValue(null)

                else -> {
                    universalListUpdateEvent.setValue(data.let(::SingleSelectionUpdater))
                }
            }
        }
        val DESELECTED = "deselected_"
        val CANCEL_ALL = "cancel_all"
        val OWNER = "owner"
        val CHILD_USER = "child_user"
        // Picks the state string. A selected owner or a selected cancel-all row gives cancel_all.
        // When every row is selected, the result is also cancel_all. Otherwise, deselecting the
        // cancel-all row gives deselected_cancel_all, and any other deselection gives
        // deselected_owner. Selecting a plain guest while some row stays unselected gives
        // child_user.
        val localSelectedState = if (data?.isSingleSelectableItem == true && data.isSelected == true ||
            (data?.isBookingOwner == true && data.isSelected == true)
        ) {
            CANCEL_ALL
        } else {
            when {
                curatedListRvLd.value?.any { it is BuddyItemSnippetData && it.isSelected == false } == true -> {
                    when {
                        data?.isSingleSelectableItem == true && data.isSelected == false -> {
                            "${DESELECTED}${CANCEL_ALL}" // Cancel-all item is deselected
                        }
                        data?.isBookingOwner == true && data.isSelected == false -> {
                            "${DESELECTED}${OWNER}" // Owner is deselected
                        }
                        data?.isSelected == false -> "${DESELECTED}${OWNER}"  // Normal guest deselection
                        else -> CHILD_USER
                    }
                }
                else -> {
                    CANCEL_ALL // Every item is selected
                }
            }
        }

        // postValue is used here, while the other LiveData in this method use setValue.
        selectAllGuestUser.postValue(localSelectedState)

        val isOwnerSelected = curatedListRvLd.value?.any {
            it is BuddyItemSnippetData &&
                    it.isSelected == true &&
                    it.isBookingOwner == true
        } == true

        // Passing null clears the warning once no selected row is the booking owner.
        ownerSelectedErrorData.setValue(if (isOwnerSelected) errorData else null)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        // buttonData is ignored; any footer click submits on IO, and failures reach
        // exceptionHandler.
        launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                submitCancelBooking()
            }
        }
    }

    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        // Choosing a guest sub-item can change the selection, so the footer state is worked out
        // again.
        updateBottomButton()
    }

    override fun onButtonClicked() {}

    override fun onProBuddyHeaderSnippetClicked(data: ProBuddyHeaderData) {}

    override fun onRightButtonClick(data: ProBuddyHeaderData) {}

    // Disables the first footer button when nothing is selected while the booking owner is listed
    fun updateBottomButton() {
        val list = bottomButtonData.value
        list?.apply {
            val cancelBookingData = buttonItems?.buttonList?.getOrNull(0)
            cancelBookingData?.apply {
                // The button is disabled (1) only when nothing is selected and an owner row
                // exists. For example, an owner row with no selection gives 1 and, for a solid
                // button, a grey background; any selection gives 0 and red.
                isActionDisabled = if (getSelectedPostBackParams()
                        .isNullOrEmpty() &&
                    curatedListRvLd.value?.any { it is BuddyItemSnippetData && it.isBookingOwner == true } == true
                ) 1
                else 0

                if (type == "solid") {
                    bgColor =
                        ColorData(if (isActionDisabled == 1) "grey" else "red", "500")
                }
            }
        }
        // The same object is set again so that observers redraw the changed button; this has to
        // run on the main thread.
        bottomButtonData.setValue(list)
    }

    /**
     * Any requested ViewModel class receives a CancelBookingVM built from these three arguments,
     * hence the unchecked cast.
     */
    class Factory(
        private val repo: BookingService,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val cancelUserData: CancelUserData?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(clazz: Class<T>): T =
            CancelBookingVM(repo, snippetInteractionProvider, cancelUserData) as T
    }
}
