/*
 * Drives a membership screen where the buyer sets a plan, a start date and a preferred centre for
 * a user before continuing to the cart or closing the sheet. Data arrives through
 * fetchDataFromRepo, either as the constructor's BuyingForData or from the repo, and reaches
 * handleResult. On success, doOnSuccess fills the header, plan, date and centre LiveData and
 * records which sections are optional. Each later selection writes into dataMap, marks its section
 * in isCompleteMap and calls validateFields, which switches the footer between its disabled and
 * completed buttons. Footer actions pass buildRequestUserData to the communicator, and the many
 * snippet callbacks are forwarded unchanged to the injected interaction provider.
 */
package com.elnenor.fitsosports.buyMembership.planSelection.viewModel

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import analytics.AnalyticsTracker
import analytics.CustomEvent

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.bookings.age.AgeBottomSheetData
import com.elnenor.fitsosports.buyMembership.communicator.BuyingForProceedType
import com.elnenor.fitsosports.buyMembership.data.BuyingForData
import com.elnenor.fitsosports.buyMembership.data.User
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.fitsosports.buyMembership.repository.BuyingForRepo
import com.elnenor.fitsosports.uikit.UIKitDataTracker
import com.elnenor.uikit.AnchorView
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetActionData
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.SectionData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.SectionJsonImpl
import com.elnenor.uikit.data.action.SelectPreferredCentre
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.data.textfield.FormFieldData
import com.elnenor.uikit.data.tooltip.TooltipActionData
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
import com.elnenor.uikit.snippets.PreferredCenterSportsData
import com.elnenor.uikit.snippets.SectionPlaceholderContainerData
import com.elnenor.uikit.snippets.SectionPlaceholderContainerView
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.ButtonItems
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import membership.MembershipProceedListener
import app.event.Event
import app.event.EventBus
import eventkeys.DismissUnifiedSp
import app.carousel.CarouselGalleryItem
import draviNex.MultiScrollViewItem
import tracking.PageEvent
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

/**
 * The ViewModel is also the snippet interaction provider and the section-container listener for
 * its own views. It handles footer, container, right-action and right-icon events locally and
 * forwards every other callback to `interaction`. `data` is returned as the fetch result only when
 * isActionData is true. `extraParams` is sent to the repo and gets the product id written into it.
 */
class BuyingForPlanSelectionVM(
    private val data: BuyingForData?,
    private val communicator: MembershipProceedListener?,
    private val isActionData: Boolean,
    private val extraParams: HashMap<String, Any?>?,
    private val repo: BuyingForRepo?,
    private val interaction: BaseSnippetInteractionProvider
) : BaseApiVM<BuyingForData>(), BaseSnippetInteractionProvider, SectionPlaceholderContainerView.Interaction {

    /**
     * Key strings are shared between section types from the server, dataMap entries and request or
     * event parameters, so renaming one changes more than one of these.
     */
    companion object {
        /**
         * Request parameter that fetchDataFromRepo fills with productId once a successful load has
         * set productId.
         */
        const val PRODUCT_ID = "product_id"
        /**
         * Added to a deeplink's appSideParams in onContainerClicked, holding the user's id
         * converted with toInt.
         */
        const val REQUEST_USER_ID = "request_user_id"
        /**
         * This value serves as the section type of the date section and as the dataMap key for the
         * chosen start date, stored as epoch seconds in a Long.
         */
        const val PLAN_DATE_KEY = "start_date"
        /**
         * buildRequestUserData reads this dataMap key as productStartDate. No method shown here
         * writes it, so the value is null unless an entry is stored under it elsewhere.
         */
        const val PRODUCT_DATE_KEY = "product_start_date"
        /**
         * SimpleDateFormat pattern for the date placeholder: day without a leading zero,
         * abbreviated month, a comma and a four-digit year.
         */
        const val DATE_FORMAT = "d MMM, yyyy"
        /**
         * Name of the analytics event logged once at the end of doOnSuccess.
         */
        const val ADD_PLAN_DETAILS_LANDING = "add_plan_details_landing"
        const val DEFAULT_PLAN_DATE_DURATION = 14
        const val PREFERRED_CENTER_ID = "preferred_center_id"
        /**
         * dataMap key for the chosen sport id, stored as an Int.
         */
        const val PREFERRED_SPORT_ID = "preferred_sport_id"
        /**
         * This value serves as the section type of the preferred-centre section and as the dataMap
         * key for the chosen centre id, stored as an Int.
         */
        const val PREFERRED_CENTER_KEY = "preferred_center"
    }

    /**
     * Taken from the loaded user. It is parsed with toIntOrNull wherever a number is needed, so a
     * non-numeric id becomes null in the request and 0 in the communicator calls.
     */
    private var productId: String? = null
    /**
     * This field is assigned near the end of doOnSuccess, after handlePlanContainerData has
     * already read it. It is handed to the communicator only on SEND_DATA_AND_DISMISS.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Added to every analytics event. The footer and date events are skipped when this is null or
     * empty, while the landing and centre events are always logged.
     */
    private var trackingAttributes: HashMap<String, Any?>? = null
    /**
     * Source of phone, name, age, user id and default start date. setUserData replaces it without
     * refreshing any LiveData.
     */
    private var userData: User? = null
    /**
     * This field holds the start date in epoch seconds and is sent through showDateLd to open the
     * date picker. dateListener changes myCalendar and dataMap but not this field.
     */
    private var planStartDate: Long? = null
    /**
     * This field holds the last non-null centre snippet applied by inflatePreferredCenterData. A
     * later call with no snippet leaves it unchanged, and it is passed to the communicator when
     * details are added.
     */
    private var currentPreferredCenterData: PreferredCenterData? = null
    /**
     * This field holds durationInDays from the date section. It is paired with planStartDate when
     * the picker is requested.
     */
    private var duration: Int? = null
    /**
     * This field holds the plan row's right button. onRightActionClicked tracks it only when it is
     * also a PageEvent.
     */
    private var sectionPlaceHolderRightButton: ButtonData? = null
    /**
     * Server-sent footer buttons for the disabled and completed states. buildFooterData falls back
     * to an empty ButtonData when a state is missing.
     */
    private var buttonStates: BottomButtonStates? = null

    /**
     * Screen title, set with setValue in doOnSuccess, so it must run on the main thread.
     */
    @JvmField val headerLd = MutableLiveData<ZTextData>()
    /**
     * Receives a one-button footer from buildFooterData. validateFields posts to it after each
     * selection.
     */
    @JvmField val footerLd = MutableLiveData<FooterSnippetType2Data>()
    /**
     * This LiveData holds the plan row. It is null when neither a title nor a right button was
     * given, which hides the row.
     */
    @JvmField val planContainerLd = MutableLiveData<SectionPlaceholderContainerData>()
    /**
     * This LiveData holds the date section container. updateStartDateSelection changes the same
     * instance in place and posts it again.
     */
    @JvmField val dateContainerLd = MutableLiveData<SectionPlaceholderContainerData>()
    /**
     * This LiveData holds the centre section container. Its current value is required by
     * inflatePreferredCenterData, which returns early when it is null.
     */
    @JvmField val preferredCenterContainerLd = MutableLiveData<SectionPlaceholderContainerData>()
    /**
     * Exposed only through getContainerLd; this class never posts to it.
     */
    private val containerLd = MutableLiveData<Pair<SectionPlaceholderContainerData, String>>()
    /**
     * This LiveData holds the tooltip to show and the id of the container whose icon was tapped.
     * The id is replaced by an empty string when it is null.
     */
    @JvmField val tooltipLd = MutableLiveData<Pair<TooltipActionData, String>>()
    /**
     * This LiveData holds the start date in seconds and the duration in days, so the view can open
     * a picker for them.
     */
    @JvmField val showDateLd = MutableLiveData<Pair<Long?, Int?>>()
    /**
     * This LiveData holds the parameters for opening the centre picker. It is posted only when the
     * centre container has no action button of its own.
     */
    @JvmField val startPreferredCenterFlow = MutableLiveData<HashMap<String, Any>>()
    /**
     * This LiveData holds an alert taken from a "custom_alert" click action on the centre
     * placeholder.
     */
    @JvmField val showAlertPopup = MutableLiveData<AlertData?>()
    /**
     * This map holds the values the user picked, keyed by the constants above. Values are typed
     * per key: Long seconds for the start date and Int ids for the centre and sport. Readers use
     * `as?` casts, so a missing or wrongly typed entry reads as null.
     */
    private val dataMap = HashMap<String, Any?>()
    /**
     * This map goes from section type to its optional flag, filled only in doOnSuccess for
     * sections whose data is a SectionData with a non-null type. A missing flag counts as false,
     * which makes the section mandatory.
     */
    private val isOptionalMap = HashMap<String, Boolean>()
    /**
     * This map goes from section type to whether a value has been picked. Only keys that also
     * appear in isOptionalMap affect validateFields.
     */
    private val isCompleteMap = HashMap<String, Boolean>()
    /**
     * Set to true with setValue after details are handed to the communicator.
     */
    @JvmField val dismissPage = MutableLiveData<Boolean?>()
    /**
     * This LiveData holds the age sheet data under "age_data" and the current request under
     * "parent_user". It is a var, so setOpenAgeBottomSheet can swap the instance, and observers of
     * the old one then stop receiving posts.
     */
    @JvmField var openAgeBottomSheet = MutableLiveData<HashMap<String, Any>>()

    /**
     * Working copy of the chosen start date. It starts at the current time, is reset from the
     * user's start date in doOnSuccess, and is changed by dateListener.
     */
    @JvmField val myCalendar: Calendar = Calendar.getInstance()
    /**
     * Only year, month and day are written, so the time of day already in myCalendar is kept. The
     * picker's monthOfYear is 0-based, like Calendar.MONTH, so it is stored unchanged.
     * updateStartDateSelection then stores and shows the new date.
     */
    @JvmField val dateListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                myCalendar[Calendar.YEAR] = year
                myCalendar[Calendar.MONTH] = monthOfYear
                myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                updateStartDateSelection()
            }

    /**
     * A null result goes to doOnError on the current dispatcher. A non-null one is moved to Main
     * because doOnSuccess uses setValue and reads LiveData values synchronously.
     */
    override suspend fun handleResult(data: BuyingForData?) {
        if (data != null) {
            withContext(Dispatchers.Main) {
                doOnSuccess(data)
            }
        } else {
            doOnError()
        }
    }

    /**
     * The order of steps matters. Each section's container must be set before
     * inflatePreferredCenterData reads it. buttonStates must be set before the last validateFields
     * builds the footer. myCalendar must be seeded before updateStartDateSelection stores the
     * date. The landing event runs last, so it sees the centre, sport and date already in dataMap.
     */
    private fun doOnSuccess(data: BuyingForData) {
        trackingAttributes = data.trackingAttributes
        userData = data.userData?.user
        // Updates the base class's overlay LiveData with the value it builds for 0.
        nitroOverlayLd.setValue(getNitroOverlayData(0))
        headerLd.setValue(
                ZTextData.fromTextData(
                        textSizeType = 25,
                        textData = data.userData?.header?.title
                )
        )
        // Read here so buildRequestUserData and later fetches carry the loaded product.
        productId = data.userData?.user?.productID
        // productDetails is still the value from any earlier load at this point. On a first load
        // the row's right text therefore comes from rightButton.text.
        handlePlanContainerData(data.userData?.planEditInfo?.title, data.userData?.planEditInfo?.rightButton)
        // When a section's data is not a SectionData, containerData stays null. A centre or date
        // section of that kind then sets its LiveData to null, which hides it.
        data.userData?.planEditInfo?.sections?.forEach { sectionJsonImpl ->
            var containerData: SectionPlaceholderContainerData? = null
            if (sectionJsonImpl.data is SectionData) {
                sectionJsonImpl.type?.let {
                    // The optional flag is recorded only when the section has a type. A null
                    // optional defaults to false, which makes the section required.
                    isOptionalMap[it] = (sectionJsonImpl.data as SectionData).optional ?: false
                }
                containerData = SectionPlaceholderContainerData(
                        id = sectionJsonImpl.type,
                        title = ZTextData.fromTextData(
                                textSizeType = 33,
                                textData = (sectionJsonImpl.data as SectionData).title
                        ),
                        rightIcon = ZIconData.create(
                                data = (sectionJsonImpl.data as SectionData).rightIcon,
                                colorRes = R.color.sushi_red_500
                        ),
                        placeholderTitle = ZTextData.fromTextData(
                                textSizeType = 23,
                                textData = (sectionJsonImpl.data as SectionData).placeHolderContainer?.title,
                                textColorRes = R.color.sushi_red_500
                        ),
                        placeholderIcon = ZIconData.create(
                                (sectionJsonImpl.data as SectionData).placeHolderContainer?.iconData,
                                colorRes = R.color.sushi_red_500
                        ),
                        editButton = (sectionJsonImpl.data as SectionData).editButton,
                        placeholderActionButton = (sectionJsonImpl.data as SectionData).placeHolderContainer?.clickAction?.let {
                            // The bare click action is wrapped in a ButtonData. onContainerClicked
                            // decides between its default picker flow and this action by whether
                            // placeholderActionButton is null.
                            ButtonData().apply { clickAction = it }
                        }
                )
            }
            when (sectionJsonImpl.type) {
                PREFERRED_CENTER_KEY -> {
                    // setValue rather than postValue is used here, so the value is already present
                    // when inflatePreferredCenterData reads it on the next lines.
                    preferredCenterContainerLd.setValue(containerData)
                    val sectionPreferredCenterData = (sectionJsonImpl.data as? SectionData)?.preferredCenter
                    // A centre snippet sent with the section takes precedence over the one stored
                    // on the user. When neither exists, the centre is not marked complete, and a
                    // required centre section keeps the footer disabled.
                    if (sectionPreferredCenterData != null) {
                        inflatePreferredCenterData(
                                SelectPreferredCentre(
                                        preferredCenterId = userData?.preferredFacilityId,
                                        preferredSportId = userData?.preferredSportId,
                                        snippetData = sectionPreferredCenterData
                                )
                        )
                    } else {
                        userData?.preferredCenterData?.let {
                            inflatePreferredCenterData(
                                    SelectPreferredCentre(
                                            preferredCenterId = userData?.preferredFacilityId,
                                            preferredSportId = userData?.preferredSportId,
                                            snippetData = it
                                    )
                            )
                        }
                    }
                }
                PLAN_DATE_KEY -> {
                    // A missing duration stays null and is passed to the date picker as null.
                    duration = (sectionJsonImpl.data as? SectionData)?.durationInDays
                    dateContainerLd.setValue(containerData)
                }
            }
        }
        productDetails = data.userData?.productDetails

        // buildFooterData reads this field, so it must be assigned before the validateFields call
        // made inside updateStartDateSelection below.
        buttonStates = data.userData?.planEditInfo?.bottomButtonStates
        // postValue calls made before the main thread runs are merged and only the last is
        // delivered. The validateFields inside updateStartDateSelection posts after this, so its
        // state is the one shown.
        footerLd.postValue(buildFooterData(false))
        // startDate is in seconds, so it is multiplied by 1000. Without it, the current
        // milliseconds are divided and multiplied by 1000, which drops the sub-second part, for
        // example 1234567 becomes 1234000.
        myCalendar.timeInMillis = (userData?.startDate ?: (myCalendar.timeInMillis / 1000L)) * 1000L
        // Kept in seconds to match startDate and the value updateStartDateSelection writes to
        // dataMap.
        planStartDate = userData?.startDate ?: myCalendar.timeInMillis / 1000L
        // The start date counts as complete on load even if the user never opens the picker,
        // because this call marks it complete.
        updateStartDateSelection()
        // Logged without the empty-attributes check used elsewhere. Sport and centre are present
        // only if inflatePreferredCenterData ran in the loop above.
        AnalyticsTracker.logEvent(
            CustomEvent(ADD_PLAN_DETAILS_LANDING).apply {
                addProperties(trackingAttributes)
                addProperty("sport", dataMap[PREFERRED_SPORT_ID] as? Int)
                addProperty("center", dataMap[PREFERRED_CENTER_KEY] as? Int)
                addProperty("plan_type", dataMap[PLAN_DATE_KEY] as? Long)
                addProperty("user_id", userData?.userId)
            }
        )
    }

    /**
     * @param isCompleted
     * build footer data
     */
    fun buildFooterData(isCompleted: Boolean): FooterSnippetType2Data {
        // The footer always holds exactly one button: the completed button when isCompleted is
        // true, otherwise the disabled one. A missing state gives a default ButtonData rather than
        // an empty list.
        return FooterSnippetType2Data(
                buttonItems = ButtonItems().apply {
                    buttonList = ArrayList(listOf(when {
                        isCompleted -> {
                            buttonStates?.completed?.button ?: ButtonData()
                        }
                        else -> {
                            buttonStates?.disable?.button ?: ButtonData()
                        }
                    }))
                })
    }

    /**
     * Before returning data, the known product id is written into extraParams so a repeated fetch
     * asks for the same product. Nothing is written when extraParams or productId is null.
     */
    override suspend fun fetchDataFromRepo(): BuyingForData? {
        extraParams?.let {
            productId?.let {
                extraParams[PRODUCT_ID] = it
            }
        }
        // When isActionData is true, the data passed to the constructor is returned and the repo
        // is never called.
        return if (isActionData) {
            data
        } else {
            // A null extraParams is replaced by an empty map. The cast to HashMap<String, Any> is
            // not checked at run time because of type erasure, so null values reach the repo as
            // they are.
            repo?.fetchData((extraParams ?: HashMap()) as HashMap<String, Any>)?.data
        }
    }

    /**
     * This method combines user fields with dataMap selections. A missing dataMap entry, or one of
     * a different type, becomes null through `as?`. productId "42" becomes 42, while a non-numeric
     * or null id becomes null.
     */
    fun buildRequestUserData(): RequestUserData {
        return RequestUserData(
            contactNumber = userData?.phone,
            startDate = dataMap[PLAN_DATE_KEY] as? Long,
            productId = productId?.toIntOrNull(),
            userName = userData?.name,
            preferredCenterId = dataMap[PREFERRED_CENTER_KEY] as? Int,
            preferredSportId = dataMap[PREFERRED_SPORT_ID] as? Int,
            age = userData?.age,
            userId = userData?.userId,
            productStartDate = dataMap[PRODUCT_DATE_KEY] as? Long
        )
    }

    /**
     * Four action types are handled here; any other action, including a null one, goes to
     * handleClickActionEvent as a footer action. Tracking runs for every click, handled or not.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        var isAlreadyHandled = false
        when(buttonData.clickAction?.actionType){
            "dismiss_page" -> {
                isAlreadyHandled = true
                // Hands the data to the communicator and closes the page; see planDetailsAdded.
                planDetailsAdded()
            }
            "open_age_bottom_sheet" -> {
                isAlreadyHandled = true
                // The action data must be an AgeBottomSheetData, because the `as` cast throws for
                // any other type, including null.
                openAgeBottomSheet.postValue(hashMapOf(
                    "age_data" to buttonData.clickAction?.actionData as AgeBottomSheetData,
                    "parent_user" to buildRequestUserData()))
            }
            "proceed_to_cart" -> {
                isAlreadyHandled = true
                // A product id that is missing or non-numeric is sent as 0.
                communicator?.onProceed(
                    buildRequestUserData(),
                    productId?.toIntOrNull() ?: 0,
                    BuyingForProceedType.PROCEED_TO_CART
                )
            }
            "open_cart" -> {
                isAlreadyHandled = true
                communicator?.onProceed(
                    buildRequestUserData(),
                    productId?.toIntOrNull() ?: 0,
                    BuyingForProceedType.OPEN_CART_FULL_PAGE
                )
            }
        }
        if (!isAlreadyHandled) {
            // Marked as a footer action so the shared handler can treat it as one.
            handleClickActionEvent(
                buttonData.clickAction,
                SnippetActionData(isFooterButton = true)
            )
        }
        // The local val shadows the field and is null when the map is null or empty, which
        // suppresses the event.
        val trackingAttributes = trackingAttributes.takeIf { !it.isNullOrEmpty() }
        if (trackingAttributes != null) {
            // The event is "add_member_cta_click" when the screen was opened with ready data and
            // "proceed_tapped" after a repo load.
            AnalyticsTracker.logEvent(
                CustomEvent(
                    if (isActionData) "add_member_cta_click" else "proceed_tapped"
                ).apply {
                    addProperties(trackingAttributes)
                    addProperty("sport", dataMap[PREFERRED_SPORT_ID] as? Int)
                    addProperty("center", dataMap[PREFERRED_CENTER_KEY] as? Int)
                    addProperty("plan_type", dataMap[PLAN_DATE_KEY] as? Long)
                    addProperty("user_id", userData?.userId)
                }
            )
        }
    }

    /**
     * This method sends the request together with productDetails and the last centre snippet, then
     * broadcasts DismissUnifiedSp, then closes this page. setValue means it must be called on the
     * main thread.
     */
    fun planDetailsAdded() {
        communicator?.onProceed(
            buildRequestUserData(),
            productId?.toIntOrNull() ?: 0,
            BuyingForProceedType.SEND_DATA_AND_DISMISS,
                productDetails,
                currentPreferredCenterData
        )
        // The event goes out after onProceed, so listeners receive it only once the communicator
        // has the data.
        EventBus.dispatch(Event(DismissUnifiedSp, null))
        dismissPage.setValue(true)
    }

    /**
     * Returns the same instance as the public field.
     */
    fun getFooterLd(): MutableLiveData<FooterSnippetType2Data> {
        return footerLd
    }

    /**
     * Sets up the plan section placeholder container data
     */
    fun handlePlanContainerData(titleData: TextData?, rightButton: ButtonData?, rightBottomData: ZTextData? = null) {
        // The right button is stored even when the row ends up hidden, so onRightActionClicked can
        // still track it. rightBottomData, when given, replaces the title built from titleData.
        // The right text prefers the product's duration text over the button text.
        sectionPlaceHolderRightButton = rightButton
        // rightBottomData alone does not keep the row. When titleData and rightButton are both
        // null, the row is cleared.
        if (titleData != null || rightButton != null) {
         planContainerLd.setValue(SectionPlaceholderContainerData(
                 title = rightBottomData
                         ?: ZTextData.fromTextData(textSizeType = 34, textData = titleData),
                 rightText = ZTextData.fromTextData(
                         textSizeType = 34,
                         text = productDetails?.duration?.text ?: rightButton?.text,
                         leftIconData = rightButton?.suffixIcon?.code ?: "",
                         leftIconColorRes = R.color.sushi_red_500),
                 rightButton = rightButton
         ))
        } else {
            // A null value tells observers to hide the plan row.
            planContainerLd.setValue(null)
        }
    }

     /* this is called to setup preferred center section
     */
    fun handlePreferredCenterContainerData(sectionJsonImpl: SectionJsonImpl?) {
        // Resets the centre to incomplete and revalidates first, so a required centre disables the
        // footer until inflatePreferredCenterData runs again. isOptionalMap is not updated here.
        var placeholderContainerData: SectionPlaceholderContainerData? = null
        // When the data is not a SectionData, completion and the footer are left alone, and the
        // container becomes null, which hides the section.
        if (sectionJsonImpl?.data is SectionData) {
            // The literal equals PREFERRED_CENTER_KEY, so it overwrites the same completion entry.
            isCompleteMap["preferred_center"] = false
            validateFields()
            placeholderContainerData = SectionPlaceholderContainerData(
                    id = sectionJsonImpl?.type,
                    title = ZTextData.fromTextData(
                            textSizeType = 33,
                            textData = (sectionJsonImpl?.data as SectionData).title
                    ),
                    rightIcon = ZIconData.create(
                            data = (sectionJsonImpl?.data as SectionData).rightIcon,
                            colorRes = R.color.sushi_red_500
                    ),
                    placeholderTitle = ZTextData.fromTextData(
                            textSizeType = 23,
                            textData = (sectionJsonImpl?.data as SectionData).placeHolderContainer?.title,
                            textColorRes = R.color.sushi_red_500
                    ),
                    placeholderIcon = ZIconData.create(
                            (sectionJsonImpl?.data as SectionData).placeHolderContainer?.iconData,
                            colorRes = R.color.sushi_red_500
                    ),
                    editButton = (sectionJsonImpl?.data as SectionData).editButton,
                    placeholderActionButton = (sectionJsonImpl?.data as SectionData).placeHolderContainer?.clickAction?.let {
                        // The same wrapping as in doOnSuccess, so onContainerClicked treats this
                        // click action as the placeholder's own button.
                        ButtonData().apply { clickAction = it }
                    }
            )
        }
        // setValue, so this must be called on the main thread and inflatePreferredCenterData can
        // read the new value right away.
        preferredCenterContainerLd.setValue(placeholderContainerData)
    }

    /**
     * Only the centre and date sections respond; any other id, or null data, does nothing.
     */
    override fun onContainerClicked(data: SectionPlaceholderContainerData?) {
        when(data?.id){
            PREFERRED_CENTER_KEY -> {
                // Without a server action, the app's own centre picker is requested with fixed
                // parameters.
                if(data.placeholderActionButton == null){
                    startPreferredCenterFlow.postValue(hashMapOf(
                        "is_trial" to false,
                        "fetch_type" to 1,
                        "page_type" to "sports",
                        "is_bottom_sheet" to 1))
                } else {
                    // The action data must be an AlertData for "custom_alert", because the `as`
                    // cast throws on any other type.
                    if(data.placeholderActionButton?.clickAction?.actionType == "custom_alert") {
                        showAlertPopup.postValue(data.placeholderActionButton?.clickAction?.actionData as AlertData)
                    } else {
                        (data.placeholderActionButton?.clickAction?.actionData as? DeeplinkActionData)?.let {
                            val appSideParams = it.appSideParams ?: HashMap()
                            userData?.userId?.let { userId ->
                                appSideParams[REQUEST_USER_ID] = userId.toInt()
                            }
                            it.appSideParams = appSideParams
                        }
                        // Any other action type skips the deeplink step and goes straight to the
                        // shared handler.
                        handleClickActionEvent(
                            data.placeholderActionButton?.clickAction,
                            SnippetActionData(isFooterButton = true)
                        )
                    }
                }
            }
            PLAN_DATE_KEY -> {
                // The date picker is seeded from planStartDate, which holds the loaded start date
                // rather than the last picked one.
                showDateLd.postValue(Pair(planStartDate, duration))
            }
        }
    }

    /**
     * Required by the listener interface; this screen has no bottom button on its sections.
     */
    override fun onSectionPlaceholderBottomButtonClicked(
        data: SectionPlaceholderContainerData?
    ) {
        // do nothing
    }

    /**
     * Tracking uses the button stored by handlePlanContainerData, and the action comes from the
     * tapped container. trackPurchase gets null when that button is not a PageEvent.
     */
    override fun onRightActionClicked(data: SectionPlaceholderContainerData?) {
        UIKitDataTracker.trackPurchase(sectionPlaceHolderRightButton as? PageEvent)
        handleClickActionEvent(data?.rightButton?.clickAction, SnippetActionData(isFooterButton = true))
    }

    override fun onRightIconClicked(data: SectionPlaceholderContainerData?) {
        // A tooltip action is shown through tooltipLd; any other icon action goes to the shared
        // click handler.
        if (data?.rightIcon?.clickAction?.actionData is TooltipActionData) {
            tooltipLd.postValue(Pair(data.rightIcon?.clickAction?.actionData as TooltipActionData, data.id ?: ""))
        } else {
            handleClickActionEvent(data?.rightIcon?.clickAction, SnippetActionData(isFooterButton = true))
        }
    }

    /**
     * Called from doOnSuccess and from dateListener. It stores the date in seconds, for example
     * 1700000000123 ms becomes 1700000000. It then marks the date complete, revalidates the
     * footer, redraws the date placeholder and logs an event.
     */
    fun updateStartDateSelection() {
        dataMap[PLAN_DATE_KEY] = myCalendar.timeInMillis / 1000L
        isCompleteMap[PLAN_DATE_KEY] = true
        validateFields()
        // apply changes the current container in place, so observers get the same instance back.
        // When the date section has no value, null is posted and nothing is shown.
        dateContainerLd.postValue(dateContainerLd.value?.apply {
            // Locale.US keeps month abbreviations in English whatever the device locale is.
            val sdf = SimpleDateFormat(DATE_FORMAT, Locale.US)
            placeholderTitle = ZTextData.fromTextData(
                textSizeType = 33,
                text = sdf.format(myCalendar.time),
                textColorRes = R.color.sushi_grey_900
            )
            // The edit button is shown once a date has been written, including the default date
            // set on load.
            shouldShowEditButton = true
        })

        // The local val shadows the field; a null or empty map skips the event.
        val trackingAttributes = trackingAttributes.takeIf { !it.isNullOrEmpty() }
        if (trackingAttributes != null) {
            AnalyticsTracker.logEvent(
                CustomEvent("plan_start_date_selected").apply {
                    addProperties(trackingAttributes)
                    addProperty("sport", dataMap[PREFERRED_SPORT_ID] as? Int)
                    addProperty("center", dataMap[PREFERRED_CENTER_KEY] as? Int)
                    addProperty("plan_type", dataMap[PLAN_DATE_KEY] as? Long)
                    addProperty("user_id", userData?.userId)
                }
            )
        }
    }

    /**
     * This override and the forwarding ones that follow pass their arguments to interaction
     * without change; the only handling done in this class is in the methods above.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        interaction.fireAction(actionItemData, trackingData)
    }

    override fun handleFormField(formField: FormFieldData) {
        interaction.handleFormField(formField)
    }

    override fun onProviderCleared() {
        interaction.onProviderCleared()
    }

    override fun handleNoShowClick(data: ButtonData?) {
        interaction.handleNoShowClick(data)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        interaction.onCenterButtonClicked(data)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        interaction.onRatingButtonClicked(data)
    }

    override fun onRetryClicked() {
        interaction.onRetryClicked()
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        interaction.titleButtonClicked(item)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        interaction.onBGActionButtonClicked(data)
    }

    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        interaction.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        interaction.onImageTextType3Click(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        interaction.onImageTextType4Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        interaction.onImageTextType5Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        interaction.onImageTextType6Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        interaction.onImageTextType7Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        interaction.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        interaction.onImageTextType9Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        interaction.onImageTextType2Click(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        interaction.onImageTextType1Click(data)
    }

    override fun onSnippetType19Click(data: ActionItemData?) {
        interaction.onSnippetType19Click(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        interaction.onImageTextType17Click(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interaction.onMultilineTextSnippet1Clicked(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Click(data)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Impression(data)
    }

    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Click(data)
    }

    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Impression(data)
    }

    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Click(data)
    }

    override fun onEvleTo2Impression(data: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Impression(data)
    }

    override fun onEvleTo3Click(data: ImageTextSnippetDataType23?) {
        interaction.onEvleTo3Click(data)
    }

    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?) {
        interaction.onEvleTo5Click(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        interaction.onV2Type13ItemClicked(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        interaction.onImageTextType1V2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        interaction.onImageTextType2V2Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        interaction.onImageTextType3V2Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        interaction.onImageTextType6V2Click(data)
    }

    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
        interaction.onV2ImageTextType35Click(data)
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        interaction.onV2ImageTextType36Click(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2RightActionClick(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        interaction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageText31TransitionEnd() {
        interaction.onV2ImageText31TransitionEnd()
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        interaction.onImageTextType30Click(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        interaction.onImageTextType31Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        interaction.onImageTextType7V2Click(data)
    }

    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?) {
        interaction.onV2ImageTextType31Click(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        interaction.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        interaction.onImageTextType16Click(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        interaction.onImageTextSnippetType33Clicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Clicked(data)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23DescriptionExpanded(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        interaction.onImageTextType35Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        interaction.onImageTextType42Click(data)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        interaction.onImageTextSnippetType11Click(data)
    }

    override fun onTextSnippetType2Clicked(data: ActionItemData) {
        interaction.onTextSnippetType2Clicked(data)
    }

    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?) {
        interaction.onImageTextType41Click(data)
    }

    override fun onRightTextTapped(item: ActionItemData) {
        interaction.onRightTextTapped(item)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        interaction.onTextSnippetType3Click(data)
    }

    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        v: View?
    ) {
        interaction.onFormActionButtonClicked(data, inputFieldText, v)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        interaction.onFormSnippetEditTextHasFocus(data)
    }

    override fun onFocusChange(isFocused: Boolean) {
        interaction.onFocusChange(isFocused)
    }

    override fun onFPurchaseItemsClicked(data: ActionItemData?, fPurchaseSnippetDataType2: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseItemsClicked(data,fPurchaseSnippetDataType2)
    }

    override fun onNotificationClicked(data: FSolviLinDataType1?) {
        interaction.onNotificationClicked(data)
    }

    override fun onVideoCompleted(videoType: String?, id: String?) {
        interaction.onVideoCompleted(videoType,id)
    }

    override fun onBottomButtonCLicked(data: ButtonData?) {
        interaction.onBottomButtonCLicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        interaction.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        interaction.onSnippetClicked(data)
    }

    override fun onCalculationItemClick(itemData: ZCalculationsSnippetDataType1?) {
        interaction.onCalculationItemClick(itemData)
    }

    override fun handleButtonClickInteraction(actionButton: ActionItemData) {
        interaction.handleButtonClickInteraction(actionButton)
    }

    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, view: View?) {
        interaction.onHorizontalRailImpression(horizontalRvData,view)
    }

    override fun onSlotClicked(slotData: FSlotData?) {
        interaction.onSlotClicked(slotData)
    }

    override fun onZV2ImageTextSnippetType20Clicked(v: View, data: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20Clicked(v,data)
    }

    override fun onActionItemClicked(data: ActionItemData, shouldAnimate: Boolean) {
        interaction.onActionItemClicked(data,shouldAnimate)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        interaction.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        interaction.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onToggleType1SwitchClick(actionItemData: ActionItemData?) {
        interaction.onToggleType1SwitchClick(actionItemData)
    }

    override fun onType14ItemClicked(data: Any?) {
        interaction.onType14ItemClicked(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        interaction.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        interaction.onActionItem2Clicked(data)
    }

    override fun onSnippetType23ButtonClick(button: ButtonData?) {
        interaction.onSnippetType23ButtonClick(button)
    }

    override fun onSnippetType23CheckboxClick(boolean: Boolean?) {
        interaction.onSnippetType23CheckboxClick(boolean)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        interaction.onSnippetType23Click(data)
    }

    override fun onSnippetType23SubItemSelected(taggedParams: List<String>) {
        interaction.onSnippetType23SubItemSelected(taggedParams)
    }

    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return interaction.getExtraTrackingForFooter(buttonData)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        interaction.onFTextSnippetType3ItemClicked(data)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        interaction.onTextButtonType3Clicked(data)
    }

    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?) {
        interaction.onPurchaseSnippetClicked(data)

    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        interaction.onCarouselGalleryItemClicked(item)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        interaction.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        interaction.onEmptyViewClick(data)
    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, nitroTime: Long) {
        interaction.trackVideoShowcaseClicked(trackingDataList, nitroTime)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        interaction.onShowSelectionPopup(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        interaction.onCopyTapped(type)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        interaction.onShareButtonTapped(type)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        interaction.onEditButtonClicked(data)
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        interaction.onChangeBottomButtonEvent(data)
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyRightButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyPurchaseType1Clicked(data)
    }

    override fun onFPurchaseSnippetType1Click(purchase: FPurchaseSnippetDataType1?) {
        interaction.onFPurchaseSnippetType1Click(purchase)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?) {
        interaction.onRestaurantClick(data, clickAction)
    }

    /**
     * This class's own handlers also call this method, so changing the forwarding here affects
     * footer, container and icon clicks too.
     */
    override fun handleClickActionEvent(
        actionData: Any?,
        snippetActionData: SnippetActionData?
    ) {
        interaction.handleClickActionEvent(actionData, snippetActionData)
    }

    override fun onV2ImageTextType49BottomButtonClicked(buttonData: ButtonData?) {
        interaction.onV2ImageTextType49BottomButtonClicked(buttonData)
    }

    override fun onFImageTextSnippetType4RightImageClicked(rightImage: ImageData?) {
        interaction.onFImageTextSnippetType4RightImageClicked(rightImage)
    }

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) {
        interaction.onVideoShowcaseButtonClicked(data, snippetData)
    }

    override fun onPillClicked(pillsData: ZGarraniaPillsType1Data, checked: Boolean) {
        interaction.onPillClicked(pillsData, checked)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, pageType: String?) {
        interaction.onZLanroMexSnippetType2ItemSelected(tabId, pageType)
    }

    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?) {
        interaction.onLanroMexSnippetType3Click(view,data)
    }

    override fun onZLanroMexSnippetType2ButtonTapped(
        clickItem: ActionItemData,
        tabId: String,
        pageType: String?
    ) {
        interaction.onZLanroMexSnippetType2ButtonTapped(clickItem,tabId,pageType)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interaction.onCollapsibleItemClicked(data)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        interaction.onSnippetType37Clicked(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        interaction.onMenuItemDescriptionExpanded(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        interaction.onType38ItemDecremented(data)
    }

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        interaction.onType36ItemClicked(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        interaction.onType38ItemIncrementFailed(data)
    }

    override fun onTagLayoutType1Clicked(tagLayoutItemDataType1: TagLayoutItemDataType1?) {
        interaction.onTagLayoutType1Clicked(tagLayoutItemDataType1)
    }

    override fun onTagLayoutType2Clicked(tagLayoutItemDataType2: ZTagLayoutItemDataType2?) {
        interaction.onTagLayoutType2Clicked(tagLayoutItemDataType2)
    }

    override fun onTagLayoutType3ActionClicked(tagLayoutItemDataType3: TagLayoutItemDataType3?) {
        interaction.onTagLayoutType3ActionClicked(tagLayoutItemDataType3)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        interaction.onSnippetDismissed(data)
    }

    override fun onType19RightButtonClicked(buttonData: ButtonData?) {
        interaction.onType19RightButtonClicked(buttonData)
    }

    override fun onType19BottomButtonClicked(type19: FImageTextSnippetDataType19?) {
        interaction.onType19BottomButtonClicked(type19)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(buttonData: ButtonData?) {
        interaction.onFImageTextSnippetType3FooterButtonClicked(buttonData)
    }

    override fun onType17ButtonClicked(buttonData: ButtonData?) {
        interaction.onType17ButtonClicked(buttonData)
    }

    override fun onType29ItemClicked(type29: ImageTextSnippetDataType29?) {
        interaction.onType29ItemClicked(type29)
    }

    override fun onType28ItemClicked(type29: ImageTextSnippetDataType28?) {
        interaction.onType28ItemClicked(type29)
    }

    override fun onType21ButtonClick(buttonData: ButtonData?) {
        interaction.onType21ButtonClick(buttonData)
    }

    override fun onType21RightButtonClick(buttonData: ButtonData?, anchorView: AnchorView) {
        interaction.onType21RightButtonClick(buttonData, anchorView)
    }

    override fun onRenewButtonClicked(buttonData: ButtonData?) {
        interaction.onRenewButtonClicked(buttonData)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?){
        interaction.onType40ItemClicked(data)
    }

    override fun onFImageTextType17ActionClick(itemData: FImageTextSnippetDataType17?) {
        interaction.onFImageTextType17ActionClick(itemData)
    }

    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?) {
        interaction.onFTextSnippetType2ItemClicked(data)
    }

    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?) {
        interaction.onFImageTextType7ActionClick(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        interaction.onImageTextType7V10ActionClick(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        interaction.onFImageTextSnippetType5ItemClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(clickAction: ButtonData?) {
        interaction.onFImageTextSnippetType5ButtonClicked(clickAction)
    }

    override fun onToggleInteracted(itemData: ToggleButtonData?, sourceId: String) {
        interaction.onToggleInteracted(itemData, sourceId)
    }

    override fun onFImageTextSnippetType16ItemClicked(data: GarraniaImageTextSnippetDataType16?) {
        interaction.onFImageTextSnippetType16ItemClicked(data)
    }

    override fun onFImageTextSnippetType16ButtonClicked(buttonData: ButtonData?) {
        interaction.onFImageTextSnippetType16ButtonClicked(buttonData)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        interaction.onFImageTextSnippetType18Click(data)
    }

    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isRightImage: Boolean) {
        interaction.onFTextSnippetType4ItemClicked(data,isRightImage)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        interaction.onType38ItemClicked(data)
    }

    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8Clicked(data)
    }

    override fun onFTextType8ItemClicked(data: ActionItemData?, type: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8ItemClicked(data, type)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        interaction.onHeaderButtonClicked(data)
    }

    override fun onFTextSnippetType10Clicked(dataType10: FTextSnippetDataType10?) {
        interaction.onFTextSnippetType10Clicked(dataType10)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        interaction.onRightButtonClick(data)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        interaction.onTitleButtonClick(data)
    }

    override fun onSnippetType24RightButtonClick(dataType24: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24RightButtonClick(dataType24)
    }

    override fun onSnippetType24Click(dataType24: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24Click(dataType24)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interaction.onRightButtonClicked(data)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        interaction.onFImageTextType15Clicked(data)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        interaction.onFImageTextType13Clicked(data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseSnippetType2Click(data)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        interaction.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        interaction.onFImageTextType9Click(data)
    }

    override fun onFTextSnippetType9BottomButtonClicked(buttonData: ButtonData?) {
        interaction.onFTextSnippetType9BottomButtonClicked(buttonData)
    }

    override fun onFTextSnippetType9RightButtonClicked(buttonData: ButtonData?) {
        interaction.onFTextSnippetType9RightButtonClicked(buttonData)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        interaction.onFImageTextSnippetType11ItemClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?) {
        interaction.onFImageTextSnippetType4ItemClicked(data)
    }

    /**
     * Changing button states does not redraw the footer; validateFields must be called for the new
     * states to appear.
     */
    fun getButtonStates(): BottomButtonStates? {
        return buttonStates
    }

    fun setButtonStates(buttonStates: BottomButtonStates?) {
        this.buttonStates = buttonStates
    }

    /**
     * Replacing the user affects later requests and events only; the header and containers are not
     * rebuilt.
     */
    fun setUserData(userData: User?) {
        this.userData = userData
    }

    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        savingsData: ZSavingSnippetDataType1?
    ) {
        interaction.onSavingsSnippetBottomContainerClicked(clickAction, savingsData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        interaction.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    /**
     * This overload for section headers forwards to interaction, unlike the
     * SectionPlaceholderContainerData overload, which tracks and dispatches here.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        interaction.onRightActionClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        interaction.onHorizontalListActionClicked(data)
    }

    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        interaction.handleAccordionSnippetType3Tap(item)
    }

    override fun handleAccordionSnippetTypeButtonTap(buttonData: ButtonData?) {
        interaction.handleAccordionSnippetTypeButtonTap(buttonData)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItemData: ActionItemData?) {
        interaction.onTextClicked(data, actionItemData)
    }

    override fun onLorneDorType3ButtonClick(actionItemData: ActionItemData?) {
        interaction.onLorneDorType3ButtonClick(actionItemData)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        interaction.onImageTextType43Click(data)
    }

    override fun onPositionSelected(itemSpinner: Int, spinnerSelectedIndex: Int, item: ZTvSwitchDataWithEndText) {
        interaction.onPositionSelected(itemSpinner,spinnerSelectedIndex,item)
    }

    override fun onPositionSelected(position: Int, itemPosition: Int, item: ZTabSnippetType2PillsData) {
        interaction.onPositionSelected(position,itemPosition,item)
    }

    override fun handleV2ImageTextSnippetType16Tap(actionButton: ZV2ImageTextSnippetDataType16?) {
        interaction.handleV2ImageTextSnippetType16Tap(actionButton)
    }

    override fun handleButtonClickActionEvent(actionButton: ImageTextSnippetDataType32?) {
        interaction.handleButtonClickActionEvent(actionButton)
    }

    override fun handleFAccordionSnippetType1Tap(item: FAccordionSnippetDataTypes1?) {
        interaction.handleFAccordionSnippetType1Tap(item)
    }

    override fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?) {
        interaction.handleFAccordionSnippetType1ButtonClick(buttonData)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        interaction.onType39ItemClicked(data)
    }

    override fun onType39ViewImpression(viewRef: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        interaction.onType39ViewImpression(viewRef, data)
    }

    override fun onType39InfoClicked(clickAction: ImageTextSnippetDataType39?) {
        interaction.onType39InfoClicked(clickAction)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        interaction.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(tabItemData: ActionItemData, tabId: String, snippetType: String?) {
        interaction.onZViewPagerSnippetType2ButtonTapped(tabItemData, tabId, snippetType)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        interaction.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)
    }

    /**
     * This method runs when a centre is picked or loaded. It returns early when the centre
     * container has no value yet, and in that case nothing is recorded or marked complete. Ids are
     * converted with toInt and stored in dataMap. A null id leaves the earlier entry in place.
     */
    fun inflatePreferredCenterData(selectPreferredCentre: SelectPreferredCentre?) {
        val containerData = preferredCenterContainerLd.value ?: return
        selectPreferredCentre?.preferredCenterId?.let {
            dataMap[PREFERRED_CENTER_KEY] = it.toInt()
        }
        selectPreferredCentre?.preferredSportId?.let {
            dataMap[PREFERRED_SPORT_ID] = it.toInt()
        }
        val snippetData = selectPreferredCentre?.snippetData
        // A snippet fills the container's centre block, reusing the container's edit button.
        // Without a snippet the block is cleared, but currentPreferredCenterData keeps its earlier
        // value.
        if (snippetData != null) {
            currentPreferredCenterData = snippetData
            containerData.preferredCenterData = PreferredCenterSportsData(
                    ZTextData.fromTextData(textSizeType = 33, textData = snippetData.title),
                    ZTextData.fromTextData(textSizeType = 12, textData = snippetData.subtitle,
                            textColorRes = R.color.sushi_grey_600),
                    ZTextData.fromTextData(textSizeType = 33, textData = snippetData.subtitle1),
                    ZImageData.fromImageData(data = snippetData.leftImage),
                    containerData.editButton
            )
        } else {
            containerData.preferredCenterData = null
        }
        // The same container instance is posted again after being changed in place.
        preferredCenterContainerLd.postValue(containerData)
        // The centre is marked complete even when snippetData was null and the block was cleared.
        isCompleteMap[PREFERRED_CENTER_KEY] = true
        validateFields()
        // Logged without the empty-attributes check, so it goes out even when trackingAttributes
        // is null.
        AnalyticsTracker.logEvent(
            CustomEvent("preferred_center_selected").apply {
                addProperties(trackingAttributes)
                addProperty(
                    "sport",
                    dataMap[PREFERRED_SPORT_ID] as? Int
                )
                addProperty(
                    "center",
                    dataMap[PREFERRED_CENTER_KEY] as? Int
                )
                addProperty("plan_type", dataMap[PLAN_DATE_KEY] as? Long)
                addProperty("user_id", userData?.userId)
            }
        )
    }

    /**
     * The footer is completed only when every section recorded as not optional is marked complete.
     * For example, with start_date and preferred_center both required and only start_date
     * complete, it stays disabled until a centre is picked. Sections missing from isOptionalMap
     * are ignored, so an empty map gives the completed footer.
     */
    fun validateFields() {
        var data = true
        isOptionalMap.forEach {
            if (!it.value && isCompleteMap.get(it.key) != true) {
                data = false
            }
        }
        if (data) {
            // postValue lets this run off the main thread, and only the last of several quick
            // calls is delivered.
            footerLd.postValue(buildFooterData(true))
        } else {
            footerLd.postValue(buildFooterData(false))
        }
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        interaction.onImageTextType9V2Click(type)
    }

    override fun onItemClicked(item: MultiScrollViewItem) {
        interaction.onItemClicked(item)
    }

    fun getUserData(): User? {
        return userData
    }

    fun getHeaderLd(): MutableLiveData<ZTextData> {
        return headerLd
    }

    fun getPlanContainerLd(): MutableLiveData<SectionPlaceholderContainerData> {
        return planContainerLd
    }

    fun getDateContainerLd(): MutableLiveData<SectionPlaceholderContainerData> {
        return dateContainerLd
    }

    fun getPreferredCenterContainerLd(): MutableLiveData<SectionPlaceholderContainerData> {
        return preferredCenterContainerLd
    }

    fun getTooltipLd(): MutableLiveData<Pair<TooltipActionData, String>> {
        return tooltipLd
    }

    /**
     * Nothing in this class posts to the returned LiveData.
     */
    fun getContainerLd(): MutableLiveData<Pair<SectionPlaceholderContainerData, String>> {
        return containerLd
    }

    fun getShowDateLd(): MutableLiveData<Pair<Long?, Int?>> {
        return showDateLd
    }

    fun getDateListener(): DatePickerDialog.OnDateSetListener {
        return dateListener
    }

    fun getMyCalendar(): Calendar {
        return myCalendar
    }

    fun getStartPreferredCenterFlow(): MutableLiveData<HashMap<String, Any>> {
        return startPreferredCenterFlow
    }

    fun getDuration(): Int? {
        return duration
    }

    /**
     * Takes effect on the next date-picker request only.
     */
    fun setDuration(duration: Int?) {
        this.duration = duration
    }

    /**
     * Takes effect on the next date-picker request only; dataMap and the shown date are unchanged.
     */
    fun setPlanStartDate(planStartDate: Long?) {
        this.planStartDate = planStartDate
    }

    fun getPlanStartDate(): Long? {
        return planStartDate
    }

    fun getCurrentPreferredCenterData(): PreferredCenterData? {
        return currentPreferredCenterData
    }

    fun setCurrentPreferredCenterData(currentPreferredCenterData: PreferredCenterData?) {
        this.currentPreferredCenterData = currentPreferredCenterData
    }

    fun getShowAlertPopup(): MutableLiveData<AlertData?> {
        return showAlertPopup
    }

    fun getTrackingAttributes(): HashMap<String, Any?>? {
        return trackingAttributes
    }

    /**
     * Setting null or an empty map suppresses the footer and date events.
     */
    fun setTrackingAttributes(trackingAttributes: HashMap<String, Any?>?) {
        this.trackingAttributes = trackingAttributes
    }

    fun getDismissPage(): MutableLiveData<Boolean?> {
        return dismissPage
    }

    fun getProductId(): String? {
        return productId
    }

    /**
     * Used by the next fetch and by later requests; the plan row is not rebuilt.
     */
    fun setProductId(productId: String?) {
        this.productId = productId
    }

    fun getProductDetails(): ProductDetails? {
        return productDetails
    }

    fun setProductDetails(productDetails: ProductDetails?) {
        this.productDetails = productDetails
    }

    fun getOpenAgeBottomSheet(): MutableLiveData<HashMap<String, Any>> {
        return openAgeBottomSheet
    }

    /**
     * Observers attached to the previous instance do not receive posts made to the new one.
     */
    fun setOpenAgeBottomSheet(openAgeBottomSheet: MutableLiveData<HashMap<String, Any>>) {
        this.openAgeBottomSheet = openAgeBottomSheet
    }

    fun getSectionPlaceHolderRightButton(): ButtonData? {
        return sectionPlaceHolderRightButton
    }

    fun setSectionPlaceHolderRightButton(sectionPlaceHolderRightButton: ButtonData?) {
        this.sectionPlaceHolderRightButton = sectionPlaceHolderRightButton
    }

    /**
     * The factory holds the constructor arguments and passes them to a new ViewModel each time the
     * provider asks it to create one.
     */
    class ViewModelFactory(
        private val data: BuyingForData?,
        private val communicator: MembershipProceedListener?,
        private val isActionData: Boolean,
        private val extraParams: HashMap<String, Any?>?,
        private val repo: BuyingForRepo?,
        private val interaction: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested class is ignored. A request for any other ViewModel type compiles, but the
         * cast fails with a ClassCastException where the result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BuyingForPlanSelectionVM(
                data, communicator, isActionData, extraParams, repo, interaction
            ) as T
        }
    }

    /**
     * This overload for ActionItemData forwards to interaction; the
     * SectionPlaceholderContainerData overload is handled here.
     */
    override fun onContainerClicked(actionItem: ActionItemData) = interaction.onContainerClicked(actionItem)
    override fun onV2ImageTextClicked(data: V2ImageTextSnippetDataType29) = interaction.onV2ImageTextClicked(data)
}
