/*
 * Backs a list screen of selectable radio containers and pills above a footer, and turns the
 * chosen items into the body of a multi-action API call. Screen data comes from apiService through
 * fetchDataFromRepo, or, when extraParams marks a cancel bottom sheet, from a RefundResponse
 * stored in extraParams. Both sources are fed into the base class's result handling, and
 * doOnSuccess then recomputes the footer's second button. Selection callbacks set or read
 * isSelected flags, after which updateBottomButton rescans curatedListRvLd and republishes
 * footerData. A footer click writes the selection into extraParams, serializes the map into the
 * action body and passes the click on, while onStarted, onSuccess and onFailure drive the overlay
 * and replay returned actions. Most other interaction callbacks forward unchanged to
 * baseSnippetInteractionProvider.
 */
package com.elnenor.fitsosports.refund

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.baseClasses.SnippetRvVM
import com.elnenor.fitsosports.uikit.ApiCallMultiActionListener
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.APICallMultiActionData
import com.elnenor.uikit.data.action.APICallMultiActionResponse
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.SelectableItem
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
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsListData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.radiocontainertype1.ZRadioContainerType1Data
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
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.elnenor.fitsosports.R
import app.carousel.CarouselGalleryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import app.snippet.pill.PostBackInfo
import draviNex.MultiScrollViewItem
import app.snippet.radio.RadioContainerChangeListener
import app.action.JsonParser
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

/**
 * [RefundVM] is the ViewModel for the Refund module.
 * It manages the state and data flow for the refund/cancellation screen.
 *
 * Core Responsibilities:
 * 1. Data Fetching: Fetches the screen data from the API or uses passed data.
 * 2. State Management: Manages lists of UI items (RadioButtons, Footer, etc.) via [SnippetRvVM].
 * 3. Interaction Handling: Processes user selections and keeps the footer button in sync.
 * 4. Footer Actions: Fills the multi-action API call body with the selected memberships.
 * 5. Events: Notifies the UI (via [refundCancelBottomSheetEvent]) when a footer button carries a [RefundResponse].
 */
class RefundVM(
    private val apiService: MembershipCancellationApi,
    private val extraParams: HashMap<String, Any>?,
    private val baseSnippetInteractionProvider: BaseSnippetInteractionProvider
) : SnippetRvVM<RefundResponse>(),
    BaseSnippetInteractionProvider,
    RadioContainerChangeListener,
    ApiCallMultiActionListener {

    /**
     * Published only by onFooterButtonClicked, and only when the clicked button's action data is
     * itself a RefundResponse; observers get that same object. As a LiveData it keeps the last
     * value, so an observer that subscribes later still receives it until a new value replaces it.
     */
    val refundCancelBottomSheetEvent: MutableLiveData<RefundResponse> = MutableLiveData()
    
    // Set once a "cancel_membership_event" success action was handled; the popup should then be closed.
    var shouldDismissPopup = false

    // Detects if this is a "cancel_bottom_sheet" flow.
    val isCancel: Boolean by lazy {
        // Runs once, on the first read of isCancel, because lazy caches the result. The default
        // lazy mode is synchronized, so two threads reading at once still run this block a single
        // time. A null extraParams or a missing key gives null, which compares unequal, so the
        // flow counts as not cancel.
        val cancelType = extraParams?.get("type")
        // The entry is removed only after it has been read, so the cached answer stays right. The
        // map, which fetchDataFromRepo and footer clicks reuse, no longer carries "type"
        // afterwards. Reading isCancel before either of those is what keeps the key out of them.
        extraParams?.remove("type")
        // Example: a map holding only "type" to "cancel_bottom_sheet" gives true and is left
        // empty. "type" to "refund" gives false and also drops the key. A non-String value never
        // equals the literal, so it gives false.
        cancelType == "cancel_bottom_sheet"
    }

    // Data passed in the extra params for the cancellation flow.
    private val cancelData: RefundResponse? by lazy {
        // The safe cast yields null instead of throwing when the key is absent or holds another
        // type, so a wrong payload reaches handleResult as null.
        val cancelData = extraParams?.get("data") as? RefundResponse
        // The entry is removed only when cancelData is first read, which in this class happens
        // only in the cancel branch of initializeData. In the regular flow a "data" entry, if
        // present, stays in the map.
        extraParams?.remove("data")
        // Cached by lazy: later reads return this same object even though the map no longer holds
        // it.
        cancelData
    }

    /**
     * Fetches the refund screen data from [apiService].
     */
    override suspend fun fetchDataFromRepo(): RefundResponse? {
        // The request uses the live extraParams map, including any "memberships_info" left by an
        // earlier footer click. When extraParams is null a fresh empty map is sent instead, and
        // nothing is stored back.
        return apiService.getCancellationDetails(extraParams ?: HashMap())
    }

    /**
     * Parses the postback parameters of the [PostBackInfo] items of the given type.
     * A null type takes all of them.
     */
    fun fetchPostbackParams(itemList: List<*>, type: String?): List<Any?> =
        itemList.filterIsInstance<PostBackInfo>()
            .filter { type == it.type || type == null }
            .map {
                // Each kept item is parsed separately, so the result has one element per matching
                // PostBackInfo, in list order, and may hold nulls since the element type allows
                // them. Elements that are not PostBackInfo are dropped before the type test.
                // Example: items typed "radio_type_1", "PILLS_LIST_DATA" and "radio_type_1" give
                // two parsed values with type "radio_type_1", and three with type null.
                JsonParser.parseMap(it.postBackParams)
            }

    /**
     * Retrieves the postback parameters for the pills currently selected by the user.
     */
    fun getCurrentlySelectedPills(): List<Any?> =
        (curatedListRvLd.value.orEmpty())
            .filterIsInstance<ZGarraniaPillsListData>()
            .flatMap {
                // Pills sit one level down inside each ZGarraniaPillsListData, so their lists are
                // merged into one sequence before filtering. A screen with no pill lists yields an
                // empty list.
                it.items
            }
            .filter {
                // Compared with true so that a null isSelected counts as unselected.
                it.isSelected == true
            }.let {
                // Only pills that are PostBackInfo with type "PILLS_LIST_DATA" contribute;
                // selected pills of any other type are left out of the result.
                fetchPostbackParams(it, "PILLS_LIST_DATA")
            }

    /**
     * Forwards click action events to [baseSnippetInteractionProvider].
     */
    override fun handleClickActionEvent(items: Any?, data: SnippetClickHandlerData?) {
        // Actions replayed by onSuccess also come through here, so click actions from snippets and
        // from server responses both end in the provider.
        baseSnippetInteractionProvider.handleClickActionEvent(items, data)
    }

    /**
     * Initializes the data for the refund screen.
     * If [isCancel] is true, it uses the pre-passed [cancelData].
     * Otherwise, it fetches fresh data from the server.
     */
    fun initializeData() {
        // This is the first read of isCancel, so it also strips "type" from extraParams before
        // fetchInitialData can send that map.
        if (isCancel) {
            // Show loading overlay for cancellation flow
            nitroOverlayLd.postValue(getNitroOverlayData(2))
            // postValue above only schedules the overlay change on the main thread, so it may take
            // effect after this coroutine has started. The coroutine is launched with
            // exceptionHandler attached.
            launch(exceptionHandler) {
                // Feed the passed cancellation data through the regular result handling
                withContext(Dispatchers.IO) {
                    // [cancelData] is first read here, on IO, and that read removes "data" from
                    // [extraParams]. Null is passed on unchanged when "data" was missing or not a
                    // RefundResponse. Exceptions thrown inside this coroutine go to
                    // [exceptionHandler].
                    handleResult(cancelData)
                }
            }
        } else {
            // Fetch data from the repository for the standard refund flow
            fetchInitialData()
        }
    }

    /**
     * Callback when a radio container is checked/unchecked.
     */
    override fun onCheckBoxChanged(pillData: ZRadioContainerType1Data, isChecked: Boolean) {
        // The flag is set on the passed object before the footer is recomputed. updateBottomButton
        // scans curatedListRvLd, so the change counts only when this object is an element of that
        // list.
        pillData?.isSelected = isChecked
        // Update the bottom button state (enabled/disabled) based on current selections
        updateBottomButton()
    }

    /**
     * Handle API call start. Show progress overlay.
     */
    override fun onStarted() {
        // Uses value rather than postValue, so the overlay changes at once and the call must come
        // on the main thread, as LiveData.setValue requires.
        nitroOverlayLd.value = getNitroOverlayData(2)
    }

    /**
     * Handle success for multi-action API calls by firing each success action.
     */
    override fun onSuccess(actionData: APICallMultiActionResponse?) {
        // A null response or a null successActionList fires nothing and leaves shouldDismissPopup
        // as it was, but the overlay is still cleared below. The flag is OR-ed, so once one action
        // has type "cancel_membership_event" it stays true for the rest of the loop and for later
        // calls. Nothing in this class resets it. Example: action types "toast",
        // "cancel_membership_event", "refresh" leave it true.
        actionData?.successActionList?.forEach {
            // Process each action returned by the server
            handleClickActionEvent(
                it,
                SnippetClickHandlerData(
                    isPartofListRv = true
                )
            )
            // A cancel membership event means the popup should be dismissed
            shouldDismissPopup = it.actionType == "cancel_membership_event" || shouldDismissPopup
        }
        // Hide overlay after success
        nitroOverlayLd.value = getNitroOverlayData(0)
    }

    /**
     * Handle failure for multi-action API calls.
     * Shows a generic error toast and hides the loading overlay.
     */
    override fun onFailure() {
        // The overlay is cleared before the toast is set. Both use value, so this callback must
        // run on the main thread.
        nitroOverlayLd.value = getNitroOverlayData(0)
        // The message is the same fixed string for every failure, since onFailure receives no
        // error detail.
        showToastLd.value = AppResources.getString2(R.string.something_went_wrong)
    }

    /**
     * Called when the user clicks a bottom footer button.
     * Fills the multi-action API body with the extra params and the selected memberships.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        // A button without clickAction yields null here, which matches neither type check below,
        // so only the delegation runs.
        val actionData = buttonData.clickAction?.actionData

        // If the button action is a multi-API call
        if (actionData is APICallMultiActionData) {

            // Inject the memberships_info into the API parameters
            val params = (extraParams ?: hashMapOf()).apply {
                // This block writes into [extraParams] itself, not into a copy, so the
                // "memberships_info" entry stays in the map after the click. A later
                // [fetchDataFromRepo] sends it too, and every click replaces it with the current
                // selection. Only selected ZRadioContainerType1Data items of type "radio_type_1"
                // are gathered here; selected pills are not, although [updateBottomButton] counts
                // them when enabling the button. Gson then serializes every entry still in the
                // map, so "type" and "data" are absent only if [isCancel] and [cancelData] were
                // read first. When [extraParams] is null a fresh map holds only the selection.
                val selectedReasons = curatedListRvLd.value.orEmpty()
                .filterIsInstance<ZRadioContainerType1Data>()
                .filter { it.isSelected == true }
                // With no radio item selected, the key is still written, holding an empty list. It
                // therefore replaces any earlier selection instead of being removed.
                this[MEMBERSHIPS_INFO_KEY] = fetchPostbackParams(selectedReasons, "radio_type_1")
            }

            // Send the params as the request body
            actionData.body = JsonHelper.gson.toJson(params)
        }
        // Runs after the body has been written, so the provider receives the button with the
        // filled request body. For other action types the button is passed on untouched.
        baseSnippetInteractionProvider.onFooterButtonClicked(buttonData)

        // If the button carries refund data, show it in the cancel bottom sheet
        if (actionData is RefundResponse) {
            // Set with value after the provider has handled the click, so observers are notified
            // on the main thread once delegation has returned.
            refundCancelBottomSheetEvent.value = actionData
        }
    }

    /**
     * Callback when a pill is selected or deselected.
     */
    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        // Only recomputes the footer; the call is not passed on to baseSnippetInteractionProvider,
        // and the pill's flag is not set here. The count reflects this click only if the pill's
        // isSelected was updated before this call.
        updateBottomButton()
    }

    /**
     * Holds the members that do not depend on one VM instance: the key constant, and the selection
     * helper that updateBottomButton uses.
     */
    companion object {
        /**
         * Key under which onFooterButtonClicked stores the parsed postback parameters of the
         * selected radio items in extraParams.
         */
        const val MEMBERSHIPS_INFO_KEY = "memberships_info"

        /**
         * Static helper to filter only [SelectableItem]s that are currently selected.
         */
        fun List<*>.getSelectedItems(): List<SelectableItem> {
            // Items that do not implement SelectableItem are dropped, and a null isSelected counts
            // as unselected. The result can be shorter than the input and holds no unselected
            // items.
            return filterIsInstance<SelectableItem>().filter { it.isSelected == true }
        }
    }

    /**
     * Updates the second footer button's state based on user selection.
     * It is enabled only when the selected items carry postback parameters.
     */
    fun updateBottomButton() {
        // The local footerData shadows the LiveData field; the last line of this method writes
        // through this.footerData to republish it.
        val footerData = footerData.value as? FooterSnippetType2Data
        // Only the second button is managed. With fewer than two buttons getOrNull gives null and
        // no button is changed.
        val confirmButton = footerData?.buttonItems?.buttonList?.getOrNull(index = 1)
        // Null when curatedListRvLd has no value yet, which disables the button just as an empty
        // selection does.
        val selectedParams = curatedListRvLd.value?.run {
            // Top-level selected items are parsed with type null, so any PostBackInfo among them
            // counts whatever its type. Selected items lacking PostBackInfo add nothing.
            val postbackParams = fetchPostbackParams(getSelectedItems(), null).toMutableList()
            // Selected pills inside each pill list are added as well, so either a radio choice or
            // a pill choice can enable the button. Example: one selected radio container and two
            // selected pills give three entries, so the button is enabled.
            filterIsInstance<ZGarraniaPillsListData>().forEach {
                postbackParams.addAll(
                    fetchPostbackParams(it.items.getSelectedItems(), null)
                )
            }
            // Returned from run as the selection. The list is rebuilt on each call, so no
            // selection state is cached between calls.
            postbackParams
        }
        // A missing second button skips every change below, yet footerData is still republished.
        if (confirmButton != null) {
            // Button is disabled if nothing is selected
            confirmButton.isActionDisabled = if (selectedParams.isNullOrEmpty()) 1 else 0
            // Only solid buttons are recoloured; other button types change only isActionDisabled
            // and keep their colour.
            if (confirmButton.type == "solid") {
                // The colour follows the flag just set: 1 gives grey 500 and 0 gives red 500, so
                // after this method a disabled solid button is grey.
                confirmButton.bgColor = ColorData(
                    if (confirmButton.isActionDisabled == 1) {
                        "grey"
                    } else {
                        "red"
                    },
                    "500"
                )
            }
        }
        // The button was mutated in place, which LiveData cannot detect, so the object is assigned
        // again to notify observers. setValue needs the main thread, hence the dispatcher switch
        // in doOnSuccess.
        this.footerData.value = footerData
    }

    /**
     * Called after the initial data is successfully fetched from the repository.
     * Updates the footer button state on the main thread.
     */
    override suspend fun doOnSuccess(response: RefundResponse) {
        // The base handling runs first, so whatever it stores from response is in place before the
        // footer is recomputed.
        super.doOnSuccess(response)
        // initializeData calls handleResult inside Dispatchers.IO, and updateBottomButton uses
        // LiveData.setValue, which only the main thread may call.
        withContext(Dispatchers.Main) {
            updateBottomButton()
        }
    }

    /**
     * Dummy implementation of [ApiCallMultiActionListener].
     */
    override fun setApiCallMultiActionListener(apiCallMultiActionListener: ApiCallMultiActionListener) {}

    /**
     * Each override below, except onSuccess(Any?), passes its arguments unchanged to
     * baseSnippetInteractionProvider and keeps no state of its own. Behaviour for these snippets
     * is therefore whatever that provider does.
     */
    override fun fireAction(actionData: ActionItemData?, defaultTrackingData: BaseTrackingData?) {
        baseSnippetInteractionProvider.fireAction(actionData, defaultTrackingData)
    }

    /**
     * Returns the provider's map as it is. A null from the provider reaches the caller as null,
     * and no refund-specific tracking is added here.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return baseSnippetInteractionProvider.getExtraTrackingForFooter(buttonData)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        baseSnippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        baseSnippetInteractionProvider.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * The Activity is passed straight through and not stored in a field, so this VM keeps no
     * reference to it after the call.
     */
    override fun handleAlertPopupData(activity: Activity, actionData: AlertData) {
        baseSnippetInteractionProvider.handleAlertPopupData(activity, actionData)
    }

    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?) {
        baseSnippetInteractionProvider.handleButtonClickActionEvent(data)
    }

    override fun handleButtonClickInteraction(actionData: ActionItemData) {
        baseSnippetInteractionProvider.handleButtonClickInteraction(actionData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(type: ButtonData?) {
        baseSnippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(type)
    }

    override fun handleFAccordionSnippetType1Tap(type: FAccordionSnippetDataTypes1?) {
        baseSnippetInteractionProvider.handleFAccordionSnippetType1Tap(type)
    }

    override fun handleFormField(data: FormFieldData) {
        baseSnippetInteractionProvider.handleFormField(data)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        baseSnippetInteractionProvider.handleNoShowClick(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        baseSnippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun onAcademyBottomButtonClick(type: AcademyPurchaseSnippetDataType1) {
        baseSnippetInteractionProvider.onAcademyBottomButtonClick(type)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        baseSnippetInteractionProvider.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyRightButtonClick(type: AcademyPurchaseSnippetDataType1) {
        baseSnippetInteractionProvider.onAcademyRightButtonClick(type)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        baseSnippetInteractionProvider.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        baseSnippetInteractionProvider.onActionItem2Clicked(actionItemData)
    }

    override fun onActionItemClicked(data: ActionItemData, isSelected: Boolean) {
        baseSnippetInteractionProvider.onActionItemClicked(data, isSelected)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        baseSnippetInteractionProvider.onLorneDorType3ButtonClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        baseSnippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onBottomButtonCLicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onBottomButtonCLicked(data)
    }

    /**
     * Four onBottomButtonClicked overloads follow. Kotlin picks one by the static type of the
     * argument at the call site, and each forwards to the provider's overload for that same type.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType10?) {
        baseSnippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: FImageTextSnippetDataType7?) {
        baseSnippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        baseSnippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: SectionHeaderVR.Data?) {
        baseSnippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        baseSnippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        baseSnippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onCenterButtonClicked(data)
    }

    /**
     * This event goes only to the provider and does not run updateBottomButton. Within this class
     * the second footer button's enabled state is recomputed only by the selection callbacks and
     * doOnSuccess.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        baseSnippetInteractionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        baseSnippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        baseSnippetInteractionProvider.onCopyTapped(data)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onEditButtonClicked(data)
    }

    override fun onEmptyViewClick(type: EmptyViewDataType1?) {
        baseSnippetInteractionProvider.onEmptyViewClick(type)
    }

    override fun onFImageTextSnippetType11ItemClicked(type: FImageTextSnippetDataType11?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType11ItemClicked(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType16ItemClicked(type)
    }

    override fun onFImageTextSnippetType18Click(type: FImageTextSnippetDataType18) {
        baseSnippetInteractionProvider.onFImageTextSnippetType18Click(type)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType4ItemClicked(type)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(type: FImageTextSnippetDataType5?) {
        baseSnippetInteractionProvider.onFImageTextSnippetType5ItemClicked(type)
    }

    override fun onFImageTextType13Clicked(type: FImageTextSnippetDataType13?) {
        baseSnippetInteractionProvider.onFImageTextType13Clicked(type)
    }

    override fun onFImageTextType15Clicked(type: FImageTextSnippetDataType15?) {
        baseSnippetInteractionProvider.onFImageTextType15Clicked(type)
    }

    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
        baseSnippetInteractionProvider.onFImageTextType17ActionClick(type)
    }

    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        baseSnippetInteractionProvider.onFImageTextType7ActionClick(type)
    }

    override fun onFImageTextType9Click(type: FImageTextDataType9?) {
        baseSnippetInteractionProvider.onFImageTextType9Click(type)
    }

    /**
     * The action and its snippet are forwarded together, and either may be null.
     */
    override fun onFPurchaseItemsClicked(data: ActionItemData?, type: FPurchaseSnippetDataType2?) {
        baseSnippetInteractionProvider.onFPurchaseItemsClicked(data, type)
    }

    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        baseSnippetInteractionProvider.onFPurchaseSnippetType1Click(type)
    }

    override fun onFPurchaseSnippetType2Click(type: FPurchaseSnippetDataType2?) {
        baseSnippetInteractionProvider.onFPurchaseSnippetType2Click(type)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        baseSnippetInteractionProvider.onFTextSnippetType10Clicked(type)
    }

    override fun onFTextSnippetType2ItemClicked(type: FTextSnippetDataType2?) {
        baseSnippetInteractionProvider.onFTextSnippetType2ItemClicked(type)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onFTextSnippetType3ItemClicked(data)
    }

    /**
     * isLongPress travels with the data. This VM treats long presses and taps alike and leaves any
     * difference to the provider.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isLongPress: Boolean) {
        baseSnippetInteractionProvider.onFTextSnippetType4ItemClicked(data, isLongPress)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        baseSnippetInteractionProvider.onFTextType8Clicked(type)
    }

    override fun onFTextType8ItemClicked(data: ActionItemData?, type: GarraniaImageTextAppSnippetDataType1?) {
        baseSnippetInteractionProvider.onFTextType8ItemClicked(data, type)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        baseSnippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?,
    ) {
        baseSnippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        baseSnippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        baseSnippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * itemView may be null and is forwarded as is; no impression is recorded in this VM.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: BaseHorizontalData,
        itemView: View?,
    ) {
        baseSnippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, itemView)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        baseSnippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextSnippetType33Clicked(type: ImageTextSnippetDataType33) {
        baseSnippetInteractionProvider.onImageTextSnippetType33Clicked(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        baseSnippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        baseSnippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        baseSnippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        baseSnippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType16Click(type: ImageTextSnippetDataType16) {
        baseSnippetInteractionProvider.onImageTextType16Click(type)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        baseSnippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        baseSnippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        baseSnippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        baseSnippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        baseSnippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onEvleTo1Click(type: ImageTextSnippetDataType21?) {
        baseSnippetInteractionProvider.onEvleTo1Click(type)
    }

    override fun onEvleTo1Impression(type: ImageTextSnippetDataType21?) {
        baseSnippetInteractionProvider.onEvleTo1Impression(type)
    }

    override fun onEvleTo2Click(type: ImageTextSnippetDataType22?) {
        baseSnippetInteractionProvider.onEvleTo2Click(type)
    }

    override fun onEvleTo2Impression(type: ImageTextSnippetDataType22?) {
        baseSnippetInteractionProvider.onEvleTo2Impression(type)
    }

    override fun onEvleTo3Click(type: ImageTextSnippetDataType23?) {
        baseSnippetInteractionProvider.onEvleTo3Click(type)
    }

    override fun onEvleTo5Click(type: ImageTextSnippetDataType25?) {
        baseSnippetInteractionProvider.onEvleTo5Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        baseSnippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        baseSnippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        baseSnippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        baseSnippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        baseSnippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        baseSnippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        baseSnippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        baseSnippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        baseSnippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        baseSnippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        baseSnippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        baseSnippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        baseSnippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        baseSnippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        baseSnippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        baseSnippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        baseSnippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        baseSnippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        baseSnippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        baseSnippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onItemClicked(props: MultiScrollViewItem) {
        baseSnippetInteractionProvider.onItemClicked(props)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        baseSnippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        baseSnippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onNotificationClicked(type: FSolviLinDataType1?) {
        baseSnippetInteractionProvider.onNotificationClicked(type)
    }

    override fun onLanroMexSnippetType3Click(
        view: View,
        type: LanroMexSnippetDataType3?,
    ) {
        baseSnippetInteractionProvider.onLanroMexSnippetType3Click(view, type)
    }

    /**
     * Two onPositionSelected overloads share a name and differ only in the type of the third
     * parameter, which decides the one that runs.
     */
    override fun onPositionSelected(
        previousPosition: Int,
        selectedPosition: Int,
        type: ZTvSwitchDataWithEndText,
    ) {
        baseSnippetInteractionProvider.onPositionSelected(
            previousPosition,
            selectedPosition,
            type
        )
    }

    override fun onPositionSelected(
        previousPosition: Int,
        selectedPosition: Int,
        data: ZTabSnippetType2PillsData,
    ) {
        baseSnippetInteractionProvider.onPositionSelected(
            previousPosition,
            selectedPosition,
            data
        )
    }

    /**
     * Only the provider is told. This VM clears none of its own fields, so shouldDismissPopup and
     * extraParams keep their values.
     */
    override fun onProviderCleared() {
        baseSnippetInteractionProvider.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(type: PurchaseWidgetSnippetDataType3?) {
        baseSnippetInteractionProvider.onPurchaseSnippetClicked(type)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onRenewButtonClicked(data)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, it: ActionItemData?) {
        baseSnippetInteractionProvider.onRestaurantClick(data, it)
    }

    /**
     * Retry is left to the provider; this override does not call fetchInitialData or
     * initializeData itself.
     */
    override fun onRetryClicked() {
        baseSnippetInteractionProvider.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        baseSnippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        baseSnippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionData: ActionItemData) {
        baseSnippetInteractionProvider.onRightTextTapped(actionData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        baseSnippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        baseSnippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        baseSnippetInteractionProvider.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        baseSnippetInteractionProvider.onSlotClicked(data)
    }

    /**
     * Four onSnippetClicked overloads are told apart by parameter type. Only the
     * ImageTextSnippetDataType13 one takes a non-null argument, so callers must pass a value
     * there.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        baseSnippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        baseSnippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        baseSnippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        baseSnippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        baseSnippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetType19Click(data: ActionItemData?) {
        baseSnippetInteractionProvider.onSnippetType19Click(data)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        baseSnippetInteractionProvider.onSnippetType23ButtonClick(data)
    }

    /**
     * isChecked may be null and is passed on unchanged; it does not touch any selection used by
     * updateBottomButton.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        baseSnippetInteractionProvider.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        baseSnippetInteractionProvider.onSnippetType23Click(data)
    }

    override fun onSnippetType23SubItemSelected(params: List<String>) {
        baseSnippetInteractionProvider.onSnippetType23SubItemSelected(params)
    }

    override fun onSnippetType24Click(type: GarraniaImageTextSnippetDataType24?) {
        baseSnippetInteractionProvider.onSnippetType24Click(type)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        baseSnippetInteractionProvider.onSnippetType24RightButtonClick(type)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        baseSnippetInteractionProvider.onSnippetType37Clicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(clickActionData: ActionItemData?) {
        baseSnippetInteractionProvider.onFenteVoSnippetType1itemClicked(clickActionData)
    }

    /**
     * This overload, separate from onSuccess(APICallMultiActionResponse?), has an empty body. It
     * neither forwards data nor changes the overlay or shouldDismissPopup.
     */
    override fun onSuccess(data: Any?) {
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        baseSnippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        baseSnippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        baseSnippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonType3Clicked(type: TextButtonSnippetDataType3?) {
        baseSnippetInteractionProvider.onTextButtonType3Clicked(type)
    }

    override fun onTextClicked(textData: ZTextViewItemRendererData?, clickActionData: ActionItemData?) {
        baseSnippetInteractionProvider.onTextClicked(textData, clickActionData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        baseSnippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(textData: TextSnippetType3Data?) {
        baseSnippetInteractionProvider.onTextSnippetType3Click(textData)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        baseSnippetInteractionProvider.onTitleButtonClick(data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, identifier: String) {
        baseSnippetInteractionProvider.onToggleInteracted(data, identifier)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        baseSnippetInteractionProvider.onToggleType1SwitchClick(data)
    }

    override fun onType14ItemClicked(item: Any?) {
        baseSnippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onType17ButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        baseSnippetInteractionProvider.onType19BottomButtonClicked(type)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        baseSnippetInteractionProvider.onType21ButtonClick(data)
    }

    override fun onType21RightButtonClick(data: ButtonData?, anchorView: ViewProvider) {
        baseSnippetInteractionProvider.onType21RightButtonClick(data, anchorView)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        baseSnippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        baseSnippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType36ItemClicked(type: ImageTextSnippetDataType38?) {
        baseSnippetInteractionProvider.onType36ItemClicked(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        baseSnippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        baseSnippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        baseSnippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        baseSnippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        baseSnippetInteractionProvider.onType39ItemClicked(type)
    }

    /**
     * The view arrives already wrapped in a WeakReference and is forwarded in that wrapper, so
     * this layer does not keep the view alive.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        baseSnippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        baseSnippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onV2ImageText31TransitionEnd() {
        baseSnippetInteractionProvider.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(type: V2ImageTextSnippetDataType23?) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType23DescriptionExpanded(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType34Clicked(type: V2ImageTextSnippetDataType34) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType34Clicked(type)
    }

    override fun onV2ImageTextSnippetType52Clicked(type: ZV2ImageTextSnippetDataType52) {
        baseSnippetInteractionProvider.onV2ImageTextSnippetType52Clicked(type)
    }

    override fun onV2ImageTextType31Click(type: V2ImageTextSnippetDataType31?) {
        baseSnippetInteractionProvider.onV2ImageTextType31Click(type)
    }

    override fun onV2ImageTextType35Click(type: V2ImageTextSnippetDataType35?) {
        baseSnippetInteractionProvider.onV2ImageTextType35Click(type)
    }

    override fun onV2ImageTextType36Click(type: V2ImageTextSnippetDataType36?) {
        baseSnippetInteractionProvider.onV2ImageTextType36Click(type)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        baseSnippetInteractionProvider.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        baseSnippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /**
     * Both url and subText may be null and are forwarded without checks.
     */
    override fun onVideoCompleted(url: String?, subText: String?) {
        baseSnippetInteractionProvider.onVideoCompleted(url, subText)
    }

    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        baseSnippetInteractionProvider.onVideoShowcaseButtonClicked(actionData, data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionData: ActionItemData?,
        type: ViewPagerSnippetType6Data?,
    ) {
        baseSnippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionData,
            type
        )
    }

    /**
     * lanroMexType may be null while actionData and tabId may not; all three reach the provider in
     * the same order.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        actionData: ActionItemData,
        tabId: String,
        lanroMexType: String?,
    ) {
        baseSnippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(
            actionData,
            tabId,
            lanroMexType
        )
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, snippetId: String?) {
        baseSnippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(
            tabId,
            snippetId
        )
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        baseSnippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        baseSnippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    /**
     * itemView is non-null in this signature while type may be null; both are forwarded unchanged.
     */
    override fun onZV2ImageTextSnippetType20Clicked(itemView: View, type: V2ImageTextSnippetDataType20?) {
        baseSnippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(itemView, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        baseSnippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        baseSnippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        actionData: ActionItemData,
        tabId: String,
        tabName: String?,
    ) {
        baseSnippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            actionData,
            tabId,
            tabName
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, tabName: String?) {
        baseSnippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, tabName)
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        baseSnippetInteractionProvider.titleButtonClicked(data)
    }

    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, watchTime: Long) {
        baseSnippetInteractionProvider.trackVideoShowcaseClicked(trackingData, watchTime)
    }

    /**
     * Each create call builds a new RefundVM from the same three constructor values. The
     * extraParams map is shared by reference, so keys one VM removes or adds also change the map
     * this factory holds, and a second VM would find "type" and "data" already gone once the first
     * had read them.
     */
    class RefundVMFactory(
        private val apiService: MembershipCancellationApi,
        private val extraParams: HashMap<String, Any>?,
        private val baseSnippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not inspected, so a RefundVM is returned whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast to T is unchecked because of type erasure. If T is not a supertype of
            // RefundVM, the ClassCastException appears where the caller uses the result, not here.
            return RefundVM(apiService, extraParams, baseSnippetInteractionProvider) as T
        }
    }

    /**
     * Written as an expression body, so the return type is inferred from the provider's method,
     * and the provider's result is handed back unchanged.
     */
    override fun onContainerClicked(actionItem: ActionItemData) = baseSnippetInteractionProvider.onContainerClicked(actionItem)
    /**
     * The parameter is non-null here, so a null never reaches the provider through this method;
     * the call is otherwise forwarded unchanged.
     */
    override fun onV2ImageTextClicked(data: V2ImageTextSnippetDataType29) = baseSnippetInteractionProvider.onV2ImageTextClicked(data)
}
