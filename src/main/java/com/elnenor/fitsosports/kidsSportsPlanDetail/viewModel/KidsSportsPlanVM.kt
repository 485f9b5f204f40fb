/*
 * Loads the detail of one kids' sports plan for a course id and spreads the response over several
 * LiveData streams the screen observes: header, footer, snippet list, empty state and tabs, plus a
 * plain list for the facility carousel. fetchDataFromRepo and handleResult override hooks of
 * BaseApiVM; the first loads the data and the second publishes it, mostly through postValue, which
 * may be called from any thread, and switches to the main dispatcher only to set the footer. The
 * class is also a snippet interaction provider: each callback except onFooterButtonClicked goes
 * unchanged to the injected interaction, so adapters can be wired to the view model while the real
 * handling stays in one place.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.viewModel

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.kidsSportsPlanDetail.data.KidsPlanDetailData
import com.elnenor.fitsosports.kidsSportsPlanDetail.repo.KidsPlanDetailRepo
import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetActionData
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
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData

import app.carousel.CarouselGalleryItem
import draviNex.MultiScrollViewItem

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model for one plan screen. courseId and extraParams are fixed for its lifetime and sent on
 * every fetch. interaction receives all snippet callbacks, and the view model adds no logic of its
 * own to them.
 */
class KidsSportsPlanVM(
    private val repository: KidsPlanDetailRepo,
    private val interaction: BaseSnippetInteractionProvider,
    val courseId: Int,
    private val extraParams: HashMap<String, Any>?
) : BaseApiVM<KidsPlanDetailData>(), BaseSnippetInteractionProvider {

    /**
     * Builds the view model with its constructor arguments, because the default factory cannot
     * pass them. Its parameter order puts extraParams before courseId, which is the reverse of the
     * view model's own order, so create has to reorder them by hand.
     */
    class KidsSportsPlanVMFactory(
        private val repository: KidsPlanDetailRepo,
        private val interaction: BaseSnippetInteractionProvider,
        private val extraParams: HashMap<String, Any>?,
        val courseId: Int
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * create ignores modelClass and always builds a KidsSportsPlanVM. Because of type erasure
         * the cast is not checked here, so asking this factory for a different view model class
         * fails only later, with a ClassCastException where the result is used as that class.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Arguments are passed by position in the view model's order (courseId, then
            // extraParams). If either signature changes, this call must be updated to match.
            return KidsSportsPlanVM(repository, interaction, courseId, extraParams) as T
        }
    }

    /**
     * Created lazily. Kotlin's default lazy is synchronized, so the background writer in
     * handleResult and a main-thread observer that touch it first from different threads still get
     * one shared instance. It holds the converted main snippet list and may be posted as null.
     */
    val responseRVData: MutableLiveData<List<UniversalRvData>?> by lazy { MutableLiveData<List<UniversalRvData>?>() }

    /**
     * Set only when the response carries an empty view whose snippet data is an
     * EmptyViewDataType1. The header, list, footer and tabs are not posted in that case.
     */
    val emptyViewLD: MutableLiveData<EmptyViewDataType1?> by lazy { MutableLiveData<EmptyViewDataType1?>() }

    /**
     * Header of the plan. It is posted on every non-empty response, even when response.headerData
     * is null, so a null value can reach observers.
     */
    val headerData: MutableLiveData<HeaderData?> by lazy { MutableLiveData<HeaderData?>() }

    /**
     * Unlike the lazy fields, this LiveData is created eagerly. Its monitor also guards
     * facilityCarouselRvData in handleResult.
     */
    val tabsData = MutableLiveData<ArrayList<KidsTabsData>?>()

    /**
     * Set with setValue on the main dispatcher, not posted, so observers see it as soon as
     * handleResult reaches that step.
     */
    val footerLd = MutableLiveData<FooterSnippetType2Data?>()

    /**
     * Plain list, not LiveData. The object is never replaced, only cleared and refilled, so an
     * adapter holding this reference sees the new items once it is redrawn. Screens learn that it
     * changed through the tabsData post that follows the refill.
     */
    val facilityCarouselRvData: MutableList<UniversalRvData> = ArrayList()

    /**
     * Suspend hook for the base class. The repository always gets a non-null map: when extraParams
     * is null, a new empty HashMap is sent instead, so for example courseId 7 with no extras
     * becomes getPlanDetail(7, {}).
     */
    override suspend fun fetchDataFromRepo(): KidsPlanDetailData? {
        return repository.getPlanDetail(courseId = courseId, params = extraParams ?: HashMap())
    }

    /**
     * Picks one of three outcomes in order: a null response is an error, a response with an
     * emptyView shows only the empty state, and anything else publishes the full page. Because
     * postValue delivers later on the main thread, the posted streams reach observers in no
     * guaranteed order relative to the footer, which is set directly.
     */
    override suspend fun handleResult(response: KidsPlanDetailData?) {
        // Posted before the branch, so the overlay value built from 0 is published on every
        // outcome, including both error paths.
        nitroOverlayLd.postValue(getNitroOverlayData(0))
        when {
            response == null -> {
                // A null from the repository goes straight to the base error handling. Nothing
                // else is posted, so earlier header, list and tab values stay as they were.
                doOnError()
            }
            // Checked before the normal branch. A response with both an emptyView and a result
            // list shows only the empty state, and its result, header, footer and tabs are
            // ignored.
            response.emptyView != null -> {
                (response.emptyView?.snippetData as? EmptyViewDataType1)?.let {
                    // Object.notify may only be called while holding the object's monitor. Without
                    // this synchronized block the notify below would throw
                    // IllegalMonitorStateException.
                    synchronized(emptyViewLD) {
                        // postValue hands the value to the main thread, so waking a waiter here
                        // does not mean the observers have already received it.
                        emptyViewLD.postValue(it) // UI Thread
                        // wake a thread waiting on this LiveData
                        (emptyViewLD as java.lang.Object).notify()
                    }
                } ?: run {
                    // Reached when emptyView exists but its snippetData is null or is not an
                    // EmptyViewDataType1. The safe cast returns null, and the screen is treated as
                    // an error instead of showing a blank empty state.
                    doOnError()
                }
            }
            else -> {
                // The lock is held only so notify below is legal. Posting and notifying happen
                // together under it.
                synchronized(headerData) {
                    headerData.postValue(response.headerData)
                    // wake a thread waiting on this LiveData
                    (headerData as java.lang.Object).notify()
                }
                // LiveData.setValue must run on the main thread, hence the switch. handleResult
                // suspends here until the footer is set, and only then posts the list and the
                // tabs.
                withContext(Dispatchers.Main) {
                    // A footer of any other snippet type, or no footer at all, becomes null. This
                    // clears a footer from an earlier response instead of leaving it on screen.
                    footerLd.value = response.footer?.snippetData as? FooterSnippetType2Data
                }
                // The list is converted and posted while holding this LiveData's monitor. Unlike
                // the header and empty-view blocks, no waiter is notified here.
                synchronized(responseRVData) {
                    responseRVData.postValue(
                        SnippetCurator.convertSnippetListTo(
                            itemList = response.result,
                        )
                    )
                }
                // The tabsData monitor covers the carousel refill, the tab marking and the tab
                // post. Any other code that locks tabsData cannot see the carousel list
                // half-filled by this block.
                synchronized(tabsData) {
                    // Clearing first replaces rather than appends. If the list held 3 items and
                    // the new response has 2 carousel snippets, it ends with those 2.
                    facilityCarouselRvData.clear()
                    // The facility carousel snippets go through the same SnippetCurator conversion
                    // as the main result list.
                    facilityCarouselRvData.addAll(
                        SnippetCurator.convertSnippetListTo(
                            itemList = response.facilityCarouselData
                        )
                    )
                    // When tabsData is null the loop is skipped and null is posted. The loop only
                    // ever sets isSelected to true: with tab types A, B, C and selectedTabType B,
                    // only tab B is set, and A and C keep whatever flag the response gave them.
                    response.tabsData?.forEach {
                        if (it.type == response.selectedTabType)
                            it.isSelected = true
                    }
                    // Posted after the carousel list is filled and the selected flag is set, so a
                    // tabs observer that reads facilityCarouselRvData or the flags sees the
                    // current response.
                    tabsData.postValue(response.tabsData)
                }
            }
        }
    }

    /**
     * This is the one callback not forwarded by the same name. It extracts the button's click
     * action data and routes it through the one-argument handleClickActionEvent. A button without
     * a clickAction sends null.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        interaction.handleClickActionEvent(
            buttonData.clickAction?.actionData
        )
    }
    /**
     * Action and tracking data both pass through as given, including nulls. Any tracking decision
     * is made by the provider.
     */
    override fun fireAction(actionItemData: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        interaction.fireAction(actionItemData, baseTrackingData)
    }

    /**
     * Returns whatever extra tracking map the provider builds for this footer button, null
     * included. The view model adds no keys of its own.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return interaction.getExtraTrackingForFooter(buttonData)
    }

    /**
     * This tap and the button tap below go to separate provider methods, so accordion expansion
     * and accordion button actions can be handled differently.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        interaction.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        interaction.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * The Activity is only passed on, never stored here, so this view model keeps no reference to
     * it after the call.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        interaction.handleAlertPopupData(activity, customAlertPopupData)
    }

    /**
     * This uses the ImageTextSnippetDataType32 overload, which takes the snippet data itself, not
     * an action object.
     */
    override fun handleButtonClickActionEvent(type: ImageTextSnippetDataType32?) {
        interaction.handleButtonClickActionEvent(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        interaction.handleButtonClickInteraction(actionItemData)
    }

    /**
     * This is the two-argument overload. onFooterButtonClicked uses the one-argument version, so
     * the same provider can see footer clicks without extra tracking data.
     */
    override fun handleClickActionEvent(extraTrackingData: Any?, actionData: SnippetActionData?) {
        interaction.handleClickActionEvent(extraTrackingData, actionData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        interaction.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun handleFAccordionSnippetType1Tap(type: FAccordionSnippetDataTypes1?) {
        interaction.handleFAccordionSnippetType1Tap(type)
    }

    /**
     * The form field is passed on without being read. Any validation or stored input lives in the
     * provider.
     */
    override fun handleFormField(formField: FormFieldData) {
        interaction.handleFormField(formField)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        interaction.handleNoShowClick(data)
    }

    /**
     * The nullable snippet data is not checked. A null tap payload reaches the provider as is.
     */
    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        interaction.handleV2ImageTextSnippetType16Tap(type)
    }

    /**
     * The academy purchase callbacks take non-null data, so a caller must have the snippet data
     * before invoking any of them.
     */
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyRightButtonClick(data)
    }

    /**
     * Action item 1 and action item 2 stay separate calls all the way to the provider. Neither is
     * combined with onActionItemClicked.
     */
    override fun onActionItem1Clicked(data: ActionItemData?) {
        interaction.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        interaction.onActionItem2Clicked(data)
    }

    /**
     * shouldTrack is passed on unchanged. Whether tracking happens is decided by the provider, not
     * here.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, shouldTrack: Boolean) {
        interaction.onActionItemClicked(actionItemData, shouldTrack)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        interaction.onLorneDorType3ButtonClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        interaction.onBGActionButtonClicked(data)
    }

    /**
     * Note the capital L in CLicked. This name is distinct from the onBottomButtonClicked
     * overloads below, and each goes to its own provider method.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        interaction.onBottomButtonCLicked(data)
    }

    /**
     * This is the first of four onBottomButtonClicked overloads. Kotlin picks one by the
     * argument's static type, and each forwards to the provider overload with the same parameter
     * type.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: FImageTextSnippetDataType7?) {
        interaction.onBottomButtonClicked(type)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(type)
    }

    /**
     * This overload takes section header data, not snippet data, so section headers and snippets
     * share the method name but not the handler.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        interaction.onCalculationItemClick(type)
    }

    /**
     * The gallery item is non-null, so a carousel must have a concrete item before calling.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        interaction.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        interaction.onCenterButtonClicked(data)
    }

    /**
     * Bottom button change events come from snippets. The footer LiveData set in handleResult is
     * not updated here; any change to it is up to the provider.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        interaction.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interaction.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        interaction.onCopyTapped(type)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        interaction.onEditButtonClicked(data)
    }

    /**
     * Taps on the empty state shown through emptyViewLD come back here and go straight to the
     * provider. No reload is started by this view model.
     */
    override fun onEmptyViewClick(type: EmptyViewDataType1?) {
        interaction.onEmptyViewClick(type)
    }

    override fun onFImageTextSnippetType11ItemClicked(type: FImageTextSnippetDataType11?) {
        interaction.onFImageTextSnippetType11ItemClicked(type)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        interaction.onFImageTextSnippetType16ItemClicked(type)
    }

    /**
     * Unlike most snippet callbacks, this one takes non-null data.
     */
    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        interaction.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        interaction.onFImageTextSnippetType4ItemClicked(type)
    }

    /**
     * Only the image data is passed, without the snippet it belongs to, so the provider cannot
     * tell which snippet was clicked unless the image says so.
     */
    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        interaction.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(type: FImageTextSnippetDataType5?) {
        interaction.onFImageTextSnippetType5ItemClicked(type)
    }

    override fun onFImageTextType13Clicked(type: FImageTextSnippetDataType13?) {
        interaction.onFImageTextType13Clicked(type)
    }

    override fun onFImageTextType15Clicked(type: FImageTextSnippetDataType15?) {
        interaction.onFImageTextType15Clicked(type)
    }

    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
        interaction.onFImageTextType17ActionClick(type)
    }

    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        interaction.onFImageTextType7ActionClick(type)
    }

    override fun onFImageTextType9Click(type: FImageTextDataType9?) {
        interaction.onFImageTextType9Click(type)
    }

    /**
     * Both the clicked action and the owning purchase snippet are passed, so the provider can
     * relate an item to its parent snippet.
     */
    override fun onFPurchaseItemsClicked(data: ActionItemData?, type: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseItemsClicked(data, type)
    }

    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        interaction.onFPurchaseSnippetType1Click(type)
    }

    override fun onFPurchaseSnippetType2Click(type: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseSnippetType2Click(type)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        interaction.onFTextSnippetType10Clicked(type)
    }

    override fun onFTextSnippetType2ItemClicked(type: FTextSnippetDataType2?) {
        interaction.onFTextSnippetType2ItemClicked(type)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        interaction.onFTextSnippetType3ItemClicked(data)
    }

    /**
     * The data is non-null and comes with a tracking flag, as in onActionItemClicked.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, shouldTrack: Boolean) {
        interaction.onFTextSnippetType4ItemClicked(data, shouldTrack)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        interaction.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        interaction.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8Clicked(type)
    }

    /**
     * Like onFPurchaseItemsClicked, this sends the action together with its parent snippet data.
     */
    override fun onFTextType8ItemClicked(data: ActionItemData?, type: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8ItemClicked(data, type)
    }

    /**
     * Focus changes are forwarded with no snippet attached, so only the boolean reaches the
     * provider.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        interaction.onFocusChange(hasFocus)
    }

    /**
     * The typed text and the item view pass through untouched. The view is not stored, so this
     * view model keeps no view reference.
     */
    override fun onFormActionButtonClicked(
        clickedData: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        itemView: View?
    ) {
        interaction.onFormActionButtonClicked(clickedData, inputFieldText, itemView)
    }

    override fun onFormSnippetEditTextHasFocus(clickedData: ZFormSnippetDataType1?) {
        interaction.onFormSnippetEditTextHasFocus(clickedData)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        interaction.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        interaction.onHorizontalListActionClicked(data)
    }

    /**
     * Impressions are forwarded like clicks. This view model does no deduplication, so a rail
     * reported twice reaches the provider twice.
     */
    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, itemView: View?) {
        interaction.onHorizontalRailImpression(horizontalRvData, itemView)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        interaction.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        interaction.onImageTextSnippetType33Clicked(data)
    }

    /**
     * The V2 type 14 impression, right action and subtitle tail button all go to separate provider
     * methods with the same data type.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2RightActionClick(type)
    }

    /**
     * This callback takes non-null data, while the neighbouring type 17 and 18 callbacks accept
     * null.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        interaction.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        interaction.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Impression(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        interaction.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        interaction.onImageTextType1V2Click(type)
    }

    /**
     * The EvleTo callbacks pair a click with an impression for types 21 and 22. Types 23 and 25
     * forward only clicks.
     */
    override fun onEvleTo1Click(type: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Click(type)
    }

    override fun onEvleTo1Impression(type: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Impression(type)
    }

    override fun onEvleTo2Click(type: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Click(type)
    }

    override fun onEvleTo2Impression(type: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Impression(type)
    }

    override fun onEvleTo3Click(type: ImageTextSnippetDataType23?) {
        interaction.onEvleTo3Click(type)
    }

    override fun onEvleTo5Click(type: ImageTextSnippetDataType25?) {
        interaction.onEvleTo5Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        interaction.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        interaction.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        interaction.onImageTextType30Click(type)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        interaction.onImageTextType31Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        interaction.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        interaction.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        interaction.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        interaction.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        interaction.onImageTextType42Click(type)
    }

    /**
     * Type 43 passes only its action data. No snippet object is forwarded.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?) {
        interaction.onImageTextType43Click(actionItemData)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        interaction.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        interaction.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        interaction.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        interaction.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        interaction.onImageTextType7Click(type)
    }

    /**
     * This V2 type 10 action path is separate from
     * onBottomButtonClicked(V2ImageTextSnippetDataType10), although both take the same data type.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        interaction.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        interaction.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        interaction.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        interaction.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        interaction.onImageTextType9V2Click(type)
    }

    /**
     * The item comes from MultiScrollViewItem and is non-null.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        interaction.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        interaction.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        interaction.onMultilineTextSnippet1Clicked(type)
    }

    override fun onNotificationClicked(type: FSolviLinDataType1?) {
        interaction.onNotificationClicked(type)
    }

    /**
     * isSelected is the pill's new state as reported by the caller. The view model does not track
     * pill selection itself.
     */
    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        interaction.onPillClicked(data, isSelected)
    }

    /**
     * The view is passed along with the data, for example so the provider can anchor UI to it. It
     * is not kept here.
     */
    override fun onLanroMexSnippetType3Click(
        view: View,
        type: LanroMexSnippetDataType3?
    ) {
        interaction.onLanroMexSnippetType3Click(view, type)
    }

    /**
     * Two onPositionSelected overloads differ only in the type of the third argument. Each goes to
     * the matching provider overload with position and sectionPosition unchanged.
     */
    override fun onPositionSelected(position: Int, sectionPosition: Int, data: ZTvSwitchDataWithEndText) {
        interaction.onPositionSelected(position, sectionPosition, data)
    }

    override fun onPositionSelected(position: Int, sectionPosition: Int, data: ZTabSnippetType2PillsData) {
        interaction.onPositionSelected(position, sectionPosition, data)
    }

    /**
     * The clear signal is relayed so the provider can release its own state. This view model
     * itself holds nothing that needs clearing.
     */
    override fun onProviderCleared() {
        interaction.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(type: PurchaseWidgetSnippetDataType3?) {
        interaction.onPurchaseSnippetClicked(type)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        interaction.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        interaction.onRenewButtonClicked(data)
    }

    /**
     * The restaurant card data and its action are forwarded as a pair, both possibly null.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionData: ActionItemData?
    ) {
        interaction.onRestaurantClick(data, actionData)
    }

    /**
     * Retry is only relayed. This override does not call fetchDataFromRepo itself, so any reload
     * must start from the provider or the base class.
     */
    override fun onRetryClicked() {
        interaction.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        interaction.onRightActionClicked(data)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        interaction.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interaction.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        interaction.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        interaction.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        interaction.onShareButtonTapped(type)
    }

    /**
     * The selection popup data is non-null. Showing the popup is left entirely to the provider.
     */
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        interaction.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        interaction.onSlotClicked(data)
    }

    /**
     * The first of four onSnippetClicked overloads, chosen by static type. The
     * ImageTextSnippetDataType13 version below is the only one that requires non-null data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        interaction.onSnippetClicked(type)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        interaction.onSnippetClicked(type)
    }

    /**
     * Dismissal of a type 24 snippet is reported separately from its click. The snippet list in
     * responseRVData is not changed here.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        interaction.onSnippetDismissed(type)
    }

    override fun onSnippetType19Click(actionItemData: ActionItemData?) {
        interaction.onSnippetType19Click(actionItemData)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        interaction.onSnippetType23ButtonClick(data)
    }

    /**
     * The nullable flag is passed as is, so null, true and false all reach the provider.
     */
    override fun onSnippetType23CheckboxClick(isOtherCustomizationPreferred: Boolean?) {
        interaction.onSnippetType23CheckboxClick(isOtherCustomizationPreferred)
    }

    override fun onSnippetType23Click(actionItemData: ActionItemData?) {
        interaction.onSnippetType23Click(actionItemData)
    }

    /**
     * The postback parameter list is handed over without a copy or any check, so an empty list is
     * forwarded too.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        interaction.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType24Click(type: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24Click(type)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24RightButtonClick(type)
    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?) {
        interaction.onSnippetType37Clicked(actionItemData)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        interaction.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        interaction.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        interaction.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        interaction.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        interaction.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(
        data: ZTextViewItemRendererData?,
        actionData: ActionItemData?
    ) {
        interaction.onTextClicked(data, actionData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        interaction.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        interaction.onTextSnippetType3Click(data)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        interaction.onTitleButtonClick(data)
    }

    /**
     * sourceId is a non-null string identifying where the toggle sits. It is forwarded unchanged.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        interaction.onToggleInteracted(data, sourceId)
    }

    override fun onToggleType1SwitchClick(actionItemData: ActionItemData?) {
        interaction.onToggleType1SwitchClick(actionItemData)
    }

    /**
     * This accepts Any?, so no type is enforced here. The provider must check what it gets.
     */
    override fun onType14ItemClicked(item: Any?) {
        interaction.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        interaction.onType17ButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        interaction.onType19BottomButtonClicked(type)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        interaction.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        interaction.onType21ButtonClick(data)
    }

    /**
     * The anchor is given as a ViewProvider, not a View, and goes to the provider unchanged.
     */
    override fun onType21RightButtonClick(data: ButtonData?, anchorView: ViewProvider) {
        interaction.onType21RightButtonClick(data, anchorView)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        interaction.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        interaction.onType29ItemClicked(type)
    }

    /**
     * Although named type 36, this callback takes ImageTextSnippetDataType38, the same type as the
     * type 38 callbacks below, and is forwarded under its own name.
     */
    override fun onType36ItemClicked(type: ImageTextSnippetDataType38?) {
        interaction.onType36ItemClicked(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        interaction.onType38ItemClicked(type)
    }

    /**
     * The decrement and increment-failed events for type 38 each reach their own provider method.
     * Item counts are not kept in this view model.
     */
    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        interaction.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        interaction.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        interaction.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        interaction.onType39ItemClicked(type)
    }

    /**
     * The view arrives already wrapped in a WeakReference and is passed on without being
     * dereferenced, so this call does not keep the view alive.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        type: ImageTextSnippetDataType39?
    ) {
        interaction.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        interaction.onType40ItemClicked(type)
    }

    /**
     * This transition-end event has no arguments. It only tells the provider that the animation
     * has finished.
     */
    override fun onV2ImageText31TransitionEnd() {
        interaction.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        interaction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        interaction.onV2ImageTextSnippetType17ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Clicked(type)
    }

    /**
     * The four type 23 callbacks (click, decrement, description expand and increment failure) all
     * take the same snippet data. They are told apart only by which method is called.
     */
    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(type: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23DescriptionExpanded(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        interaction.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        interaction.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onV2ImageTextType31Click(type: V2ImageTextSnippetDataType31?) {
        interaction.onV2ImageTextType31Click(type)
    }

    override fun onV2ImageTextType35Click(type: V2ImageTextSnippetDataType35?) {
        interaction.onV2ImageTextType35Click(type)
    }

    override fun onV2ImageTextType36Click(type: V2ImageTextSnippetDataType36?) {
        interaction.onV2ImageTextType36Click(type)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        interaction.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        interaction.onV2Type13ItemClicked(type)
    }

    /**
     * The video URL and source id are both nullable and are forwarded without being checked.
     */
    override fun onVideoCompleted(videoUrl: String?, sourceId: String?) {
        interaction.onVideoCompleted(videoUrl, sourceId)
    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        showcaseData: ZVideoShowcaseSnippetData?
    ) {
        interaction.onVideoShowcaseButtonClicked(data, showcaseData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        viewPagerData: ViewPagerSnippetType6Data?
    ) {
        interaction.onViewPagerSnippetType6BottomContainerButtonClicked(data, viewPagerData)
    }

    /**
     * tabId is required but itemPosition may be null. Both are passed on as strings, without being
     * parsed as numbers.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemPosition: String?
    ) {
        interaction.onZLanroMexSnippetType2ButtonTapped(data, tabId, itemPosition)
    }

    override fun onZLanroMexSnippetType2ItemSelected(
        tabId: String,
        itemPosition: String?
    ) {
        interaction.onZLanroMexSnippetType2ItemSelected(tabId, itemPosition)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        interaction.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        interaction.onZV2ImageTextSnippetType19Clicked(type)
    }

    /**
     * The clicked view travels with the snippet data. The copy-icon callback below sends only the
     * data.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, type: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        interaction.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * This mirrors onZLanroMexSnippetType2ButtonTapped, with the same tabId and itemPosition
     * rules, but goes to the view-pager provider method.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemPosition: String?
    ) {
        interaction.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemPosition)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        itemPosition: String?
    ) {
        interaction.onZViewPagerSnippetType2ItemSelected(tabId, itemPosition)
    }

    /**
     * Title row button taps carry TitleRvData, not snippet data, and are forwarded as they are.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        interaction.titleButtonClicked(item)
    }

    /**
     * mediaStartTime is passed unchanged. Any conversion of its unit or value happens in the
     * provider.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, mediaStartTime: Long) {
        interaction.trackVideoShowcaseClicked(trackingData, mediaStartTime)
    }
}
