/*
 * Defines the contract for a generic bottom sheet's view model: the state a screen observes and
 * the snippet callbacks it must answer. State flows out through read-only LiveData for the header,
 * footer button, list content, tab data and overlay. It also flows out through a coroutine Channel
 * for accordion actions and a MutableLiveData that carries an AdapterRefreshListener. Input comes
 * in through loadBottomSheetContent, onRetryClicked and the many snippet handlers from
 * BaseSnippetInteractionProvider, which are redeclared here without bodies. getOverlayContent
 * turns a Resource.Status into the NitroOverlayData the overlay shows, and every field and
 * behaviour comes from the implementing class.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.app.Activity
import android.view.View

import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData
import com.elnenor.commons.network.Resource
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.ViewProvider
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
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import app.carousel.CarouselGalleryItem
import draviNex.MultiScrollViewItem
import kotlinx.coroutines.channels.Channel
import ui.callbacks.AdapterRefreshListener

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Redeclaring a parent member with override and no body makes it abstract again in this interface.
 * A class implementing GenericBottomSheetVM must therefore give a body for each listed handler,
 * even where BaseSnippetInteractionProvider supplies a default. Adding a handler here forces a
 * change in every implementation, and an override name must match a parent member or the interface
 * does not compile.
 */
interface GenericBottomSheetVM : BaseSnippetInteractionProvider {
    /**
     * Exposed as read-only LiveData, so observers can read but not set it; the value type is
     * nullable, so the header view needs a path for an absent header as well as a present one.
     */
    val headerLd: LiveData<GenericBottomSheetData.Header?>
    /**
     * Footer button state, nullable like the header, so whatever observes it must cope with a null
     * value as well as a FooterSnippetType2Data.
     */
    val bottomButtonLD: LiveData<FooterSnippetType2Data?>
    /**
     * The list is typed non-null, but it may still be empty, and an empty list is a valid value
     * the adapter observing it must render.
     */
    val pageContent: LiveData<List<UniversalRvData>>
    /**
     * Both the LiveData value and the list inside it are nullable. Tabs can therefore be null or a
     * present but empty list, and an observer sees these as two different states.
     */
    val tabContentData: LiveData<List<GenericBottomSheetData.TabData>?>
    /**
     * Overlay state is non-null at the type level; getOverlayContent is the declared way to build
     * such a value from a Resource.Status.
     */
    val overlayLiveData: LiveData<NitroOverlayData>
    /**
     * A Channel rather than LiveData: each element sent is delivered to exactly one receiver and
     * is gone once received. LiveData, by contrast, keeps its latest value and redelivers it to
     * new observers, so accordion actions behave as one-shot events here.
     */
    val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData>
    /**
     * Unlike the other state fields this is exposed as MutableLiveData, so any holder of the view
     * model can set or post a listener on it, not only the implementation.
     */
    val universalListUpdateEvent: MutableLiveData<AdapterRefreshListener>
    /**
     * Retry entry point with no arguments; whatever it triggers must reach the screen through the
     * LiveData fields, since it returns nothing.
     */
    override fun onRetryClicked()
    /**
     * Returns a non-null NitroOverlayData for whatever status is passed. An implementation
     * therefore needs a result even for Resource.Status values it does not treat specially.
     */
    fun getOverlayContent(status: Resource.Status): NitroOverlayData
    /**
     * Takes no parameters and returns nothing, so any loaded content can only reach the UI through
     * headerLd, pageContent, tabContentData and the other observable fields.
     */
    fun loadBottomSheetContent()
    /**
     * One of two onPositionSelected overloads, chosen at compile time by the static type of the
     * third argument: ZTabSnippetType2PillsData here, ZTvSwitchDataWithEndText in the other.
     * position and index1 are plain Ints, and this declaration enforces no range on them.
     */
    override fun onPositionSelected(position: Int, index1: Int, data: ZTabSnippetType2PillsData)
    /**
     * A val with a getter-like name; it is nullable, so readers must handle the case where no
     * GenericBottomSheetData is held.
     */
    val getBottomSheetData: GenericBottomSheetData?
    override fun onPositionSelected(position: Int, index1: Int, data: ZTvSwitchDataWithEndText)
    /**
     * The tap data is nullable, so an implementation must still define what happens when the
     * accordion is tapped with no data.
     */
    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?)
    override fun handleFAccordionSnippetType1ButtonClick(button: ButtonData?)
    /**
     * This and the next two handlers share the non-null AcademyPurchaseSnippetDataType1 and differ
     * only in which part of the snippet was tapped, so callers must have the data before calling
     * any of them.
     */
    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1)
    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1)
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    /**
     * duration is a Long whose unit this signature does not state, and the tracking list may be
     * null or empty.
     */
    override fun trackVideoShowcaseClicked(data: List<TrackingData>?, duration: Long)
    /**
     * Takes a non-null action plus a tag and an optional setId. The same tag and setId shape
     * appears in onZLanroMexSnippetType2ItemSelected and in the ZViewPagerSnippetType2 pair near
     * the end.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(actionItemData: ActionItemData, tag: String, setId: String?)
    override fun onZLanroMexSnippetType2ItemSelected(tag: String, setId: String?)
    override fun onImageTextType1Click( data: ImageTextSnippetDataType1?)
    /**
     * data is typed Any?, so an implementation must check its runtime type before reading anything
     * from it, and null can also arrive.
     */
    override fun onType14ItemClicked (data: Any?)
    override fun onZV2ImageTextSnippetType18Clicked( data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)
    override fun onImageTextType14V2RightActionClick(data : V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick (data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick (data: V2ImageTextSnippetDataType15?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    override fun onV2ImageTextSnippetType23Clicked( data: V2ImageTextSnippetDataType23?)
    /**
     * Decrement and failed increment are reported as separate callbacks carrying the same nullable
     * Type23 data, next to the click and description-expanded callbacks.
     */
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?)
    /**
     * The anchor ViewProvider arrives together with a possibly null button, so an implementation
     * has a view reference to place UI against even when the button is absent.
     */
    override fun onType21RightButtonClick(button: ButtonData?, anchor: ViewProvider)
    override fun onToggleType1SwitchClick(actionItemData: ActionItemData?)
    /**
     * id is a non-null String while data is nullable, so a call always names a toggle even when
     * its ToggleButtonData is null.
     */
    override fun onToggleInteracted(data : ToggleButtonData?, id : String)
    override fun onNotificationClicked(data: FSolviLinDataType1?)
    /**
     * The rail data is non-null but the view is nullable, so impression handling cannot assume an
     * attached view.
     */
    override fun onHorizontalRailImpression(data: BaseHorizontalData, view: View?)
    /**
     * One of the few handlers whose View is non-null; the snippet data beside it may still be
     * null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    /**
     * Carries no arguments, so it signals only that a transition ended, with no snippet data
     * attached.
     */
    override fun onV2ImageText31TransitionEnd()
    override fun onType21ButtonClick(button: ButtonData?)
    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun handleNoShowClick(button: ButtonData?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onRightButtonClicked(button: ButtonData?)
    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?)
    override fun onType17ButtonClicked (button: ButtonData?)
    override fun onEvleTo3Click (data: ImageTextSnippetDataType23?)
    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?)
    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    /**
     * Receives only an ActionItemData, which may be null, rather than the snippet's own data type.
     */
    override fun onSnippetType19Click(actionItemData: ActionItemData?)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    override fun onEvleTo2Impression(data: ImageTextSnippetDataType22?)
    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onImageTextType43Click(data: ActionItemData?)
    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?)
    override fun onEditButtonClicked(button: ButtonData?)
    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?)
   override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean)
    /**
     * Generic action entry point. Both the action and its tracking data may be null, so an
     * implementation must handle either one missing.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
    /**
     * Returns a java.util.HashMap, imported explicitly, of String keys to non-null Any values,
     * built for a non-null button.
     */
    override fun getExtraTrackingForFooter(button: ButtonData): HashMap<String, Any>
    override fun handleAccordionSnippetTypeButtonTap(button: ButtonData?)
    /**
     * The Activity is passed in with each call rather than held by this interface, so the caller
     * supplies the context for each alert shown.
     */
    override fun handleAlertPopupData(activity: Activity, alertData: AlertData)
    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?)
    /**
     * Takes a non-null action, unlike fireAction and onActionItem1Clicked, which accept null.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData)
    /**
     * data and handlerData may both be null here. Any branch that reads data needs a null path.
     */
    override fun handleClickActionEvent(data: Any?, handlerData: SnippetClickHandlerData?)
    override fun handleFormField(data: FormFieldData)
    override fun onActionItem1Clicked(actionItemData: ActionItemData?)
    override fun onActionItem2Clicked(actionItemData: ActionItemData?)
    /**
     * isChecked arrives with the non-null action, so the handler gets the check state in the same
     * call.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isChecked: Boolean)
    override fun onLorneDorType3ButtonClick(actionItemData: ActionItemData?)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    /**
     * Spelled with a capital L in CLicked, it is a separate member from the onBottomButtonClicked
     * overloads that follow, not one of them.
     */
    override fun onBottomButtonCLicked(button: ButtonData?)
    /**
     * Four onBottomButtonClicked overloads follow, chosen by the static type of the argument. All
     * four parameters are nullable, so a bare null literal is ambiguous and does not compile, and
     * callers must pass a typed value.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?)
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    /**
     * CarouselGalleryItem is non-null, so the caller guarantees an item exists before calling.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem)
    override fun onCenterButtonClicked(button: ButtonData?)
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    override fun onEmptyViewClick(data: EmptyViewDataType1?)
    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?)
    override fun onFImageTextSnippetType16ButtonClicked(button: ButtonData?)
    override fun onFImageTextSnippetType16ItemClicked(data: GarraniaImageTextSnippetDataType16?)
    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18)
    override fun onFImageTextSnippetType3FooterButtonClicked(button: ButtonData?)
    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?)
    /**
     * Receives only the tapped ImageData, which may be null, not the whole Type4 snippet.
     */
    override fun onFImageTextSnippetType4RightImageClicked(image: ImageData?)
    override fun onFImageTextSnippetType5ButtonClicked(button: ButtonData?)
    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?)
    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?)
    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?)
    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?)
    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?)
    override fun onFImageTextType9Click(data: FImageTextDataType9?)
    /**
     * Passes the action and the snippet data together, both nullable, so either may be missing
     * independently.
     */
    override fun onFPurchaseItemsClicked(actionItemData: ActionItemData?, data: FPurchaseSnippetDataType2?)
    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?)
    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?)
    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?)
    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?)
    override fun onFTextSnippetType3ItemClicked(button: ButtonData?)
    /**
     * Unlike most handlers the snippet data is non-null here, and the checkbox state arrives with
     * it.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isChecked: Boolean)
    override fun onFTextSnippetType9BottomButtonClicked(button: ButtonData?)
    override fun onFTextSnippetType9RightButtonClicked(button: ButtonData?)
    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?)
    override fun onFTextType8ItemClicked(actionItemData: ActionItemData?, data: GarraniaImageTextAppSnippetDataType1?)
    /**
     * Only a Boolean is passed, so the arguments alone do not say which field gained or lost
     * focus.
     */
    override fun onFocusChange(hasFocus: Boolean)
    override fun onFooterButtonClicked(button: ButtonData)
    /**
     * text is a non-null CharSequence even when data or view is null, so the entered text is
     * always available to the handler.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence, view: View?)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    override fun onHeaderButtonClicked(button: ButtonData?)
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?)
    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?)
    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    /**
     * MultiScrollViewItem is non-null, so there is no null path to handle here.
     */
    override fun onItemClicked(item: MultiScrollViewItem)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)
    /**
     * Takes no arguments; this declaration does not fix its order relative to the other callbacks.
     */
    override fun onProviderCleared()
    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?)
    override fun onRatingButtonClicked(button: ButtonData?)
    override fun onRenewButtonClicked(button: ButtonData?)
    /**
     * Card data and action are both nullable and independent, so a click can carry either, both or
     * neither.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?)
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onRightButtonClick(data: CartImageTextTypeData?)
    override fun onRightTextTapped(actionItemData: ActionItemData)
    /**
     * Passes the bottom container's action alongside the savings snippet data, both nullable.
     */
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    /**
     * CustomSelectionPopupActionData is non-null, so the popup request always carries its data.
     */
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData)
    override fun onSlotClicked(data: FSlotData?)
    /**
     * Four onSnippetClicked overloads follow, one per snippet type. ImageTextSnippetDataType13 is
     * the only non-null parameter, so a null literal matches the other three and is still
     * ambiguous.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType13)
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    /**
     * Dismissal of the Type24 snippet is reported separately from its click, with the same
     * nullable data type.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onSnippetType23ButtonClick(button: ButtonData?)
    /**
     * isChecked is a nullable Boolean, so three states can arrive: true, false and null.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?)
    override fun onSnippetType23Click(actionItemData: ActionItemData?)
    /**
     * Receives the full list of selected ids, and an empty list is a valid value meaning nothing
     * is selected.
     */
    override fun onSnippetType23SubItemSelected(selectedIds: List<String>)
    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?)
    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?)
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?)
    override fun onFenteVoSnippetType1itemClicked(actionItemData: ActionItemData?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    /**
     * Text renderer data and action arrive together, each nullable.
     */
    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItemData: ActionItemData?)
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onTitleButtonClick(data: CartImageTextTypeData?)
    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?)
    override fun onType19RightButtonClicked(button: ButtonData?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    /**
     * The view comes wrapped in a WeakReference, so the handler does not keep it alive. get() can
     * return null once the view has been collected, which must be checked before use.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    /**
     * Both Type34 and Type52 click handlers take non-null data, unlike most image-text handlers
     * here.
     */
    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34)
    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52)
    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?)
    override fun onV2ImageTextType49BottomButtonClicked(button: ButtonData?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    /**
     * Both the video id and the url are nullable, so completion can be reported without either.
     */
    override fun onVideoCompleted(videoId: String?, url: String?)
    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?)
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
    /**
     * Same tag and optional setId shape as the LanroMex Type2 pair near the top, with a non-null
     * action.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, tag: String, setId: String?)
    override fun onZViewPagerSnippetType2ItemSelected(tag: String, setId: String?)
    /**
     * TitleRvData may be null, so title button handling needs a null path.
     */
    override fun titleButtonClicked(data: TitleRvData?)


}
