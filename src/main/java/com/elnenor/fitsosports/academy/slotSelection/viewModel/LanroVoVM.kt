/*
 * Backs a list screen. It loads one LanroVoData, either the object handed in or one fetched from
 * LanroVoRepo with extraParams, and maps it to list rows through LanroVoRvMapper. List callbacks
 * arrive here because the view model itself implements BaseSnippetInteractionProvider and
 * SlotClickListener. Three callbacks are handled locally: a footer button swap on the inherited
 * footerData, and two taps that may post a CategorySelectionUpdater on universalListUpdateEvent
 * before forwarding the tap's click action. Every other callback goes unchanged to the injected
 * snippetInteraction. The nested factory builds the view model for a ViewModelProvider and fills
 * in a missing extraParams.
 */
package com.elnenor.fitsosports.academy.slotSelection.viewModel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.carousel.CarouselGalleryItem
import app.slots.SlotClickListener
import com.elnenor.fitsosports.academy.baseClasses.UniversalListUpdateProvider
import com.elnenor.fitsosports.academy.slotSelection.data.LanroVoData
import com.elnenor.fitsosports.academy.slotSelection.repo.LanroVoRepo
import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.fitsosports.utils.SnippetUtils
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.AlertData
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
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import ui.callbacks.AdapterRefreshListener
import draviNex.MultiScrollViewItem
import lanrovo.LanroVoRvMapper
import java.lang.ref.WeakReference

/**
 * Holds four constructor values for its whole life and never reassigns them. The data property is
 * the preloaded screen content; when it is non-null, fetchDataFromRepo never reaches repo. Several
 * methods below take a parameter also named data, and inside those methods the name means the
 * argument, not this property. extraParams is typed non-null here, so a null map has to be
 * replaced before construction, as ViewModelFactory does.
 */
class LanroVoVM(
    private val repo: LanroVoRepo,
    private val data: LanroVoData?,
    private val snippetInteraction: BaseSnippetInteractionProvider,
    private val extraParams: HashMap<String, Any?>
) : BaseRvVM<LanroVoData>(), UniversalListUpdateProvider, BaseSnippetInteractionProvider,
    SlotClickListener {

    /**
     * Carries list-update instructions to observers. This class posts only
     * CategorySelectionUpdater values, or null from onSlotClicked. All posts use postValue.
     * Several posts made before the main thread runs can therefore collapse, and observers then
     * see only the last one.
     */
    override val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener>()

    /**
     * When a LanroVoData came in through the constructor, each call returns that same object and
     * repo is not touched, so calling this again yields the same content. Only a null constructor
     * data leads to repo.getSlots(extraParams). Whatever getSlots returns, null included, is
     * passed back as it is. Example: a factory built with data = null and extraParams = null makes
     * this call getSlots with an empty HashMap.
     */
    override suspend fun fetchDataFromRepo(): LanroVoData? {
        // The constructor value is tested first, so any non-null LanroVoData, even one with no
        // slots, wins over the repo.
        return data ?: repo.getSlots(extraParams)
    }

    /**
     * Only a FooterSnippetType2Data footer is changed. Any other footer type, or a null footerData.value,
     * leaves the footer as it was. In every case the event stops here and never reaches
     * snippetInteraction.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        // Here data is the ChangeBottomButtonActionData argument. footerData.value is read at call
        // time and returns the last delivered footer, so a footer still waiting from an earlier
        // postValue is not the one checked or changed.
        footerData.value?.let { footerData ->
            (footerData as? FooterSnippetType2Data)?.let {
                // This calls footerData a second time instead of keeping the outer result.
                // Both calls go to the same getter.
                val newData = this@LanroVoVM.footerData
                // The result of replaceButton is not used. postValue below receives the same footer object
                // that replaceButton was given, so this call has to stay before postValue.
                SnippetUtils.replaceButton(it, data)
                // postValue lets this run off the main thread, and observers get the footer once
                // the main thread handles the post. LiveData notifies active observers on each
                // post even though the same instance is posted again, so views re-read the changed
                // button.
                newData.postValue(it)
            }
        }
    }

    /**
     * Handled here instead of being forwarded to snippetInteraction's method of the same name. A
     * selectable item first posts a CategorySelectionUpdater built from it. A null item, or an
     * isSelectable that is false or null, posts nothing. The click action is forwarded in every
     * case: as null when the item or its clickAction is missing. It goes through this class's
     * handleClickActionEvent and so reaches snippetInteraction with the clickHandlerData default
     * from the interface.
     */
    override fun onFTextType8Clicked(item: GarraniaImageTextAppSnippetDataType1?) {
        // The == true test turns the nullable chain into a plain condition. A null item and a null
        // isSelectable both count as not selectable.
        if (item?.isSelectable == true) {
            // When this runs on the main thread, the posted updater reaches observers only after
            // this method returns. snippetInteraction therefore sees the click action below before
            // the list sees the selection change.
            universalListUpdateEvent.postValue(CategorySelectionUpdater(item))
        }
        // Runs whether or not an update was posted, so items that are not selectable still fire
        // their action.
        handleClickActionEvent(item?.clickAction?.actionData)
    }

    /**
     * Follows the same pattern as onFTextType8Clicked, but gated on isDisabled, and with the
     * opposite default for null: a slot whose isDisabled is null counts as enabled. Example:
     * isDisabled false or null posts an updater, while true posts nothing, yet the click action
     * below still goes out. The other onSlotClicked overload, taking FSlotData, only forwards.
     */
    override fun onSlotClicked(data: ZSlotData?) {
        // Every slot that isn't disabled updates the selection, a missing one posts null
        if (data?.isDisabled != true) {
            // Observers of universalListUpdateEvent receive this null as an ordinary value
            // whenever the slot itself was null.
            universalListUpdateEvent.postValue(data?.let { CategorySelectionUpdater(it) })
        }
        // Here data is the ZSlotData argument. A null slot, or a slot with no clickAction,
        // forwards null through handleClickActionEvent.
        handleClickActionEvent(data?.clickAction?.actionData)
    }

    /**
     * The incoming data may be null. It goes to LanroVoRvMapper.toRvItems as is, and this
     * class adds nothing to the mapping.
     */
    override suspend fun getCuratedRvData(data: LanroVoData): List<UniversalRvData> {
        // The parameter named data hides the constructor property, so the mapper receives the
        // argument supplied by the caller. That is not necessarily the object given to the
        // constructor. The mapper's list is returned without filtering or additions.
        return LanroVoRvMapper.toRvItems(data)
    }
    /**
     * From here to the factory, each override passes its arguments unchanged, in the same order,
     * to the method of the same name on snippetInteraction and adds no logic. What those callbacks
     * do is therefore decided entirely by snippetInteraction.
     */
    override fun fireAction(actionItemData: ActionItemData?, baseTrackingData: BaseTrackingData?) {
        snippetInteraction.fireAction(actionItemData, baseTrackingData)
    }

    /**
     * Returns whatever snippetInteraction returns, null included. It is the only forwarded method
     * whose result comes back through this class; all the others return Unit.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return snippetInteraction.getExtraTrackingForFooter(buttonData)
    }

    /**
     * A null item is forwarded as null; no check is made here.
     */
    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?) {
        snippetInteraction.handleAccordionSnippetType3Tap(item)
    }

    /**
     * A null button is forwarded as null, like the other ButtonData? callbacks below.
     */
    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        snippetInteraction.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * The Activity is handed on within the call and not stored, so this view model keeps no field
     * pointing to it.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        snippetInteraction.handleAlertPopupData(activity, customAlertPopupData)
    }

    /**
     * Note that this method takes ImageTextSnippetDataType32 and not ButtonData; it is forwarded
     * as it is.
     */
    override fun handleButtonClickActionEvent(item: ImageTextSnippetDataType32?) {
        snippetInteraction.handleButtonClickActionEvent(item)
    }

    /**
     * The action is non-null by type, so callers must supply one.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteraction.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Also the target of the two local handlers above. They call it with one argument, and those
     * calls land here, so snippetInteraction receives the default clickHandlerData from the
     * interface declaration. clickAction is typed Any? and is not inspected here.
     */
    override fun handleClickActionEvent(
        clickAction: Any?,
        clickHandlerData: SnippetClickHandlerData?
    ) {
        snippetInteraction.handleClickActionEvent(clickAction, clickHandlerData)
    }

    /**
     * A null button is forwarded unchanged.
     */
    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        snippetInteraction.handleFAccordionSnippetType1ButtonClick(data)
    }

    /**
     * The tapped accordion item may be null and goes on as it is.
     */
    override fun handleFAccordionSnippetType1Tap(item: FAccordionSnippetDataTypes1?) {
        snippetInteraction.handleFAccordionSnippetType1Tap(item)
    }

    /**
     * formField is non-null by type and is forwarded without validation.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteraction.handleFormField(formField)
    }

    /**
     * data may be null; no check is made here.
     */
    override fun handleNoShowClick(data: ButtonData?) {
        snippetInteraction.handleNoShowClick(data)
    }

    /**
     * data may be null and is forwarded unchanged.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteraction.handleV2ImageTextSnippetType16Tap(data)
    }

    /**
     * The three academy callbacks that follow all take a non-null AcademyPurchaseSnippetDataType1
     * and forward it unchanged.
     */
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteraction.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(item: AcademyPurchaseSnippetDataType1) {
        snippetInteraction.onAcademyPurchaseType1Clicked(item)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteraction.onAcademyRightButtonClick(data)
    }

    /**
     * The two numbered action-item callbacks keep their separate targets on snippetInteraction,
     * and both accept null.
     */
    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteraction.onActionItem1Clicked(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteraction.onActionItem2Clicked(actionItem)
    }

    /**
     * shouldIgnoreDelay is passed through as given; no delay is applied or skipped in this class.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, shouldIgnoreDelay: Boolean) {
        snippetInteraction.onActionItemClicked(actionItemData, shouldIgnoreDelay)
    }

    /**
     * data may be null and is forwarded unchanged.
     */
    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        snippetInteraction.onLorneDorType3ButtonClick(data)
    }

    /**
     * data may be null and is forwarded unchanged.
     */
    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteraction.onBGActionButtonClicked(data)
    }

    /**
     * This method takes ButtonData and is separate from the onBottomButtonClicked overloads below,
     * whose names differ in letter case and which take snippet data.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteraction.onBottomButtonCLicked(data)
    }

    /**
     * The four onBottomButtonClicked overloads are chosen at compile time by argument type, and
     * each forwards to the matching overload on snippetInteraction. With four nullable overloads,
     * a bare null argument cannot pick one, so callers pass a typed value.
     */
    override fun onBottomButtonClicked(item: FImageTextSnippetDataType10?) {
        snippetInteraction.onBottomButtonClicked(item)
    }

    override fun onBottomButtonClicked(item: FImageTextSnippetDataType7?) {
        snippetInteraction.onBottomButtonClicked(item)
    }

    override fun onBottomButtonClicked(item: V2ImageTextSnippetDataType10?) {
        snippetInteraction.onBottomButtonClicked(item)
    }

    /**
     * This overload covers section headers; its item type is the nested Data of SectionHeaderVR.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteraction.onBottomButtonClicked(data)
    }

    /**
     * item may be null and is forwarded unchanged.
     */
    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        snippetInteraction.onCalculationItemClick(item)
    }

    /**
     * The gallery item is non-null by type.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteraction.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteraction.onCenterButtonClicked(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteraction.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(item: ZShareSnippetDataType1?) {
        snippetInteraction.onCopyTapped(item)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteraction.onEditButtonClicked(data)
    }

    /**
     * Forwards the empty-state tap; a null item is passed on as null.
     */
    override fun onEmptyViewClick(item: EmptyViewDataType1?) {
        snippetInteraction.onEmptyViewClick(item)
    }

    override fun onFImageTextSnippetType11ItemClicked(item: FImageTextSnippetDataType11?) {
        snippetInteraction.onFImageTextSnippetType11ItemClicked(item)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        snippetInteraction.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(item: GarraniaImageTextSnippetDataType16?) {
        snippetInteraction.onFImageTextSnippetType16ItemClicked(item)
    }

    /**
     * Unlike most neighbouring callbacks, item is non-null here.
     */
    override fun onFImageTextSnippetType18Click(item: FImageTextSnippetDataType18) {
        snippetInteraction.onFImageTextSnippetType18Click(item)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        snippetInteraction.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(item: FImageTextSnippetDataType4?) {
        snippetInteraction.onFImageTextSnippetType4ItemClicked(item)
    }

    /**
     * Carries only the tapped image's ImageData, not the whole snippet.
     */
    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        snippetInteraction.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteraction.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(item: FImageTextSnippetDataType5?) {
        snippetInteraction.onFImageTextSnippetType5ItemClicked(item)
    }

    override fun onFImageTextType13Clicked(item: FImageTextSnippetDataType13?) {
        snippetInteraction.onFImageTextType13Clicked(item)
    }

    override fun onFImageTextType15Clicked(item: FImageTextSnippetDataType15?) {
        snippetInteraction.onFImageTextType15Clicked(item)
    }

    override fun onFImageTextType17ActionClick(item: FImageTextSnippetDataType17?) {
        snippetInteraction.onFImageTextType17ActionClick(item)
    }

    override fun onFImageTextType7ActionClick(item: FImageTextSnippetDataType7?) {
        snippetInteraction.onFImageTextType7ActionClick(item)
    }

    override fun onFImageTextType9Click(item: FImageTextDataType9?) {
        snippetInteraction.onFImageTextType9Click(item)
    }

    /**
     * Both the action and the item may be null. They keep their order when forwarded.
     */
    override fun onFPurchaseItemsClicked(
        buttonData: ActionItemData?,
        item: FPurchaseSnippetDataType2?
    ) {
        snippetInteraction.onFPurchaseItemsClicked(buttonData, item)
    }

    override fun onFPurchaseSnippetType1Click(item: FPurchaseSnippetDataType1?) {
        snippetInteraction.onFPurchaseSnippetType1Click(item)
    }

    override fun onFPurchaseSnippetType2Click(item: FPurchaseSnippetDataType2?) {
        snippetInteraction.onFPurchaseSnippetType2Click(item)
    }

    override fun onFTextSnippetType10Clicked(item: FTextSnippetDataType10?) {
        snippetInteraction.onFTextSnippetType10Clicked(item)
    }

    override fun onFTextSnippetType2ItemClicked(item: FTextSnippetDataType2?) {
        snippetInteraction.onFTextSnippetType2ItemClicked(item)
    }

    override fun onFTextSnippetType3ItemClicked(buttonData: ButtonData?) {
        snippetInteraction.onFTextSnippetType3ItemClicked(buttonData)
    }

    /**
     * fromCollapsed is passed through as given, and actionItemData is non-null by type.
     */
    override fun onFTextSnippetType4ItemClicked(
        actionItemData: FTextSnippetDataType4,
        fromCollapsed: Boolean
    ) {
        snippetInteraction.onFTextSnippetType4ItemClicked(actionItemData, fromCollapsed)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        snippetInteraction.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        snippetInteraction.onFTextSnippetType9RightButtonClicked(data)
    }

    /**
     * The action comes first and the item second, matching the call on snippetInteraction; both
     * may be null.
     */
    override fun onFTextType8ItemClicked(
        buttonData: ActionItemData?,
        item: GarraniaImageTextAppSnippetDataType1?
    ) {
        snippetInteraction.onFTextType8ItemClicked(buttonData, item)
    }

    /**
     * v is the focus flag and is forwarded as it is.
     */
    override fun onFocusChange(v: Boolean) {
        snippetInteraction.onFocusChange(v)
    }

    /**
     * buttonData is non-null by type.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        snippetInteraction.onFooterButtonClicked(buttonData)
    }

    /**
     * value stays a CharSequence and is not turned into a String here; securetyButton may be null
     * and goes on as it is.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        value: CharSequence,
        securetyButton: View?
    ) {
        snippetInteraction.onFormActionButtonClicked(data, value, securetyButton)
    }

    /**
     * data may be null and is forwarded unchanged.
     */
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        snippetInteraction.onFormSnippetEditTextHasFocus(data)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        snippetInteraction.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteraction.onHorizontalListActionClicked(data)
    }

    /**
     * horizontalRvData is non-null, but view may be null and is forwarded without a check.
     */
    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, view: View?) {
        snippetInteraction.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?) {
        snippetInteraction.onImageTextSnippetType11Click(item)
    }

    /**
     * item is non-null by type.
     */
    override fun onImageTextSnippetType33Clicked(item: ImageTextSnippetDataType33) {
        snippetInteraction.onImageTextSnippetType33Clicked(item)
    }

    /**
     * One of several impression callbacks; this class records nothing and only forwards them.
     */
    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) {
        snippetInteraction.onImageTextType14V2Impression(item)
    }

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) {
        snippetInteraction.onImageTextType14V2RightActionClick(item)
    }

    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?) {
        snippetInteraction.onImageTextType15V2ActionClick(item)
    }

    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?) {
        snippetInteraction.onImageTextType15V2RightActionClick(item)
    }

    /**
     * dataType16 is non-null by type.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteraction.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) {
        snippetInteraction.onImageTextType17Click(item)
    }

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?) {
        snippetInteraction.onImageTextType18Click(item)
    }

    /**
     * An impression callback; nothing is counted here.
     */
    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) {
        snippetInteraction.onImageTextType18Impression(item)
    }

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?) {
        snippetInteraction.onImageTextType1Click(item)
    }

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?) {
        snippetInteraction.onImageTextType1V2Click(item)
    }

    override fun onEvleTo1Click(item: ImageTextSnippetDataType21?) {
        snippetInteraction.onEvleTo1Click(item)
    }

    /**
     * An impression callback; the item may be null.
     */
    override fun onEvleTo1Impression(item: ImageTextSnippetDataType21?) {
        snippetInteraction.onEvleTo1Impression(item)
    }

    override fun onEvleTo2Click(item: ImageTextSnippetDataType22?) {
        snippetInteraction.onEvleTo2Click(item)
    }

    override fun onEvleTo2Impression(item: ImageTextSnippetDataType22?) {
        snippetInteraction.onEvleTo2Impression(item)
    }

    override fun onEvleTo3Click(item: ImageTextSnippetDataType23?) {
        snippetInteraction.onEvleTo3Click(item)
    }

    override fun onEvleTo5Click(item: ImageTextSnippetDataType25?) {
        snippetInteraction.onEvleTo5Click(item)
    }

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) {
        snippetInteraction.onImageTextType2Click(item)
    }

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) {
        snippetInteraction.onImageTextType2V2Click(item)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        snippetInteraction.onImageTextType30Click(item)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteraction.onImageTextType31Click(item)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteraction.onImageTextType35Click(item)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        snippetInteraction.onImageTextType3Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteraction.onImageTextType3V2Click(item)
    }

    override fun onImageTextType41Click(item: ZImageTextSnippetDataType41?) {
        snippetInteraction.onImageTextType41Click(item)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteraction.onImageTextType42Click(item)
    }

    /**
     * This callback receives only an ActionItemData, not a snippet item.
     */
    override fun onImageTextType43Click(item: ActionItemData?) {
        snippetInteraction.onImageTextType43Click(item)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        snippetInteraction.onImageTextType4Click(item)
    }

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
        snippetInteraction.onImageTextType5Click(item)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteraction.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteraction.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteraction.onImageTextType7Click(item)
    }

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
        snippetInteraction.onImageTextType7V10ActionClick(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteraction.onImageTextType7V2Click(item)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteraction.onImageTextType8Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteraction.onImageTextType9Click(item)
    }

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        snippetInteraction.onImageTextType9V2Click(item)
    }

    /**
     * The item is non-null by type.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteraction.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) {
        snippetInteraction.onMenuItemDescriptionExpanded(item)
    }

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?) {
        snippetInteraction.onMultilineTextSnippet1Clicked(item)
    }

    override fun onNotificationClicked(item: FSolviLinDataType1?) {
        snippetInteraction.onNotificationClicked(item)
    }

    /**
     * shouldIgnoreDelay is forwarded as given, and the pill is non-null.
     */
    override fun onPillClicked(pill: ZGarraniaPillsType1Data, shouldIgnoreDelay: Boolean) {
        snippetInteraction.onPillClicked(pill, shouldIgnoreDelay)
    }

    /**
     * view is non-null while item may be null; both go on in the same order.
     */
    override fun onLanroMexSnippetType3Click(view: View, item: LanroMexSnippetDataType3?) {
        snippetInteraction.onLanroMexSnippetType3Click(view, item)
    }

    /**
     * The two onPositionSelected overloads are picked by the type of itemData. selectedPos and
     * startPos are forwarded without any range check.
     */
    override fun onPositionSelected(
        selectedPos: Int,
        startPos: Int,
        itemData: ZTvSwitchDataWithEndText
    ) {
        snippetInteraction.onPositionSelected(selectedPos, startPos, itemData)
    }

    /**
     * This overload covers pill tabs, and receives the same unchecked positions.
     */
    override fun onPositionSelected(
        selectedPos: Int,
        startPos: Int,
        itemData: ZTabSnippetType2PillsData
    ) {
        snippetInteraction.onPositionSelected(selectedPos, startPos, itemData)
    }

    /**
     * Only forwards. This view model's own LiveData and constructor values are left as they are.
     */
    override fun onProviderCleared() {
        snippetInteraction.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(item: PurchaseWidgetSnippetDataType3?) {
        snippetInteraction.onPurchaseSnippetClicked(item)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        snippetInteraction.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        snippetInteraction.onRenewButtonClicked(data)
    }

    /**
     * Both arguments may be null and keep their order.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, trackingClickAction: ActionItemData?) {
        snippetInteraction.onRestaurantClick(data, trackingClickAction)
    }

    /**
     * Does not call fetchDataFromRepo in this class; any reload is left to snippetInteraction.
     */
    override fun onRetryClicked() {
        snippetInteraction.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteraction.onRightActionClicked(data)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        snippetInteraction.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteraction.onRightButtonClicked(data)
    }

    /**
     * data is non-null by type.
     */
    override fun onRightTextTapped(data: ActionItemData) {
        snippetInteraction.onRightTextTapped(data)
    }

    /**
     * The action comes first and the item second; both may be null.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        item: ZSavingSnippetDataType1?
    ) {
        snippetInteraction.onSavingsSnippetBottomContainerClicked(data, item)
    }

    override fun onShareButtonTapped(item: ZShareSnippetDataType1?) {
        snippetInteraction.onShareButtonTapped(item)
    }

    /**
     * data is non-null by type.
     */
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteraction.onShowSelectionPopup(data)
    }

    /**
     * Unlike the ZSlotData overload above, this one posts no selection update and leaves the whole
     * tap to snippetInteraction.
     */
    override fun onSlotClicked(data: FSlotData?) {
        snippetInteraction.onSlotClicked(data)
    }

    /**
     * The four onSnippetClicked overloads are resolved by argument type. Only the
     * ImageTextSnippetDataType13 overload takes a non-null value.
     */
    override fun onSnippetClicked(dataType12: ImageTextSnippetDataType12?) {
        snippetInteraction.onSnippetClicked(dataType12)
    }

    override fun onSnippetClicked(dataType13: ImageTextSnippetDataType13) {
        snippetInteraction.onSnippetClicked(dataType13)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        snippetInteraction.onSnippetClicked(item)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetClicked(item)
    }

    /**
     * A null item is forwarded as null.
     */
    override fun onSnippetDismissed(item: ImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetDismissed(item)
    }

    override fun onSnippetType19Click(item: ActionItemData?) {
        snippetInteraction.onSnippetType19Click(item)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        snippetInteraction.onSnippetType23ButtonClick(data)
    }

    /**
     * checked is a nullable Boolean, so null is forwarded alongside true and false.
     */
    override fun onSnippetType23CheckboxClick(checked: Boolean?) {
        snippetInteraction.onSnippetType23CheckboxClick(checked)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        snippetInteraction.onSnippetType23Click(data)
    }

    /**
     * The list is forwarded as the same reference, and an empty list is forwarded too.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        snippetInteraction.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType24Click(item: GarraniaImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetType24Click(item)
    }

    override fun onSnippetType24RightButtonClick(item: GarraniaImageTextSnippetDataType24?) {
        snippetInteraction.onSnippetType24RightButtonClick(item)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        snippetInteraction.onSnippetType37Clicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteraction.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?) {
        snippetInteraction.onTagLayoutType1Clicked(item)
    }

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        snippetInteraction.onTagLayoutType2Clicked(item)
    }

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?) {
        snippetInteraction.onTagLayoutType3ActionClicked(item)
    }

    override fun onTextButtonType3Clicked(item: TextButtonSnippetDataType3?) {
        snippetInteraction.onTextButtonType3Clicked(item)
    }

    /**
     * Both arguments may be null and keep their order.
     */
    override fun onTextClicked(data: ZTextViewItemRendererData?, trackingClickAction: ActionItemData?) {
        snippetInteraction.onTextClicked(data, trackingClickAction)
    }

    /**
     * The action is non-null by type.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteraction.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(item: TextSnippetType3Data?) {
        snippetInteraction.onTextSnippetType3Click(item)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        snippetInteraction.onTitleButtonClick(data)

    }

    /**
     * sourceId is a non-null String, while item may be null.
     */
    override fun onToggleInteracted(item: ToggleButtonData?, sourceId: String) {
        snippetInteraction.onToggleInteracted(item, sourceId)
    }

    override fun onToggleType1SwitchClick(actionItem: ActionItemData?) {
        snippetInteraction.onToggleType1SwitchClick(actionItem)
    }

    /**
     * data is typed Any? and is forwarded without a type check.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteraction.onType14ItemClicked(data)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        snippetInteraction.onType17ButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(item: FImageTextSnippetDataType19?) {
        snippetInteraction.onType19BottomButtonClicked(item)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteraction.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        snippetInteraction.onType21ButtonClick(data)
    }

    /**
     * view is a non-null ViewProvider, while data may be null.
     */
    override fun onType21RightButtonClick(data: ButtonData?, view: ViewProvider) {
        snippetInteraction.onType21RightButtonClick(data, view)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        snippetInteraction.onType28ItemClicked(item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        snippetInteraction.onType29ItemClicked(item)
    }

    override fun onType36ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteraction.onType36ItemClicked(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteraction.onType38ItemClicked(item)
    }

    /**
     * The decrement and increment-failed callbacks both forward the item unchanged; no counts are
     * kept here.
     */
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteraction.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteraction.onType38ItemIncrementFailed(item)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteraction.onType39InfoClicked(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteraction.onType39ItemClicked(item)

    }

    /**
     * The WeakReference is passed on without being read, so this class adds no strong reference to
     * the view.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetDataType39?) {
        snippetInteraction.onType39ViewImpression(view, item)

    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteraction.onType40ItemClicked(item)

    }

    /**
     * Takes no arguments and only forwards the event.
     */
    override fun onV2ImageText31TransitionEnd() {
        snippetInteraction.onV2ImageText31TransitionEnd()

    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
        snippetInteraction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(item)

    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteraction.onV2ImageTextSnippetType17ItemClicked(item)

    }

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23Clicked(item)

    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23Decremented(item)

    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(item: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23DescriptionExpanded(item)

    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        snippetInteraction.onV2ImageTextSnippetType23IncrementFailed(item)

    }

    /**
     * This method and the next take non-null items, unlike the nullable V2 callbacks around them.
     */
    override fun onV2ImageTextSnippetType34Clicked(item: V2ImageTextSnippetDataType34) {
        snippetInteraction.onV2ImageTextSnippetType34Clicked(item)
    }

    override fun onV2ImageTextSnippetType52Clicked(item: ZV2ImageTextSnippetDataType52) {
        snippetInteraction.onV2ImageTextSnippetType52Clicked(item)
    }

    override fun onV2ImageTextType31Click(item: V2ImageTextSnippetDataType31?) {
        snippetInteraction.onV2ImageTextType31Click(item)

    }

    override fun onV2ImageTextType35Click(item: V2ImageTextSnippetDataType35?) {
        snippetInteraction.onV2ImageTextType35Click(item)

    }

    override fun onV2ImageTextType36Click(item: V2ImageTextSnippetDataType36?) {
        snippetInteraction.onV2ImageTextType36Click(item)

    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        snippetInteraction.onV2ImageTextType49BottomButtonClicked(data)

    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteraction.onV2Type13ItemClicked(type)

    }

    /**
     * Both ids may be null and are forwarded unchanged.
     */
    override fun onVideoCompleted(videoId: String?, trackingId: String?) {
        snippetInteraction.onVideoCompleted(videoId, trackingId)

    }

    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        item: ZVideoShowcaseSnippetData?
    ) {
        snippetInteraction.onVideoShowcaseButtonClicked(data, item)
    }

    /**
     * The action comes first and the item second; both may be null.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        item: ViewPagerSnippetType6Data?
    ) {
        snippetInteraction.onViewPagerSnippetType6BottomContainerButtonClicked(data, item)

    }

    /**
     * actionTabId is non-null, previousTabId may be null, and all three values keep their order.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        buttonData: ActionItemData,
        actionTabId: String,
        previousTabId: String?
    ) {
        snippetInteraction.onZLanroMexSnippetType2ButtonTapped(
            buttonData,
            actionTabId,
            previousTabId
        )
    }

    /**
     * previousTabId may be null, for example when no earlier tab is known to the caller.
     */
    override fun onZLanroMexSnippetType2ItemSelected(
        actionTabId: String,
        previousTabId: String?
    ) {
        snippetInteraction.onZLanroMexSnippetType2ItemSelected(
            actionTabId,
            previousTabId
        )
    }

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?) {
        snippetInteraction.onZV2ImageTextSnippetType18Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?) {
        snippetInteraction.onZV2ImageTextSnippetType19Clicked(item)
    }

    /**
     * view is non-null, while item may be null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        item: V2ImageTextSnippetDataType20?
    ) {
        snippetInteraction.onZV2ImageTextSnippetType20Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(item: V2ImageTextSnippetDataType20?) {
        snippetInteraction.onZV2ImageTextSnippetType20CopyIconClicked(item)
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        snippetInteraction.onZViewPagerSnippetType1ItemClicked(item)
    }

    /**
     * Same argument rules as the LanroMex type 2 button tap above.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        buttonData: ActionItemData,
        actionTabId: String,
        previousTabId: String?
    ) {
        snippetInteraction.onZViewPagerSnippetType2ButtonTapped(
            buttonData,
            actionTabId,
            previousTabId
        )
    }

    /**
     * actionTabId is non-null, while previousTabId may be null.
     */
    override fun onZViewPagerSnippetType2ItemSelected(actionTabId: String, previousTabId: String?) {
        snippetInteraction.onZViewPagerSnippetType2ItemSelected(actionTabId, previousTabId)
    }

    /**
     * item may be null and is forwarded unchanged.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteraction.titleButtonClicked(item)
    }

    /**
     * list may be null. videoDuration is a Long, passed on without any unit conversion.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, videoDuration: Long) {
        snippetInteraction.trackVideoShowcaseClicked(list, videoDuration)
    }

    /**
     * Builds LanroVoVM for a ViewModelProvider. Unlike the constructor, the factory accepts a
     * null extraParams and replaces it with a new empty HashMap. That way the view model, and the
     * repo call in fetchDataFromRepo, never receive null.
     */
    class ViewModelFactory(
        val repo: LanroVoRepo,
        val data: LanroVoData?,
        val snippetInteraction: BaseSnippetInteractionProvider,
        val extraParams: HashMap<String, Any?>?
    ) : ViewModelProvider.Factory {
        /**
         * Each call builds a new instance. Reuse across configuration changes comes from the
         * ViewModelProvider's store, not from this factory. The cast to T matches because the
         * check below only lets through T values that LanroVoVM can be assigned to.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                // The check passes when modelClass is LanroVoVM itself or one of its
                // supertypes. A request for ViewModel::class.java therefore still gets a new
                // LanroVoVM. A request for any other ViewModel subclass fails and falls
                // through to the exception.
                modelClass.isAssignableFrom(LanroVoVM::class.java) ->
                    LanroVoVM(repo, data, snippetInteraction, extraParams ?: HashMap()) as T
                else ->
                    throw IllegalArgumentException("Unknown class name")
            }
        }
    }

}
