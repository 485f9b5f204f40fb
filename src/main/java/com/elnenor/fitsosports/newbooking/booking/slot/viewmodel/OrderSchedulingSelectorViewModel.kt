/*
 * Declares, with no code of its own, everything a view model for choosing booking time slots must
 * offer. It joins SlotFragmentContract and BaseSnippetInteractionProvider, then adds a slot fetch,
 * a slot-id lookup and a set of LiveData holders. Callers drive an implementation through
 * fetchTimeSlots and the many snippet callbacks, and read results back by observing the LiveData
 * properties, which each implementing class must create and fill. Most inherited callbacks are
 * restated with override and no body, which keeps them abstract in a Kotlin interface, so an
 * implementing class has to give every one a body. No call order is enforced by these types.
 */
package com.elnenor.fitsosports.newbooking.booking.slot.viewmodel

import android.app.Activity
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.bookings.slots.BookingStatusResponse
import com.elnenor.fitsosports.bookings.slots.SlotsResponse
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData
import com.elnenor.fitsosports.newbooking.booking.slot.SlotFragmentContract
import com.elnenor.uikit.BaseSnippetInteractionProvider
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
import com.elnenor.uikit.ClickRequestData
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
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.RightButtonClickCallback
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData

import app.carousel.CarouselGalleryItem

import java.lang.ref.WeakReference

import draviNex.MultiScrollViewItem

import tracking.PageEvent

/**
 * An interface can only extend interfaces, so both parents here are interfaces. A class
 * implementing this one takes on the members of both, and a member with the same signature in both
 * parents needs only one body in that class.
 */
interface OrderSchedulingSelectorViewModel : SlotFragmentContract, BaseSnippetInteractionProvider {
    /**
     * This is declared here, not inherited. The date arrives as a plain String, and the signature
     * enforces no format. Values in deeplinkQueryParams may be null, so implementations cannot
     * assume that a present key carries a value.
     */
    fun fetchTimeSlots(slotId: String?, date: String?, deeplinkQueryParams: HashMap<String, Any?>?)

    /**
     * The spelling "CLicked" has to match the inherited declaration exactly, or this stops
     * overriding it. Kotlin names are case-sensitive, so this method is separate from the
     * onBottomButtonClicked overloads.
     */
    override fun onBottomButtonCLicked(button: ButtonData?)

    /**
     * Each restated callback must keep its inherited signature exactly. Changing a parameter type
     * or its nullability makes the override keyword fail with "overrides nothing", because no
     * inherited member would match any more.
     */
    override fun onPurchaseSnippetClicked(item: PurchaseWidgetSnippetDataType3?)
    /**
     * onCopyTapped and onShareButtonTapped take the same nullable share data, so only the method
     * name tells the two handlers apart. Both must cope with a null argument.
     */
    override fun onCopyTapped(item: ZShareSnippetDataType1?)
    override fun onShareButtonTapped(item: ZShareSnippetDataType1?)
    /**
     * Id and URL are nullable independently, so an implementation cannot count on either one to
     * identify the finished video. It has to handle every combination, including both being null.
     */
    override fun onVideoCompleted(videoId: String?, videoUrl: String?)
    /**
     * The parameter is non-null, so a Java caller passing null is stopped by Kotlin's parameter
     * check before the implementation body runs.
     */
    override fun onCarouselGalleryItemClicked(carouselGalleryItem: CarouselGalleryItem)
    /**
     * A null ActionItemData is legal here, so implementations must decide what a tap with no
     * action does.
     */
    override fun onSnippetType19Click(action: ActionItemData?)

    //booking widget interaction
    override fun handleButtonClickInteraction(apiData: ActionItemData)
    /**
     * Holds three states: true, false and null. Observers must treat null separately from false. A
     * fresh MutableLiveData also reads null before any value is set.
     */
    val refreshLD: MutableLiveData<Boolean?>
    /**
     * The type argument is non-null PageEvent, yet a MutableLiveData created without an initial
     * value still returns null from value until the first set or post.
     */
    val trackingData: MutableLiveData<PageEvent>

    /**
     * Being a MediatorLiveData, it can merge other LiveData through addSource. Changes from those
     * sources only reach it while it has an active observer.
     */
    val schedulingResponseDataLD: MediatorLiveData<SlotsResponse?>
    /**
     * A plain mutable property beside schedulingResponseDataLD. Nothing in this interface ties the
     * two together, so writing one does not change the other unless the implementation does so.
     */
    var schedulingResponseData: SlotsResponse?
    val bottomButtonData: MutableLiveData<FooterSnippetType2Data?>
    /**
     * Shares its name with the resetFooterButton(reset) function at the end. Kotlin allows a
     * property and a function with the same name. The bare name resolves to this LiveData, and a
     * call with a Boolean argument resolves to the function.
     */
    val resetFooterButton: MutableLiveData<Boolean?>
    /**
     * The Resource inside is non-null, so Kotlin code cannot set null here, unlike
     * bookingStatusData, whose Resource is nullable. A value read before any set is still null.
     */
    val schedulingTimeResponseLD: MutableLiveData<Resource<SlotsResponse>>
    /**
     * Nullable at the Resource level, so observers must handle a null emission as well as whatever
     * states the Resource carries.
     */
    val bookingStatusData: MutableLiveData<Resource<BookingStatusResponse>?>
    override fun onProviderCleared()
    /**
     * Accepts null, so an observer has to handle a null emission as a state of its own, not only
     * as the initial empty value.
     */
    val parentOverlayLD: MutableLiveData<NitroOverlayData?>
    /**
     * The action is typed Any?, so an implementation must check its runtime type, for example with
     * an is check against ActionItemData, before reading it. requestData may be null on its own.
     */
    override fun handleClickActionEvent(actionItemData: Any?, requestData: ClickRequestData?)
    /**
     * A null notification payload is allowed and must not be assumed away.
     */
    override fun onNotificationClicked(data: FSolviLinDataType1?)
    /**
     * Both indices are plain Ints with no stated range, and the result is nullable, so callers
     * must handle null. The signature does not say which index pairs are valid.
     */
    fun getSlotId(dayIndex: Int, slotIndex: Int): String?
    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18)
    /**
     * Like most ButtonData callbacks here, the button is nullable. Implementations must handle a
     * tap that arrives without button data.
     */
    override fun onFImageTextSnippetType3FooterButtonClicked(item: ButtonData?)
    override fun onFImageTextSnippetType5ButtonClicked(buttonData: ButtonData?)
    /**
     * Tap and button tap on the same accordion snippet come through separate methods: the first
     * gets the whole snippet data, the second only the ButtonData.
     */
    override fun handleAccordionSnippetType3Tap(item: ZAccordionSnippetDataType3?)
    override fun handleAccordionSnippetTypeButtonTap(button: ButtonData?)
    /**
     * The data is non-null, and the new selection state arrives as its own Boolean. An
     * implementation can read the state from isSelected instead of from the data object.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isSelected: Boolean)
    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?)
    /**
     * The F-prefixed type 16 item and the ZV2 type 16 snippet on the next line are different data
     * types with separate handlers.
     */
    override fun onFImageTextSnippetType16ItemClicked(snippet: GarraniaImageTextSnippetDataType16?)
    override fun handleV2ImageTextSnippetType16Tap(snippet: ZV2ImageTextSnippetDataType16?)
    /**
     * Carries both the tapped action and its parent snippet, each nullable. Either may be present
     * without the other.
     */
    override fun onFTextType8ItemClicked(button: ActionItemData?, parentData: GarraniaImageTextAppSnippetDataType1?)
    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?)
    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?)
    /**
     * actionText is non-null but may be empty. The view is nullable, so anything that needs the
     * view must check it first.
     */
    override fun onFormActionButtonClicked(item: ZFormSnippetDataType1?, actionText: CharSequence, view: View?)

    /**
     * The index is a Long, so a caller holding an Int position must convert it. trackData may be
     * null or an empty list.
     */
    override fun trackVideoShowcaseClicked(trackData: List<TrackingData>?, index: Long)
    /**
     * Both arguments are nullable and independent of each other.
     */
    override fun onVideoShowcaseButtonClicked(
        trackData: ActionItemData?,
        newVideoShowcaseSnippetData: ZVideoShowcaseSnippetData?
    )

    /**
     * The only argument is non-null, so every call carries form field data.
     */
    override fun handleFormField(formFieldData: FormFieldData)

    /**
     * Action and tracking data are each nullable. A call may carry tracking with no action, or the
     * other way round.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)
    /**
     * The return type lets an implementation give null or an empty map, and callers must accept
     * both. The map's values are non-null Any, so null values cannot be stored in it.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>?
    override fun handleAlertPopupData(activity: Activity, alertData: AlertData)
    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?)
    /**
     * Button taps and whole-snippet taps on the same accordion type arrive through separate
     * methods, each with nullable data.
     */
    override fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?)
    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?)
    override fun handleNoShowClick(buttonData: ButtonData?)
    /**
     * The three academy purchase callbacks all take the same non-null data type, so only the
     * method name tells a bottom button, a whole-snippet click and a right button apart.
     */
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1)
    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1)
    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1)
    /**
     * Item 1 and item 2 clicks share the ActionItemData? signature. The method name is the only
     * thing that tells them apart.
     */
    override fun onActionItem1Clicked(actionItemData: ActionItemData?)
    override fun onActionItem2Clicked(actionItemData: ActionItemData?)
    /**
     * Unlike the nullable ActionItemData callbacks around it, this one has a non-null action and
     * an explicit selection flag.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean)
    override fun onLorneDorType3ButtonClick(actionItemData: ActionItemData?)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    /**
     * Four overloads share this name and all take nullable types. A call such as
     * onBottomButtonClicked(null) is therefore ambiguous and will not compile, so callers must
     * pass a typed variable or cast the null. The inherited onBottomButtonCLicked spelling is a
     * separate method.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?)
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    override fun onCenterButtonClicked(buttonData: ButtonData?)
    /**
     * The event data is non-null, so every call carries a ChangeBottomButtonActionData.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    /**
     * Each of these button callbacks gets nullable ButtonData, so an implementation has to cover a
     * click with no button payload.
     */
    override fun onEditButtonClicked(buttonData: ButtonData?)
    override fun onEmptyViewClick(data: EmptyViewDataType1?)
    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?)
    override fun onFImageTextSnippetType16ButtonClicked(buttonData: ButtonData?)
    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?)
    /**
     * This one passes only the image data, not the surrounding type 4 snippet, so an
     * implementation cannot tell which snippet it came from by this argument alone.
     */
    override fun onFImageTextSnippetType4RightImageClicked(imageData: ImageData?)
    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?)
    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?)
    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?)
    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?)
    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?)
    override fun onFImageTextType9Click(data: FImageTextDataType9?)
    /**
     * Gets both the action and the parent purchase snippet, each nullable, while
     * onFPurchaseSnippetType2Click below gets the snippet alone.
     */
    override fun onFPurchaseItemsClicked(actionItemData: ActionItemData?, data: FPurchaseSnippetDataType2?)
    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?)
    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?)
    override fun onFTextSnippetType3ItemClicked(buttonData: ButtonData?)
    override fun onFTextSnippetType9BottomButtonClicked(buttonData: ButtonData?)
    override fun onFTextSnippetType9RightButtonClicked(buttonData: ButtonData?)
    /**
     * A bare Boolean with no source data, so an implementation cannot tell from the arguments
     * which field changed focus.
     */
    override fun onFocusChange(hasFocus: Boolean)
    /**
     * Unlike most button callbacks here, the ButtonData is non-null.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData)
    override fun onFormSnippetEditTextHasFocus(item: ZFormSnippetDataType1?)
    override fun onHeaderButtonClicked(buttonData: ButtonData?)
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    /**
     * The data is non-null, but the view may be null. Any measurement of the view must check it
     * first.
     */
    override fun onHorizontalRailImpression(data: BaseHorizontalData, view: View?)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    /**
     * The argument is non-null, unlike the nullable data on most neighbouring click handlers.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    /**
     * Also non-null. A Kotlin caller cannot pass null here, while Java callers are checked at
     * entry.
     */
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    /**
     * Click and impression for type 18 are separate callbacks with the same data type.
     */
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    /**
     * The EvleTo methods pair clicks with impressions for types 21 and 22 only. Types 23 and 25
     * have a click method alone.
     */
    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?)
    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?)
    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?)
    override fun onEvleTo2Impression(data: ImageTextSnippetDataType22?)
    override fun onEvleTo3Click(data: ImageTextSnippetDataType23?)
    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    /**
     * Unlike the other ImageText click handlers, this one receives only an ActionItemData, not a
     * snippet data object.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    /**
     * The item is non-null.
     */
    override fun onItemClicked(item: MultiScrollViewItem)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    /**
     * The pill data is non-null, and the selection flag comes separately, as in
     * onActionItemClicked.
     */
    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean)
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)
    /**
     * Two overloads differ only in the type of the non-null third argument, which selects the one
     * that runs. Old and new positions are plain Ints, and nothing here requires them to differ.
     */
    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTvSwitchDataWithEndText)
    override fun onPositionSelected(oldPosition: Int, newPosition: Int, data: ZTabSnippetType2PillsData)
    override fun onRatingButtonClicked(buttonData: ButtonData?)
    override fun onRenewButtonClicked(buttonData: ButtonData?)
    /**
     * Restaurant data and action are both nullable, so a click can arrive with either one missing.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?)
    /**
     * Takes no arguments, so an implementation must already hold whatever it needs to repeat the
     * failed work.
     */
    override fun onRetryClicked()
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onRightButtonClick(data: CartImageTextTypeData?)
    override fun onRightButtonClicked(buttonData: ButtonData?)
    override fun onRightTextTapped(actionItemData: ActionItemData)
    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData)
    /**
     * Both overloads take nullable types, so a literal null argument is ambiguous and must be cast
     * to ZSlotData? or FSlotData?.
     */
    override fun onSlotClicked(data: ZSlotData?)
    override fun onSlotClicked(data: FSlotData?)
    /**
     * Three of the four onSnippetClicked overloads take nullable types, so a null literal is still
     * ambiguous among them. Only the ImageTextSnippetDataType13 overload rejects null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType13)
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    /**
     * Dismissal and click for type 24 are separate callbacks with the same nullable data.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onSnippetType23ButtonClick(buttonData: ButtonData?)
    /**
     * isChecked is a nullable Boolean, so "if (isChecked)" does not compile. Code must compare
     * with true or false, and null counts as neither.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?)
    override fun onSnippetType23Click(actionItemData: ActionItemData?)
    /**
     * An empty list is a distinct input here, and implementations must handle it.
     */
    override fun onSnippetType23SubItemSelected(selectedItems: List<String>)
    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?)
    /**
     * The right-button tap gets the whole type 24 snippet, not a ButtonData, unlike most
     * right-button callbacks here.
     */
    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?)
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?)
    override fun onFenteVoSnippetType1itemClicked(actionItemData: ActionItemData?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItemData: ActionItemData?)
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onTitleButtonClick(data: CartImageTextTypeData?)
    /**
     * The toggle data may be null, but the id is always supplied.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, id: String)
    override fun onToggleType1SwitchClick(actionItemData: ActionItemData?)
    /**
     * The item is typed Any?, so an implementation must check its runtime type before use.
     */
    override fun onType14ItemClicked(item: Any?)
    override fun onType17ButtonClicked(buttonData: ButtonData?)
    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?)
    override fun onType19RightButtonClicked(buttonData: ButtonData?)
    override fun onType21ButtonClick(buttonData: ButtonData?)
    /**
     * The callback is non-null, so an implementation always has an object to answer through.
     * Whether and when it answers is left to the implementation.
     */
    override fun onType21RightButtonClick(buttonData: ButtonData?, callback: RightButtonClickCallback)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    /**
     * Takes the same data type as onType38ItemClicked, so only the method name, not the argument
     * type, picks the handler.
     */
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    /**
     * Decrement and failed increment arrive as separate events, and both carry nullable data.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    /**
     * The view is held through a WeakReference so this handler does not keep it reachable. The
     * result of get() may be null, because the view can already have been collected when the
     * impression is reported.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    /**
     * Takes no arguments, so the implementation gets no snippet data with this event.
     */
    override fun onV2ImageText31TransitionEnd()
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?)
    /**
     * The V2 type 23 callbacks mirror the type 38 set (click, decrement, description expanded,
     * failed increment) with their own data type.
     */
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    /**
     * Types 34 and 52 take non-null data, unlike the nullable type 31, 35 and 36 handlers below.
     */
    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34)
    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52)
    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?)
    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?)
    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?)
    override fun onV2ImageTextType49BottomButtonClicked(buttonData: ButtonData?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?)
    /**
     * planId is non-null and productId is nullable. A tap can name a plan without a product, but
     * never the reverse.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(actionItemData: ActionItemData, planId: String, productId: String?)
    override fun onZLanroMexSnippetType2ItemSelected(planId: String, productId: String?)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    /**
     * The view is non-null, while the data may be null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
    /**
     * Same parameter list as the LanroMex type 2 tap and selection methods above. The names keep
     * the two sources apart, and both pairs must be implemented.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, planId: String, productId: String?)
    override fun onZViewPagerSnippetType2ItemSelected(planId: String, productId: String?)
    /**
     * Shares its name with the resetFooterButton LiveData property. Calling it with a Boolean
     * reaches this function, not the property.
     */
    override fun resetFooterButton(reset: Boolean)
    /**
     * The title data is nullable, so a tap can arrive without it.
     */
    override fun titleButtonClicked(data: TitleRvData?)
}
