/*
 * Declares what a membership cart screen needs from the object behind it. The only call that
 * returns a value is the suspending fetchCart, which returns the cart response for a query map.
 * The other calls, such as loadCart, retryPayment, onCheckoutClicked and onChangePaymentClicked,
 * return Unit, so their results reach the screen only through the LiveData fields. The view
 * therefore observes those fields instead of reading results: rvItemsLD holds the snippet list,
 * the cart button and message fields drive the footer, and the payment fields report each stage of
 * a payment. Most of the other members override snippet click, impression and form callbacks from
 * the four supertypes, so one implementation has to answer all of them. Activity launches go out
 * as Pair<Intent, Int> values, and handleActivityResult takes the request code, result code and
 * Intent that a finished activity hands back.
 */
package com.elnenor.fitsosports.cartPage.domain

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elnenor.fitsosports.basePaymentHelper.CartButtonMessageContainer
import com.elnenor.fitsosports.basePaymentHelper.PaymentFailureData
import com.elnenor.fitsosports.basePaymentHelper.PaymentLiveData
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult
import com.elnenor.fitsosports.cartPage.anim.DineActionAnimationData
import com.elnenor.fitsosports.cartPage.data.model.MembershipCartResponseData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.PromoCodeListener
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
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.snippets.GenericCartButton
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import app.carousel.CarouselGalleryItem
import app.snippet.action.TitleRvClickListener
import draviNex.MultiScrollViewItem
import tracking.PageEvent

import java.lang.ref.WeakReference
import java.util.HashMap

import kotlin.Pair

/**
 * As an interface it holds no state, so the implementing class must back every LiveData declared
 * here. One instance satisfies PaymentLiveData, TitleRvClickListener,
 * BaseSnippetInteractionProvider and PromoCodeListener at once, so the same object can be passed
 * to any component that expects one of those types.
 */
interface MembershipCartViewModel :
    PaymentLiveData,
    TitleRvClickListener,
    BaseSnippetInteractionProvider,
    PromoCodeListener {
    /**
     * Because it is suspend, it can only be called from a coroutine or from another suspend
     * function. The return type is non-null, so a failed fetch cannot be reported as null; the
     * implementation must either throw or return a response. Map values are non-null Any, so a
     * caller leaves out an absent query parameter's key instead of mapping that key to null.
     */
    suspend fun fetchCart(queryMap: Map<String, Any>): MembershipCartResponseData
    /**
     * Exposed read-only, so the view can observe the snippet list but cannot post to it through
     * this type. The list itself is nullable, so an observer must treat a null emission apart from
     * an empty list, which is a real value with zero rows.
     */
    val rvItemsLD: LiveData<List<UniversalRvData>?>
    /**
     * Unlike rvItemsLD, this field and the three after it are MutableLiveData, so any holder of
     * the interface can set them, not only the implementation. Each one accepts null as a value,
     * so observers must handle a null emission as its own case.
     */
    val emptyViewLD: MutableLiveData<EmptyViewDataType1?>
    val nitroOverlayLD: MutableLiveData<NitroOverlayData?>
    /**
     * LiveData keeps its latest value and hands it to each newly active observer. A message posted
     * here is therefore delivered again when a new observer attaches, unless another value, such
     * as null, is posted after it.
     */
    val showToastLD: MutableLiveData<String?>
    val startPlaceOrderProgress: MutableLiveData<DineActionAnimationData?>
    /**
     * Read-only, unlike startPlaceOrderProgress above, so only the implementation can change it.
     * Its value is a nullable ZTextData, and observers must cope with null.
     */
    val paymentInProgressLD: LiveData<ZTextData?>
    /**
     * The type argument is non-null Int, so Kotlin code posting here cannot post null. LiveData
     * does not drop equal values, so posting the same Int twice still reaches active observers
     * twice.
     */
    val hideKeyboardLD: MutableLiveData<Int>
    /**
     * The element type is non-null. cartProceedButton below carries the same GenericCartButtonData
     * type but allows null, so code that moves a screen from this field to that one has to add a
     * null check.
     */
    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData>
    /**
     * The error is a String?, so null is a legal emission that observers must tell apart from any
     * error text.
     */
    val cartButtonError: LiveData<String?>
    /**
     * Typed Boolean?, so observers see three states: true, false and null. An observer has to
     * decide what null means instead of assuming it equals false.
     */
    val toggleCartButtonContainer: LiveData<Boolean?>
    /**
     * Uses the same three-state Boolean? as toggleCartButtonContainer above, with the same need to
     * handle null on its own.
     */
    val donateNowButtonDisabledStateLd: LiveData<Boolean?>
    val cartProceedButton: LiveData<GenericCartButton.GenericCartButtonData?>
    /**
     * Mutable and nullable. An observer that is inactive receives only the latest value when it
     * becomes active again, so two PageEvents posted while it is stopped collapse into the last
     * one.
     */
    val trackingLd: MutableLiveData<PageEvent?>
    /**
     * Marked override, so its signature comes from one of the four supertypes. Changing a
     * parameter type here fails to compile unless the supertype declaration changes with it.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionData: ActionItemData?,
    )

    override fun onRatingButtonClicked(buttonData: ButtonData?)
    /**
     * data is typed Any?, so the compiler does not check what a caller passes. The implementation
     * must test the runtime type of data before using it, and a value of an unexpected class is
     * caught only at that check.
     */
    override fun handleClickActionEvent(
        data: Any?,
        data1: SnippetClickHandlerData?,
    )

    /**
     * Overloaded with the next declaration on the third parameter. Both data types are non-null,
     * so a null third argument matches neither and will not compile. A value of either concrete
     * type picks its overload at compile time.
     */
    override fun onPositionSelected(
        position: Int,
        subPosition: Int,
        data: ZTabSnippetType2PillsData,
    )

    override fun onPositionSelected(
        position: Int,
        subPosition: Int,
        data: ZTvSwitchDataWithEndText,
    )

    /**
     * Like handleClickActionEvent, it takes Any?, so the implementation has to narrow the type
     * itself before reading any field.
     */
    override fun onType14ItemClicked(data: Any?)
    override fun onFooterButtonClicked(buttonData: ButtonData)
    override fun onEmptyViewClick(emptyViewData: EmptyViewDataType1?)
    /**
     * This is the first of four onBottomButtonClicked overloads; the other three are further down
     * and follow the same rule for null arguments.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    /**
     * Mutable from outside and nullable, so both the view and the implementation can replace or
     * clear the message container.
     */
    val cartMessageContainer: MutableLiveData<CartButtonMessageContainer?>
    /**
     * A nullable Int, so observers must handle null separately from every numeric value, including
     * 0.
     */
    val cartPaymentType: LiveData<Int?>
    /**
     * May return null instead of a map; callers must handle that before merging these entries
     * into footer tracking.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>?

    fun onCheckoutClicked()
    /**
     * Unlike fetchCart, it is not suspend and returns Unit, so a caller can neither wait for the
     * load nor receive its result. Its outcome can only reach the screen through fields such as
     * rvItemsLD, emptyViewLD and nitroOverlayLD.
     */
    fun loadCart()
    /**
     * Declared by this interface, not inherited. It takes no arguments, so the data needed for a
     * retry must already be held by the implementation.
     */
    fun retryPayment()
    /**
     * promoCode is a non-null String, so a caller holding a String? must resolve null before
     * making this call.
     */
    override fun onApplyPromoCodeEvent(promoCode: String)
    /**
     * Mutable from outside, so the view can set the applied code as well as read it. null is a
     * legal value, separate from any code string.
     */
    val currentlyAppliedPromoCode: MutableLiveData<String?>
    override fun onCollapsibleItemClicked(itemData: ZCollapsibleButtonRendererData?)
    override fun onFImageTextType15Clicked(snippetData: FImageTextSnippetDataType15?)
    override fun onEvleTo2Click(snippetData: ImageTextSnippetDataType22?)
    override fun onEvleTo1Click(snippetData: ImageTextSnippetDataType21?)
    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?)
    /**
     * Inherited, and separate from retryPayment above, which this interface declares itself. The
     * two are distinct entry points, so changing one does not change what the other does.
     */
    override fun onRetryClicked()
    override fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?)
    override fun handleFAccordionSnippetType1Tap(itemData: FAccordionSnippetDataTypes1?)
    override fun onPurchaseSnippetClicked(snippetData: PurchaseWidgetSnippetDataType3?)
    /**
     * Typed Any?, so observers get no compile-time type and must check each value's class before
     * acting on it.
     */
    val changeUIDataEvent: LiveData<Any?>
    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?)
    override fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?)
    /**
     * Declared here and takes no parameters, so anything it needs to know about the disabled
     * control has to come from the implementation's own state.
     */
    fun onDisabledStateClicked()
    /**
     * The form field is non-null, so callers must resolve null before the call rather than relying
     * on the implementation to skip it.
     */
    override fun handleFormField(formField: FormFieldData)
    /**
     * java.lang.Void has no public constructor, so every value posted here is null. Observers
     * react to the emission itself and never read a payload.
     */
    val finishFragmentLd: LiveData<Void?>
    /**
     * These payment fields override supertype members. The failure stream carries
     * PaymentFailureData, while the state and success streams both carry PaymentResult. An
     * observer attached to both PaymentResult streams can only tell them apart by which field
     * fired.
     */
    override val paymentFailureLD: LiveData<PaymentFailureData>
    override val paymentStateLd: LiveData<PaymentResult>
    override val paymentSuccessfulLD: LiveData<PaymentResult>
    /**
     * The type argument is non-null Void, but Void has no public instances, so a value posted here
     * can only be null. Through this read-only type Kotlin code cannot post to it anyway.
     */
    override val paymentMethodChangeLD: LiveData<Void>
    /**
     * Mutable and Boolean?, so the view and the implementation can both set it. Observers must
     * handle true, false and null separately.
     */
    val isPaymentDisabled: MutableLiveData<Boolean?>
    override val paymentCancelledLD: LiveData<Void>
    override val payWithRazorPay: LiveData<String>
    /**
     * Each value pairs an Intent, read as first, with an Int, read as second. Swapping the order
     * of the components breaks any observer that unpacks them positionally.
     */
    override val paymentSdkIntentLD: LiveData<Pair<Intent, Int>>
    override val paymentSdkErrorLD: LiveData<String>
    /**
     * Declared here, not inherited, and it has the same Pair<Intent, Int> shape as
     * paymentSdkIntentLD, so one observer routine can handle both streams.
     */
    val startActivityForResult: LiveData<Pair<Intent, Int>>
    override val pollingFinishedLD: LiveData<String>
    override fun onProviderCleared()
    override fun onCopyTapped(shareData: ZShareSnippetDataType1?)
    override fun onShareButtonTapped(shareData: ZShareSnippetDataType1?)
    override fun onFPurchaseSnippetType1Click(itemData: FPurchaseSnippetDataType1?)
    override fun onFPurchaseSnippetType2Click(itemData: FPurchaseSnippetDataType2?)
    /**
     * Both arguments are nullable, so the action and the snippet can each be missing independently
     * and must be checked separately.
     */
    override fun onFPurchaseItemsClicked(
        actionItemData: ActionItemData?,
        itemData: FPurchaseSnippetDataType2?,
    )

    override fun onNotificationClicked(itemData: FSolviLinDataType1?)
    /**
     * Unlike most callbacks in this interface, this one and the next take non-null items, so a
     * caller must null-check a nullable item before forwarding it.
     */
    override fun onItemClicked(item: MultiScrollViewItem)
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem)
    /**
     * Both the action and its tracking data may be null, so an implementation must check the
     * action before firing it and must allow for missing tracking.
     */
    override fun fireAction(
        actionItemData: ActionItemData?,
        pageInfoTrackingData: BaseTrackingData?,
    )

    override fun onHeaderButtonClicked(buttonData: ButtonData?)
    override fun onBottomButtonCLicked(buttonData: ButtonData?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    override fun onFImageTextSnippetType16ButtonClicked(buttonData: ButtonData?)
    override fun onFImageTextSnippetType16ItemClicked(itemData: GarraniaImageTextSnippetDataType16?)
    override fun onFImageTextSnippetType3FooterButtonClicked(buttonData: ButtonData?)
    override fun onFImageTextType7ActionClick(snippetData: FImageTextSnippetDataType7?)
    override fun onFImageTextType17ActionClick(snippetData: FImageTextSnippetDataType17?)
    override fun onFImageTextSnippetType4ItemClicked(snippetData: FImageTextSnippetDataType4?)
    override fun onFImageTextSnippetType5ButtonClicked(buttonData: ButtonData?)
    override fun onFImageTextSnippetType5ItemClicked(snippetData: FImageTextSnippetDataType5?)
    override fun onImageTextSnippetType11Click(snippetData: ImageTextSnippetDataType11?)
    override fun onV2ImageTextSnippetType23Clicked(snippetData: V2ImageTextSnippetDataType23?)
    /**
     * Four callbacks share V2ImageTextSnippetDataType23?, so an implementation tells clicked,
     * decremented, expanded and increment-failed apart only by which method was called, not by the
     * data passed in.
     */
    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23DescriptionExpanded(snippetData: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?)
    override fun onAcademyPurchaseType1Clicked(snippetData: AcademyPurchaseSnippetDataType1)
    override fun onAcademyBottomButtonClick(snippetData: AcademyPurchaseSnippetDataType1)
    override fun onAcademyRightButtonClick(snippetData: AcademyPurchaseSnippetDataType1)
    override fun onFImageTextSnippetType11ItemClicked(itemData: FImageTextSnippetDataType11?)
    override fun onFImageTextSnippetType18Click(itemData: FImageTextSnippetDataType18)
    override fun onFImageTextSnippetType4RightImageClicked(imageData: ImageData?)
    override fun onType17ButtonClicked(buttonData: ButtonData?)
    override fun onV2ImageTextSnippetType17ItemClicked(snippetData: V2ImageTextSnippetDataType17?)
    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?)
    override fun onType28ItemClicked(snippetData: ImageTextSnippetDataType28?)
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?)
    override fun onType36ItemClicked(snippetData: ImageTextSnippetDataType38?)
    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?)
    /**
     * As with the type 23 group, the type 38 callbacks share one nullable data type, so the method
     * called is the only signal of which event happened.
     */
    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?)
    /**
     * The View is non-null while the snippet data is nullable, so the implementation can use the
     * view directly but must guard the data.
     */
    override fun onLanroMexSnippetType3Click(
        view: View,
        itemData: LanroMexSnippetDataType3?,
    )

    override fun onCenterButtonClicked(buttonData: ButtonData?)
    override fun onV2ImageTextType36Click(snippetData: V2ImageTextSnippetDataType36?)
    /**
     * Its snippet parameter is non-null, unlike the nullable neighbouring click callbacks, so a
     * caller holding a nullable value must check it first.
     */
    override fun onImageTextType16Click(snippetData: ImageTextSnippetDataType16)
    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?)
    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2RightActionClick(snippetData: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15?)
    override fun onV2ImageTextSnippetType34Clicked(snippetData: V2ImageTextSnippetDataType34)
    override fun onImageTextType4Click(snippetData: ImageTextSnippetDataType4?)
    override fun onType39ItemClicked(snippetData: ImageTextSnippetDataType39?)
    override fun onType39InfoClicked(snippetData: ImageTextSnippetDataType39?)
    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?)
    /**
     * The view can be gone by the time get() is called, so it must be checked before any
     * measuring or tracking work.
     */
    override fun onType39ViewImpression(
        rootWeakRef: WeakReference<View>,
        snippetData: ImageTextSnippetDataType39?,
    )

    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?)
    /**
     * Declared by this interface and takes no arguments, so the current payment choice has to be
     * read from the implementation's own state.
     */
    fun onChangePaymentClicked()
    /**
     * Declared here, not inherited. The parameters follow the order of Activity.onActivityResult,
     * requestCode, then resultCode, then the Intent, so a host can forward those values unchanged.
     * data is null when the finished activity set a result without an Intent.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    override fun onTagLayoutType1Clicked(snippetData: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(snippetData: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(snippetData: TagLayoutItemDataType3?)
    override fun onHorizontalListActionClicked(actionData: ZHorizontalListActionData?)
    /**
     * The rail data is required but the view may be null, so any work that measures or tracks the
     * view must check it first.
     */
    override fun onHorizontalRailImpression(
        data: BaseHorizontalData,
        view: View?,
    )

    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?)
    override fun onVideoShowcaseButtonClicked(
        itemData: ActionItemData?,
        itemData1: ZVideoShowcaseSnippetData?,
    )

    /**
     * Both the video id and the status are nullable, so an implementation cannot assume either one
     * identifies the video.
     */
    override fun onVideoCompleted(
        videoId: String?,
        status: String?,
    )

    /**
     * The list may be null, so an implementation iterating it must guard it.
     */
    override fun trackVideoShowcaseClicked(
        viewAllTracksList: List<TrackingData>?,
        videoDuration: Long,
    )

    override fun onV2ImageTextType31Click(snippetData: V2ImageTextSnippetDataType31?)
    override fun onV2ImageText31TransitionEnd()
    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?)
    override fun onV2ImageTextType35Click(snippetData: V2ImageTextSnippetDataType35?)
    override fun onZV2ImageTextSnippetType19Clicked(snippetData: V2ImageTextSnippetDataType19?)
    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?)
    /**
     * resId is required while defaultSlotId may be null. The ZViewPagerSnippetType2 pair below
     * uses the same parameter shape, so the two pairs can share handling logic.
     */
    override fun onZLanroMexSnippetType2ItemSelected(
        resId: String,
        defaultSlotId: String?,
    )

    /**
     * The action data here is non-null, unlike most ActionItemData parameters in this interface,
     * so the caller resolves null before tapping through.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        resId: String,
        defaultSlotId: String?,
    )

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)
    override fun onZViewPagerSnippetType2ItemSelected(
        resId: String,
        defaultSlotId: String?,
    )

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        resId: String,
        defaultSlotId: String?,
    )

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        data: ViewPagerSnippetType6Data?,
    )

    override fun onImageTextType41Click(snippetData: ZImageTextSnippetDataType41?)
    override fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?)
    override fun onImageTextType43Click(actionItemData: ActionItemData?)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType3Click(snippetData: TextSnippetType3Data?)
    /**
     * Takes non-null ActionItemData, while the next callback takes a nullable one, so null checks
     * differ between these two neighbours.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData)
    override fun onFenteVoSnippetType1itemClicked(actionItemData: ActionItemData?)
    override fun onFTextType8Clicked(snippetData: GarraniaImageTextAppSnippetDataType1?)
    override fun onFTextType8ItemClicked(
        actionItemData: ActionItemData?,
        snippetData: GarraniaImageTextAppSnippetDataType1?,
    )

    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?)
    override fun onToggleType1SwitchClick(actionData: ActionItemData?)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)

    /**
     * The action data is non-null, as it is for onShowSelectionPopup below, so both callbacks can
     * read it without a guard.
     */
    override fun onChangeBottomButtonEvent(actionData: ChangeBottomButtonActionData)

    override fun onShowSelectionPopup(actionData: CustomSelectionPopupActionData)

    override fun onSlotClicked(slotData: FSlotData?)

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        data: ZSavingSnippetDataType1?,
    )

    override fun handleNoShowClick(buttonData: ButtonData?)

    override fun onRenewButtonClicked(buttonData: ButtonData?)

    override fun onRightButtonClicked(buttonData: ButtonData?)

    /**
     * These overloads and the SectionHeaderVR.Data one take different nullable types. A bare null
     * argument therefore matches all four and will not compile; a caller passing null must cast it
     * to the intended type.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?)

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?)

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onEditButtonClicked(buttonData: ButtonData?)

    override fun onActionItem1Clicked(item1: ActionItemData?)

    override fun onActionItem2Clicked(item2: ActionItemData?)

    /**
     * isOpen is a non-null Boolean, so each call states the open or closed state explicitly and
     * there is no unknown third case.
     */
    override fun onActionItemClicked(
        actionItemData: ActionItemData,
        isOpen: Boolean,
    )

    override fun onLorneDorType3ButtonClick(actionItemData: ActionItemData?)

    override fun handleAccordionSnippetType3Tap(itemData: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetTypeButtonTap(itemData: ButtonData?)

    override fun handleButtonClickActionEvent(itemData: ImageTextSnippetDataType32?)

    override fun handleButtonClickInteraction(actionItemData: ActionItemData)
    /**
     * Takes an Activity directly. Keeping it in a field after the call returns would keep the
     * Activity reachable after it is destroyed.
     */
    override fun handleAlertPopupData(
        activity: Activity,
        alertData: AlertData,
    )

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)

    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?)
    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?)
    override fun onImageTextType3V2Click(snippetData: V2ImageTextSnippetDataType3?)
    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7?)
    override fun onEvleTo3Click(snippetData: ImageTextSnippetDataType23?)
    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?)
    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?)
    override fun onFTextSnippetType3ItemClicked(buttonData: ButtonData?)
    override fun onFTextSnippetType9BottomButtonClicked(buttonData: ButtonData?)
    override fun onFTextSnippetType9RightButtonClicked(buttonData: ButtonData?)
    override fun onEvleTo5Click(snippetData: ImageTextSnippetDataType25?)
    override fun onTextClicked(
        data: ZTextViewItemRendererData?,
        actionData: ActionItemData?,
    )

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?)
    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?)
    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?)

    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?)
    /**
     * Three of the four onSnippetClicked overloads take nullable snippet types, so a call with a bare
     * null is ambiguous and will not compile. The argument needs an explicit type to select one.
     */
    override fun onSnippetClicked(itemData: ImageTextSnippetDataType12?)

    /**
     * This is the only onSnippetClicked overload with a non-null parameter, so a value typed
     * ImageTextSnippetDataType13? has to be null-checked before it can reach it.
     */
    override fun onSnippetClicked(itemData: ImageTextSnippetDataType13)

    override fun onSnippetClicked(itemData: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(itemData: ImageTextSnippetDataType24?)

    /**
     * Shares ImageTextSnippetDataType24? with the onSnippetClicked overload above it, so dismissal
     * and click are told apart only by the method called.
     */
    override fun onSnippetDismissed(itemData: ImageTextSnippetDataType24?)

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onTitleButtonClick(data: CartImageTextTypeData?)

    override fun onRightButtonClick(data: CartImageTextTypeData?)

    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?)

    /**
     * The View is non-null and the snippet data nullable, mirroring onLanroMexSnippetType3Click,
     * so only the data needs a guard.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        snippetData: V2ImageTextSnippetDataType20?,
    )

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?)
    /**
     * Both arguments are non-null, so every call carries a definite selected or unselected state
     * for the given snippet.
     */
    override fun onFTextSnippetType4ItemClicked(
        snippetData: FTextSnippetDataType4,
        isItemSelected: Boolean,
    )

    /**
     * The form data and the View may be null; the entered text is always supplied.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        remark: CharSequence,
        nounce: View?,
    )

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    /**
     * Receives only a Boolean, so it gives no indication of which field changed focus; any such
     * link must be kept by the implementation.
     */
    override fun onFocusChange(hasFocus: Boolean)
    override fun onRightTextTapped(data: ActionItemData)

    override fun onSnippetType19Click(actionItemData: ActionItemData?)

    override fun onSnippetType23ButtonClick(buttonData: ButtonData?)

    /**
     * isChecked is Boolean?, so besides checked and unchecked there is a null case that the
     * implementation must handle explicitly.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?)

    override fun onSnippetType23Click(actionItemData: ActionItemData?)

    /**
     * The list is non-null but may be empty, which is how a caller reports that no sub-items are
     * selected.
     */
    override fun onSnippetType23SubItemSelected(selectedIds: List<String>)

    override fun onSnippetType24Click(snippetData: GarraniaImageTextSnippetDataType24?)

    override fun onSnippetType24RightButtonClick(snippetData: GarraniaImageTextSnippetDataType24?)

    /**
     * The toggle data may be null; the id is always given.
     */
    override fun onToggleInteracted(
        data: ToggleButtonData?,
        id: String,
    )

    override fun onPillClicked(
        data: ZGarraniaPillsType1Data,
        index: Boolean,
    )

    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?)
    override fun onType19RightButtonClicked(buttonData: ButtonData?)
    override fun onFImageTextType9Click(snippetData: FImageTextDataType9?)
    override fun onFImageTextType13Clicked(snippetData: FImageTextSnippetDataType13?)
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?)
    override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40?)
    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?)
    override fun onType29ItemClicked(snippetData: ImageTextSnippetDataType29?)
    override fun onEvleTo1Impression(snippetData: ImageTextSnippetDataType21?)
    override fun onEvleTo2Impression(snippetData: ImageTextSnippetDataType22?)
    override fun onV2ImageTextSnippetType52Clicked(snippetData: ZV2ImageTextSnippetDataType52)
    override fun onV2ImageTextType49BottomButtonClicked(buttonData: ButtonData?)
    override fun onType21ButtonClick(buttonData: ButtonData?)
    /**
     * The ViewProvider is non-null while the button data may be null, so the provider can be used
     * without a check but the button cannot.
     */
    override fun onType21RightButtonClick(
        buttonData: ButtonData?,
        viewProvider: ViewProvider,
    )

    /**
     * The data is nullable, so an implementation must check it before reading any title or action
     * from it.
     */
    override fun titleButtonClicked(data: TitleRvData?)

}
