/*
 * Runs a bottom sheet of steps that collects a start date, a slot and a member's details for a
 * plan, then hands them back through APMemberDetailCallbacks. fetchDataFromRepo sends the
 * RequestUserData read from params to the course service. handleResult then rebuilds every step
 * from the returned sections through inflateSections, and each step is published as a
 * MutableLiveData of StepperItemViewData that the view observes. Two collections carry the shared
 * state: isStepComplete, keyed by section type, and stepperList. Each user action (calendar pick,
 * slot choice, member edit) changes userObject in place, sets its flag and calls
 * updateFooterState, which sets the footer state and opens the first unfinished step. A picked
 * date is only staged by onCalendarSet until confirmStartDate commits it, and the long run of
 * snippet callbacks is forwarded unchanged to the injected BaseSnippetInteractionProvider.
 */
package com.elnenor.fitsosports.academy.planDetails.viewModel

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.baseClasses.APSectionJsonImpl
import com.elnenor.fitsosports.academy.planDetails.data.APMemberDetailData
import com.elnenor.fitsosports.academy.planSelection.data.OpenPreferredPlan
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.memberSelection.addMembers.data.AddMemberPageActionData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.BottomButtonStates
import com.elnenor.uikit.data.ItemsConfig
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.SectionItems
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.AcademySlotDetailsActionData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.RefreshDetailsPage
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.data.text.ZIconData
import com.elnenor.uikit.data.text.ZTextData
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
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.APSubtitleData
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.elnenor.uikit.snippets.SectionPlaceholderContainerData
import com.elnenor.uikit.snippets.SectionPlaceholderContainerView
import com.elnenor.uikit.snippets.StepperItemView
import com.elnenor.uikit.snippets.StepperItemViewData
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import app.carousel.CarouselGalleryItem
import app.form.ui.DateExtraData
import app.form.ui.DateExtraType
import calendar.CalendarSetListener
import draviNex.MultiScrollViewItem as ClickableItem
import app.membership.MemberAddedListener
import academy.network.ServiceHolder
import refresh.RefreshEvent
import shared.SharedResources
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes four dependencies. repo serves network calls. snippetInteractionProvider receives every
 * forwarded snippet callback and the generic click actions. params supplies userObject and
 * slotInfo. communicator is nullable, and when it is null every save, slot and recommended-plan
 * navigation call here becomes a no-op through the safe calls. The interfaces it implements let
 * the stepper views, the section placeholder containers, the date picker and the member form call
 * back into this same instance.
 */
class APMemberDetailVM(
    private val repo: ServiceHolder,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private var params: HashMap<String, Any?>?,
    private val communicator: APMemberDetailCallbacks?
) : BaseApiVM<APMemberDetailData>(), BaseSnippetInteractionProvider,
    StepperItemView.StepperInteraction,
    SectionPlaceholderContainerView.Interaction, CalendarSetListener, MemberAddedListener {

    /**
     * Lets a ViewModelProvider build this VM from the same four arguments the caller already
     * holds, so the instance survives configuration changes together with its step state.
     */
    class APMemberDetailVMFactory(
        private val repo: ServiceHolder,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val params: HashMap<String, Any?>?,
        private val communicator: APMemberDetailCallbacks?
    ): ViewModelProvider.Factory{
        /**
         * The requested class is ignored and the result is cast to T without a check, so this
         * factory must only be asked for APMemberDetailVM.
         */
        override fun <T : ViewModel> create(clazz: Class<T>): T {
            return APMemberDetailVM(repo, snippetInteractionProvider, params, communicator) as T
        }
    }

    /**
     * Text of the last date staged by onCalendarSet, in the pattern dd MMM,yyyy. confirmStartDate
     * copies it into the closed header's subtitle, and it stays at its last value after a confirm.
     */
    var dateText: String? = null
    /**
     * The staged start date in seconds since the epoch. It becomes userObject.planStartDate only
     * when confirmStartDate runs. While it is non-null, the start step's expanded button gets
     * state 3 when sections are rebuilt, even across reloads.
     */
    var currentStartDate: Long? = null

    /**
     * Carries the section id and startDateData so the view can open a date picker. onCalendarSet
     * is this class's CalendarSetListener entry point for the picked date.
     */
    val calendarShowEvent = MutableLiveData<Pair<String,DateExtraType>>()
    /**
     * Set to true right after the purchase details go to communicator, so the view can close the
     * sheet.
     */
    val dismissBottomSheetLd = MutableLiveData<Boolean>()
    val headerLd = MutableLiveData<ZTextData?>()

    /**
     * updateFooterState only edits a footer value that already exists and leaves a null one null,
     * so a footer must be present here before its state can change.
     */
    val footerLd = MutableLiveData<BottomButtonStates?>()
    /**
     * Each step has one LiveData. inflateSections adds these same instances to stepperList, so a
     * step edited through its LiveData is exactly the object updateFooterState finds when it scans
     * the list.
     */
    val startDateLd = MutableLiveData<StepperItemViewData?>()
    val personalInfoLd = MutableLiveData<StepperItemViewData?>()
    val centerTimeLd = MutableLiveData<StepperItemViewData?>()
    val recommendedPlanLd = MutableLiveData<SectionPlaceholderContainerData?>()
    /**
     * Edit data for the personal-info step. Its userData points at userObject itself, so changes
     * made through the member form and through this VM act on one object.
     */
    val personalInfoDataLd = MutableLiveData<AddMemberPageActionData?>()

    /**
     * Holds the snippet for the chosen slot. It is filled from the closed state on each load and
     * from AcademySlotDetailsActionData after a pick, and in both cases only when a snippet is
     * present.
     */
    val centerTimeSnippetLd = MutableLiveData<V2ImageTextSnippetDataType31?>()

    val planSnippetLd = MutableLiveData<GarraniaImageTextAppSnippetDataType1>()

    /**
     * Rebuilt on every handleResult in the order the sections arrive. updateFooterState scans it
     * from the front, so this order decides which unfinished step opens first.
     */
    val stepperList = mutableListOf<MutableLiveData<StepperItemViewData?>>()

    /**
     * Product start date and duration sent with calendarShowEvent. inflateSections rebuilds it on
     * each load and keeps the previous value of any field the response leaves null.
     */
    var startDateData = DateExtraData()

    /**
     * Completion flag per section type. The footer checks every value present, and a step whose
     * key is missing is never chosen for expansion, because only an explicit false counts as
     * incomplete.
     */
    val isStepComplete: HashMap<String?, Boolean> = hashMapOf()

    /**
     * Read once from params under "user". If it is absent or of another type it stays null, and
     * every userObject?. update in this class is skipped. Its fields are changed in place, so
     * later requests, tracking and communicator calls all see the edits.
     */
    val userObject: RequestUserData? by lazy {
        params?.get("user") as? RequestUserData
    }

    /**
     * Read from params under "slot_info" at construction. The as? cast checks only that the value
     * is a List, because element types are erased at runtime. onSetFacilitySlot replaces it, and
     * it is passed back in saveUserPurchaseDetails.
     */
    var slotInfo: List<APSubtitleData>? = params?.get("slot_info") as? List<APSubtitleData>

    /**
     * Reloads the whole page on any RefreshEvent and ignores the event's contents, so every step
     * is rebuilt from a fresh response.
     */
    val refreshPage = Observer<RefreshEvent> {
        fetchInitialData()
    }

    /**
     * Builds the request from userObject's map. When an academy or summer camp slot id is set, the
     * whole user object is also serialised as JSON under "postback_params", and an empty string is
     * used if that serialisation gives null. With no userObject, or with a null map, an empty map
     * is sent. The map must be mutable, because the key is added to it directly.
     */
    override suspend fun fetchDataFromRepo(): APMemberDetailData? {
        val postbackParams = userObject?.toMap()?.also {
            if (userObject?.academySlotId != null || userObject?.summerCampSlotId != null) {
                it["postback_params"] = JsonHelper.toJson(userObject) ?: ""
            }
        } ?: hashMapOf()

        return repo.service.fetchRecommendedCourse(postbackParams)
    }

    /**
     * Adds the footer tracking values. The confirmed start date goes in as a Long only when one is
     * set. Each slot id list goes in as JSON, but only when JsonHelper.toJson returns non-null, so
     * the keys present depend on the current user state.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        userObject?.planStartDate?.let {
            map["start_date"] = it.toLong()
        }
        JsonHelper.toJson(userObject?.academySlotId)?.let {
            map["academy_slot_id"] = it
        }
        JsonHelper.toJson(userObject?.summerCampSlotId)?.let {
            map["summer_camp_slot_id"] = it
        }
        return map
    }

    /**
     * Runs on the main thread because it writes LiveData values directly. The overlay and tracking
     * data are set before the null check, so a failed load still puts null into trackingLd. It
     * then calls doOnError and returns, and the steps from the previous load stay as they were.
     */
    override suspend fun handleResult(data: APMemberDetailData?) = withContext(Dispatchers.Main) {
        nitroOverlayLd.value = getNitroOverlayData(0)
        trackingLd.value = data
        if (data == null) {
            doOnError()
            return@withContext
        }

        headerLd.value = ZTextData.fromTextData(24, data.header?.title)

        // Both collections are cleared before inflation. Without this, a reload from refreshPage
        // or refreshForPlan would append duplicate steps and keep flags for sections the new
        // response no longer has.
        stepperList.clear()
        isStepComplete.clear()

        // Sections are inflated in response order, and the order matters. The center_time step
        // reads the start_date flag when it is built, so start_date must come first for the slot
        // step's placeholder container to show.
        data.items?.forEach { section ->
            inflateSections(section, data.itemsConfig)
        }
        // Runs only after every section has been inflated, so it receives the rebuilt steps and
        // flags along with the raw response.
        APMemberDetailResultUpdate(data, this@APMemberDetailVM).update()

        // The footer is worked out last because confirmStartDate may already have called
        // updateFooterState during inflation, when only some flags existed and stepperList was
        // still partly filled. This call sees the complete set.
        withContext(Dispatchers.Main) {
            updateFooterState()
        }
    }

    /**
     * Sets the footer state from isStepComplete: 3 when every recorded flag is true and 1
     * otherwise, and an empty map counts as all true. Example: start_date true, center_time false
     * and personal_info true give state 1 and open the center_time step. With every step complete,
     * no step is expanded here.
     */
    fun updateFooterState() {
        val isValid = isStepComplete.values.all { it }

        footerLd.value = footerLd.value?.apply {
            state = if (isValid) 3 else 1
        }

        // Expands the first step that is known to be incomplete
        stepperList.firstOrNull { isStepComplete[it.value?.id] == false }?.let {
            // The LiveData is assigned again so observers see the expanded flag. The expansion of
            // the other steps is left as it was.
            it.value = it.value?.apply {
                isExpanded = true
            }
        }
    }

    fun refreshForPlan(data: RefreshDetailsPage) {
        // Drops the chosen date and academy and summer camp slots and adopts the new plan's ids
        // before refetching, so the reloaded sections are built for the new plan. courseCategoryId
        // takes data.planId.
        userObject?.planStartDate = null
        userObject?.academySlotId = null
        userObject?.summerCampSlotId = null
        userObject?.summerCampCategoryId = data.summerCampCategoryId
        userObject?.productId = data.productId
        userObject?.productCategoryId = data.productCategoryId
        userObject?.courseCategoryId = data.planId
        userObject?.courseCategoryPostback = data.postback

        // Reloads through the same fetchInitialData that refreshPage uses, so the next request
        // built from userObject no longer has the cleared date or slots.
        fetchInitialData()
    }

    /**
     * Commits the date staged by onCalendarSet. It writes dateText into the closed header,
     * collapses the start step and marks it complete, then stores currentStartDate in userObject.
     * If the committed value differs from the previous one, the slot step is reopened and marked
     * incomplete, so a slot has to be picked again after a date change. The edits are made on the
     * object startDateLd already holds.
     */
    fun confirmStartDate() {
        val pageData = startDateLd.value

        // Only the closed header's subtitle changes, and the expanded header keeps the placeholder
        // text onCalendarSet wrote.
        pageData?.closedHeader?.subtitle = ZTextData.fromTextData(23, text = dateText)

        pageData?.isExpanded = false
        pageData?.isComplete = true
        // Assigned again so observers redraw the step as collapsed and complete.
        startDateLd.value = pageData

        // The comparison runs before planStartDate is overwritten below. On the first confirm
        // planStartDate is null, so any staged date counts as a change. The center_time flag is
        // cleared only when centerTimeLd already holds a value, because the flag is set inside
        // apply.
        if (userObject?.planStartDate != currentStartDate) {
            centerTimeLd.value = centerTimeLd.value?.apply {
                expandedHeader?.shouldShowPlaceholderContainer = true
                isExpanded = true
                isComplete = false
                isStepComplete["center_time"] = false
            }
        }

        userObject?.planStartDate = currentStartDate
        // Set after the center_time reset, so the single updateFooterState call below reflects
        // both changes.
        isStepComplete["start_date"] = true

        updateFooterState()
    }

    /**
     * Stores a slot picked on another screen. Each id becomes a one-element Int list, so an id of
     * 12 becomes listOf(12), and a null id clears that slot. The product ids are overwritten even
     * when null. slotInfo is always replaced, while the snippet is replaced only when one is sent.
     */
    fun onSetFacilitySlot(data: AcademySlotDetailsActionData) {
        userObject?.academySlotId = data.academySlotId?.let { listOf(it.toInt()) }
        userObject?.summerCampSlotId = data.summerCampSlotId?.let { listOf(it.toInt()) }
        userObject?.productId = data.productId
        userObject?.productCategoryId = data.productCategoryId

        slotInfo = data.slotInfo
        data.snippet?.let {
            centerTimeSnippetLd.value = it
        }

        // updateFooterState runs inside apply, after the flag is set but before centerTimeLd is
        // assigned again. Neither the flag nor the footer update happens when centerTimeLd holds
        // null, and the flag is skipped when the step has no id.
        centerTimeLd.value = centerTimeLd.value?.apply {
            isComplete = true
            isExpanded = false
            id?.let {
                isStepComplete[it] = true
            }
            updateFooterState()
        }
    }

    /**
     * Turns one response section into a step. If the section's data is not SectionItems, the step
     * is null and that null is still published to the matching LiveData. The closed and expanded
     * headers are built from the section's two states with the section type passed along. A
     * section of any type other than start_date, center_time or personal_info builds a step and
     * then drops it.
     */
    fun inflateSections(section: APSectionJsonImpl, config: ItemsConfig?) {
        val detailSections = section.data as? SectionItems

        val stepperData = detailSections?.run {
            // Each step uses its section type as its id, which is the key used in isStepComplete
            // and in updateFooterState's lookup. Only the center_time step draws no connecting
            // line. The icons and line colour come from the shared items config, with a teal
            // resource as the colour fallback.
            StepperItemViewData(
                id = section.type,
                closedHeader = SectionPlaceholderContainerData.fromSectionData(
                    closedState,
                    section.type
                ),
                expandedHeader = SectionPlaceholderContainerData.fromSectionData(
                    expandedState,
                    section.type
                ),
                incompleteIcon = ZIconData.create(config?.incompleteIcon),
                completeIcon = ZIconData.create(config?.completeIcon),
                dashedLineColor = ZColorData.create(
                    config?.dashedLineColor,
                    colorResId = R.color.sushi_teal_700
                ),
                shouldShowLine = (section.type != "center_time")
            )
        }

        when (section.type) {
            "start_date" -> {
                // The step counts as complete only when userObject already has a confirmed start
                // date, for example after an earlier confirm or when it arrives in params.
                isStepComplete[section.type] = userObject?.planStartDate != null
                // Published before the calendar calls below, because onCalendarSet and
                // confirmStartDate read startDateLd and must edit this new step, not the one from
                // the previous load.
                startDateLd.value = stepperData

                // A confirmed date, stored in seconds, is only staged again so the header text and
                // button state show it. Without one, a startDate preset in the expanded state is
                // staged and confirmed at once, which marks the step complete before its flags are
                // read further down. Example: 86,400 s becomes 86,400,000 ms for Calendar and back
                // to 86,400 in onCalendarSet.
                userObject?.planStartDate?.let {
                    onCalendarSet(Calendar.getInstance().also { cal ->
                        cal.timeInMillis = it * 1000L
                    })
                } ?: detailSections?.let {
                    detailSections.expandedState?.startDate?.let {
                        onCalendarSet(Calendar.getInstance().also { cal ->
                            cal.timeInMillis = it * 1000L
                        })
                        confirmStartDate()
                    }
                }

                // Rebuilt on every load. A product start date or duration left null in the
                // response keeps the value from the previous load or the DateExtraData default.
                startDateData = DateExtraData(
                    detailSections?.expandedState?.productStartDate?: startDateData.planStartDate,
                    detailSections?.expandedState?.durationInDays?: startDateData.duration
                )

                // isComplete is read back from the map, so a confirm from the preset date above
                // shows up here, and an incomplete step opens. The expanded header's button state
                // is 3 whenever any date is staged, including one kept from an earlier load, and 1
                // otherwise.
                stepperData?.run {
                    isComplete = isStepComplete[section.type] ?: false
                    isExpanded = !isComplete
                    expandedHeader?.bottomButtonStates?.state = if (currentStartDate != null) {
                        3
                    } else {
                        1
                    }
                }
                startDateLd.value = stepperData
                // Added to the list only after its final flags are set, so the expansion scan sees
                // the step in its settled state.
                stepperList.add(startDateLd)

            }

            "center_time" -> {
                // The step is complete only when there is both a closed-state snippet and at least
                // one saved slot id. A snippet without a saved slot leaves the step open and
                // incomplete.
                isStepComplete[section.type] = detailSections?.closedState?.snippet != null &&
                        (userObject?.academySlotId != null || userObject?.summerCampSlotId != null)
                // When present, the closed-state snippet replaces any snippet left from an earlier
                // slot pick.
                detailSections?.closedState?.snippet?.let {
                    centerTimeSnippetLd.value = it
                }
                stepperData?.run {
                    isExpanded = !(isStepComplete[section.type] ?: false)
                    isComplete = isStepComplete[section.type] ?: false
                    // The placeholder container shows only once start_date is flagged complete. A
                    // missing flag counts as false, so this depends on that section being inflated
                    // earlier.
                    expandedHeader?.shouldShowPlaceholderContainer = isStepComplete["start_date"] ?: false
                }
                centerTimeLd.value = stepperData
                stepperList.add(centerTimeLd)

            }

            "personal_info" -> {
                // Personal info always starts complete and collapsed. memberAdded later refreshes
                // its subtitle and sets the flag again.
                isStepComplete[section.type] = true
                stepperData?.run {
                    isComplete = true
                    isExpanded = false
                }
                personalInfoLd.value = stepperData
                // editInfoData is turned into a string with toString and parsed back as
                // AddMemberPageActionData. The result has its userData set to the shared
                // userObject, so the member form starts from the same user this VM sends in
                // requests.
                personalInfoDataLd.value = JsonHelper.fromJson(
                    detailSections?.expandedState?.editInfoData.toString(),
                    AddMemberPageActionData::class.java
                )?.also { it ->
                    it.userData = userObject
                }
                stepperList.add(personalInfoLd)
            }
        }
    }

    /**
     * Stages a picked date without committing it. It stores the time in seconds, using
     * whole-number division by 1000, and the text in the pattern dd MMM,yyyy with US month names.
     * It then shows that text in the expanded header and sets its bottom button state to 3.
     * userObject and isStepComplete change only in confirmStartDate. Example: 86,400,999 ms stages
     * 86,400.
     */
    override fun onCalendarSet(calendar: Calendar) {
        currentStartDate = calendar.timeInMillis / 1000
        dateText = SimpleDateFormat("dd MMM,yyyy", Locale.US).format(calendar.time)

        startDateLd.value = startDateLd.value?.apply {
            expandedHeader?.also {
                it.placeholderTitle = ZTextData.fromTextData(33, text = dateText)
                it.bottomButtonStates?.state = 3
            }
        }

    }

    /**
     * The save action hands userObject and slotInfo to communicator and closes the sheet. Any
     * other action goes to handleClickActionEvent as a fired click.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        if (buttonData.clickAction?.actionType == "save_purchase_details") {
            communicator?.saveUserPurchaseDetails(userObject, slotInfo)
            dismissBottomSheetLd.value = true
            // Returns early so the save action is never also fired through
            // snippetInteractionProvider.
            return
        }
        handleClickActionEvent(
            buttonData.clickAction,
            SnippetClickHandlerData(isFire = true)
        )
    }

    override fun onRightIconClicked(data: SectionPlaceholderContainerData?) {

    }

    /**
     * Only the start_date step reacts here, and every other id is ignored. The date is confirmed
     * first, so the purchase tracking below reads the newly committed planStartDate.
     */
    override fun onSectionPlaceholderBottomButtonClicked(data: SectionPlaceholderContainerData?) {
        when (data?.id) {
            "start_date" -> {
                confirmStartDate()
                // No event is sent when SharedResources has no cached model or that model has no
                // analytics. The start_date parameter is left out when no date was committed.
                SharedResources.cachedModel?.getAnalytics()?.trackPurchase(
                    data.bottomButtonStates?.completed, parameters = hashMapOf<String, Any>().apply {
                        userObject?.planStartDate?.let {
                            put("start_date", it.toLong())
                        }
                    }
                )
            }
            else -> {

            }
        }
    }

    /**
     * Handles the right-side action on a step header, switching on the step id that
     * inflateSections gave to the section.
     */
    override fun onRightActionClicked(data: SectionPlaceholderContainerData?) {

        when (data?.id) {
            "recommended_plan" -> {
                // For an OpenPreferredPlan action, communicator gets the user map plus
                // is_recommended_course_opened, which defaults to true. The elvis branch instead
                // sends the raw button to handleClickActionEvent when the action is some other
                // type, or when the run block gives null, as it does when communicator is null.
                val actionData =
                    data.rightButton?.clickAction?.actionData as? OpenPreferredPlan

                (actionData?.run {
                    communicator?.getRecommendedPlan(userObject?.toMap()?.also {
                        it["is_recommended_course_opened"] =
                            isRecommendedCourseOpened ?: true
                    })
                })
                    ?: handleClickActionEvent(
                        data.rightButton,
                        SnippetClickHandlerData(isFire = true)
                    )
            }

            "start_date" -> {
                // start_date and personal_info behave like an accordion pair: opening one
                // collapses the other. The center_time step's expansion is not changed here.
                startDateLd.value = startDateLd.value?.apply {
                    isExpanded = true
                }

                personalInfoLd.value = personalInfoLd.value?.apply {
                    isExpanded = false
                }
            }

            "personal_info" -> {
                // Mirror of the start_date branch: personal info opens and the date step
                // collapses.
                personalInfoLd.value = personalInfoLd.value?.apply {
                    isExpanded = true
                }

                startDateLd.value = startDateLd.value?.apply {
                    isExpanded = false
                }
            }

            "center_time" -> {
                // Slot choice happens outside this VM. onSetFacilitySlot is where a chosen slot is
                // stored.
                communicator?.getFacilityAndSlot(userObject)
            }
        }

    }

    /**
     * Handles a tap on a step's body. center_time asks communicator for a slot, start_date emits
     * calendarShowEvent, and recommended_plan acts only for a deeplink whose host is
     * academy_facility. Any other deeplink or id does nothing here.
     */
    override fun onContainerClicked(data: SectionPlaceholderContainerData?) {
        when (data?.id) {
            "center_time" -> {
                communicator?.getFacilityAndSlot(userObject)
            }

            "start_date" -> {
                // startDateData carries the product start date and duration from the latest load,
                // so the picker opens with those values.
                calendarShowEvent
                    .value = Pair(data.id ?: "", startDateData)
            }

            "recommended_plan" -> {
                val deeplinkData =
                    data.placeholderActionButton?.clickAction?.actionData as? DeeplinkActionData
                (deeplinkData?.run {
                    if (Uri.parse(url).host == "academy_facility") {
                        communicator?.getFacilityAndSlot(userObject)
                    }
                })
            }

            else -> {

            }
        }

    }

    /**
     * Copies only the non-null fields of the returned user into userObject, converting age with
     * toInt, then marks the personal-info step complete and collapsed. The subtitle is built from
     * userObject, so a field left null in user keeps its earlier value in the text. Example: name
     * "A" and age 9 give "A, 9 years".
     */
    override fun memberAdded(user: RequestUserData, memberData: HashMap<String, Any?>?) {
        user.age?.let {
            userObject?.age = it.toInt()
        }
        user.name?.let {
            userObject?.name = it
        }
        user.phone?.let {
            userObject?.phone = it
        }

        personalInfoLd.value = personalInfoLd.value?.apply {
            isExpanded = false
            isComplete = true

            closedHeader?.subtitle = ZTextData.fromTextData(
                23,
                text = "${userObject?.name}, ${userObject?.age} years"
            )
        }

        // The step is marked complete whichever fields arrived, then the footer is worked out
        // again.
        isStepComplete["personal_info"] = true

        updateFooterState()
    }

    /**
     * From here to the end, each override passes its arguments unchanged to
     * snippetInteractionProvider, so snippet events raised inside this sheet are handled by that
     * provider. None of these forwarding methods read or change the step LiveData, userObject or
     * isStepComplete.
     */
    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(data)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        snippetInteractionProvider.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(data)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteractionProvider.onShowSelectionPopup(data)
    }

    /**
     * This is also the fallback for onFooterButtonClicked and onRightActionClicked, so their
     * generic actions reach the provider with SnippetClickHandlerData(isFire = true).
     */
    override fun handleClickActionEvent(
        actionData: Any?,
        snippetClickHandlerData: SnippetClickHandlerData?
    ) {
        snippetInteractionProvider.handleClickActionEvent(actionData, snippetClickHandlerData)
    }

    /**
     * One of two onPositionSelected overloads, told apart by the data type. This one takes pill
     * tab data, and the other takes a switch with end text.
     */
    override fun onPositionSelected(
        primaryPosition: Int,
        secondaryPosition: Int,
        data: ZTabSnippetType2PillsData
    ) {
        snippetInteractionProvider.onPositionSelected(primaryPosition, secondaryPosition, data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onCarouselGalleryItemClicked(
        item: CarouselGalleryItem
    ) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onFormActionButtonClicked(
        holder: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        button: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(holder, inputFieldText, button)
    }

    override fun onFormSnippetEditTextHasFocus(holder: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(holder)
    }

    override fun onSlotClicked(data: FSlotData?) {
        snippetInteractionProvider.onSlotClicked(data)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData, tabId: String,
        actionType: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            actionType
        )
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        testName: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, testName)
    }

    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        variantName: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(
            data,
            tabId,
            variantName
        )
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, testName: String?) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, testName)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onToggleType1SwitchClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onToggleType1SwitchClick(actionItemData)
    }

    override fun onType17ButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onType17ButtonClicked(actionItemData)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, holder: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, holder)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItemData)
    }

    override fun onTextClicked(textData: ZTextViewItemRendererData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(textData, actionItemData)
    }

    override fun onCenterButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onCenterButtonClicked(actionItemData)
    }

    /**
     * The academy purchase snippet callbacks go to the provider. Purchase details collected by
     * this sheet leave only through onFooterButtonClicked.
     */
    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyRightButtonClick(data)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPurchaseSnippetClicked(data)
    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData)
    }

    override fun onType14ItemClicked(actionItemData: Any?) {
        snippetInteractionProvider.onType14ItemClicked(actionItemData)
    }

    override fun onRightButtonClick(type: CartImageTextTypeData?) {
        snippetInteractionProvider.onRightButtonClick(type)
    }

    override fun onTitleButtonClick(type: CartImageTextTypeData?) {
        snippetInteractionProvider.onTitleButtonClick(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        snippetInteractionProvider.onPillClicked(data, isSelected)
    }

    override fun onRatingButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onRatingButtonClicked(actionItemData)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    /**
     * onSnippetClicked has four overloads here, for type 13, 24, 12 and 15 snippet data, and each
     * goes to the provider overload of the same data type.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override  fun onSnippetType19Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType19Click(actionItemData)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(data)
    }


    override fun onSnippetType23Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType23Click(actionItemData)
    }

    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        snippetInteractionProvider.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType23ButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onSnippetType23ButtonClick(actionItemData)
    }

    override fun onSnippetType23CheckboxClick(shouldPauseTillNextExpiry: Boolean?) {
        snippetInteractionProvider.onSnippetType23CheckboxClick(shouldPauseTillNextExpiry)
    }

    override fun onRestaurantClick(itemData: ZResCardBaseData?, actionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(itemData, actionData)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(data)
    }

    override fun onEvleTo2Impression(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Impression(data)
    }

    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Click(data)
    }

    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(data)
    }

    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onEvleTo5Click(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onLorneDorType3ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onLorneDorType3ButtonClick(actionItemData)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        snippetInteractionProvider.onFImageTextSnippetType16ItemClicked(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(type: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(type)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType7Click(itemData: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(itemData)
    }

    override fun onImageTextType9Click(itemData: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(itemData)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteractionProvider.onBottomButtonCLicked(data)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, shouldTheTrackingBePassed: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, shouldTheTrackingBePassed)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItemData, type)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?) {
        snippetInteractionProvider.onFPurchaseSnippetType1Click(data)
    }

    override fun onVideoShowcaseButtonClicked(
        data : ActionItemData?,
        snippetData : ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, snippetData)
    }

    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?) {
        snippetInteractionProvider.onFTextSnippetType2ItemClicked(data)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteractionProvider.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        snippetInteractionProvider.onFImageTextType9Click(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(itemData: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(itemData)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFenteVoSnippetType1itemClicked(actionItemData)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onFTextSnippetType4ItemClicked(
        data: FTextSnippetDataType4,
        divider: Boolean
    ) {
        snippetInteractionProvider.onFTextSnippetType4ItemClicked(data, divider)
    }

    override fun onV2ImageText31TransitionEnd() {
        snippetInteractionProvider.onV2ImageText31TransitionEnd()
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        snippetInteractionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onImageTextType2V2Click(itemData: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(itemData)
    }

    override fun onImageTextType3V2Click(itemData: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(itemData)
    }

    override fun onImageTextType1V2Click(itemData: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(itemData)
    }

    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Impression(data)
    }

    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Click(data)
    }

    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        snippetInteractionProvider.onEmptyViewClick(data)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onV2ImageTextSnippetType34Clicked(data)
    }


    override fun onEvleTo3Click(itemData: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onEvleTo3Click(itemData)
    }

    override fun onHeaderButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onHeaderButtonClicked(buttonData)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        snippetInteractionProvider.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23DescriptionExpanded(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onSnippetType24Click(itemData: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24Click(itemData)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24RightButtonClick(type)
    }

    override fun onSnippetClicked(itemData: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(itemData)
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onV2ImageTextType36Click(data)
    }

    override fun onV2Type13ItemClicked(itemData: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(itemData)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(itemData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(itemData)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(itemData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(itemData)
    }

    override fun onCollapsibleItemClicked(item: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(item)
    }

    override fun onV2ImageTextType49BottomButtonClicked(itemData: ButtonData?) {
        snippetInteractionProvider.onV2ImageTextType49BottomButtonClicked(itemData)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV2ImageTextType35Click(data)
    }

    override fun onFTextSnippetType9BottomButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9BottomButtonClicked(button)
    }

    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?) {
        snippetInteractionProvider.onFImageTextType17ActionClick(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        snippetInteractionProvider.onFImageTextSnippetType11ItemClicked(data)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFTextType8ItemClicked(
        item: ActionItemData?,
        data: GarraniaImageTextAppSnippetDataType1?
    ) {
        snippetInteractionProvider.onFTextType8ItemClicked(item, data)
    }

    /**
     * planSnippetLd holds this same data type. Taps reported here go to the provider and do not
     * change that LiveData.
     */
    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteractionProvider.onFTextType8Clicked(data)
    }

    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onFImageTextType7ActionClick(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9RightButtonClicked(button)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    /**
     * The slot snippet held in centerTimeSnippetLd has this data type. A tap on it reported here
     * goes to the provider, not to communicator's slot picker.
     */
    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onV2ImageTextType31Click(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    /**
     * Overload of onPositionSelected for ZTvSwitchDataWithEndText, forwarded the same way as the
     * pills version.
     */
    override fun onPositionSelected(
        primaryPosition: Int,
        secondaryPosition: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(primaryPosition, secondaryPosition, data)
    }

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType36ItemClicked(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData,
            viewPagerSnippetType6Data
        )
    }

    override fun onVideoCompleted(videoUrl: String?, videoTitle: String?) {
        snippetInteractionProvider.onVideoCompleted(videoUrl, videoTitle)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onNotificationClicked(data: FSolviLinDataType1?) {
        snippetInteractionProvider.onNotificationClicked(data)
    }

    override fun onLanroMexSnippetType3Click(
        view: View,
        actionData: LanroMexSnippetDataType3?
    ) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, actionData)
    }

    /**
     * onBottomButtonClicked has four overloads here, told apart by the data type (V2 type 10, F
     * type 7, F type 10 and SectionHeaderVR data), and each goes to the matching provider
     * overload.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        snippetInteractionProvider.onFImageTextType15Clicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onRenewButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onRenewButtonClicked(actionItemData)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        snippetInteractionProvider.handleNoShowClick(data)
    }

    /**
     * The tracking data is passed on as given. This VM adds nothing to it, unlike the footer
     * tracking from getExtraTrackingForFooter.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }


    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?) {
        snippetInteractionProvider.onFTextSnippetType10Clicked(data)
    }

    override fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(buttonData)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        snippetInteractionProvider.onFImageTextType13Clicked(data)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType19RightButtonClicked(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onType21RightButtonClick(data: ButtonData?, anchorView: ViewProvider) {
        snippetInteractionProvider.onType21RightButtonClick(data, anchorView)
    }

    override fun onType21ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onType21ButtonClick(buttonData)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(type: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(type)
    }

    override fun handleButtonClickActionEvent(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.handleButtonClickActionEvent(type)
    }

    override fun handleFAccordionSnippetType1Tap(types: FAccordionSnippetDataTypes1?) {
        snippetInteractionProvider.handleFAccordionSnippetType1Tap(types)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?) {
        snippetInteractionProvider.onFImageTextSnippetType4ItemClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        snippetInteractionProvider.onFImageTextSnippetType5ItemClicked(data)
    }

    override fun onFPurchaseItemsClicked(actionItemData: ActionItemData?, data: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseItemsClicked(actionItemData, data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseSnippetType2Click(data)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType3ItemClicked(data)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    /**
     * ClickableItem is the import alias for MultiScrollViewItem, and the provider receives the
     * same item.
     */
    override fun onItemClicked(item: ClickableItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * This is a separate overload from onContainerClicked(SectionPlaceholderContainerData). Taps
     * that carry ActionItemData go to the provider, while taps on a step body are handled in this
     * class.
     */
    override fun onContainerClicked(actionItem: ActionItemData) {
        snippetInteractionProvider.onContainerClicked(actionItem)
    }

    /**
     * Only the provider is told. This VM's own step state is not reset here.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * SectionHeaderVR header data goes to the provider. Right actions on step headers are handled
     * by the SectionPlaceholderContainerData overload earlier in this class.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?) {
        snippetInteractionProvider.onType19BottomButtonClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    /**
     * The tracking list and duration are passed through unchanged.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, duration: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, duration)
    }

}
