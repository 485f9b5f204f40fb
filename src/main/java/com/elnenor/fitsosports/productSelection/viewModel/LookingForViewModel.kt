/*
 * Feeds a list screen from a LookingForData value given at construction, and passes snippet
 * interactions on to another BaseSnippetInteractionProvider. Loading follows the BaseApiVM path.
 * fetchDataFromRepo hands back the constructor value with no I/O. handleResult turns that value
 * into posts on headerLd, curatedList, isBottomSheetDismissible and nitroOverlayLd, or calls
 * doOnError when it is null. Every override from fireAction to the end of the class hands its
 * arguments, in the same order, to the injected provider, so click, impression and form behaviour
 * is decided there. The nested factory is how ViewModelProvider gets an instance that carries both
 * constructor values.
 */
package com.elnenor.fitsosports.productSelection.viewModel

import android.app.Activity
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.productSelection.data.LookingForData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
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
import com.elnenor.uikit.SnippetClickHandlerData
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
import com.elnenor.uikit.ViewProvider
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData

import app.carousel.CarouselGalleryItem
import draviNex.MultiScrollViewItem
import ui.callbacks.AdapterRefreshListener
import listing.ListingViewModel

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * data is the only content source and is fixed at construction, so every call to fetchDataFromRepo
 * yields the same object. snippetInteractionProvider is held for the whole ViewModel lifetime,
 * which under ViewModelProvider can outlast configuration changes of the owner.
 */
class LookingForViewModel(private val data: LookingForData? ,  private val snippetInteractionProvider: BaseSnippetInteractionProvider) : BaseApiVM<LookingForData>(),BaseSnippetInteractionProvider,ListingViewModel{

    /**
     * handleResult posts it.header?.title here, not the whole header. A missing header and a
     * header without a title both post null, so observers must accept null even though the type
     * argument is written as non-null TextData.
     */
    override val headerLd: MutableLiveData<TextData> = MutableLiveData()
    /**
     * Receives the data's items as handleResult reads them; no items give an empty list.
     */
    private val curatedList: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
    override val footerLd: MutableLiveData<FooterSnippetType2Data?> = MutableLiveData()

    /**
     * Hands out the private MutableLiveData as read-only LiveData, so only this class posts to it;
     * callers observe the list that handleResult builds.
     */
    override fun getCuratedList(): LiveData<List<UniversalRvData>> = curatedList


    /**
     * Returns the constructor value as it is. Nothing here suspends or reads a repository, so a
     * null constructor value comes straight back as null and leads handleResult into its error
     * branch.
     */
    override suspend fun fetchDataFromRepo(): LookingForData? {
        return data
    }

    // Missing data falls through to the error state
    override suspend fun handleResult(data: LookingForData?) {
        // Inside this let, it is the loaded data. The forEach below rebinds it to each item, and
        // once that loop ends it means the data again, which is why it.isDismissable reads the
        // data's flag and not an item's.
        data?.let {
            // postValue hands the value to the main thread, so handleResult may run off it. If two
            // loads post before the main thread catches up, observers get only the later title.
            headerLd.postValue(it.header?.title)
            // A new list is built on each call, so a later handleResult does not change a list
            // that observers already received.
            val list = mutableListOf<UniversalRvData>()
            it.items?.forEach {

                // Null entries are skipped and order is kept: items [A, null, B] gives [A, B], so
                // observers only ever see non-null rows.
                it?.let { item -> list.add(item) }
            }
            // Each postValue becomes its own main-thread update, so observers get the header and
            // the list in separate callbacks, not as one change. Under rapid repeated loads only
            // the latest posted list is delivered.
            curatedList.postValue(list)
            // The data's isDismissable is copied into the bottom-sheet flag. This is the only
            // place in this class that sets it.
            isBottomSheetDismissible.postValue(it.isDismissable)
            // Posts the inherited getNitroOverlayData result for argument 0, after the header, the
            // list and the dismiss flag have all been posted.
            nitroOverlayLd.postValue(getNitroOverlayData(0))
        } ?: run {
            // The let block ends with a postValue call that returns Unit, which is not null, so
            // this branch runs only when data itself is null. Nothing is posted to the header, the
            // list or the flag here, so they keep whatever they held before.
            doOnError()
        }
    }

    override val universalListUpdateEvent = MutableLiveData<AdapterRefreshListener?>()
    /**
     * Holds no value until handleResult posts the data's flag. The nullable type lets observers
     * tell "not loaded yet" apart from an explicit false.
     */
    override val isBottomSheetDismissible: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * The default ViewModelProvider factory needs a no-argument constructor. This class has none,
     * so this factory supplies both the data and the provider.
     */
    class LookingForViewModelFactory(val data: LookingForData?,
    val snippetInteractionProvider: BaseSnippetInteractionProvider): ViewModelProvider.Factory{
        // modelClass is not inspected: every request yields a new LookingForViewModel cast to T.
        // ViewModelProvider keeps the result in its ViewModelStore, so create runs once per store
        // and key, not on every lookup.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
         return LookingForViewModel(data,snippetInteractionProvider) as T
        }
    }
    /**
     * From here on each override forwards to snippetInteractionProvider without null checks or
     * transformation. A null sent by a snippet reaches the provider as null, and the provider's
     * behaviour is this class's behaviour.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(data, trackingData)
    }

    /**
     * The map comes back from the provider unchanged, null included. This class adds no tracking
     * keys of its own.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return snippetInteractionProvider.getExtraTrackingForFooter(buttonData)
    }

    override fun handleAccordionSnippetType3Tap(clickData: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(clickData)
    }

    override fun handleAccordionSnippetTypeButtonTap(buttonData: ButtonData?) {
        snippetInteractionProvider.handleAccordionSnippetTypeButtonTap(buttonData)
    }

    /**
     * The Activity is passed through and is not stored by this ViewModel, so this call does not
     * itself keep the Activity alive past its lifecycle.
     */
    override fun handleAlertPopupData(
        activity: Activity,
        customAlertPopupData: AlertData
    ) {
        snippetInteractionProvider.handleAlertPopupData(activity, customAlertPopupData)
    }

    override fun handleButtonClickActionEvent(actionEvent: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.handleButtonClickActionEvent(actionEvent)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * item is typed Any?, so any type check or dispatch on it is left to the provider. A null
     * callback is forwarded as null.
     */
    override fun handleClickActionEvent(
        item: Any?,
        callback: SnippetClickHandlerData?
    ) {
        snippetInteractionProvider.handleClickActionEvent(item, callback)
    }

    override fun handleFAccordionSnippetType1ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.handleFAccordionSnippetType1ButtonClick(buttonData)
    }

    override fun handleFAccordionSnippetType1Tap(item: FAccordionSnippetDataTypes1?) {
        snippetInteractionProvider.handleFAccordionSnippetType1Tap(item)
    }

    /**
     * Takes a non-null FormFieldData, so Kotlin callers cannot pass null here. The field object
     * reaches the provider as the same instance.
     */
    override fun handleFormField(formField: FormFieldData) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleNoShowClick(bottomItemData: ButtonData?) {
        snippetInteractionProvider.handleNoShowClick(bottomItemData)
    }

    override fun handleV2ImageTextSnippetType16Tap(clickData: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(clickData)
    }

    /**
     * The three academy callbacks all take a non-null AcademyPurchaseSnippetDataType1 and differ
     * only in which control was tapped. Each one goes to the provider method of the same name.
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

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    /**
     * shouldDismiss is only passed on. This ViewModel does not act on it and does not change
     * isBottomSheetDismissible in response.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, shouldDismiss: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, shouldDismiss)
    }

    override fun onLorneDorType3ButtonClick(buttonData: ActionItemData?) {
        snippetInteractionProvider.onLorneDorType3ButtonClick(buttonData)
    }


    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * Written with a capital L, this is a separate method from the onBottomButtonClicked overloads
     * below and takes ButtonData. Its name has to match the interface member it overrides, so
     * renaming it alone stops it compiling as an override.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        snippetInteractionProvider.onBottomButtonCLicked(data)
    }

    /**
     * The four onBottomButtonClicked overloads are chosen by the argument's static type at the
     * call site. All four parameters are nullable, so a bare null literal matches every one and is
     * rejected as ambiguous.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * SectionHeaderVR.Data also reaches onRightActionClicked further down. The two entry points
     * stay apart because each forwards to its own provider method.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * The gallery item is non-null, so a Kotlin caller must have an item before it can report a
     * click.
     */
    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(btn: ButtonData?) {
        snippetInteractionProvider.onCenterButtonClicked(btn)
    }

    /**
     * The change request goes only to the provider. This class posts nothing in response.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        snippetInteractionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * onCopyTapped and onShareButtonTapped take the same ZShareSnippetDataType1. Only the method
     * name tells the provider whether a copy or a share was requested.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onEditButtonClicked(data)
    }

    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        snippetInteractionProvider.onEmptyViewClick(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        snippetInteractionProvider.onFImageTextSnippetType11ItemClicked(data)
    }

    override fun onFImageTextSnippetType16ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType16ButtonClicked(buttonData)
    }

    override fun onFImageTextSnippetType16ItemClicked(data: GarraniaImageTextSnippetDataType16?) {
        snippetInteractionProvider.onFImageTextSnippetType16ItemClicked(data)
    }

    /**
     * Unlike most of its F-prefixed neighbours, this handler takes non-null snippet data.
     */
    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        snippetInteractionProvider.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(footerButtonData: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType3FooterButtonClicked(footerButtonData)
    }

    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?) {
        snippetInteractionProvider.onFImageTextSnippetType4ItemClicked(data)
    }

    /**
     * Only the ImageData is forwarded, so the provider learns which image was tapped but not which
     * type-4 snippet it belongs to, unless ImageData itself carries that.
     */
    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        snippetInteractionProvider.onFImageTextSnippetType5ItemClicked(data)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        snippetInteractionProvider.onFImageTextType13Clicked(data)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        snippetInteractionProvider.onFImageTextType15Clicked(data)
    }

    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?) {
        snippetInteractionProvider.onFImageTextType17ActionClick(data)
    }

    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?) {
        snippetInteractionProvider.onFImageTextType7ActionClick(data)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        snippetInteractionProvider.onFImageTextType9Click(data)
    }

    /**
     * The action and the snippet data are forwarded in declared order. Both are nullable, so
     * either can arrive as null independently of the other.
     */
    override fun onFPurchaseItemsClicked(
        itemActionData: ActionItemData?,
        data: FPurchaseSnippetDataType2?
    ) {
        snippetInteractionProvider.onFPurchaseItemsClicked(itemActionData, data)
    }

    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?) {
        snippetInteractionProvider.onFPurchaseSnippetType1Click(data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        snippetInteractionProvider.onFPurchaseSnippetType2Click(data)
    }

    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?) {
        snippetInteractionProvider.onFTextSnippetType10Clicked(data)
    }

    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?) {
        snippetInteractionProvider.onFTextSnippetType2ItemClicked(data)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType3ItemClicked(data)
    }

    /**
     * fromBottomButton tells the provider which part of the snippet fired. It is passed as given,
     * together with non-null data.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, fromBottomButton: Boolean) {
        snippetInteractionProvider.onFTextSnippetType4ItemClicked(data, fromBottomButton)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        snippetInteractionProvider.onFTextType8Clicked(data)
    }

    /**
     * This differs from onFTextType8Clicked just above by also carrying the tapped ActionItemData,
     * and it reaches a different provider method.
     */
    override fun onFTextType8ItemClicked(
        itemActionData: ActionItemData?,
        data: GarraniaImageTextAppSnippetDataType1?
    ) {
        snippetInteractionProvider.onFTextType8ItemClicked(itemActionData, data)
    }

    /**
     * Only the focus flag is forwarded. Nothing in this call says which field gained or lost
     * focus.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onFooterButtonClicked(buttonData)
    }

    /**
     * inputText reaches the provider as the same CharSequence object; this method does not turn it
     * into a String. snippetType and view may each be null.
     */
    override fun onFormActionButtonClicked(snippetType: ZFormSnippetDataType1?, inputText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(snippetType, inputText, view)
    }

    override fun onFormSnippetEditTextHasFocus(snippetType: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(snippetType)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * horizontalRvData is required, but the view may be null, so an impression can be reported
     * without a view to measure.
     */
    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    /**
     * The V2 type-14 impression and right-action callbacks share one data type and forward to
     * separate provider methods.
     */
    override fun onImageTextType14V2Impression(clickData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(clickData)
    }

    override fun onImageTextType14V2RightActionClick(clickData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(clickData)
    }

    override fun onImageTextType15V2ActionClick(clickData: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(clickData)
    }

    override fun onImageTextType15V2RightActionClick(clickData: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(clickData)
    }

    override fun onImageTextType16Click(clickData: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(clickData)
    }

    override fun onImageTextType17Click(clickData: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(clickData)
    }

    override fun onImageTextType18Click(clickData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(clickData)
    }

    override fun onImageTextType18Impression(clickData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(clickData)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    /**
     * onEvleTo1, 2, 3 and 5 take ImageTextSnippetDataType21, 22, 23 and 25 in turn. Types 1 and 2
     * also forward impressions; 3 and 5 forward only clicks.
     */
    override fun onEvleTo1Click(clickData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Click(clickData)
    }

    override fun onEvleTo1Impression(clickData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onEvleTo1Impression(clickData)
    }

    override fun onEvleTo2Click(clickData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Click(clickData)
    }

    override fun onEvleTo2Impression(clickData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onEvleTo2Impression(clickData)
    }

    override fun onEvleTo3Click(clickData: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onEvleTo3Click(clickData)
    }

    override fun onEvleTo5Click(clickData: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onEvleTo5Click(clickData)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType30Click(clickData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(clickData)
    }

    override fun onImageTextType31Click(clickData: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(clickData)
    }

    override fun onImageTextType35Click(clickData: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(clickData)
    }

    override fun onImageTextType3Click(itemData: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(itemData)
    }

    override fun onImageTextType3V2Click(clickData: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(clickData)
    }

    override fun onImageTextType41Click(clickData: ZImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(clickData)
    }

    override fun onImageTextType42Click(clickData: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(clickData)
    }

    /**
     * Unlike its numbered neighbours, this handler receives only the ActionItemData, not a snippet
     * data object.
     */
    override fun onImageTextType43Click(clickData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType43Click(clickData)
    }

    override fun onImageTextType4Click(itemData: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(itemData)
    }

    override fun onImageTextType5Click(itemData: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(itemData)
    }

    override fun onImageTextType6Click(clickData: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(clickData)
    }

    override fun onImageTextType6V2Click(clickData: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(clickData)
    }

    override fun onImageTextType7Click(clickData: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(clickData)
    }

    /**
     * V2ImageTextSnippetDataType10 is also accepted by one onBottomButtonClicked overload. The two
     * go to different provider methods, so callers choose by method name, not by argument type.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType7V2Click(clickData: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(clickData)
    }

    override fun onImageTextType8Click(itemData: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(itemData)
    }

    override fun onImageTextType9Click(clickData: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(clickData)
    }

    override fun onImageTextType9V2Click(clickData: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(clickData)
    }

    /**
     * The MultiScrollViewItem is non-null and is forwarded as the same instance.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(item)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onNotificationClicked(data: FSolviLinDataType1?) {
        snippetInteractionProvider.onNotificationClicked(data)
    }

    /**
     * fromRightAction separates a tap on the pill's right action from a tap on the pill body. Both
     * arrive through this one method.
     */
    override fun onPillClicked(item: ZGarraniaPillsType1Data, fromRightAction: Boolean) {
        snippetInteractionProvider.onPillClicked(item, fromRightAction)
    }

    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?) {
        snippetInteractionProvider.onLanroMexSnippetType3Click(view, data)
    }

    /**
     * The two onPositionSelected overloads are told apart by the type of the third parameter.
     * Their first two parameters are both Int, so swapping index and payload would still compile
     * and silently change meaning.
     */
    override fun onPositionSelected(index: Int, payload: Int, tvSwitch: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(index, payload, tvSwitch)
    }

    override fun onPositionSelected(position: Int, payload: Int, data: ZTabSnippetType2PillsData) {
        snippetInteractionProvider.onPositionSelected(position, payload, data)
    }

    /**
     * This method only forwards. It does not release snippetInteractionProvider or reset this
     * class's LiveData.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(snippetData: PurchaseWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPurchaseSnippetClicked(snippetData)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRenewButtonClicked(data)
    }

    /**
     * The card data and the action are separate nullable arguments and are forwarded in the same
     * order.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(data, actionItemData)
    }

    /**
     * Retry is left to the provider. This method does not call fetchDataFromRepo or handleResult,
     * so by itself it reloads nothing into this ViewModel.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClick(itemData: CartImageTextTypeData?) {
        snippetInteractionProvider.onRightButtonClick(itemData)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(data: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(data)
    }

    /**
     * itemActionData comes first and the savings data second, matching the provider's parameter
     * order.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        itemActionData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(itemActionData, data)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    /**
     * The popup data is non-null. Showing the popup is the provider's job; this class keeps no
     * popup state.
     */
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        snippetInteractionProvider.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        snippetInteractionProvider.onSlotClicked(data)
    }

    /**
     * Of the four onSnippetClicked overloads, only the ImageTextSnippetDataType13 one takes a
     * non-null argument. A null literal therefore matches the other three and is ambiguous.
     */
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(snippetData)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType13) {
        snippetInteractionProvider.onSnippetClicked(snippetData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Dismissal of a type-24 snippet is reported separately from its click. Neither call removes
     * the item from curatedList here.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetType19Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType19Click(actionItemData)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onSnippetType23ButtonClick(data)
    }

    /**
     * isChecked is nullable, so the provider can receive null in addition to true and false.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        snippetInteractionProvider.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType23Click(data)
    }

    /**
     * The postback list is non-null and is passed as the same list object.
     */
    override fun onSnippetType23SubItemSelected(postback: List<String>) {
        snippetInteractionProvider.onSnippetType23SubItemSelected(postback)
    }

    /**
     * GarraniaImageTextSnippetDataType24 is a different type from the ImageTextSnippetDataType24
     * used by onSnippetClicked and onSnippetDismissed, so these handlers do not overlap with
     * those.
     */
    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24Click(data)
    }

    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetType24RightButtonClick(data)
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction)
    }

    override fun onFenteVoSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onFenteVoSnippetType1itemClicked(actionItemData)
    }

    override fun onTagLayoutType1Clicked(clickData: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(clickData)
    }

    override fun onTagLayoutType2Clicked(clickData: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(clickData)
    }

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(item)
    }

    override fun onTextButtonType3Clicked(clickData: TextButtonSnippetDataType3?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickData)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextClicked(data, actionItemData)
    }

    override fun onTextSnippetType2Clicked(data: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(data)
    }

    override fun onTextSnippetType3Click(resData: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(resData)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        snippetInteractionProvider.onTitleButtonClick(data)
    }

    /**
     * type is a non-null String forwarded as is. This class does not read it.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, type: String) {
        snippetInteractionProvider.onToggleInteracted(data, type)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        snippetInteractionProvider.onToggleType1SwitchClick(data)
    }

    /**
     * item is typed Any?, as in handleClickActionEvent, so interpreting it is left to the
     * provider.
     */
    override fun onType14ItemClicked(item: Any?) {
        snippetInteractionProvider.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(bottomButtonData: ButtonData?) {
        snippetInteractionProvider.onType17ButtonClicked(bottomButtonData)
    }

    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?) {
        snippetInteractionProvider.onType19BottomButtonClicked(data)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onType21ButtonClick(buttonData)
    }

    /**
     * viewProvider is non-null and is forwarded with the button data, which may be null.
     */
    override fun onType21RightButtonClick(buttonData: ButtonData?, viewProvider: ViewProvider) {
        snippetInteractionProvider.onType21RightButtonClick(buttonData, viewProvider)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType36ItemClicked(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    /**
     * Decrements and failed increments are separate calls. This class keeps no quantity and leaves
     * all count state to the provider.
     */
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
     * The view arrives wrapped in a WeakReference and is forwarded still wrapped. This class
     * neither dereferences it nor keeps the view reachable.
     */
    override fun onType39ViewImpression(viewRef: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(viewRef, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    /**
     * Takes no arguments, so the provider learns only that a type-31 transition ended, not which
     * item it was.
     */
    override fun onV2ImageText31TransitionEnd() {
        snippetInteractionProvider.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(
        data: V2ImageTextSnippetDataType14?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data)
    }

    /**
     * The type-23 decrement, description and failed-increment callbacks mirror the type-38 ones
     * above for V2ImageTextSnippetDataType23. Each goes to its own provider method.
     */
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23DescriptionExpanded(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        snippetInteractionProvider.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onV2ImageTextType31Click(data)
    }

    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV2ImageTextType35Click(data)
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onV2ImageTextType36Click(data)
    }

    override fun onV2ImageTextType49BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV2ImageTextType49BottomButtonClicked(buttonData)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    /**
     * id and tabId are both String?, so passing them in swapped order would still compile. The
     * order here matches the provider's parameters.
     */
    override fun onVideoCompleted(id: String?, tabId: String?) {
        snippetInteractionProvider.onVideoCompleted(id, tabId)
    }

    override fun onVideoShowcaseButtonClicked(
        itemData: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(itemData, data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        itemActionData: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            itemActionData,
            data
        )
    }

    /**
     * tabId is non-null and postbackParams is nullable, so swapping them does not compile, unlike
     * the two-String case in onVideoCompleted. actionData is required.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        actionData: ActionItemData,
        tabId: String,
        postbackParams: String?
    ) {
        snippetInteractionProvider.onZLanroMexSnippetType2ButtonTapped(
            actionData,
            tabId,
            postbackParams
        )
    }

    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, postbackParams: String?) {
        snippetInteractionProvider.onZLanroMexSnippetType2ItemSelected(tabId, postbackParams)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }

    /**
     * This has the same shape as the LanroMex type-2 button tap above, with a non-null item and
     * tabId, but it reaches a different provider method.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        item: ActionItemData,
        tabId: String,
        postbackParams: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(
            item,
            tabId,
            postbackParams
        )
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, postbackParams: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, postbackParams)
    }

    /**
     * TitleRvData may be null and is forwarded without inspection.
     */
    override fun titleButtonClicked(data: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(data)
    }

    /**
     * timeInMs is a Long passed through unchanged. The tracking list may be null, and this class
     * adds no entries to it.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, timeInMs: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, timeInMs)
    }

}
