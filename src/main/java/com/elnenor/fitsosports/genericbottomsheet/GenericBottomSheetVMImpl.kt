/*
 * Backs a generic bottom sheet. It holds the sheet's current GenericBottomSheetData and turns it
 * into LiveData for the list rows, footer, header, tabs and loading overlay, and it routes snippet
 * interactions to an injected BaseSnippetInteractionProvider. Content comes straight from the data
 * (curated items, or items converted by SearchResultCurator) unless the data carries an API url.
 * In that case a fetch runs, its parsed result replaces the stored data, and that result is then
 * rendered the same way. The overlay moves from loading to success or error around each fetch, and
 * the error overlay retries by fetching again. Most callbacks forward unchanged to the provider;
 * the footer swap, the accordion type-3 tap and the type-33 click are handled here.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.ApiCallback
import api.ApiClient
import app.carousel.CarouselGalleryItem
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.commons.helpers.NetworkUtils
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.uikit.UIKitApiService
import com.elnenor.uikit.AnchorView
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.OnViewClickListener
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.action.GenericBottomSheetData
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
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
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
import com.elnenor.uikit.pills.SearchResultCurator
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import kotlinx.coroutines.channels.Channel
import retrofit2.Call
import retrofit2.Response
import ui.callbacks.AdapterRefreshListener
import draviNex.MultiScrollViewItem
import com.google.gson.JsonElement
import java.lang.ref.WeakReference

/**
 * bottomSheetData is replaced after a successful fetch, so readers should go through
 * getBottomSheetData rather than keep the value first passed in. The interface delegation to
 * snippetInteractionProvider supplies any BaseSnippetInteractionProvider member not overridden
 * below. Every explicit override here takes precedence over that generated forwarding, so logic
 * added to one replaces the provider call unless the override still makes it.
 */
class GenericBottomSheetVMImpl(
    private var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
) : ViewModel(), GenericBottomSheetVM, BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Rows for the sheet's list. They are set only by loadBottomSheetContent, and only when the
     * data has no API url; null entries are removed before the list is set.
     */
    override val pageContent = MutableLiveData<List<UniversalRvData>>()
    /**
     * Footer shown with the sheet. onChangeBottomButtonEvent edits the held object in place and
     * sets it again, so observers see the swap.
     */
    override val bottomButtonLD = MutableLiveData<FooterSnippetType2Data?>()
    /**
     * Set by loadFromApi to a loading value before each fetch and to a success or error value when
     * the fetch ends. The local rendering path in loadBottomSheetContent never writes it.
     */
    override val overlayLiveData = MutableLiveData<NitroOverlayData>()
    /**
     * Carries an AdapterRefreshListener for the list adapter. It is written with postValue, so two
     * posts made before the main thread runs deliver only the later one.
     */
    override val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener>()
    /**
     * Header of the current data, written together with the rows. It is null when the data has no
     * header.
     */
    override val headerLd = MutableLiveData<GenericBottomSheetData.Header?>()
    /**
     * Tabs of the current data. A non-null value on its own is enough for loadBottomSheetContent
     * to count the data as having content.
     */
    override val tabContentData = MutableLiveData<List<GenericBottomSheetData.TabData>?>()
    /**
     * Created with the default capacity, which in kotlinx.coroutines is a rendezvous channel, so a
     * send suspends until a collector receives. handleAccordionSnippetType3Tap is the only code
     * here that hands it on.
     */
    override val accordionSnippetActionDataChannel = Channel<AccordionSnippetViewActionData>()

    /**
     * Reads the field on each access, so after a successful fetch it returns the parsed response
     * rather than the data the factory passed in.
     */
    override val getBottomSheetData: GenericBottomSheetData?
        get() = bottomSheetData

    /**
     * Does not call the provider's version of this callback. It hands the tapped data, the channel
     * above and viewModelScope to AccordionSnippetViewActionData.emitActionData. viewModelScope is
     * cancelled when the ViewModel is cleared, so work started in it cannot outlive this
     * ViewModel.
     */
    override fun handleAccordionSnippetType3Tap(accordionSnippetType3Data: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(
            accordionSnippetType3Data,
            viewModelScope,
            accordionSnippetActionDataChannel
        )
    }

    // Swaps the footer button whose id matches the event's button id for the event's button
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        // apply edits the current footer in place. The bare returns inside it return from
        // onChangeBottomButtonEvent itself, because apply is inline. So when the footer has no
        // button list, or no button has the event's id, the LiveData is not set again. If the
        // footer itself is null, tempData is null and the LiveData is set to null.
        val tempData = bottomButtonLD.value?.apply {
            val buttons = buttonItems?.buttonList ?: return
            // indexOfFirst gives -1 when no id matches; that is mapped to null so the elvis return
            // can leave the method. Example: buttons with ids a, b and c and an event id of b give
            // index 1.
            val index = buttons.indexOfFirst { it.id == data.buttonId }.let { if(it != -1) it else null } ?: return
            // A new ArrayList replaces the old list rather than editing it. If the event carries
            // no buttonData, the let below is skipped and the copy keeps the same buttons in the
            // same order.
            buttonItems?.buttonList = ArrayList(buttons.toMutableList().apply {
                data.buttonData?.apply {
                    // The incoming button takes the event's buttonId, so a later event naming the
                    // same id still finds it.
                    id = data.buttonId
                }?.let {
                    // Removing and then adding at the same index keeps the position. With a, b, c
                    // and index 1, the list becomes a, new button, c.
                    removeAt(index)
                    add(index, it)
                }
            })
        }
        // Setting the same instance again is what notifies observers. setValue must run on the
        // main thread.
        bottomButtonLD.value = tempData
    }

    /**
     * Not one of the interface overrides; loadBottomSheetContent and the error overlay's retry
     * listener call it directly. It shows the loading overlay first, then requests the data's API
     * url with an empty parameter map.
     */
    fun loadFromApi(){
        overlayLiveData.value = getOverlayContent(Resource.Status.LOADING)
        val service = ApiClient.create(UIKitApiService::class.java)
        // The !! throws when apiData or its url is null, so callers must make sure the url exists
        // first, as loadBottomSheetContent does before calling.
        val url = bottomSheetData?.apiData?.url!!

        // The request is asynchronous. The callbacks write overlayLiveData with setValue, which
        // LiveData accepts only on the main thread.
        service.fetchData(url, HashMap<String, Any?>()).enqueue(object : ApiCallback<JsonElement>() {
            override fun onSuccess(
                call: Call<JsonElement>,
                response: Response<JsonElement>
            ) {
                // The response body is turned back into a string and parsed as
                // GenericBottomSheetData. When the parse result is null, the error branch below
                // runs instead.
                val data = JsonHelper.fromJson(response.body()?.toString(), GenericBottomSheetData::class.java)
                // The lambda parameter shadows the field of the same name, which is why the field
                // is reached through this@GenericBottomSheetVMImpl.
                data?.let { bottomSheetData ->
                    overlayLiveData.value = getOverlayContent(Resource.Status.SUCCESS)
                    // A response without an actionType keeps the one from the data it replaces, so
                    // the action type survives the swap.
                    if (bottomSheetData.actionType == null) {
                        bottomSheetData.actionType = this@GenericBottomSheetVMImpl.bottomSheetData?.actionType
                    }
                    // The field must be replaced before loadBottomSheetContent runs, so that the
                    // call renders the response. If the response again carries a non-empty API
                    // url, loadBottomSheetContent skips local rendering and fetches that url in
                    // turn.
                    this@GenericBottomSheetVMImpl.bottomSheetData = bottomSheetData
                    loadBottomSheetContent()
                } ?: kotlin.run {
                    overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
                }
            }

            // Request failure reported by ApiCallback. Only the overlay changes; the stored data,
            // rows, footer and header keep their earlier values.
            override fun onRequestError(call: Call<JsonElement>, throwable: Throwable) {
                overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
            }
        })
    }

    /**
     * Builds a new overlay object on each call. SUCCESS sets height 0 and LOADING sets height 2.
     * Every other status, ERROR included, gets the retry setup below together with overlayType 5
     * and height 1.
     */
    override fun getOverlayContent(overlayStatus: Resource.Status): NitroOverlayData {
        val overlayData = NitroOverlayData()
        when (overlayStatus) {
            Resource.Status.SUCCESS -> {
                overlayData.height = 0
            }
            Resource.Status.LOADING -> {
                overlayData.height = 2
            }

            else -> {
                // Connectivity is checked when the overlay is built, not when retry is tapped. The
                // two branches differ only in the value written to data.type: 1 with an active
                // network, 0 without.
                if (NetworkUtils.hasActiveNetwork(AppResources.getContext())) {
                    // Through ?. the type is written only when the overlay has a data object; the
                    // listener below is set either way.
                    overlayData.data?.type = 1
                    // Tapping the error overlay calls loadFromApi, which switches the overlay back
                    // to loading before it requests again.
                    overlayData.overlayConfig = object : OnViewClickListener {
                        override fun onClick(view: View) {
                            loadFromApi()
                        }
                    }
                } else {
                    overlayData.data?.type = 0
                    overlayData.overlayConfig = object : OnViewClickListener {
                        override fun onClick(view: View) {
                            loadFromApi()
                        }
                    }
                }
                // Written after both branches, so these two values are the same whether or not a
                // network is present.
                overlayData.overlayType = 5
                overlayData.height = 1
            }
        }
        return overlayData
    }

    /**
     * Replaces the provider's type-33 callback entirely; the provider's
     * onImageTextSnippetType33Clicked is never called from here. A selectable snippet first posts
     * a CategorySelectionUpdater built from the tapped item. The click action then runs whether or
     * not the item is selectable, with null action data when the item has no clickAction.
     */
    override fun onImageTextSnippetType33Clicked(type: ImageTextSnippetDataType33) {
        if (type.isSelectable == true) {
            val updater = CategorySelectionUpdater(type)
            // postValue rather than setValue, so this works when called off the main thread;
            // observers receive it on a later main-thread pass.
            universalListUpdateEvent.postValue(updater)
        }
        handleClickActionEvent(type.clickAction?.actionData)
    }

    /**
     * Three things count as content: non-empty items, non-empty curatedItems, or any non-null
     * tabData. Local rendering also needs an empty or missing API url. When a url is present
     * nothing is rendered here; loadFromApi fetches instead, and its success calls back into this
     * method with the response. With no content and no url, the method changes nothing.
     */
    override fun loadBottomSheetContent() {
        if (bottomSheetData?.items?.isNotEmpty() == true || bottomSheetData?.curatedItems.isNullOrEmpty() == false || bottomSheetData?.tabData != null) {
            val url = bottomSheetData?.apiData?.url
            // Example: two items, no curatedItems and no url render the two converted rows. The
            // same data with a url renders nothing until the fetch returns.
            if (url.isNullOrEmpty()) {
                // curatedItems is used whenever it is non-null, even if it is empty. The elvis
                // falls back to converting items only on null, so an empty curatedItems list next
                // to non-empty items yields an empty page.
                val universalRvData =
                    bottomSheetData?.curatedItems ?: SearchResultCurator.convertSnippetList(
                        bottomSheetData?.items.orEmpty(),
                        null
                    )
                pageContent.value = universalRvData.filterNotNull()
                // A footer snippet that is a FooterSnippetType2Data is used as it is. Otherwise a
                // new footer wraps a ButtonItems holding just the bottomButton. When bottomButton
                // is null, the ButtonItems keeps its default button list, and a later
                // onChangeBottomButtonEvent returns early if that list is null.
                val footerData = (bottomSheetData?.footer?.snippetData as? FooterSnippetType2Data) ?: FooterSnippetType2Data(
                    ButtonItems().apply {
                        val buttonData = bottomSheetData?.bottomButton
                        if (buttonData != null)
                            buttonList = arrayListOf(buttonData)
                    }
                )
                bottomButtonLD.value = footerData
                // Header and tabs are set right after the list and footer on the same main-thread
                // pass. A null header or null tabData is written as null, clearing any earlier
                // value.
                headerLd.value = bottomSheetData?.header
                tabContentData.value = bottomSheetData?.tabData
            }
        }

        // This check is independent of the content test above, so data holding only a url still
        // triggers the fetch.
        if(!bottomSheetData?.apiData?.url.isNullOrEmpty()) {
            loadFromApi()
        }
    }

    /**
     * Both arguments pass through unchanged, nulls included; any handling of null is up to the
     * provider.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    /**
     * If the provider returns null, a new empty HashMap is returned instead, so callers always get
     * a non-null map they can add entries to.
     */
    override fun getExtraTrackingForFooter(data: ButtonData): HashMap<String, Any> {
        return snippetInteractionProvider.getExtraTrackingForFooter(data) ?: HashMap()
    }

    /**
     * Button taps inside accordion snippets go to the provider, while accordion type-3 taps go to
     * the channel above; the two paths never meet in this class.
     */
    override fun handleAccordionSnippetTypeButtonTap(buttonData: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(buttonData)
    }

    /**
     * The Activity is passed straight through; this ViewModel stores no reference to it.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        snippetInteractionProvider.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun handleButtonClickActionEvent(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.handleButtonClickActionEvent(type)
    }

    override fun handleButtonClickInteraction(data: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(data)
    }

    override fun handleClickActionEvent(data: Any?, snippetActionData: SnippetActionData?) {
        snippetInteractionProvider.handleClickActionEvent(data, snippetActionData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(buttonData)
    }

    override fun handleFAccordionSnippetType1Tap(fAccordionSnippetType1Data: FAccordionSnippetDataTypes1?) {
        snippetInteractionProvider.handleFAccordionSnippetType1Tap(fAccordionSnippetType1Data)
    }

    /**
     * The form field is non-null here and is forwarded without being read.
     */
    override fun handleFormField(field: FormFieldData) {
        snippetInteractionProvider.handleFormField(field)
    }

    override fun handleNoShowClick(clickAction: ButtonData?) {
        snippetInteractionProvider.handleNoShowClick(clickAction)
    }

    override fun handleV2ImageTextSnippetType16Tap(type16Data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type16Data)
    }

    /**
     * The three Academy callbacks all receive the same AcademyPurchaseSnippetDataType1. Callers
     * pick the entry point by which control was used: this one for the bottom button, then the
     * snippet itself and the right button below.
     */
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyRightButtonClick(data)
    }

    /**
     * Item 1 and item 2 are separate entry points with the same nullable ActionItemData parameter.
     */
    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * consumeSnippetClickAction is forwarded as given; this class does not act on it.
     */
    override fun onActionItemClicked(
        data: ActionItemData,
        consumeSnippetClickAction: Boolean
    ) {
        snippetInteractionProvider.onActionItemClicked(data, consumeSnippetClickAction)
    }

    override fun onLorneDorType3ButtonClick(buttonData: ActionItemData?) {
        snippetInteractionProvider.onLorneDorType3ButtonClick(buttonData)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * Spelled with a capital L, this is a separate method taking ButtonData, not one of the
     * onBottomButtonClicked overloads below.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteractionProvider.onBottomButtonCLicked(data)
    }

    /**
     * First of four onBottomButtonClicked overloads. Kotlin picks one from the argument's static
     * type at compile time, so a bare null argument is ambiguous and needs a typed value or cast.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * The section-header overload. onRightActionClicked below takes the same SectionHeaderVR.Data
     * type for the header's other control.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    /**
     * The gallery item is non-null here, unlike most snippet data in these forwards.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCenterButtonClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * Copy and share, the latter further down, both take the same ZShareSnippetDataType1; which
     * control was used is told only by the method called.
     */
    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    override fun onEmptyViewClick(type: EmptyViewDataType1?) {
        snippetInteractionProvider.onEmptyViewClick(type)
    }

    override fun onFImageTextSnippetType11ItemClicked(type: FImageTextSnippetDataType11?) {
        snippetInteractionProvider.onFImageTextSnippetType11ItemClicked(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(buttonData)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        snippetInteractionProvider.onFImageTextSnippetType16ItemClicked(type)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteractionProvider.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(buttonData)
    }

    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        snippetInteractionProvider.onFImageTextSnippetType4ItemClicked(type)
    }

    /**
     * Receives just the ImageData of the right image rather than the whole type-4 snippet, which
     * has its own item callback above.
     */
    override fun onFImageTextSnippetType4RightImageClicked(imageData: ImageData?) {
        snippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(imageData)
    }

    override fun onFImageTextSnippetType5ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(buttonData)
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

    /**
     * The action and the type-2 purchase snippet travel together; the same snippet type also has
     * its own click callback, onFPurchaseSnippetType2Click, just below.
     */
    override fun onFPurchaseItemsClicked(
        data: ActionItemData?,
        type: FPurchaseSnippetDataType2?
    ) {
        snippetInteractionProvider.onFPurchaseItemsClicked(data, type)
    }

    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        snippetInteractionProvider.onFPurchaseSnippetType1Click(type)
    }

    override fun onFPurchaseSnippetType2Click(type: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseSnippetType2Click(type)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        snippetInteractionProvider.onFTextSnippetType10Clicked(type)
    }

    override fun onFTextSnippetType2ItemClicked(type: FTextSnippetDataType2?) {
        snippetInteractionProvider.onFTextSnippetType2ItemClicked(type)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType3ItemClicked(data)
    }

    /**
     * As with onActionItemClicked, the Boolean flag passes through untouched, and the snippet data
     * here is non-null.
     */
    override fun onFTextSnippetType4ItemClicked(
        data: FTextSnippetDataType4,
        consumeSnippetClickAction: Boolean
    ) {
        snippetInteractionProvider.onFTextSnippetType4ItemClicked(data, consumeSnippetClickAction)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9RightButtonClicked(data)
    }

    /**
     * Two entry points share GarraniaImageTextAppSnippetDataType1: this one for the snippet and
     * the next one, which also carries the tapped item's ActionItemData.
     */
    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteractionProvider.onFTextType8Clicked(type)
    }

    override fun onFTextType8ItemClicked(
        data: ActionItemData?,
        type: GarraniaImageTextAppSnippetDataType1?
    ) {
        snippetInteractionProvider.onFTextType8ItemClicked(data, type)
    }

    /**
     * Only the focus flag is passed, with no field or snippet identifying where focus changed.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * Forwards only and does not touch bottomButtonLD; within this class that LiveData changes
     * only in onChangeBottomButtonEvent and loadBottomSheetContent.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onFooterButtonClicked(buttonData)
    }

    /**
     * The entered text is non-null while the form data and reference view may be null; all three
     * go to the provider as given.
     */
    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        text: CharSequence,
        refView: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(type, text, refView)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * The rail data is required, the view may be null; neither is kept here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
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

    /**
     * Unlike most forwards here, the type-16 data is non-null.
     */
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

    /**
     * The onEvleTo callbacks are numbered after the ImageTextSnippetDataType they take: 1 for 21,
     * 2 for 22, 3 for 23 and 5 for 25. Types 21 and 22 have separate click and impression entries.
     */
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

    /**
     * The MultiScrollViewItem is non-null and is forwarded unchanged.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onNotificationClicked(type: FSolviLinDataType1?) {
        snippetInteractionProvider.onNotificationClicked(type)
    }

    /**
     * The Boolean flag is passed through unchanged with the pill data.
     */
    override fun onPillClicked(data: ZGarraniaPillsType1Data, flag: Boolean) {
        snippetInteractionProvider.onPillClicked(data, flag)
    }

    override fun onLanroMexSnippetType3Click(
        view: View,
        type: LanroMexSnippetDataType3?
    ) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, type)
    }

    /**
     * Two onPositionSelected overloads differ only in the type of the third parameter; both
     * positions and the data reach the provider unchanged.
     */
    override fun onPositionSelected(
        position: Int,
        optionClickedPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(position, optionClickedPosition, data)
    }

    override fun onPositionSelected(
        position: Int,
        optionClickedPosition: Int,
        type: ZTabSnippetType2PillsData
    ) {
        snippetInteractionProvider.onPositionSelected(position, optionClickedPosition, type)
    }

    /**
     * Only forwards; this class keeps no state of its own that it resets here.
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

    /**
     * The second parameter is an ActionItemData, although the same name labels a Boolean in
     * onActionItemClicked; it is passed through as given.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        consumeSnippetClickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(data, consumeSnippetClickAction)
    }

    /**
     * Forwards only and does not refetch. The error overlay's own listener is what calls
     * loadFromApi.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * CartImageTextTypeData has two entry points: this one for the right button and
     * onTitleButtonClick further down for the title button.
     */
    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(item: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(item)
    }

    override fun onRightTextTapped(actionData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItemData, type)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    /**
     * The popup data is non-null. This class shows nothing itself; any popup comes from the
     * provider.
     */
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteractionProvider.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        snippetInteractionProvider.onSlotClicked(data)
    }

    /**
     * Four onSnippetClicked overloads are told apart by data type at compile time. Only the
     * type-13 one takes a non-null argument, so a null passed to the others must be typed.
     */
    override fun onSnippetClicked(dataType12: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(dataType12)
    }

    override fun onSnippetClicked(dataType13: ImageTextSnippetDataType13) {
        snippetInteractionProvider.onSnippetClicked(dataType13)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    /**
     * Type-24 data has both a click and a dismiss entry, each passing the item as given.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onSnippetType19Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType19Click(data)
    }

    override fun onSnippetType23ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onSnippetType23ButtonClick(buttonData)
    }

    /**
     * The checkbox state is nullable, and a null is forwarded as it is.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        snippetInteractionProvider.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType23Click(data)
    }

    /**
     * The postback parameters arrive as a non-null list of strings and go to the provider
     * unparsed.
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

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(data, actionData)
    }

    override fun onTextSnippetType2Clicked(item: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(item)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onTitleButtonClick(data)
    }

    /**
     * The postback parameter is a non-null String sent next to the nullable toggle data.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, postBackParameter: String) {
        snippetInteractionProvider.onToggleInteracted(data, postBackParameter)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        snippetInteractionProvider.onToggleType1SwitchClick(data)
    }

    /**
     * The item is typed Any?, so the provider receives whatever the caller passes, with no type
     * check here.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onType17ButtonClicked(buttonData)
    }

    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        snippetInteractionProvider.onType19BottomButtonClicked(type)
    }

    override fun onType19RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onType19RightButtonClicked(buttonData)
    }

    override fun onType21ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onType21ButtonClick(buttonData)
    }

    /**
     * The AnchorView is required here, while the button data may be null.
     */
    override fun onType21RightButtonClick(buttonData: ButtonData?, anchorView: AnchorView) {
        snippetInteractionProvider.onType21RightButtonClick(buttonData, anchorView)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    /**
     * Typed for ImageTextSnippetDataType38, the same data the type-38 callbacks below receive.
     */
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType36ItemClicked(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The view arrives in a WeakReference and is passed on as that reference, so this class holds
     * no strong reference to it.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    /**
     * Takes no data; the provider is told only that the transition ended.
     */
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

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23DescriptionExpanded(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onV2ImageTextSnippetType34Clicked(data)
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

    override fun onV2ImageTextType49BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV2ImageTextType49BottomButtonClicked(buttonData)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /**
     * Both the video id and the postback parameters may be null and are forwarded without checks.
     */
    override fun onVideoCompleted(videoId: String?, postBackParameters: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, postBackParameters)
    }

    override fun onVideoShowcaseButtonClicked(
        typeActionData: ActionItemData?,
        videoData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(
            typeActionData,
            videoData
        )
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        typeActionItemData: ActionItemData?,
        viewPagerData: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(typeActionItemData, viewPagerData)
    }

    /**
     * The tab id is required; the postback JSON string may be null and is passed through without
     * being parsed.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        postbackParamsJson: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(data, tabId, postbackParamsJson)
    }

    /**
     * Selection carries only the tab id and postback JSON, with no action data, unlike the
     * button-tap entry above.
     */
    override fun onZLanroMexSnippetType2ItemSelected(
        tabId: String,
        postbackParamsJson: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, postbackParamsJson)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    /**
     * The view is required and the type-20 data nullable; the copy icon on the same snippet has
     * its own entry just below.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(item)
    }

    /**
     * Same parameter shape as the LanroMex type-2 button tap: required action and tab id plus
     * nullable postback JSON.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        postbackParamsJson: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, postbackParamsJson)
    }

    /**
     * Like the LanroMex item selection, only the tab id and nullable postback JSON are forwarded.
     */
    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        postbackParamsJson: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, postbackParamsJson)
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(data)
    }

    /**
     * The playback position is a Long and is forwarded with the tracking list; neither is changed
     * here.
     */
    override fun trackVideoShowcaseClicked(
        trackingData: List<TrackingData>?,
        currentPosition: Long
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, currentPosition)
    }

    /**
     * Captures the data and provider so that ViewModelProvider can build this ViewModel with
     * constructor arguments. ViewModelProvider reuses an existing ViewModel for the same owner and
     * key, so create runs only when none exists yet. A factory holding new data therefore does not
     * replace a ViewModel that was already created.
     */
    class ViewModelFactory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked. Every call returns a new GenericBottomSheetVMImpl cast to T,
         * so the factory is meant to be asked only for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GenericBottomSheetVMImpl(
                bottomSheetData,
                snippetInteractionProvider
            ) as T
    }
}
