/*
 * Backs a recycler-view screen whose content comes from SynoVanApi. fetchDataFromRepo calls
 * fetchSynoVan with the constructor params, or an empty map when there are none. getCuratedRvData
 * then turns the results of the returned SynoVanData into UniversalRvData rows through
 * SnippetCurator. Two events are handled in this class: accordion type 3 taps go to a rendezvous
 * channel for the screen to collect, and handleSuccess shows alerts with a reload callback or
 * passes other success actions to ActionHandler. Every other override passes its arguments
 * unchanged to the injected provider, which is also the `by` delegate. Instances come from the
 * nested ViewModelFactory.
 */
package com.elnenor.fitsosports.synoVan.viewModel

import android.app.Activity
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import synovan.SynoVanApi

import com.elnenor.fitsosports.baseClasses.BaseRvVM
import com.elnenor.fitsosports.synoVan.data.SynoVanData
import com.elnenor.fitsosports.uikit.ActionHandler
import com.elnenor.fitsosports.utils.CustomAlertPopupUtils
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.APICallMultiActionResponse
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
import com.elnenor.uikit.organisms.snippets.accordion.type3.AccordionSnippetViewActionData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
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

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Implements BaseSnippetInteractionProvider in two ways. The `by snippetInteractionProvider`
 * clause generates forwarders for any member not written out, and the explicit overrides below
 * call the same constructor property, so every interaction reaches one provider instance.
 * ZAccordionSnippetType3.AccordionInteraction is the extra interface, and it is answered locally
 * through the channel. The provider is a val constructor argument, so this class never swaps it,
 * and its lifetime is managed by whoever builds the VM.
 */
class SynoVanVM(
    private val service: SynoVanApi,
    private val params: HashMap<String, Any>? = null,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
) : BaseRvVM<SynoVanData>(),
    BaseSnippetInteractionProvider by snippetInteractionProvider,
    ZAccordionSnippetType3.AccordionInteraction {
    /**
     * Capacity is zero (RENDEZVOUS), so each send suspends until a collector receives that value
     * and nothing is buffered while nobody is collecting. It is public so the screen can receive
     * from it; if two receivers collect, each value goes to only one of them.
     */
    val accordionSnippetActionDataChannel = Channel<AccordionSnippetViewActionData>(Channel.RENDEZVOUS)
    /**
     * Suspends until fetchSynoVan returns, and any exception it throws reaches the caller because
     * nothing is caught here. When params is null, a new empty HashMap is built on every call, so
     * the service is never handed null.
     */
    override suspend fun fetchDataFromRepo(): SynoVanData = service.fetchSynoVan(params ?: HashMap())
    /**
     * Does not involve the provider. The tapped data, possibly null, goes to the
     * AccordionSnippetViewActionData helper together with viewModelScope and the rendezvous
     * channel, so any coroutine the helper starts in that scope is cancelled when this ViewModel
     * is cleared.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(
            type,
            viewModelScope,
            accordionSnippetActionDataChannel,
        )
    }

    /**
     * Handles the actions that an API call returned on success. A null response or a null
     * successActionList does nothing. Items are processed in list order, so with two AlertData
     * entries both dialogs are requested one after the other, and each dialog's callback triggers
     * its own fetchInitialData.
     */
    fun handleSuccess(
        response: APICallMultiActionResponse?,
        activity: Activity,
    ) {
        response?.successActionList?.forEach {
            // Copied into a local val so that the `is AlertData` branch can smart-cast it; Kotlin
            // only guarantees a smart cast on a stable value such as a local val.
            val actionData = it.actionData
            when (actionData) {
                // Alerts are shown as a popup whose action reloads the page data
                is AlertData ->
                    CustomAlertPopupUtils.showCustomAlertDialog(activity, activity, actionData) {
                        // Runs inside the lambda rather than at once, so the reload waits until
                        // CustomAlertPopupUtils invokes the callback. fetchInitialData is
                        // inherited from BaseRvVM.
                        fetchInitialData()
                    }
                else -> {
                    // Every item that is not an alert goes here, including one whose actionData is
                    // null, because null never matches `is AlertData`. ActionHandler receives the
                    // whole ActionItemData item, not only its payload.
                    ActionHandler.handleAction(activity, it)
                }
            }
        }
    }

    /**
     * Works as a pair with fetchDataFromRepo: both override BaseRvVM, the first produces
     * SynoVanData and this one maps its results into UniversalRvData rows through SnippetCurator.
     * No filtering or reordering happens in this class; the list is exactly what the curator
     * returns.
     */
    override suspend fun getCuratedRvData(data: SynoVanData): List<UniversalRvData> = SnippetCurator.convertSnippetListTo(data.results)

    /**
     * The tracking data travels with the action. This class adds nothing of its own and passes
     * both nullable values on as it received them.
     */
    override fun fireAction(
        data: ActionItemData?,
        trackingData: BaseTrackingData?,
    ) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    /**
     * Has an expression body and an inferred return type, so both the type and the value are
     * whatever the provider's getExtraTrackingForFooter returns for the same ButtonData.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData) = snippetInteractionProvider.getExtraTrackingForFooter(buttonData)

    /**
     * Accordion button taps take the provider path. Whole-snippet taps on accordion type 3 go
     * through handleAccordionSnippetType3Tap to the channel instead.
     */
    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * Alerts arriving here are left entirely to the provider, which also receives the Activity.
     * This differs from handleSuccess, where this class shows AlertData itself with a reload
     * callback.
     */
    override fun handleAlertPopupData(
        activity: Activity,
        customAlertPopupData: AlertData,
    ) {
        snippetInteractionProvider.handleAlertPopupData(activity, customAlertPopupData)
    }

    /**
     * Hands on the whole ImageTextSnippetDataType32, or null. This class reads none of its fields.
     */
    override fun handleButtonClickActionEvent(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.handleButtonClickActionEvent(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * clickActionType is typed Any?, so no type check happens here and the provider decides how to
     * interpret it.
     */
    override fun handleClickActionEvent(
        clickActionType: Any?,
        clickHandlerData: SnippetClickHandlerData?,
    ) {
        snippetInteractionProvider.handleClickActionEvent(clickActionType, clickHandlerData)
    }

    /**
     * Covers button taps inside FAccordion type 1 snippets; the ButtonData may be null.
     */
    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(data)
    }

    /**
     * Covers whole-snippet taps on FAccordion type 1, separate from the button callback above. No
     * channel is involved, unlike accordion type 3.
     */
    override fun handleFAccordionSnippetType1Tap(types: FAccordionSnippetDataTypes1?) {
        snippetInteractionProvider.handleFAccordionSnippetType1Tap(types)
    }

    /**
     * Receives the form field data on each call. This class keeps no copy, so field state is held
     * by the provider side.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    /**
     * The nullable ButtonData is passed on without being inspected.
     */
    override fun handleNoShowClick(data: ButtonData?) {
        snippetInteractionProvider.handleNoShowClick(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    /**
     * The three academy callbacks all take the same non-null AcademyPurchaseSnippetDataType1. Only
     * the method called tells the provider whether the bottom button, the whole snippet or the
     * right button was tapped.
     */
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyBottomButtonClick(data)
    }

    /**
     * This is the whole-snippet variant of the academy purchase callbacks.
     */
    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyPurchaseType1Clicked(data)
    }

    /**
     * This is the right-button variant; it takes the same non-null data as the bottom-button
     * callback.
     */
    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        snippetInteractionProvider.onAcademyRightButtonClick(data)
    }

    /**
     * Covers the first of two action item slots; the nullable ActionItemData is passed on
     * unchanged.
     */
    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    /**
     * Covers the second action item slot, which stays a separate provider call from the first.
     */
    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * The longPress flag is passed along with the non-null data, so normal taps and long presses
     * reach the same provider method and only the flag tells them apart.
     */
    override fun onActionItemClicked(
        actionItemData: ActionItemData,
        longPress: Boolean,
    ) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, longPress)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onLorneDorType3ButtonClick(data)
    }

    /**
     * Null data from the background action button passes through as null.
     */
    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * Differs in letter case from the onBottomButtonClicked overloads below, so Kotlin treats it
     * as a separate method; it takes ButtonData, not snippet data.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteractionProvider.onBottomButtonCLicked(data)
    }

    /**
     * First of four onBottomButtonClicked overloads. Kotlin picks one at compile time from the
     * static type of the argument. Every overload accepts null, so a call with a bare null
     * argument would be ambiguous and would not compile.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * Overload for FImageTextSnippetDataType7. Action clicks on the same type go through
     * onFImageTextType7ActionClick, which is a separate provider call.
     */
    override fun onBottomButtonClicked(type: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * Overload for V2ImageTextSnippetDataType10. The same data type also reaches
     * onImageTextType7V10ActionClick, and the two remain separate provider calls.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * Overload for SectionHeaderVR.Data; onRightActionClicked also takes this type.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The nullable calculation snippet data is passed on unchanged.
     */
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    /**
     * The CarouselGalleryItem parameter is non-null here.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCenterButtonClicked(data)
    }

    /**
     * Takes a non-null request. This class changes no bottom button or state of its own; the
     * provider receives the request.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        snippetInteractionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * Copy taps and share taps on ZShareSnippetDataType1 are two separate provider calls; see
     * onShareButtonTapped.
     */
    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(type)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    /**
     * Empty-state taps are passed on as they are. Unlike the alert callback in handleSuccess,
     * nothing here reloads the data.
     */
    override fun onEmptyViewClick(type: EmptyViewDataType1?) {
        snippetInteractionProvider.onEmptyViewClick(type)
    }

    /**
     * Covers item taps for FImageText type 11; the snippet data may be null.
     */
    override fun onFImageTextSnippetType11ItemClicked(type: FImageTextSnippetDataType11?) {
        snippetInteractionProvider.onFImageTextSnippetType11ItemClicked(type)
    }

    /**
     * FImageText type 16 has two entry points: this one for its button, with ButtonData, and the
     * next one for the item, with its snippet data.
     */
    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(type: GarraniaImageTextSnippetDataType16?) {
        snippetInteractionProvider.onFImageTextSnippetType16ItemClicked(type)
    }

    /**
     * Its non-null data is the only non-null parameter among the FImageText callbacks in this
     * class.
     */
    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteractionProvider.onFImageTextSnippetType18Click(data)
    }

    /**
     * Covers the footer button of FImageText type 3; the ButtonData may be null.
     */
    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    /**
     * Covers item taps on type 4; taps on its right image arrive separately through the next
     * method.
     */
    override fun onFImageTextSnippetType4ItemClicked(type: FImageTextSnippetDataType4?) {
        snippetInteractionProvider.onFImageTextSnippetType4ItemClicked(type)
    }

    /**
     * Only the ImageData is passed on, not the surrounding type 4 snippet.
     */
    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(data)
    }

    /**
     * FImageText type 5 is split into this button callback and the item callback below, and both
     * accept null.
     */
    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(data)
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

    /**
     * Covers action clicks on type 17; the data may be null.
     */
    override fun onFImageTextType17ActionClick(type: FImageTextSnippetDataType17?) {
        snippetInteractionProvider.onFImageTextType17ActionClick(type)
    }

    /**
     * This action click on FImageText type 7 is separate from the onBottomButtonClicked overload
     * for the same type.
     */
    override fun onFImageTextType7ActionClick(type: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onFImageTextType7ActionClick(type)
    }

    override fun onFImageTextType9Click(type: FImageTextDataType9?) {
        snippetInteractionProvider.onFImageTextType9Click(type)
    }

    /**
     * Takes two arguments in a fixed order: first the tapped action, then the purchase snippet
     * type 2 it belongs to. Either one may be null.
     */
    override fun onFPurchaseItemsClicked(
        data: ActionItemData?,
        type: FPurchaseSnippetDataType2?,
    ) {
        snippetInteractionProvider.onFPurchaseItemsClicked(data, type)
    }

    /**
     * Purchase snippet types 1 and 2 each have their own click callback.
     */
    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        snippetInteractionProvider.onFPurchaseSnippetType1Click(type)
    }

    /**
     * Type 2 also has the per-item onFPurchaseItemsClicked above, which adds the tapped
     * ActionItemData.
     */
    override fun onFPurchaseSnippetType2Click(type: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseSnippetType2Click(type)
    }

    override fun onFTextSnippetType10Clicked(type: FTextSnippetDataType10?) {
        snippetInteractionProvider.onFTextSnippetType10Clicked(type)
    }

    override fun onFTextSnippetType2ItemClicked(type: FTextSnippetDataType2?) {
        snippetInteractionProvider.onFTextSnippetType2ItemClicked(type)
    }

    /**
     * This callback reports only the ButtonData, not the snippet around it.
     */
    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType3ItemClicked(data)
    }

    /**
     * Takes non-null data plus a longPress flag, the same shape as onActionItemClicked.
     */
    override fun onFTextSnippetType4ItemClicked(
        data: FTextSnippetDataType4,
        longPress: Boolean,
    ) {
        snippetInteractionProvider.onFTextSnippetType4ItemClicked(data, longPress)
    }

    /**
     * Text type 9 has separate callbacks for its bottom button and its right button; both take
     * nullable ButtonData.
     */
    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9RightButtonClicked(data)
    }

    /**
     * Text type 8 has a whole-snippet click here and an item click below.
     */
    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteractionProvider.onFTextType8Clicked(type)
    }

    /**
     * The item variant adds the ActionItemData that was tapped, before the snippet data; both may
     * be null.
     */
    override fun onFTextType8ItemClicked(
        data: ActionItemData?,
        type: GarraniaImageTextAppSnippetDataType1?,
    ) {
        snippetInteractionProvider.onFTextType8ItemClicked(data, type)
    }

    /**
     * The focus state, true when gained and false when lost, is passed on; this class keeps no
     * focus state.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * Takes ButtonData that is non-null.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onFooterButtonClicked(buttonData)
    }

    /**
     * Passes on the form type, the input text as a non-null CharSequence, and the optional View.
     * The text is not trimmed or converted here, and this VM keeps no reference to the view.
     */
    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?,
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    /**
     * Signals that the form snippet's edit text has focus; the form data may be null.
     */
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
     * Each reported impression is passed on as it comes. This class does no de-duplication or
     * tracking of its own and does not store the View.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: BaseHorizontalData,
        view: View?,
    ) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * The ImageTextSnippetDataType33 data is non-null.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Covers impressions for V2 type 14. As with the other impression callbacks, every call
     * reaches the provider.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    /**
     * V2 type 14 has three entry points: the impression, this right action, and a subtitle tail
     * button further down.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    /**
     * V2 type 15 has an action click and a right action click, both taking the same nullable data.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    /**
     * The ImageTextSnippetDataType16 parameter is non-null.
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

    /**
     * Type 18 reports both clicks and impressions with the same nullable data, and each is its own
     * provider call.
     */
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
     * Each EvleTo number maps to an ImageTextSnippetDataType numbered 20 higher: 1 takes type 21,
     * 2 takes 22, 3 takes 23 and 5 takes 25. Types 1 and 2 also report impressions.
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

    /**
     * Type 43 reports only the ActionItemData, with no snippet data.
     */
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

    /**
     * Takes V2ImageTextSnippetDataType10, the same data as one onBottomButtonClicked overload; the
     * two remain separate provider calls.
     */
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
     * The MultiScrollViewItem parameter is non-null.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * Reports a description expansion with nullable type 38 data; the type 38 click, decrement and
     * increment-failed callbacks below take the same type.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(type)
    }

    override fun onNotificationClicked(type: FSolviLinDataType1?) {
        snippetInteractionProvider.onNotificationClicked(type)
    }

    /**
     * The non-null pill data and the fromSnippetClick flag are passed on untouched; what the flag
     * changes is up to the provider.
     */
    override fun onPillClicked(
        data: ZGarraniaPillsType1Data,
        fromSnippetClick: Boolean,
    ) {
        snippetInteractionProvider.onPillClicked(data, fromSnippetClick)
    }

    /**
     * The View comes first, then the nullable snippet data. This class does not keep the view.
     */
    override fun onLanroMexSnippetType3Click(
        view: View,
        type: LanroMexSnippetDataType3?,
    ) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, type)
    }

    /**
     * This onPositionSelected overload is chosen when data is ZTvSwitchDataWithEndText. index and
     * subTabIndex are passed without any range check, so bounds handling is left to the provider.
     */
    override fun onPositionSelected(
        index: Int,
        subTabIndex: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        snippetInteractionProvider.onPositionSelected(index, subTabIndex, data)
    }

    /**
     * Has the same shape as the overload above but takes ZTabSnippetType2PillsData; the static
     * type of data decides which overload runs.
     */
    override fun onPositionSelected(
        index: Int,
        subTabIndex: Int,
        data: ZTabSnippetType2PillsData,
    ) {
        snippetInteractionProvider.onPositionSelected(index, subTabIndex, data)
    }

    /**
     * Only passes the call on; this class never calls onProviderCleared itself.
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
     * Passes the restaurant card data and its action, both nullable, in that order.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
    ) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData)
    }

    /**
     * A retry tap is only passed on. Unlike the alert callback in handleSuccess, this class does
     * not call fetchInitialData here.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * Takes SectionHeaderVR.Data, like one of the onBottomButtonClicked overloads.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * onTitleButtonClick further down takes the same CartImageTextTypeData.
     */
    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The ActionItemData here is non-null.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * Passes the action first and the savings snippet second; both may be null.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?,
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    /**
     * Covers share taps; copy taps on the same snippet type go through onCopyTapped.
     */
    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    /**
     * The popup request is non-null. This class shows no popup itself here, unlike AlertData in
     * handleSuccess.
     */
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteractionProvider.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        snippetInteractionProvider.onSlotClicked(data)
    }

    /**
     * There are four onSnippetClicked overloads. This one and those for types 15 and 24 accept
     * null, so a bare null argument would be ambiguous; the type 13 overload is the only non-null
     * one.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * This is the non-null overload, so a value of type ImageTextSnippetDataType13? would not
     * match it.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    /**
     * Type 24 also has onSnippetDismissed, which takes the same nullable data.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    /**
     * Snippet type 19 reports only its ActionItemData.
     */
    override fun onSnippetType19Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType19Click(data)
    }

    /**
     * Snippet type 23 is reported through four callbacks: button, checkbox, whole-snippet click
     * and sub-item selection.
     */
    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onSnippetType23ButtonClick(data)
    }

    /**
     * isChecked is Boolean?, so a null state reaches the provider as null and is not turned into
     * false.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        snippetInteractionProvider.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType23Click(data)
    }

    /**
     * An empty postbackParams list is passed on as well; nothing is filtered here.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        snippetInteractionProvider.onSnippetType23SubItemSelected(postbackParams)
    }

    /**
     * Garrania type 24 has a whole-snippet callback and a right-button callback, and both take the
     * same nullable data.
     */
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

    /**
     * Tag layout types 1, 2 and 3 each have their own callback; for type 3 it is an action click.
     */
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

    /**
     * Passes the text renderer data and its action, both nullable, in that order.
     */
    override fun onTextClicked(
        data: ZTextViewItemRendererData?,
        actionItemData: ActionItemData?,
    ) {
        snippetInteractionProvider.onTextClicked(data, actionItemData)
    }

    /**
     * The ActionItemData here is non-null.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onTitleButtonClick(data)
    }

    /**
     * sourceId is a non-null String passed along with the toggle data; this class does no lookup
     * on it.
     */
    override fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
    ) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        snippetInteractionProvider.onToggleType1SwitchClick(data)
    }

    /**
     * value is typed Any?, and this class neither casts nor checks it.
     */
    override fun onType14ItemClicked(value: Any?) {
        snippetInteractionProvider.onType14ItemClicked(value)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType17ButtonClicked(data)
    }

    /**
     * Type 19's bottom button sends the full snippet data, while its right button, below, sends
     * only ButtonData.
     */
    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        snippetInteractionProvider.onType19BottomButtonClicked(type)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onType21ButtonClick(data)
    }

    /**
     * The type 21 right button also supplies a non-null ViewProvider anchor, which is passed along
     * with the button data.
     */
    override fun onType21RightButtonClick(
        data: ButtonData?,
        anchorView: ViewProvider,
    ) {
        snippetInteractionProvider.onType21RightButtonClick(data, anchorView)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(type)
    }

    override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(type)
    }

    /**
     * Takes ImageTextSnippetDataType38, the same type as the type 38 callbacks that follow.
     */
    override fun onType36ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType36ItemClicked(type)
    }

    /**
     * Click, decrement and increment-failed for type 38 are three separate provider calls with the
     * same nullable data. This class keeps no count.
     */
    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(type)
    }

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(type)
    }

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(type)
    }

    /**
     * The view arrives as a WeakReference and is passed on as it is, so this class adds no strong
     * reference that would keep the view alive.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        type: ImageTextSnippetDataType39?,
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, type)
    }

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(type)
    }

    /**
     * Takes no arguments; it only signals that the V2 type 31 transition has ended.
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

    /**
     * V2 type 23 has the same set as type 38: click, decrement, description expanded and increment
     * failed, each a separate provider call.
     */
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

    /**
     * V2 types 34 and 52 both take non-null data.
     */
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

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    /**
     * The video id and name are both nullable and are passed in that order. Nothing is recorded in
     * this class.
     */
    override fun onVideoCompleted(
        videoId: String?,
        videoName: String?,
    ) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoName)
    }

    /**
     * Passes the tapped action and the showcase snippet, both nullable, in that order.
     */
    override fun onVideoShowcaseButtonClicked(
        data: ActionItemData?,
        showcaseData: ZVideoShowcaseSnippetData?,
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, showcaseData)
    }

    /**
     * Passes the action first, then the view pager type 6 data.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        viewPagerData: ViewPagerSnippetType6Data?,
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, viewPagerData)
    }

    /**
     * tabId is non-null and clickedSubTabId may be null. onZViewPagerSnippetType2ButtonTapped uses
     * the same three-argument shape.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        clickedSubTabId: String?,
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(data, tabId, clickedSubTabId)
    }

    /**
     * A selection with no action attached carries only the tab id and the optional sub-tab id.
     */
    override fun onZLanroMexSnippetType2ItemSelected(
        tabId: String,
        clickedSubTabId: String?,
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, clickedSubTabId)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type)
    }

    /**
     * The View comes first, then the nullable type 20 data. The copy-icon variant below leaves out
     * the view.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?,
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * Has the same argument shape as the LanroMex type 2 button callback above.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        clickedSubTabId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, clickedSubTabId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        clickedSubTabId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, clickedSubTabId)
    }

    /**
     * The TitleRvData item may be null.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * The duration Long and the nullable tracking list are passed on unchanged, with no unit
     * conversion here.
     */
    override fun trackVideoShowcaseClicked(
        trackingDataList: List<TrackingData>?,
        videoDurationInMS: Long,
    ) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingDataList, videoDurationInMS)
    }

    /**
     * Holds the three constructor values and passes them to every SynoVanVM it creates, so all
     * such VMs share the same params map and provider instances. Only params is a public property;
     * the repository and the provider stay private.
     */
    class ViewModelFactory(
        private val repository: SynoVanApi,
        val params: HashMap<String, Any>? = null,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested modelClass is never checked, and this factory always builds a
         * SynoVanVM. Because T is erased, the unchecked cast cannot fail here. Asking for any
         * other class would only fail with a ClassCastException later, where the result is used.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SynoVanVM(repository, params, snippetInteractionProvider) as T
    }
}
