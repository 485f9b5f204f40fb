/*
 * Loads a KidsSportsData result through KidsSportsDetailRepo and publishes its header and tab list
 * as LiveData, while also serving as a snippet interaction provider. Loading goes through the
 * BaseApiVM hooks: fetchDataFromRepo asks the repository with the constructor params, and
 * handleResult posts the overlay state, then the header and the tab list, or calls doOnError when
 * no data came back. Each post happens while holding the LiveData's own monitor and is followed by
 * notify, so a thread blocked in wait on that object is woken. Every snippet callback is forwarded
 * unchanged to the wrapped interactionProvider. Instances are built through Factory, which
 * supplies the three dependencies.
 */
package com.elnenor.fitsosports.kidsSports.viewModel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.carousel.CarouselGalleryItem
import com.elnenor.fitsosports.baseClasses.BaseApiVM
import com.elnenor.fitsosports.kidsSports.data.KidsSportsData
import com.elnenor.fitsosports.kidsSports.repo.KidsSportsDetailRepo
import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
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
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import draviNex.MultiScrollViewItem
import java.lang.ref.WeakReference

/**
 * The repository supplies data, params is passed to it untouched and may be null, and
 * interactionProvider receives every forwarded callback. Because the class also implements
 * BaseSnippetInteractionProvider, it can be handed wherever that interface is expected. Each
 * interaction method here passes its arguments straight to interactionProvider and returns its
 * result, so swapping the provider changes all click and impression handling at once.
 */
class KidsSportsViewModel(
        private val repository: KidsSportsDetailRepo,
        private val params: HashMap<String, Any>?,
        private val interactionProvider: BaseSnippetInteractionProvider
                         ) :
    BaseApiVM<KidsSportsData>(), BaseSnippetInteractionProvider {

    /**
     * Holds the tab list from the last result whose tabList was non-null. It starts with no value,
     * so observers get nothing until the first successful load. A later result with a null tabList
     * leaves the previous list in place.
     */
    val rvData = MutableLiveData<ArrayList<KidsTabsData>>()

    /**
     * Created on first access by a synchronized lazy, so the instance is the same whichever thread
     * touches it first. handleResult both locks on it and posts to it, which also forces that
     * first creation if no observer has asked for it yet.
     */
    val headerData : MutableLiveData<HeaderData> by lazy { MutableLiveData<HeaderData>() }

    /**
     * Captures the same three dependencies as the ViewModel so a ViewModelProvider can build it
     * with constructor arguments, which the default no-argument factory cannot do. The factory
     * holds these references for as long as it lives.
     */
    class Factory (
        private val repository: KidsSportsDetailRepo,
        private val params: HashMap<String, Any>?,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
                                                       ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is never consulted: each call builds a fresh KidsSportsViewModel from the
         * captured dependencies and casts it to T. The caller is expected to request
         * KidsSportsViewModel.
         */
        override fun <T : ViewModel>
                create(modelClass: Class<T>): T {
            // The cast to T cannot be checked at runtime because of type erasure, so the warning
            // is suppressed here instead of at each call site.
            @Suppress("UNCHECKED_CAST")
            return KidsSportsViewModel(
                repository,params,snippetInteractionProvider
                                         ) as T
        }
    }

    /**
     * Runs as a suspend call under BaseApiVM, and its return value is what BaseApiVM hands to
     * handleResult. A null here takes the doOnError branch there. params goes through as is,
     * including when it is null.
     */
    override suspend fun fetchDataFromRepo(): KidsSportsData? = repository.getTabList(params)

    /**
     * Called with the fetched data. The overlay is always posted first, whatever the outcome.
     * Non-null data then publishes each of its two parts independently. For example, a result with
     * a header but a null tabList updates headerData only and leaves rvData with its old value. A
     * non-null result with both parts null posts nothing beyond the overlay and does not call
     * doOnError.
     */
    override suspend fun handleResult(data: KidsSportsData?) {
        // The overlay value is built by the base class from 0 and posted before any data, so the
        // overlay state is published even when the result turns out to be null.
        nitroOverlayLd.postValue(getNitroOverlayData(0))

       // Only a null result counts as an error here. Missing fields inside a non-null result are
       // skipped silently rather than reported.
       if (data != null) {
           // Set the value and wake any thread waiting on the live data
           if (data.header != null) {
               // notify may only be called by a thread that holds the object's monitor. Without
               // this block, the call below would throw IllegalMonitorStateException.
               synchronized(headerData) {
                   // postValue may be called from the background thread this suspend function runs
                   // on. It hands the value to the main thread, so observers see it on a later
                   // main-thread pass, not before this line returns.
                   headerData.postValue(data.header)
                   (headerData as java.lang.Object).notify()
               }
           }
           // Handled separately from the header so that either part can arrive without the other.
           if (data.tabList != null) {
               // Same monitor rule as for headerData: the lock must be held around notify, and it
               // is the rvData object itself that waiting threads must lock and wait on.
               synchronized(rvData) {
                   rvData.postValue(data.tabList)
                   (rvData as java.lang.Object).notify()
               }
           }
        }
        else {
            // Reached only when fetchDataFromRepo produced null. Error handling is left to the
            // base class, and neither LiveData is touched on this path.
            doOnError()
        }
    }

    /**
     * Both arguments are forwarded even when null. The ViewModel does not inspect the action or
     * the tracking payload.
     */
    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        interactionProvider.fireAction(data, trackingData)
    }

    /**
     * The map comes back exactly as the provider returns it, null included. No extra tracking keys
     * are added at this level.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? = interactionProvider.getExtraTrackingForFooter(buttonData)

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        interactionProvider.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        interactionProvider.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * The Activity is only passed through for the duration of the call. The ViewModel keeps no
     * reference to it, so no Activity outlives this method through this class.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        interactionProvider.handleAlertPopupData(activity, customAlertPopupData)
    }

    /**
     * Takes the whole type-32 snippet data rather than just a button, and forwards it unchanged,
     * null included.
     */
    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?) {
        interactionProvider.handleButtonClickActionEvent(data)
    }

    /**
     * actionItemData is non-nullable here, so Kotlin rejects a null at compile time before the
     * call is forwarded.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        interactionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * item is typed Any?, so the ViewModel performs no type check. Working out what kind of item
     * was clicked is left to the provider.
     */
    override fun handleClickActionEvent(item: Any?, clickHandlerData: SnippetClickHandlerData?) {
        interactionProvider.handleClickActionEvent(item, clickHandlerData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        interactionProvider.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?) {
        interactionProvider.handleFAccordionSnippetType1Tap(data)
    }

    /**
     * Forwards a non-null form field. Any validation or storage of its value happens in the
     * provider, not here.
     */
    override fun handleFormField(formField: FormFieldData) {
        interactionProvider.handleFormField(formField)
    }

    /**
     * The nullable button data is forwarded unchanged.
     */
    override fun handleNoShowClick(data: ButtonData?) {
        interactionProvider.handleNoShowClick(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        interactionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interactionProvider.onAcademyBottomButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        interactionProvider.onAcademyPurchaseType1Clicked(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interactionProvider.onAcademyRightButtonClick(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        interactionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        interactionProvider.onActionItem2Clicked(data)
    }

    /**
     * isSelected is forwarded alongside the action, so the provider sees both the new state and
     * the action it belongs to.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        interactionProvider.onActionItemClicked(actionItemData, isSelected)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        interactionProvider.onLorneDorType3ButtonClick(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        interactionProvider.onBGActionButtonClicked(data)
    }

    /**
     * The capital L makes this a separate method from the onBottomButtonClicked overloads below,
     * not one of them. It takes ButtonData and is forwarded to the matching capitalised method on
     * the provider.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        interactionProvider.onBottomButtonCLicked(data)
    }

    /**
     * onBottomButtonClicked has four overloads, chosen by the static type of the argument at the
     * call site. A null argument therefore needs a typed expression to pick one. Each overload
     * forwards to the provider overload with the same parameter type.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        interactionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        interactionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        interactionProvider.onBottomButtonClicked(data)
    }

    /**
     * Takes the nested Data class of SectionHeaderVR. The same type is also used by
     * onRightActionClicked further down.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interactionProvider.onBottomButtonClicked(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        interactionProvider.onCalculationItemClick(data)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        interactionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        interactionProvider.onCenterButtonClicked(data)
    }

    /**
     * The event data is non-null. The provider decides how the bottom button changes.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        interactionProvider.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interactionProvider.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(type: ZShareSnippetDataType1?) {
        interactionProvider.onCopyTapped(type)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        interactionProvider.onEditButtonClicked(data)
    }

    /**
     * The empty-view data can be null, and it is forwarded as it is.
     */
    override fun onEmptyViewClick(type: EmptyViewDataType1?) {
        interactionProvider.onEmptyViewClick(type)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        interactionProvider.onFImageTextSnippetType11ItemClicked(data)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        interactionProvider.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(item: GarraniaImageTextSnippetDataType16?) {
        interactionProvider.onFImageTextSnippetType16ItemClicked(item)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        interactionProvider.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        interactionProvider.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(item: FImageTextSnippetDataType4?) {
        interactionProvider.onFImageTextSnippetType4ItemClicked(item)
    }

    /**
     * Only the image data is forwarded here, not the snippet that owns the image.
     */
    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        interactionProvider.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        interactionProvider.onFImageTextSnippetType5ButtonClicked(data)
    }

    override fun onFImageTextSnippetType5ItemClicked(item: FImageTextSnippetDataType5?) {
        interactionProvider.onFImageTextSnippetType5ItemClicked(item)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        interactionProvider.onFImageTextType13Clicked(data)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        interactionProvider.onFImageTextType15Clicked(data)
    }

    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?) {
        interactionProvider.onFImageTextType17ActionClick(data)
    }

    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?) {
        interactionProvider.onFImageTextType7ActionClick(data)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        interactionProvider.onFImageTextType9Click(data)
    }

    /**
     * The action and the snippet it came from are forwarded together, in the same order, both
     * possibly null.
     */
    override fun onFPurchaseItemsClicked(data: ActionItemData?, type: FPurchaseSnippetDataType2?) {
        interactionProvider.onFPurchaseItemsClicked(data, type)
    }

    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?) {
        interactionProvider.onFPurchaseSnippetType1Click(data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        interactionProvider.onFPurchaseSnippetType2Click(data)
    }

    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?) {
        interactionProvider.onFTextSnippetType10Clicked(data)
    }

    override fun onFTextSnippetType2ItemClicked(item: FTextSnippetDataType2?) {
        interactionProvider.onFTextSnippetType2ItemClicked(item)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        interactionProvider.onFTextSnippetType3ItemClicked(data)
    }

    /**
     * The snippet data is non-null and isSelected travels with it.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isSelected: Boolean) {
        interactionProvider.onFTextSnippetType4ItemClicked(data, isSelected)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        interactionProvider.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        interactionProvider.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        interactionProvider.onFTextType8Clicked(data)
    }

    /**
     * The action comes first and the owning snippet second, matching the provider's parameter
     * order.
     */
    override fun onFTextType8ItemClicked(data: ActionItemData?, type: GarraniaImageTextAppSnippetDataType1?) {
        interactionProvider.onFTextType8ItemClicked(data, type)
    }

    /**
     * Only the focus flag is passed on. No field identity travels with it.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        interactionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        interactionProvider.onFooterButtonClicked(buttonData)
    }

    /**
     * The typed text is forwarded as a CharSequence without conversion to String, together with
     * the snippet and the view, which may be null.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        interactionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        interactionProvider.onFormSnippetEditTextHasFocus(data)
    }

    /**
     * The header button data can be null and is forwarded unchanged.
     */
    override fun onHeaderButtonClicked(data: ButtonData?) {
        interactionProvider.onHeaderButtonClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        interactionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * horizontalRvData is non-null but view may be null. Impressions are forwarded on every call,
     * with no de-duplication here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: BaseHorizontalData, view: View?) {
        interactionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        interactionProvider.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        interactionProvider.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Impression callbacks, like clicks, go straight through, so every time one fires it reaches
     * the provider.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        interactionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        interactionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        interactionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        interactionProvider.onImageTextType15V2RightActionClick(type)
    }

    /**
     * Unlike most neighbours, this parameter is non-nullable, so a null cannot reach the provider
     * through this path.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        interactionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        interactionProvider.onImageTextType17Click(data)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        interactionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        interactionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        interactionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        interactionProvider.onImageTextType1V2Click(data)
    }

    /**
     * The Evle callbacks take ImageTextSnippetDataType21, 22, 23 and 25 and are forwarded like the
     * rest. Types 1 and 2 also have impression variants.
     */
    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?) {
        interactionProvider.onEvleTo1Click(data)
    }

    override fun onEvleTo1Impression(type: ImageTextSnippetDataType21?) {
        interactionProvider.onEvleTo1Impression(type)
    }

    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?) {
        interactionProvider.onEvleTo2Click(data)
    }

    override fun onEvleTo2Impression(type: ImageTextSnippetDataType22?) {
        interactionProvider.onEvleTo2Impression(type)
    }

    override fun onEvleTo3Click(data: ImageTextSnippetDataType23?) {
        interactionProvider.onEvleTo3Click(data)
    }

    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?) {
        interactionProvider.onEvleTo5Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        interactionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        interactionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        interactionProvider.onImageTextType30Click(data)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        interactionProvider.onImageTextType31Click(data)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        interactionProvider.onImageTextType35Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        interactionProvider.onImageTextType3Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        interactionProvider.onImageTextType3V2Click(data)
    }

    /**
     * Forwards ZImageTextSnippetDataType41, which may be null.
     */
    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?) {
        interactionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        interactionProvider.onImageTextType42Click(data)
    }

    /**
     * The type-43 click carries only an ActionItemData, not snippet data.
     */
    override fun onImageTextType43Click(data: ActionItemData?) {
        interactionProvider.onImageTextType43Click(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        interactionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        interactionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        interactionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        interactionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        interactionProvider.onImageTextType7Click(data)
    }

    /**
     * The name mentions type 7, but the parameter is V2ImageTextSnippetDataType10, and it is
     * forwarded as that type.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        interactionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        interactionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        interactionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        interactionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        interactionProvider.onImageTextType9V2Click(data)
    }

    /**
     * The item is non-null and comes from the draviNex multi-scroll view.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        interactionProvider.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        interactionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interactionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onNotificationClicked(data: FSolviLinDataType1?) {
        interactionProvider.onNotificationClicked(data)
    }

    /**
     * A non-null pill plus its selection flag, forwarded in order.
     */
    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        interactionProvider.onPillClicked(data, isSelected)
    }

    override fun onLanroMexSnippetType3Click(view: View, type: LanroMexSnippetDataType3?) {
        interactionProvider.onLanroMexSnippetType3Click(view, type)
    }

    /**
     * First of two onPositionSelected overloads. This one is picked by the
     * ZTvSwitchDataWithEndText argument, and both integer positions pass through unchanged.
     */
    override fun onPositionSelected(position: Int, subPosition: Int, data: ZTvSwitchDataWithEndText) {
        interactionProvider.onPositionSelected(position, subPosition, data)
    }

    /**
     * Second overload, picked by a ZTabSnippetType2PillsData argument. Apart from the data type it
     * matches the one above.
     */
    override fun onPositionSelected(tabPos: Int, subTabPos: Int, data: ZTabSnippetType2PillsData) {
        interactionProvider.onPositionSelected(tabPos, subTabPos, data)
    }

    /**
     * Forwarded only. Nothing held by this ViewModel is cleared or reset when this is called.
     */
    override fun onProviderCleared() {
        interactionProvider.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(type: PurchaseWidgetSnippetDataType3?) {
        interactionProvider.onPurchaseSnippetClicked(type)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        interactionProvider.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        interactionProvider.onRenewButtonClicked(data)
    }

    /**
     * The card data and its action are forwarded as a pair, either of which may be null.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionData: ActionItemData?) {
        interactionProvider.onRestaurantClick(data, actionData)
    }

    /**
     * Only notifies the provider. This method does not call fetchDataFromRepo or otherwise reload
     * data itself.
     */
    override fun onRetryClicked() {
        interactionProvider.onRetryClicked()
    }

    /**
     * Uses the same SectionHeaderVR.Data type as onBottomButtonClicked, but routes to a different
     * provider method.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        interactionProvider.onRightActionClicked(data)
    }

    /**
     * Takes CartImageTextTypeData, whereas onRightButtonClicked just below takes ButtonData. They
     * are two separate callbacks.
     */
    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        interactionProvider.onRightButtonClick(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interactionProvider.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        interactionProvider.onRightTextTapped(actionItemData)
    }

    /**
     * The action and the savings snippet are forwarded together, both nullable.
     */
    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        interactionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        interactionProvider.onShareButtonTapped(type)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        interactionProvider.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        interactionProvider.onSlotClicked(data)
    }

    /**
     * onSnippetClicked has four overloads, for ImageTextSnippetDataType12, 13, 15 and 24. Each is
     * resolved by the argument's static type and forwards to the provider overload with the same
     * type.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        interactionProvider.onSnippetClicked(data)
    }

    /**
     * Unlike the other three overloads, this one takes non-nullable data.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        interactionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        interactionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        interactionProvider.onSnippetClicked(data)
    }

    /**
     * The dismissal shares the data type of the type-24 click overload, but it is a separate
     * provider callback.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        interactionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetType19Click(data: ActionItemData?) {
        interactionProvider.onSnippetType19Click(data)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        interactionProvider.onSnippetType23ButtonClick(data)
    }

    /**
     * isChecked is a nullable Boolean, so the provider can receive true, false or null.
     */
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        interactionProvider.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        interactionProvider.onSnippetType23Click(data)
    }

    /**
     * The list reference is passed on unchanged. The ViewModel neither copies nor filters the
     * postback parameters.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        interactionProvider.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType24Click(type: GarraniaImageTextSnippetDataType24?) {
        interactionProvider.onSnippetType24Click(type)
    }

    override fun onSnippetType24RightButtonClick(type: GarraniaImageTextSnippetDataType24?) {
        interactionProvider.onSnippetType24RightButtonClick(type)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        interactionProvider.onSnippetType37Clicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(data: ActionItemData?) {
        interactionProvider.onFenteVoSnippetType1itemClicked(data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        interactionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        interactionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        interactionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        interactionProvider.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionData: ActionItemData?) {
        interactionProvider.onTextClicked(data, actionData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        interactionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        interactionProvider.onTextSnippetType3Click(data)
    }

    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        interactionProvider.onTitleButtonClick(data)
    }

    /**
     * sourceId is non-null and forwarded next to the toggle data, which may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        interactionProvider.onToggleInteracted(data, sourceId)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        interactionProvider.onToggleType1SwitchClick(data)
    }

    /**
     * item is Any?, so no type check happens here.
     */
    override fun onType14ItemClicked(item: Any?) {
        interactionProvider.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        interactionProvider.onType17ButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(type: FImageTextSnippetDataType19?) {
        interactionProvider.onType19BottomButtonClicked(type)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        interactionProvider.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        interactionProvider.onType21ButtonClick(data)
    }

    /**
     * anchorView is a non-null ViewProvider, so the provider gets something to anchor any
     * follow-up UI to.
     */
    override fun onType21RightButtonClick(data: ButtonData?, anchorView: ViewProvider) {
        interactionProvider.onType21RightButtonClick(data, anchorView)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        interactionProvider.onType28ItemClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        interactionProvider.onType29ItemClicked(data)
    }

    /**
     * Despite the type-36 name, the parameter is ImageTextSnippetDataType38, and it is forwarded
     * with that type.
     */
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        interactionProvider.onType36ItemClicked(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        interactionProvider.onType38ItemClicked(data)
    }

    /**
     * Decrement and failed-increment events for type 38 are separate callbacks. Neither changes
     * any state in this ViewModel.
     */
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        interactionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        interactionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        interactionProvider.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        interactionProvider.onType39ItemClicked(data)
    }

    /**
     * The view arrives wrapped in a WeakReference and is forwarded in the same wrapper. The
     * provider must check get() for null before using it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        interactionProvider.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        interactionProvider.onType40ItemClicked(data)
    }

    /**
     * Has no parameters, so the provider learns only that the transition finished, not which
     * snippet it came from.
     */
    override fun onV2ImageText31TransitionEnd() {
        interactionProvider.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        interactionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        interactionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        interactionProvider.onV2ImageTextSnippetType23Clicked(data)
    }

    /**
     * The type-23 decrement, description-expanded and increment-failed events each have their own
     * callback, all taking the same nullable data type.
     */
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        interactionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        interactionProvider.onV2ImageTextSnippetType23DescriptionExpanded(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        interactionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    /**
     * Non-null snippet data, so a null cannot reach the provider here.
     */
    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        interactionProvider.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        interactionProvider.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?) {
        interactionProvider.onV2ImageTextType31Click(data)
    }

    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
        interactionProvider.onV2ImageTextType35Click(data)
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        interactionProvider.onV2ImageTextType36Click(data)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        interactionProvider.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        interactionProvider.onV2Type13ItemClicked(data)
    }

    /**
     * Both ids may be null, and they are forwarded without checks.
     */
    override fun onVideoCompleted(videoId: String?, actionId: String?) {
        interactionProvider.onVideoCompleted(videoId, actionId)
    }

    /**
     * The action and the video data are forwarded together, each possibly null.
     */
    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, videoData: ZVideoShowcaseSnippetData?) {
        interactionProvider.onVideoShowcaseButtonClicked(data, videoData)
    }

    /**
     * Both arguments are nullable and are forwarded in declaration order.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData: ActionItemData?,
            type: ViewPagerSnippetType6Data?) {
        interactionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData,
            type)
    }

    /**
     * data and tabId are non-null, while selectedSubTabId may be null. All three are forwarded in
     * the same order.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
            data: ActionItemData,
            tabId: String,
            selectedSubTabId: String?) {
        interactionProvider.onZLanroMexSnippetType2ButtonTapped(
            data,
            tabId,
            selectedSubTabId)
    }

    /**
     * tabId is required and subTabId is optional, matching the ButtonTapped variant above.
     */
    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        interactionProvider.onZLanroMexSnippetType2ItemSelected(tabId, subTabId)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        interactionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        interactionProvider.onZV2ImageTextSnippetType19Clicked(data)
    }

    /**
     * The clicked view is non-null and forwarded together with the snippet data, which may be
     * null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        interactionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    /**
     * Copy-icon taps on type 20 get their own callback, without the view argument.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        interactionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?) {
        interactionProvider.onZViewPagerSnippetType1ItemClicked(actionItemData)
    }

    /**
     * Same shape as the LanroMex type-2 button tap: non-null data and tab id, with a nullable
     * selected sub-tab.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
            data: ActionItemData,
            tabId: String,
            selectedSubTabId: String?) {
        interactionProvider.onZViewPagerSnippetType2ButtonTapped(
            data,
            tabId,
            selectedSubTabId)
    }

    /**
     * tabId is non-null and subTabId may be null, both passed through unchanged.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, subTabId: String?) {
        interactionProvider.onZViewPagerSnippetType2ItemSelected(tabId, subTabId)
    }

    /**
     * The title row data can be null and is forwarded unchanged.
     */
    override fun titleButtonClicked(item: TitleRvData?) {
        interactionProvider.titleButtonClicked(item)
    }

    /**
     * The tracking list may be null and is forwarded unchanged. timeMs is a Long, passed through
     * with no conversion of units.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, timeMs: Long) {
        interactionProvider.trackVideoShowcaseClicked(trackingData, timeMs)
    }
}
