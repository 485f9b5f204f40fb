/*
 * Loads and drives a membership purchase page that either edits the buyer's own details or lets
 * the buyer pick family members to buy for, depending on pageType. fetchMembersData asks
 * BuyingForRepo for the page, and handleSuccessState turns the response into LiveData for the
 * header, the form sections, the list rows and the footer. buyingForCurator keeps the parent user,
 * the child users, their preferred centers and their product details, all keyed by item id. Row
 * taps add or remove ids in selectedIds, and that switches the footer between its disabled and
 * completed forms. Add, edit and confirm requests go out through MemberPlanActionListener,
 * addChildUser and editChildUserInfo store new or changed users and post the matching row, and a
 * footer tap turns the selection into a cart event.
 */
package com.elnenor.fitsosports.buyMembership.viewModel

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import app.api.membership.MembershipApi
import app.booking.buyingfor.BuyingForBuilder
import app.carousel.CarouselGalleryItem
import app.membership.actions.MemberPlanActionListener
import analytics.AnalyticsTracker
import analytics.CustomEvent
import draviNex.MultiScrollViewItem
import kotlinx.coroutines.channels.Channel
import ui.callbacks.AdapterRefreshListener

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import com.elnenor.fitsosports.buyMembership.data.User
import com.elnenor.fitsosports.buyMembership.data.UserData
import com.elnenor.fitsosports.buyMembership.planSelection.data.PlanEditInfoData
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.fitsosports.buyMembership.repository.BuyingForRepo
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.fitsosports.memberSelection.addMembers.data.EditInfoData
import com.elnenor.uikit.AnchorView
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.SectionData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.action.HeaderData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZImageData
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
import com.elnenor.uikit.torlaNia.type11.FImageTextSnippetDataType11
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19
import com.elnenor.uikit.torlaNia.type24.GarraniaImageTextSnippetDataType24
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.elnenor.uikit.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.filter.CategorySelectionUpdater
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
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
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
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
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.AddButtonSnippet
import com.elnenor.uikit.snippets.AddButtonSnippetData
import com.elnenor.uikit.snippets.BuyingForHeaderImageTextData
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.snippets.BuyingForItemSnippet
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.uitracking.TrackingAttributesProvider
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.SectionHeaderData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

/**
 * A ViewModel that also implements the BuyingForItemSnippet, AddButtonSnippet and
 * ZAccordionSnippetType3 listener interfaces, so it can take those snippets' taps directly. It
 * implements BaseSnippetInteractionProvider by delegation to snippetInteractionProvider, and its
 * explicit overrides forward to that same object. handleSuccessState fills page content only when
 * pageType equals BUYING_FOR_MYSELF or BUYING_FOR_OTHERS; with any other value it posts only the
 * overlay and the landing event. communicator may be null, and then add, edit and confirm requests
 * are dropped.
 */
class BuyingForOthersViewModel(
    private val repository: BuyingForRepo,
    private val communicator: MemberPlanActionListener?,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val pageType: String? = BUYING_FOR_MYSELF,
    private val extraParams: HashMap<String, Any>?,

) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider,
    BuyingForItemSnippet.BuyingForItemInteraction, AddButtonSnippet.OnAddButtonClickListener,
    ZAccordionSnippetType3.AccordionInteraction {
    /**
     * Response kept from the last handleSuccessState call; the add, confirm and parent-edit
     * actions read productDetails, planEditInfo and childUserData from it.
     */
    var buyingForData: BuyingForData? = null
    /**
     * Page title: the edit-info title on the myself page, and the response's own title on the
     * others page.
     */
    val headerData = MutableLiveData<TextData>()
    val userData = MutableLiveData<User>()
    val sectionHeaderData = MutableLiveData<TextData>()
    /**
     * Section payloads for the myself page, matched by section type in handleSuccessState; a
     * payload that is not a SectionData is posted as null rather than skipped.
     */
    val preferedCenterData = MutableLiveData<SectionData?>()
    /**
     * Holds the current footer; validateData, changeButtonState and applyBottomButtonStates post
     * the disabled or completed form to it.
     */
    val footerData = MutableLiveData<FooterSnippetType2Data?>()
    val startDateData = MutableLiveData<SectionData?>()
    val ageData = MutableLiveData<SectionData?>()
    /**
     * Every post carries the one shared overlayData object; only its height differs between the
     * loading, error and loaded posts.
     */
    val nitroOverlayLd = MutableLiveData<NitroOverlayData>()
    /**
     * Complete row list for the others page, posted once for each successful load.
     */
    val universalRvList = MutableLiveData<List<UniversalRvData>>()
    val addOthers = MutableLiveData<EditInfoData?>()
    val editInfoOthersLd = MutableLiveData<HashMap<String, Any>?>()
    /**
     * Single rows posted after the first load: a newly added child, an edited child, the edited
     * parent row and a rebuilt add button.
     */
    val addedChildUser = MutableLiveData<UniversalRvData>()
    val editedChildUser = MutableLiveData<BuyingForItemData>()
    val editedMyInfo = MutableLiveData<UniversalRvData>()
    val addButtonData = MutableLiveData<UniversalRvData>()
    /**
     * Receives a CategorySelectionUpdater for each tap on a selectable row whose user already has
     * a preferred facility.
     */
    val updateProcessor = MutableLiveData<AdapterRefreshListener>()
    val addDetailsButtonData = MutableLiveData<BuyingForData?>()
    /**
     * Page state shared by every flow here: the parent in requestUser with its id in index,
     * children in requestUsers, and preferredCenters and productDetails keyed by the same item
     * ids. It also holds step, the counter for new child keys, and selectedAge, the count of rows
     * placed above the first child.
     */
    val buyingForCurator = BuyingForBuilder()
    /**
     * Set synchronously from the response, so the landing event at the end of handleSuccessState
     * can read it straight back.
     */
    val trackingAttributes = MutableLiveData<TrackingAttributesProvider?>()
    /**
     * Maps a child's name joined to its phone onto the item id it is stored under; a null name or
     * phone adds the text "null" to the key.
     */
    var userDataIdMap: HashMap<String, Int> = HashMap()
    /**
     * Cart request for the myself page, built from userData and the locally chosen date, center
     * and age.
     */
    val cartStartEvent = MutableLiveData<RequestUserData>()
    /**
     * First item is the parent when the parent row is selected, otherwise null; second is every
     * selected child that has stored data.
     */
    val cartStartEventForOthers = MutableLiveData<Pair<RequestUserData?, List<RequestUserData>>>()
    /**
     * Arguments for the full-page cart: child_users, parent_user and product_id.
     */
    val openCartFullPageLd = MutableLiveData<HashMap<String, Any>?>()
    /**
     * Channel() is a rendezvous channel, so each sent action waits until a collector receives it.
     */
    val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> =
        Channel()
    /**
     * Plan edit info for children, passed along with every add and confirm request.
     */
    var planDetailsPageData: PlanEditInfoData? = null
    var preferredCenterMap: MutableMap<Int, V2ImageTextSnippetDataType31> = LinkedHashMap()
    /**
     * Shown while at least one row is selected or validateData passes; completedButtonConfigHelper
     * rewrites its text with the selection count.
     */
    var completedButtonData: FooterSnippetType2Data? = null
    var editedButtonData: FooterSnippetType2Data? = null
    /**
     * Shown when nothing is selected or validation fails. It is posted with !!, so if the bottom
     * states yield no disabled footer, that post throws NullPointerException.
     */
    private var disabledButtonData: FooterSnippetType2Data? = null
    private var editInfoMyselfData: UserData? = null
    /**
     * Edit-info form for others, handed to the add and confirm requests.
     */
    private var editInfoOthersData: EditInfoData? = null
    /**
     * Rewrites the completed footer's text for a given count; null when the response has no
     * completed button, and then no count is applied.
     */
    private var completedButtonConfigHelper: CountListener? = null
    /**
     * Ids of selected rows; may hold the parent's id (buyingForCurator.index) as well as child
     * keys, and is read in iteration order when building cart lists.
     */
    private var selectedIds: MutableSet<Int> = mutableSetOf()
    /**
     * Result of the last validateData call.
     */
    private var isCtaEnabled = false
    /**
     * Number of rows above the first child row, copied from selectedAge after a load; the base of
     * newItemPosition.
     */
    private var newItemOffset: Int = 0
    /**
     * Added to newItemOffset only while the accordion is expanded; reset to 0 on each others-page
     * load.
     */
    private var accordionItemCount: Int = 0
    /**
     * Starts from the builder's isNewFlow after a load, and afterwards follows each accordion tap.
     */
    private var isAccordionExpanded: Boolean = true
    /**
     * Center picked on the myself page; its id is parsed to Int for the cart request, which gives
     * null if the id is not numeric.
     */
    var preferredCenterSnippetData: V2ImageTextSnippetDataType31? = null
    /**
     * Age and start date chosen on the page; when non-null they replace the stored user's values
     * in the myself cart request, and planStartDate is also the start date sent by
     * onRightButtonClicked.
     */
    var userAge: Int? = null
    var planStartDate: Long? = null
    var pageSource: String = ""
    /**
     * Taken from the user's productID on the myself page, and from the last non-null productID
     * seen in the others response.
     */
    var productId: String? = null
    /**
     * Builds the request from extraParams plus defaults, fetches it in viewModelScope and routes
     * the result to handleSuccessState or to the error overlay; each call starts a separate
     * request.
     */
    fun fetchMembersData() {
        val map = HashMap<String, Any>()
        // Copied into a new map so the defaults added below never change the caller's extraParams.
        extraParams?.let { map.putAll(it) }
        // The map holds non-null Any values, so get returns null only when the key is missing; a
        // caller's own is_renewal value is kept, and 0 is used only as a default.
        if (extraParams?.get("is_renewal") == null) {
            map["is_renewal"] = 0
        }
        // Written under the literal "type", which equals the TYPE constant; the myself page sends
        // no type.
        if (pageType == BUYING_FOR_OTHERS) {
            map["type"] = TYPE_OTHERS
        }
        viewModelScope.launch {
            // Posted before the request so the loading overlay covers the time the call is
            // suspended.
            nitroOverlayLd.postValue(getNitroOverlayData(3))
            // Suspends until the repository returns a Resource; only its status and data are read
            // below.
            val resource = repository.fetchData(map)
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A success without data is treated as an error, and the coroutine ends there.
                    val responseData = resource.data ?: run {
                        handleErrorState()
                        return@launch
                    }
                    handleSuccessState(responseData)
                }

                // Only taken if the repository returns a LOADING resource; the overlay is reposted
                // at loading height and nothing else happens.
                Resource.Status.LOADING -> {
                    nitroOverlayLd.postValue(getNitroOverlayData(3))
                }

                Resource.Status.ERROR -> {
                    handleErrorState()
                }

                else -> {}
            }
        }
    }

    // Overlay state: 3 while loading, 1 on error, 0 once the data is shown
    private fun getNitroOverlayData(height: Int): NitroOverlayData {
        // Mutates and returns the single overlayData instance, so an observer that kept an earlier
        // value sees its height change as well.
        overlayData.height = height
        return overlayData
    }

    /**
     * Shows the overlay at error height; rows and LiveData from an earlier load are left as they
     * were.
     */
    private fun handleErrorState() {
        nitroOverlayLd.postValue(getNitroOverlayData(1))
    }

    /**
     * Adds a locally created child: gives it a new negative key, stores its request data and
     * center under that key, posts the new row, then posts a rebuilt add button.
     */
    fun addChildUser(
        data: RequestUserData?,
        details: ProductDetails? = null,
        preferredCenterData: PreferredCenterData?
    ) {
        // A null result from the add flow is ignored, and step is not advanced.
        if (data == null) return
        // Post-increment gives a negative key from the current step; with step at 2 the key is -2
        // and step becomes 3, so later children get -3, -4 and so on.
        val index = -(buyingForCurator.step++)
        val itemData =
            buyingForCurator.buildChildBuyingFor(data, index, details)
        // If the builder returns no row, nothing is stored under the key, but step has already
        // advanced, so that key is skipped.
        itemData?.let {
            addedChildUser.postValue(it)
            buyingForCurator.requestUsers[index] = data
            buyingForCurator.preferredCenters[index] = preferredCenterData
            // Lets a later lookup by name and phone find this child's key; editChildUserInfo
            // writes the same kind of entry.
            userDataIdMap.put(data.name + data.phone, index)
        }
        // Rebuilt on every call, even when the row was not built, from buyingForItem, which
        // handleSuccessState sets to the default section when the response has no children.
        buyingForCurator.toAddButtonSnippet(buyingForCurator.buyingForItem)?.let {
            addButtonData.postValue(it)
        }
    }

    /**
     * Builds the disabled, completed and edited footers from the response's states and shows the
     * disabled one. Any earlier selection count is not reapplied until changeButtonState runs.
     */
    fun applyBottomButtonStates(states: BottomButtonStates?) {
        disabledButtonData =
            buyingForCurator.toFooterSnippet(states?.disable?.button)
        completedButtonData =
            buyingForCurator.toFooterSnippet(states?.completed?.button)
        // The updater gets the completed button, its original text, the plural text and the
        // placeholder key, so onCountChanged can put the selection count into the text.
        completedButtonConfigHelper = states?.completed?.button?.let {
            ButtonTextUpdater(
                it,
                it.text,
                states.completed?.pluralText,
                COUNT_REPLACEMENT_KEY
            )
        }
        editedButtonData =
            buyingForCurator.toFooterSnippet(states?.edited?.button)
        // Throws NullPointerException if no disabled footer was built, for example when states or
        // its disable button is null and toFooterSnippet returns null for it.
        footerData.postValue(disabledButtonData!!)
    }

    /**
     * Applies a loaded page: stores the response, hides the overlay, fills the LiveData for the
     * current pageType and logs the landing event. It fills the builder as a side effect, so it is
     * meant to run once per fresh load; a second call adds the info rows to selectedAge again and
     * advances step again.
     */
    fun handleSuccessState(response: BuyingForData?) {
        // setValue rather than postValue so the value is readable at once; setValue must run on
        // the main thread, which is where viewModelScope's coroutine runs.
        response?.let { trackingAttributes.setValue(it) }
        buyingForData = response
        // Height 0 hides the overlay even when the response is null or pageType matches neither
        // branch.
        nitroOverlayLd.postValue(getNitroOverlayData(0))
        // Both branches use response!!, so a null response throws here whenever pageType is one of
        // the two constants.
        if (pageType == BUYING_FOR_MYSELF) {
            /*For buying for myself*/
            response!!.userData?.editInfo?.title?.let { headerData.postValue(it) }
            // Posted even when the title is null, unlike headerData above, which is only posted
            // when it is present.
            sectionHeaderData.postValue(response.userData?.editInfo?.title)
            /* Getting data for each section*/
            response.userData?.editInfo?.sections?.forEach { section ->
                section.type?.let {
                    // Unknown section types are ignored; each known type posts its own LiveData,
                    // so a repeated type overwrites the earlier value.
                    when (it) {
                        PREFERRED_CENTER -> preferedCenterData.postValue(section.data as? SectionData)
                        START_DATE -> startDateData.postValue(section.data as? SectionData)
                        AGE -> ageData.postValue(section.data as? SectionData)
                        else -> {}
                    }
                }
            }

            // Called here so the disabled footer shows before any field has been validated.
            applyBottomButtonStates(response.userData?.editInfo?.bottomButtonStates)
            response.userData?.user?.let { userData.postValue(it) }
            // Kept as a String and sent unchanged in the parent edit request.
            productId = response.userData?.user?.productID
        } else if (pageType == BUYING_FOR_OTHERS) {
            /*For buying for others*/
            headerData.postValue(response!!.title)
            // Row order is info cards, child header, child rows, then either the add button or the
            // default row, a thick separator, the parent header and the parent row.
            val list = ArrayList<UniversalRvData>()
            // Both section headers on this page share this grey 900 color and medium 200 size.
            val headerColor = ColorData("grey", "900")
            val headerTextSize = TextSizeData("medium", "200")
            // Each info entry becomes one header card; its items get a transparent app-side
            // background before being wrapped.
            response.infoData?.forEach { info ->
                info.items?.forEach { item ->
                    item.appSideBgColor = R.color.color_transparent
                }
                list.add(
                    BuyingForHeaderImageTextData(
                        ZImageData.fromImageData(info.rightImage),
                        ZColorData.create(info.bgColor),
                        ZColorData.create(info.borderColor),
                        info.items
                    )
                )
                // selectedAge counts the rows placed above the first child; two info entries and a
                // child title add 3 to it.
                buyingForCurator.selectedAge++
            }
            response.childUserData?.title?.let { title ->
                val titleData = TextData(
                    title.text,
                    headerColor,
                    headerTextSize,
                    letterSpacing = title.letterSpacing
                )
                list.add(SectionHeaderVR.Data(SectionHeaderData(titleData)))
                buyingForCurator.selectedAge++
            }
            // The parent is kept apart from the children: in requestUser, with its id in index,
            // and not in requestUsers.
            response.userData?.user?.let { user ->
                buyingForCurator.requestUser = RequestUserData(
                    user.phone,
                    user.startDate,
                    user.productStartDate,
                    user.name,
                    user.preferredFacilityId,
                    user.preferredSportId,
                    user.age,
                    user.userId,
                    user.productID?.toIntOrNull()
                )
                // index keeps its earlier value when the parent has no userId, so parent rows are
                // still recognised by that older id.
                buyingForCurator.index = user.userId ?: buyingForCurator.index
                // Both the parent and each child below overwrite memberName, so the last non-null
                // productID seen wins and becomes productId.
                user.productID?.let { buyingForCurator.memberName = it }
                user.displayAge?.let { buyingForCurator.displayAge = it }
                user.preferredCenterData?.let {
                    buyingForCurator.preferredCenters[buyingForCurator.index] = it
                }
            }
            // Each child row that the builder accepts gets request data keyed by its server
            // userId; a child without a userId still gets a row but no stored data.
            if (!response.childUserData?.users.isNullOrEmpty()) {
                response.childUserData?.users?.forEach { user ->
                    buyingForCurator.buildBuyingForItem(
                        user,
                        response.childUserData?.editButton,
                        "child_user"
                    )?.let { itemData ->
                        val requestUserData = RequestUserData(
                            user.phone,
                            user.startDate,
                            user.productStartDate,
                            user.name,
                            user.preferredFacilityId,
                            user.preferredSportId,
                            user.age,
                            user.userId,
                            user.productID?.toIntOrNull()
                        )
                        user.userId?.let { buyingForCurator.requestUsers[it] = requestUserData }
                        list.add(itemData)
                        // Advances step once per built child row, so the default row and later
                        // local keys start after them.
                        buyingForCurator.step++
                        user.productID?.let { buyingForCurator.memberName = it }
                        user.displayAge?.let { buyingForCurator.displayAge = it }
                        // Stored under userId, or under 0 when it is null, so children without ids
                        // share that one slot.
                        user.preferredCenterData?.let {
                            buyingForCurator.preferredCenters[user.userId ?: 0] = it
                        }
                    }
                }
            }
            // With no children, a default row built from defaultSection takes their place; without
            // a default section, nothing is added here.
            if (response.childUserData?.users.isNullOrEmpty()) {
                val defaultSection = response.childUserData?.defaultSection
                val itemData = if (defaultSection == null) {
                    null
                } else {
                    // Remembered so addChildUser can later build the add button from the same
                    // section.
                    buyingForCurator.buyingForItem = defaultSection
                    val titleColor = ColorData("red", "500")
                    // Built with step as both its numeric and its string id and with the last flag
                    // false; onBuyingForItemClicked reads isSelectableData and the buttons to
                    // route a tap on this row.
                    BuyingForItemData(
                        buyingForCurator.step,
                        buyingForCurator.step.toString(),
                        null,
                        null,
                        null,
                        null,
                        TextData(defaultSection.subtitleData?.text),
                        defaultSection.subtitle2Data,
                        TextData(defaultSection.titleData?.text, titleColor),
                        defaultSection.iconData,
                        null,
                        null,
                        null,
                        null,
                        false
                    )
                }
                itemData?.let { list.add(it) }
            } else {
                // With children present, the add button follows them instead of the default row.
                buyingForCurator.toAddButtonSnippet(response.childUserData?.defaultSection)?.let {
                    list.add(it)
                }
            }
            list.add(SnippetConfigSeparatorType.THICK)
            response.userData?.title?.let { title ->
                val titleData = TextData(
                    title.text,
                    headerColor,
                    headerTextSize,
                    letterSpacing = title.letterSpacing
                )
                list.add(SectionHeaderVR.Data(SectionHeaderData(titleData)))
            }
            // The parent row goes last and uses addDetailsButton rather than the children's
            // editButton.
            buyingForCurator.buildBuyingForItem(
                response.userData?.user,
                response.userData?.addDetailsButton,
                "myself"
            )?.let { list.add(it) }
            universalRvList.postValue(list)
            // Posts the disabled footer; selectedIds is not cleared here, so a reload keeps
            // earlier selections in the set even though the new rows are built fresh.
            applyBottomButtonStates(response.bottomButtonStates)
            editInfoOthersData = response.childUserData?.editInfo
            editInfoMyselfData = response.userData
            // Plan edit info for children, sent with later add and confirm requests.
            planDetailsPageData = response.childUserData?.planEditInfo
            // Fixes the list position where new children go; newItemPosition reads it.
            newItemOffset = buyingForCurator.selectedAge
            accordionItemCount = 0
            isAccordionExpanded = buyingForCurator.isNewFlow
            productId = buyingForCurator.memberName
        }

        // Logged for both page types and for any other pageType, using the tracking attributes set
        // synchronously above.
        val event = CustomEvent("buy_for_others_landing")
        event.addProperties(trackingAttributes.value?.trackingAttributes)
        AnalyticsTracker.instance.logEvent(event)
    }

    /**
     * Drops the name and phone key of the user now stored under the given id; requestUsers itself
     * is untouched. editChildUserInfo adds a key for the new name and phone but keeps any key for
     * the old ones, so this must run before the edit to clear the old key.
     */
    fun removeKeyWithValue(searchValue: Int) {
        buyingForCurator.requestUsers[searchValue]?.let {
            userDataIdMap.remove(it.name + it.phone)
        }
    }

    /**
     * Enables the footer only when text is non-empty, a center is chosen and the caller reports
     * the rest valid; any other mix shows the disabled footer.
     */
    fun validateData(text: String?, centerData: V2ImageTextSnippetDataType31?, isValid: Boolean) {
        if (!text.isNullOrEmpty() && centerData != null && isValid) {
            isCtaEnabled = true
            footerData.postValue(completedButtonData)
        } else {
            isCtaEnabled = false
            footerData.postValue(disabledButtonData!!)
        }
    }

    /**
     * The tapped data is ignored; the add request always carries the others edit form, the child
     * plan info and the child product details from the last response.
     */
    override fun onAddButtonClicked(data: AddButtonSnippetData) {
        communicator?.onPlanEdited(
            AddMemberPageActionData(
                nonEditableUserDetails = null,
                editInfo = editInfoOthersData,
                trackingAttributes = trackingAttributes.value?.trackingAttributes as HashMap<String, Any>?
            ),
            planDetailsPageData,
            buyingForData?.childUserData?.productDetails
        )


        // Logged even when communicator is null and no request was sent.
        val event = CustomEvent("add_member_tile_click")
        event.addProperties(trackingAttributes.value?.trackingAttributes)
        AnalyticsTracker.instance.logEvent(event)
    }

    /**
     * Routes a row tap. The branches are tried in order, so a non-selectable row with both buttons
     * goes to the bottom-button path; a row whose isSelectableData is null matches no branch and
     * the tap does nothing.
     */
    override fun onBuyingForItemClicked(data: BuyingForItemData) {
        when {
            // A non-selectable row with no buttons, such as the default row, behaves like the add
            // button.
            data?.isSelectableData == false && data.rightButton == null && data.bottomButton == null -> {
                onAddButtonClicked(AddButtonSnippetData(null, null, null))
            }

            data?.isSelectableData == false && data.bottomButton != null -> {
                onBottomButtonClicked(data)
            }

            data?.isSelectableData == false && data.rightButton != null -> {
                onRightButtonClicked(data)
            }

            // Selectable rows toggle their selection only once their user has a preferred
            // facility; otherwise the tap opens the details flow instead.
            data?.isSelectableData == true -> {
                // The parent is looked up in requestUser and children in requestUsers, matching
                // how handleSuccessState stores them.
                val requestUserData = if (data?.id == buyingForCurator.index) {
                    buyingForCurator.requestUser
                } else buyingForCurator.requestUsers[data?.id]
                if (requestUserData?.preferredFacilityId != null) {
                    val itemData = CategorySelectionUpdater(data)
                    // Posting the updater and changing selectedIds happen while holding the lock
                    // on updateProcessor.
                    synchronized(updateProcessor) {
                        updateProcessor.postValue(itemData)

                        // isSelected is the state before the tap: a row at false is added, so
                        // tapping an unselected row with id 5 makes selectedIds {5} and the footer
                        // count 1. A row at true or null is removed.
                        when {
                            (data.isSelected == false) && data.id != null -> {
                                selectedIds.add(data.id!!)
                            }

                            else ->
                                data.id?.let { selectedIds.remove(it) }
                        }
                        changeButtonState()
                    }
                } else {
                    // A user with no preferred facility is sent to complete details before the row
                    // can be selected.
                    onBottomButtonClicked(data)
                }
            }
        }
    }

    /**
     * A tap on the parent's row goes to the parent edit flow; any other id sends a confirm request
     * for that child.
     */
    override fun onBottomButtonClicked(data: BuyingForItemData) {
        if (data?.id == buyingForCurator.index) {
            onRightButtonClicked(data)
        } else {
            // Product details stored for this id come first, and the response's child details are
            // used when none were stored; the center comes from the same id.
            communicator?.onPlanConfirmed(
                AddMemberPageActionData(
                    nonEditableUserDetails = null,
                    editInfo = editInfoOthersData,
                    userData = buyingForCurator.requestUsers[data?.id]?.also {
                        // Writes the row id into the stored request object itself, so the receiver
                        // sees which row the data belongs to.
                        it.id = data?.id
                    }
                ),
                planDetailsPageData,
                buyingForCurator.productDetails[data?.id] ?: buyingForData?.childUserData?.productDetails,
                buyingForCurator.preferredCenters[data?.id]

            )
        }
    }

    /**
     * With a selection, the completed footer is posted with its text updated for the count; with
     * none, the disabled footer, which must not be null here.
     */
    fun changeButtonState() {
        if (selectedIds.isNotEmpty()) {
            completedButtonConfigHelper?.onCountChanged(selectedIds.size)
            footerData.postValue(completedButtonData)
        } else {
            footerData.postValue(disabledButtonData!!)
        }
    }

    /**
     * Applies edited user data. A parent edit goes into requestUser under the parent's id. A child
     * edit is stored under position, which must be the same key the row was created with. Either
     * way the rebuilt row keeps its current selection state.
     */
    fun editChildUserInfo(
        requestUserData: RequestUserData?,
        position: Int,
        details: ProductDetails? = null,
        data: PreferredCenterData?
    ) {
        // The parent edit is stored only if the builder returns a row; otherwise requestUser, its
        // center and details stay as they were.
        if (requestUserData?.id == buyingForCurator.index) {
            val itemData = buyingForCurator.buildChildBuyingFor(requestUserData, requestUserData?.id, details)
            itemData?.let {
                // Copies the selection flag from selectedIds so the replaced row does not look
                // deselected.
                it.isSelected = selectedIds.contains(requestUserData?.id)
                editedMyInfo.postValue(it)
                buyingForCurator.requestUser = requestUserData
                requestUserData?.id?.let {
                    buyingForCurator.preferredCenters[it] = data
                    details?.apply {
                        buyingForCurator.productDetails[it]=this
                    }
                }
            }
        } else {
            // A child edit is stored before the row is built, so it is kept even when no row can
            // be built.
            requestUserData?.let {
                buyingForCurator.requestUsers[position] = it
                buyingForCurator.preferredCenters[position] = data
                details?.apply {
                    buyingForCurator.productDetails[position] = details
                }
                // Adds a key for the new name and phone; the key for the old values stays unless
                // removeKeyWithValue ran first.
                userDataIdMap.put(requestUserData.name + requestUserData.phone, position)
            }
            val itemData = buyingForCurator.buildChildBuyingFor(requestUserData, position, details)
            itemData?.let {
                it.isSelected = selectedIds.contains(position)
                editedChildUser.postValue(it)
            }
            //for saving the edited data of user
        }
    }

    /**
     * Turns the current selection into a cart event. An open_cart action builds a full-page
     * argument map, the others page posts the parent and children pair, and any other page posts
     * one request built from the page's own fields.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        if (buttonData.clickAction?.actionType == "open_cart") {
            openCartFullPageLd.postValue(hashMapOf<String, Any>().apply {
                // Children are taken from selectedIds in set order; ids with no stored request,
                // such as the parent's id, are skipped. An empty result becomes null so the
                // child_users key is left out.
                val requestUserDataList: ArrayList<RequestUserData>? = arrayListOf<RequestUserData>().apply {
                    for (ids in selectedIds) {
                        buyingForCurator.requestUsers[ids]?.let { add(it) }
                    }
                }.let {
                    if (it.isNotEmpty()) it else null
                }
                requestUserDataList?.let { put("child_users", it) }
                // parent_user is added only while the parent's id is in selectedIds.
                buyingForCurator.requestUser?.let { requestUserData ->
                    if (selectedIds.contains(requestUserData.id))
                        requestUserData
                    else
                        null
                }?.let {
                    put("parent_user", it)
                }
                // Always sent as 0, whatever productId holds.
                put("product_id", 0)
            })
        } else if (pageType == BUYING_FOR_OTHERS) {
            // Same child collection as above, but an empty list is still sent in the pair.
            val requestUserDataList = arrayListOf<RequestUserData>()
            for (ids in selectedIds) {
                buyingForCurator.requestUsers[ids]?.let { requestUserDataList.add(it) }
            }
            // Nothing is posted when there is no parent request, even if children are selected.
            buyingForCurator.requestUser?.let { user ->
                cartStartEventForOthers.postValue(
                    Pair(
                        (
                            if (selectedIds.contains(user.id))
                                user
                            else
                                null
                            ),
                        requestUserDataList
                    )
                )
            }
        } else {
            // setValue delivers at once and must be called on the main thread. Locally chosen
            // start date, center and age override the loaded user's values; the product id is not
            // passed here.
            cartStartEvent.setValue(
                RequestUserData(
                    userData.value?.phone,
                    planStartDate ?: userData.value?.startDate,
                    userData.value?.productStartDate,
                    userData.value?.name,
                    preferredCenterSnippetData?.id?.toIntOrNull(),
                    userData.value?.preferredSportId,
                    userAge ?: userData.value?.age,
                    userData.value?.userId
                )
            )
        }
    }

    /**
     * Forwards the tap to the channel through viewModelScope, then records the new expanded state;
     * a null snippet counts as collapsed.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(
            type,
            viewModelScope,
            accordionSnippetActionDataChannel
        )
        // Changes what newItemPosition returns from then on.
        isAccordionExpanded = type?.expanded ?: false
    }

    /**
     * Builds a parent edit request from the parent's stored data; the tapped row is not read. A
     * parent named Sam with age 30 gets the header "Sam, 30 years", and a null name would show as
     * "null, 30 years".
     */
    fun onRightButtonClicked(data: BuyingForItemData?) {
        val requestUser = buyingForCurator.requestUser
        var name = requestUser?.name
        // Adds the age suffix only when the age is not null.
        requestUser?.age?.run { name = "$name, $this years" }
        communicator?.onBuyingForSelected(
            BuyingForData(
                userData = UserData(
                    user = requestUser?.run {
                        // Null when there is no parent request. The start date is the locally
                        // chosen planStartDate, not the stored one, so it is null until the page
                        // sets it.
                        User(
                            name = this.name,
                            age = age,
                            phone = phone,
                            startDate = planStartDate,
                            userId = id,
                            preferredCenterData = buyingForCurator.preferredCenters[id],
                            productID = productId?.toString(),
                            preferredFacilityId = preferredFacilityId,
                            preferredSportId = preferredSportId
                        )
                    },
                    header = HeaderData(TextData(name), null),
                    planEditInfo = buyingForData?.userData?.planEditInfo,
                    productDetails = buyingForCurator.productDetails[requestUser?.id] ?: buyingForData?.userData?.productDetails
                )

            )
        )
    }

    /**
     * This override and those after it pass their arguments unchanged to
     * snippetInteractionProvider, the same object the interface is delegated to, so they behave as
     * the delegation would.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isChecked: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isChecked)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        snippetInteractionProvider.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun handleButtonClickActionEvent(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.handleButtonClickActionEvent(type)
    }

    override fun handleClickActionEvent(item: Any?, actionData: SnippetActionData?) {
        snippetInteractionProvider.handleClickActionEvent(item, actionData)
    }

    /**
     * One of two onPositionSelected overloads; the data type decides whether this one or the
     * ZTabSnippetType2PillsData one runs.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(position, previousPosition, data)
    }

    override fun onEmptyViewClick(type: EmptyViewDataType1?) {
        snippetInteractionProvider.onEmptyViewClick(type)

    }

    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTabSnippetType2PillsData) {
        snippetInteractionProvider.onPositionSelected(position, previousPosition, data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(data)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        snippetInteractionProvider.handleNoShowClick(data)
    }

    override fun handleFAccordionSnippetType1Tap(types: FAccordionSnippetDataTypes1?) {
        snippetInteractionProvider.handleFAccordionSnippetType1Tap(types)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return snippetInteractionProvider.getExtraTrackingForFooter(buttonData)
    }
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }
    override fun onHeaderButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderButtonClicked(data)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?, type: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItemData, type)
    }

    override fun onShowSelectionPopup(customSelectionPopupActionData: CustomSelectionPopupActionData) {
        snippetInteractionProvider.onShowSelectionPopup(customSelectionPopupActionData)
    }

    override fun onHorizontalRailImpression(
        horizontalRvData: BaseHorizontalData,
        view: View?
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view);
    }

    /**
     * Only the provider is told; this ViewModel's own LiveData and builder state are kept.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRenewButtonClicked(data)
    }

    override fun onVideoCompleted(videoUrl: String?, lastFrameImageUrl: String?) {
        snippetInteractionProvider.onVideoCompleted(videoUrl, lastFrameImageUrl)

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

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * Spelled with a capital L, so it is a separate method from onBottomButtonClicked and takes a
     * ButtonData.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteractionProvider.onBottomButtonCLicked(data)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCenterButtonClicked(data)
    }

    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        snippetInteractionProvider.onPillClicked(data, isSelected)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        snippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, snippetData)
    }

    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, time: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, time)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onEvleTo1Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Click(type)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType17ButtonClicked(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onTextButtonType3Clicked(type: TextButtonSnippetDataType3?) {
        snippetInteractionProvider.onTextButtonType3Clicked(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        snippetInteractionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onV2ImageText31TransitionEnd() {
        snippetInteractionProvider.onV2ImageText31TransitionEnd()
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onEvleTo1Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Impression(type)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType19RightButtonClicked(data)
    }

    override fun onEvleTo2Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Click(type)
    }

    override fun onEvleTo2Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Impression(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        snippetInteractionProvider.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onEvleTo3Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onEvleTo3Click(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onFPurchaseItemsClicked(
        actionItemData: ActionItemData?, fPurchaseSnippetDataType2: FPurchaseSnippetDataType2?
    ) {
        snippetInteractionProvider.onFPurchaseItemsClicked(actionItemData, fPurchaseSnippetDataType2)
    }

    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        snippetInteractionProvider.onType19BottomButtonClicked(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onNotificationClicked(type: FSolviLinDataType1?) {
        snippetInteractionProvider.onNotificationClicked(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(type: FImageTextSnippetDataType11?) {
        snippetInteractionProvider.onFImageTextSnippetType11ItemClicked(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onTitleButtonClick(data)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onV2ImageTextType31Click(type: V2ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onV2ImageTextType31Click(type)
    }

    override fun onType21RightButtonClick(data: ButtonData?, anchorView: AnchorView) {
        snippetInteractionProvider.onType21RightButtonClick(data, anchorView)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onType21ButtonClick(data)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, tab: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, tab)
    }

    override fun onEvleTo5Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onEvleTo5Click(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onV2ImageTextType35Click(type: V2ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV2ImageTextType35Click(type)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        str: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, str)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType23Click(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onSnippetType23ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23DescriptionExpanded(type)
    }

    override fun onSnippetType23CheckboxClick(checked: Boolean?) {
        snippetInteractionProvider.onSnippetType23CheckboxClick(checked)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        snippetInteractionProvider.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        str: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(data, tabId, str)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(data, actionItemData)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, tab: String?) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, tab)
    }

    override fun onLanroMexSnippetType3Click(view: View, type: LanroMexSnippetDataType3?) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onPurchaseSnippetClicked(type: PurchaseWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPurchaseSnippetClicked(type)
    }

    /**
     * One of three onSnippetClicked overloads, chosen by the snippet data type; all three forward
     * the same way.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    /**
     * An overload of the row handler onBottomButtonClicked above; a V2ImageTextSnippetDataType10
     * argument selects this forwarding version.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    /**
     * Only the provider hears the retry; fetchMembersData is not called from here.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        snippetInteractionProvider.onFTextSnippetType10Clicked(type)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        snippetInteractionProvider.onToggleType1SwitchClick(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        snippetInteractionProvider.onFPurchaseSnippetType1Click(type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
        snippetInteractionProvider.onFImageTextType17ActionClick(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onFTextSnippetType2ItemClicked(type: FTextSnippetDataType2?) {
        snippetInteractionProvider.onFTextSnippetType2ItemClicked(type)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType3ItemClicked(data)
    }

    override fun onFTextSnippetType4ItemClicked(
        data: FTextSnippetDataType4,
        isChecked: Boolean,
    ) {
        snippetInteractionProvider.onFTextSnippetType4ItemClicked(data, isChecked)
    }

    /**
     * Separate from onRightButtonClicked(BuyingForItemData?) above; a call with a ButtonData picks
     * this one, and a bare null argument would be ambiguous between the two.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onSnippetType24Click(type: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24Click(type)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37Clicked(data)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24RightButtonClick(type)
    }

    override fun onFPurchaseSnippetType2Click(type: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseSnippetType2Click(type)
    }

    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onFImageTextType7ActionClick(type)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteractionProvider.onFTextType8Clicked(type)
    }

    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        snippetInteractionProvider.onFImageTextSnippetType4ItemClicked(type)
    }

    override fun onFImageTextSnippetType5ItemClicked(type: FImageTextSnippetDataType5?) {
        snippetInteractionProvider.onFImageTextSnippetType5ItemClicked(type)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteractionProvider.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    /**
     * Keys and values shared with callers and with the response payload.
     */
    companion object {
        /**
         * Default pageType for the ViewModel and its Factory.
         */
        const val BUYING_FOR_MYSELF = "buying_for_myself"
        const val BUYING_FOR_OTHERS = "buying_for_others"
        const val TYPE = "type"
        /**
         * Sent as the request's type value only on the others page.
         */
        const val TYPE_OTHERS = "others"
        /**
         * Matched against each section's type on the myself page.
         */
        const val START_DATE = "start_date"
        const val AGE = "age"
        const val PREFERRED_CENTER = "preferred_center"
        /**
         * The escaped dollar keeps this as the plain text ${memberships_count} rather than a
         * string template, so it matches the placeholder in the footer's plural text.
         */
        const val COUNT_REPLACEMENT_KEY = "\${memberships_count}"
    }

    /**
     * Row index where a new child should go. With newItemOffset 3 and accordionItemCount 2 it is 5
     * while the accordion is expanded and 3 while it is collapsed.
     */
    val newItemPosition: Int
        get() {
            return when {
                isAccordionExpanded -> {
                    newItemOffset + accordionItemCount
                }
                else -> newItemOffset
            }
        }
    /**
     * Creates the ViewModel with a BuyingForRepo over the given MembershipApi and the other
     * arguments passed through unchanged.
     */
    class Factory(
        val apiService: MembershipApi,
        val extraParams: HashMap<String, Any>?,
        val communicator: MemberPlanActionListener?,
        val snippetInteractionProvider: BaseSnippetInteractionProvider,
        val pageType: String? = BUYING_FOR_MYSELF,

        ) : ViewModelProvider.Factory {
        /**
         * The cast to T is allowed because the isAssignableFrom check guards it.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BuyingForOthersViewModel::class.java)) {
                return BuyingForOthersViewModel(
                    repository = BuyingForRepo(apiService),
                    communicator,
                    snippetInteractionProvider = snippetInteractionProvider,
                    pageType = pageType,
                    extraParams = extraParams
                ) as T
            }
            // Thrown for any requested class this ViewModel cannot be assigned to.
            throw IllegalArgumentException("Unknown class name")
        }
    }

    /**
     * Built once, when the ViewModel is constructed, before any method here can read it;
     * getNitroOverlayData changes only its height afterwards.
     */
    private val overlayData: NitroOverlayData =
        NitroOverlayData().apply {
            data?.type = 1
            topMargin = 1
            overlayType = 1
            topMargin = R.layout.shimmer_home
        }
}
