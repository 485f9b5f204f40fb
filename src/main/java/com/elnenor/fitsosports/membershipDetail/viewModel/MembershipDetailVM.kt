/*
 * Loads one membership's detail through the repository and turns the result into LiveData streams
 * that a screen observes: an overlay state, a header, an optional footer, a snippet list with the
 * header added at its top, or an empty-state view. getMembershipDetail starts the flow. It posts a
 * loading overlay, runs the repository call in viewModelScope, sends a success with data to
 * handleSuccessData, and sends every other outcome or thrown exception to handleError. The class
 * also implements the snippet interaction interfaces and hands almost every callback to the
 * injected provider. The exceptions are accordion type 3 taps, which go to a channel, and five
 * button callbacks that are rerouted to handleClickActionEvent.
 */
package com.elnenor.fitsosports.membershipDetail.viewModel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.membershipDetail.data.MembershipDetailData
import com.elnenor.fitsosports.membershipDetail.data.MembershipDetailHeaderData
import com.elnenor.fitsosports.membershipDetail.repo.MembershipDetailRepo
import com.elnenor.uikit.AnchorView
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
import com.elnenor.uikit.SnippetCurator
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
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
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1Data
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
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tracking.PageEvent
import java.lang.ref.WeakReference
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

/**
 * Wraps interaction, so the screen can pass this ViewModel anywhere a
 * BaseSnippetInteractionProvider is expected, and callbacks still reach the wrapped provider.
 * repository is read only by getMembershipDetail. The interaction provider is held for the
 * ViewModel's whole life, so it outlives any single view instance that observes these LiveData
 * fields.
 */
class MembershipDetailVM(
    private val repository: MembershipDetailRepo,
    private val interaction: BaseSnippetInteractionProvider
) : ViewModel(), BaseSnippetInteractionProvider,
    ZAccordionSnippetType3.AccordionInteraction {
    /**
     * Holds the rendered list: the converted results, with the mapped header at index 0 when a
     * header exists. The list type and its elements are nullable so the UniversalRvData list can
     * be posted as it is. lazy creates the LiveData on first access, which may be the post from
     * handleSuccessData itself.
     */
    val membershipDetail: MutableLiveData<List<UniversalRvData?>?> by lazy { MutableLiveData<List<UniversalRvData?>?>() }
    /**
     * Unlike the lazy fields, this LiveData is created with the ViewModel. It receives data.header
     * on every successful load, including null when the response has no header.
     */
    val headerData = MutableLiveData<MembershipDetailHeaderData>()
    /**
     * Posted only when a response carries a footer. A load without one leaves any footer value
     * from an earlier load in place, because LiveData keeps its last value.
     */
    val footerData: MutableLiveData<FooterSnippetType2Data> by lazy { MutableLiveData<FooterSnippetType2Data>() }
    /**
     * Every value posted here is the single overlayData instance, so observers always receive the
     * same object with only its height field changed between states.
     */
    val nitroOverlayLd: MutableLiveData<NitroOverlayData> by lazy { MutableLiveData<NitroOverlayData>() }
    /**
     * Configured once in init and reused for every overlay state; after construction, only height
     * is written, by getNitroOverlayData.
     */
    private val overlayData = NitroOverlayData()
    /**
     * Posted only when the response has an emptyView whose snippetData is an EmptyViewDataType1.
     * In that case membershipDetail is not posted, so an earlier list stays, while the header is
     * still posted first.
     */
    val emptyViewLD: MutableLiveData<EmptyViewDataType1> by lazy { MutableLiveData<EmptyViewDataType1>() }
    val trackingData = MutableLiveData<PageEvent>()
    /**
     * Channel() with no capacity argument is a rendezvous channel, so a send into it suspends
     * until a collector receives. Accordion type 3 taps therefore need an active receiver on the
     * screen side to be taken off the channel.
     */
    val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> = Channel()

    /**
     * Runs before any load, so the first overlay post from getMembershipDetail already carries
     * these settings.
     */
    init {
        // The safe call writes the type only when overlayData.data is non-null; if data is null,
        // this line has no effect.
        overlayData.data?.type = 1
        overlayData.overlayType = 1
        // Stores the resource id R.layout.shimmer_home in topMargin, on the shared instance that
        // every overlay post reuses.
        overlayData.topMargin = com.elnenor.fitsosports.R.layout.shimmer_home
    }

    /**
     * Writes the requested state code into height on the shared instance and returns that same
     * instance. Callers in this file pass 3 before and while loading, 0 on success and 1 on
     * failure. Because no copy is made, a value already handed to postValue but not yet dispatched
     * will show whatever height a later call wrote.
     */
    private fun getNitroOverlayData(overlayVisibility: Int): NitroOverlayData {
        overlayData.height = overlayVisibility
        return overlayData
    }

    /**
     * Shows the failure overlay state (1). It is used for a non-success status, for a success
     * without data, and from the coroutine exception handler.
     */
    private fun handleError() {
        // The LiveData object itself is the monitor. Object.notify must be called while holding
        // that monitor, or it throws IllegalMonitorStateException, which is why notify sits inside
        // synchronized. Every post-and-notify below follows the same pattern on its own LiveData.
        synchronized(nitroOverlayLd) {
            nitroOverlayLd.postValue(getNitroOverlayData(1))
            (nitroOverlayLd as java.lang.Object).notify()
        }
    }

    /**
     * Publishes one successful response in a fixed order: overlay cleared, header, footer if
     * present, then either the snippet list or the empty view. The caller passes only non-null
     * data. The parameter stays nullable, so each step guards with safe calls.
     */
    private fun handleSuccessData(data: MembershipDetailData?) {
        // Clears the overlay (state 0) first, outside any lock, before any content is posted.
        nitroOverlayLd.postValue(getNitroOverlayData(0))
        synchronized(headerData) {
            // Posted even when data or its header is null, so a header from a previous load is
            // replaced by null rather than kept.
            headerData.postValue(data?.header)
            (headerData as java.lang.Object).notify()
        }
        synchronized(footerData) {
            // The lock is taken even when there is no footer. Nothing is posted or notified in
            // that case.
            if (data?.footer != null) {
                // The hard cast requires footer.snippetData to be a FooterSnippetType2Data. A
                // failed cast throws inside the launched coroutine and reaches the exception
                // handler in getMembershipDetail, which then shows the failure overlay.
                footerData.postValue(data.footer?.snippetData as FooterSnippetType2Data)
                (footerData as java.lang.Object).notify()
            }
        }
        // Chooses the content path. With emptyView null, the results become the list. With
        // emptyView set, only the empty view is posted. A null data also takes the list path,
        // because data?.emptyView is then null.
        if (data?.emptyView == null) {
            synchronized(membershipDetail) {
                // Null when data or data.results is null; conversion to snippets is left entirely
                // to SnippetCurator.
                val homeSnippetsList = data?.results
                val snippetList =
                    SnippetCurator.convertSnippetListTo(homeSnippetsList).toMutableList()
                // False only when the parameter itself is null. In that case the list from
                // SnippetCurator is posted without a header item.
                if (data != null) {
                    // The header snippet is shown at the top of the list
                    data.header?.let { headerData ->
                        ZGarraniaHeaderSnippetType1Data.map(
                            headerData, LayoutConfigData(
                                bottomSpacingResId = R.dimen.size_20,
                                topSpacingResId = R.dimen.size_80,
                            )
                        )
                    }?.let {
                        // The header goes in front of the converted results. For example, three
                        // result snippets plus a header give a list of four, with the header at
                        // position 0. When data.header is null, the chain yields null and nothing
                        // is inserted.
                        snippetList.add(
                            0, it
                        )
                    }
                }
                // The unchecked cast only changes the static type. The posted object is the same
                // mutable list built above.
                membershipDetail.postValue(snippetList as MutableList<UniversalRvData?>)
                (membershipDetail as java.lang.Object).notify()
            }
        } else {
            // data is known to be non-null here because data?.emptyView was non-null. The safe
            // cast yields null for any other snippet type, and then nothing at all is posted for
            // the content.
            val emptyData = data.emptyView?.snippetData as? EmptyViewDataType1
            if (emptyData != null) {
                synchronized(emptyViewLD) {
                    emptyViewLD.postValue(emptyData)
                    (emptyViewLD as java.lang.Object).notify()
                }
            }
        }
    }

    /**
     * Forwarded as is. The parameter name trackingData refers to the argument, not to the
     * trackingData field of this class.
     */
    override fun fireAction(clickActionData: ActionItemData?, trackingData: BaseTrackingData?) {
        interaction.fireAction(clickActionData, trackingData)
    }

    /**
     * The provider's map, or null, is returned unchanged to the footer that asked for extra
     * tracking.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return interaction.getExtraTrackingForFooter(buttonData)
    }

    /**
     * The only snippet callback this class handles itself rather than forwarding. It passes the
     * tapped accordion data, viewModelScope and the channel to
     * AccordionSnippetViewActionData.emitActionData. Because the scope is viewModelScope, any work
     * emitActionData launches in it is cancelled when the ViewModel is cleared.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitActionData(
            data,
            viewModelScope,
            accordionSnippetActionDataChannel
        )
    }

    /**
     * Button taps inside an accordion item go to the provider, not to
     * accordionSnippetActionDataChannel; only the item tap above uses the channel.
     */
    override fun handleAccordionSnippetTypeButtonTap(accordionItemButtonData: ButtonData?) {
        interaction.handleAccordionSnippetTypeButtonTap(accordionItemButtonData)
    }

    /**
     * The Activity is passed straight through and is not stored by this ViewModel, so no Activity
     * reference outlives the call here.
     */
    override fun handleAlertPopupData(activity: Activity, customAlertPopupData: AlertData) {
        interaction.handleAlertPopupData(activity, customAlertPopupData)
    }

    /**
     * Forwarded with the same ImageTextSnippetDataType32 argument, which may be null.
     */
    override fun handleButtonClickActionEvent(clickedButtonData: ImageTextSnippetDataType32?) {
        interaction.handleButtonClickActionEvent(clickedButtonData)
    }

    /**
     * The ActionItemData is non-null by signature, so a null cannot reach the provider through
     * this method.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        interaction.handleButtonClickInteraction(actionItemData)
    }

    /**
     * General click entry point of the provider. Five callbacks in this class (footer, renew,
     * FTextSnippetType3, type 7 V10 action and title button) call it directly with only the nested
     * actionData, so the provider never sees which snippet raised them.
     */
    override fun handleClickActionEvent(
        actionItems: Any?,
        clickHandlerData: SnippetClickHandlerData?
    ) {
        // Both arguments go through unchanged; a null clickHandlerData is passed on as null.
        interaction.handleClickActionEvent(actionItems, clickHandlerData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        interaction.handleFAccordionSnippetType1ButtonClick(data)
    }

    /**
     * Unlike accordion type 3, this accordion type is handled entirely by the provider; nothing is
     * emitted on the channel.
     */
    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?) {
        interaction.handleFAccordionSnippetType1Tap(data)
    }

    /**
     * Form field data is forwarded as is; this ViewModel keeps no form state of its own.
     */
    override fun handleFormField(formField: FormFieldData) {
        interaction.handleFormField(formField)
    }

    override fun handleNoShowClick(buttonData: ButtonData?) {
        interaction.handleNoShowClick(buttonData)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        interaction.handleV2ImageTextSnippetType16Tap(data)
    }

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
     * Item 1 and item 2 clicks stay separate calls on the provider, so the provider can tell which
     * action was used.
     */
    override fun onActionItem1Clicked(clickAction: ActionItemData?) {
        interaction.onActionItem1Clicked(clickAction)
    }

    override fun onActionItem2Clicked(clickAction: ActionItemData?) {
        interaction.onActionItem2Clicked(clickAction)
    }

    /**
     * isGif is forwarded with the action; this class does not branch on it.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isGif: Boolean) {
        interaction.onActionItemClicked(actionItemData, isGif)
    }

    override fun onLorneDorType3ButtonClick(actionItemData: ActionItemData?) {
        interaction.onLorneDorType3ButtonClick(actionItemData)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        interaction.onBGActionButtonClicked(clickAction)
    }

    /**
     * Spelled CLicked, which makes this a different method from the onBottomButtonClicked
     * overloads below, and it takes a ButtonData.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        interaction.onBottomButtonCLicked(data)
    }

    /**
     * One of four onBottomButtonClicked overloads. Each forwards with the same static argument
     * type, so the provider's matching overload is the one that runs.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(data)
    }

    /**
     * The section-header overload of onBottomButtonClicked. A null argument still resolves to this
     * overload, because the parameter's static type is SectionHeaderVR.Data?.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        interaction.onCalculationItemClick(item)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        interaction.onCarouselGalleryItemClicked(item)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        interaction.onCenterButtonClicked(data)
    }

    /**
     * Bottom-button change events go to the provider. The footer LiveData of this class is not
     * touched, so footerData changes only when a load completes.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        interaction.onChangeBottomButtonEvent(data)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interaction.onCollapsibleItemClicked(data)
    }

    override fun onCopyTapped(item: ZShareSnippetDataType1?) {
        interaction.onCopyTapped(item)
    }

    override fun onEditButtonClicked(buttonData: ButtonData?) {
        interaction.onEditButtonClicked(buttonData)
    }

    /**
     * A tap on the empty view is handled by the provider; this class does not reload, even though
     * it posted the empty view.
     */
    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        interaction.onEmptyViewClick(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(item: FImageTextSnippetDataType11?) {
        interaction.onFImageTextSnippetType11ItemClicked(item)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(item: GarraniaImageTextSnippetDataType16?) {
        interaction.onFImageTextSnippetType16ItemClicked(item)
    }

    /**
     * The data is non-null by signature, unlike most neighbouring callbacks.
     */
    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        interaction.onFImageTextSnippetType18Click(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(clickAction: ButtonData?) {
        interaction.onFImageTextSnippetType3FooterButtonClicked(clickAction)
    }

    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?) {
        interaction.onFImageTextSnippetType4ItemClicked(data)
    }

    override fun onFImageTextSnippetType4RightImageClicked(clickAction: ImageData?) {
        interaction.onFImageTextSnippetType4RightImageClicked(clickAction)
    }

    override fun onFImageTextSnippetType5ButtonClicked(clickAction: ButtonData?) {
        interaction.onFImageTextSnippetType5ButtonClicked(clickAction)
    }

    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        interaction.onFImageTextSnippetType5ItemClicked(data)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        interaction.onFImageTextType13Clicked(data)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        interaction.onFImageTextType15Clicked(data)
    }

    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?) {
       // Forwarded unchanged, like the type 7 action click below.
       interaction.onFImageTextType17ActionClick(data)
    }

    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?) {
        interaction.onFImageTextType7ActionClick(data)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        interaction.onFImageTextType9Click(data)
    }

    override fun onFPurchaseItemsClicked(
        actionData: ActionItemData?,
        itemData: FPurchaseSnippetDataType2?
    ) {
        interaction.onFPurchaseItemsClicked(actionData, itemData)
    }

    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?) {
        interaction.onFPurchaseSnippetType1Click(data)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseSnippetType2Click(data)
    }

    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?) {
        interaction.onFTextSnippetType10Clicked(data)
    }

    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?) {
        interaction.onFTextSnippetType2ItemClicked(data)
    }

    /**
     * Ignores the rest of the ButtonData and sends only clickAction.actionData to the general
     * handler. A null button or a missing clickAction yields a null action.
     */
    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        interaction.handleClickActionEvent(data?.clickAction?.actionData)
    }

    /**
     * isChecked travels with the data, so the provider receives the new checkbox state from the
     * snippet.
     */
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isChecked: Boolean) {
        interaction.onFTextSnippetType4ItemClicked(data, isChecked)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        interaction.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        interaction.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8Clicked(data)
    }

    override fun onFTextType8ItemClicked(
        actionData: ActionItemData?,
        data: GarraniaImageTextAppSnippetDataType1?
    ) {
        interaction.onFTextType8ItemClicked(actionData, data)
    }

    /**
     * Focus changes are forwarded with no state kept here.
     */
    override fun onFocusChange(inFocus: Boolean) {
        interaction.onFocusChange(inFocus)
    }

    override fun onFooterButtonClicked(buttonData: ButtonData) {
        // Rerouted like onFTextSnippetType3ItemClicked. buttonData is non-null here, so only a
        // missing clickAction produces a null action for the provider.
        interaction.handleClickActionEvent(buttonData.clickAction?.actionData)
    }

    /**
     * The typed text and the optional view reach the provider unchanged; this class does not read
     * the text.
     */
    override fun onFormActionButtonClicked(
        lorneDorData: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) {
        interaction.onFormActionButtonClicked(lorneDorData, inputFieldText, view)
    }

    override fun onFormSnippetEditTextHasFocus(lorneDorData: ZFormSnippetDataType1?) {
        interaction.onFormSnippetEditTextHasFocus(lorneDorData)
    }

    override fun onHeaderButtonClicked(clickAction: ButtonData?) {
        interaction.onHeaderButtonClicked(clickAction)
    }

    override fun onHorizontalListActionClicked(item: ZHorizontalListActionData?) {
        interaction.onHorizontalListActionClicked(item)
    }

    /**
     * The View may be null and is handed on as received, together with the rail data.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: BaseHorizontalData,
        orientationView: View?
    ) {
        interaction.onHorizontalRailImpression(horizontalRvData, orientationView)
    }

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?) {
        interaction.onImageTextSnippetType11Click(item)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        interaction.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Impression callbacks are forwarded like clicks, so any impression tracking lives in the
     * provider and not in this ViewModel.
     */
    override fun onImageTextType14V2Impression(item: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2Impression(item)
    }

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?) {
        interaction.onImageTextType14V2RightActionClick(item)
    }

    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2ActionClick(item)
    }

    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2RightActionClick(item)
    }

    /**
     * Non-null parameter by signature, unlike the neighbouring type 17 and 18 callbacks.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        interaction.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?) {
        interaction.onImageTextType17Click(item)
    }

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Click(item)
    }

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Impression(item)
    }

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?) {
        interaction.onImageTextType1Click(item)
    }

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?) {
        interaction.onImageTextType1V2Click(item)
    }

    /**
     * The EvleTo callbacks map to ImageTextSnippetDataType21, 22, 23 and 25 in turn, as the
     * signatures show. Each is forwarded unchanged.
     */
    override fun onEvleTo1Click(item: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Click(item)
    }

    override fun onEvleTo1Impression(item: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Impression(item)
    }

    override fun onEvleTo2Click(item: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Click(item)
    }

    override fun onEvleTo2Impression(item: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Impression(item)
    }

    override fun onEvleTo3Click(item: ImageTextSnippetDataType23?) {
        interaction.onEvleTo3Click(item)
    }

    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?) {
        interaction.onEvleTo5Click(data)
    }

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?) {
        interaction.onImageTextType2Click(item)
    }

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) {
        interaction.onImageTextType2V2Click(item)
    }

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        interaction.onImageTextType30Click(item)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        interaction.onImageTextType31Click(item)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        interaction.onImageTextType35Click(data)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        interaction.onImageTextType3Click(item)
    }

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        interaction.onImageTextType3V2Click(item)
    }

    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?) {
        interaction.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        interaction.onImageTextType42Click(item)
    }

    /**
     * Takes an ActionItemData directly rather than snippet data and forwards it under the same
     * name.
     */
    override fun onImageTextType43Click(item: ActionItemData?) {
        interaction.onImageTextType43Click(item)
    }

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        interaction.onImageTextType4Click(item)
    }

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
        interaction.onImageTextType5Click(item)
    }

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        interaction.onImageTextType6Click(item)
    }

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        interaction.onImageTextType6V2Click(item)
    }

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        interaction.onImageTextType7Click(item)
    }

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        interaction.onImageTextType7V2Click(item)
    }

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
        // Rerouted to the general handler with only clickAction.actionData of the V2 type 10 data;
        // null data gives a null action.
        interaction.handleClickActionEvent(item?.clickAction?.actionData)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        interaction.onImageTextType8Click(item)
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        interaction.onImageTextType9Click(item)
    }

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        interaction.onImageTextType9V2Click(item)
    }

    /**
     * Items from a multi-scroll view go to the provider unchanged.
     */
    override fun onItemClicked(item: MultiScrollViewItem) {
        interaction.onItemClicked(item)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        interaction.onMenuItemDescriptionExpanded(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interaction.onMultilineTextSnippet1Clicked(data)
    }

    override fun onNotificationClicked(notificationData: FSolviLinDataType1?) {
        interaction.onNotificationClicked(notificationData)
    }

    /**
     * The selection flag is passed along, so the provider learns whether the pill was selected or
     * deselected by this tap.
     */
    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        interaction.onPillClicked(data, isSelected)
    }

    override fun onLanroMexSnippetType3Click(view: View, snippetData: LanroMexSnippetDataType3?) {
        interaction.onLanroMexSnippetType3Click(view, snippetData)
    }

    /**
     * One of two onPositionSelected overloads that differ only in the data type, a switch with end
     * text or a type 2 pill tab. Both positions go through unchanged.
     */
    override fun onPositionSelected(
        tabPos: Int,
        position: Int,
        data: ZTvSwitchDataWithEndText
    ) {
        interaction.onPositionSelected(tabPos, position, data)
    }

    override fun onPositionSelected(
        tabPos: Int,
        position: Int,
        data: ZTabSnippetType2PillsData
    ) {
        interaction.onPositionSelected(tabPos, position, data)
    }

    /**
     * Passes the clear signal to the wrapped provider. onCleared of this ViewModel does not call
     * it anywhere in this class.
     */
    override fun onProviderCleared() {
        interaction.onProviderCleared()
    }

    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?) {
        interaction.onPurchaseSnippetClicked(data)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        interaction.onRatingButtonClicked(data)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        // Rerouted: only clickAction.actionData of the renew button reaches the general handler.
        interaction.handleClickActionEvent(data?.clickAction?.actionData)
    }

    override fun onRestaurantClick(item: ZResCardBaseData?, actionData: ActionItemData?) {
        interaction.onRestaurantClick(item, actionData)
    }

    /**
     * Retry goes to the provider; getMembershipDetail is not called from here, so any reload has
     * to be started by the provider's side.
     */
    override fun onRetryClicked() {
        interaction.onRetryClicked()
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        interaction.onRightActionClicked(data)
    }

    override fun onRightButtonClick(item: CartImageTextTypeData?) {
        interaction.onRightButtonClick(item)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interaction.onRightButtonClicked(data)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        interaction.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        itemData: ZSavingSnippetDataType1?
    ) {
        interaction.onSavingsSnippetBottomContainerClicked(data, itemData)
    }

    override fun onShareButtonTapped(item: ZShareSnippetDataType1?) {
        interaction.onShareButtonTapped(item)
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        interaction.onShowSelectionPopup(data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        interaction.onSlotClicked(data)
    }

    /**
     * Four onSnippetClicked overloads follow, one per snippet data type. Only the
     * ImageTextSnippetDataType13 one takes a non-null argument.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) {
        interaction.onSnippetClicked(item)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) {
        interaction.onSnippetClicked(item)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        interaction.onSnippetDismissed(data)
    }

    override fun onSnippetType19Click(actionData: ActionItemData?) {
        interaction.onSnippetType19Click(actionData)
    }

    override fun onSnippetType23ButtonClick(clickAction: ButtonData?) {
        interaction.onSnippetType23ButtonClick(clickAction)
    }

    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        interaction.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23Click(actionData: ActionItemData?) {
        interaction.onSnippetType23Click(actionData)
    }

    /**
     * The postback parameters list is non-null and is forwarded as received; this class does not
     * copy or filter it.
     */
    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        interaction.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24Click(data)
    }

    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24RightButtonClick(data)
    }

    override fun onSnippetType37Clicked(data: ActionItemData?) {
        interaction.onSnippetType37Clicked(data)
    }

    override fun onFenteVoSnippetType1itemClicked(actionData: ActionItemData?) {
        interaction.onFenteVoSnippetType1itemClicked(actionData)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        interaction.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        interaction.onTagLayoutType2Clicked(item)
    }

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?) {
        interaction.onTagLayoutType3ActionClicked(item)
    }

    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        interaction.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(item: ZTextViewItemRendererData?, actionButton: ActionItemData?) {
        interaction.onTextClicked(item, actionButton)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        interaction.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(interactionData: TextSnippetType3Data?) {
        interaction.onTextSnippetType3Click(interactionData)
    }

    override fun onTitleButtonClick(item: CartImageTextTypeData?) {
        interaction.onTitleButtonClick(item)
    }

    /**
     * sourceId is forwarded with the toggle data so the provider can tell which source reported
     * the toggle.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        interaction.onToggleInteracted(data, sourceId)
    }

    override fun onToggleType1SwitchClick(data: ActionItemData?) {
        interaction.onToggleType1SwitchClick(data)
    }

    override fun onType14ItemClicked(item: Any?) {
        interaction.onType14ItemClicked(item)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        interaction.onType17ButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?) {
        interaction.onType19BottomButtonClicked(data)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        interaction.onType19RightButtonClicked(data)
    }

    override fun onType21ButtonClick(clickAction: ButtonData?) {
        interaction.onType21ButtonClick(clickAction)
    }

    override fun onType21RightButtonClick(clickAction: ButtonData?, anchorView: AnchorView) {
        interaction.onType21RightButtonClick(clickAction, anchorView)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        interaction.onType28ItemClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        interaction.onType29ItemClicked(data)
    }

    /**
     * Receives ImageTextSnippetDataType38, the same data type as the type 38 callbacks, and
     * forwards it under the type 36 name.
     */
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        interaction.onType36ItemClicked(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        interaction.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        interaction.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        interaction.onType38ItemIncrementFailed(data)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
       interaction.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        interaction.onType39ItemClicked(data)
    }

    /**
     * The view arrives wrapped in a WeakReference, and that same reference is handed on, so this
     * class holds no strong reference to the view.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        interaction.onType39ViewImpression(view, data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        interaction.onType40ItemClicked(data)
    }

    /**
     * Transition-end events carry no data and are forwarded as a bare call.
     */
    override fun onV2ImageText31TransitionEnd() {
        interaction.onV2ImageText31TransitionEnd()
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        interaction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        interaction.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Clicked(data)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23DescriptionExpanded(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        interaction.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        interaction.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onV2ImageTextType31Click(item: V2ImageTextSnippetDataType31?) {
        interaction.onV2ImageTextType31Click(item)
    }

    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
        interaction.onV2ImageTextType35Click(data)
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        interaction.onV2ImageTextType36Click(data)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        interaction.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        interaction.onV2Type13ItemClicked(data)
    }

    /**
     * Name and id may be null and are passed on unchecked.
     */
    override fun onVideoCompleted(name: String?, id: String?) {
        interaction.onVideoCompleted(name, id)
    }

    override fun onVideoShowcaseButtonClicked(
        clickAction: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        interaction.onVideoShowcaseButtonClicked(clickAction, data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        interaction.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    /**
     * extraTrackingMap is a nullable String here, not a map, and is forwarded as received.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        extraTrackingMap: String?
    ) {
        interaction.onZLanroMexSnippetType2ButtonTapped(data, tabId, extraTrackingMap)
    }

    override fun onZLanroMexSnippetType2ItemSelected(
        tabId: String,
        subdata: String?
    ) {
        interaction.onZLanroMexSnippetType2ItemSelected(tabId, subdata)
    }

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?) {
        interaction.onZV2ImageTextSnippetType18Clicked(item)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        interaction.onZV2ImageTextSnippetType19Clicked(data)
    }

    /**
     * The view is forwarded together with the data so the provider can anchor any UI it shows on
     * that view.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {

        interaction.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
        interaction.onZViewPagerSnippetType1ItemClicked(clickAction)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        extraTrackingMap: String?
    ) {
        interaction.onZViewPagerSnippetType2ButtonTapped(data, tabId, extraTrackingMap)
    }

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        subdata: String?
    ) {
        interaction.onZViewPagerSnippetType2ItemSelected(tabId, subdata)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        // Rerouted: the title's button clickAction.actionData goes to the general handler. A
        // missing item, button or clickAction yields a null action.
        interaction.handleClickActionEvent(item?.buttonData?.clickAction?.actionData)
    }

    /**
     * actionData is a Long here and is forwarded with the tracking list unchanged.
     */
    override fun trackVideoShowcaseClicked(trackData: List<TrackingData>?, actionData: Long) {
        interaction.trackVideoShowcaseClicked(trackData, actionData)
    }

    /**
     * Holds the two dependencies and hands them to each new MembershipDetailVM. Extending
     * NewInstanceFactory allows it to be passed wherever a ViewModelProvider.Factory is expected.
     */
    class ViewModelFactory(
        private val repository: MembershipDetailRepo,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked. Every request builds a MembershipDetailVM and casts it to T,
         * so the factory is meant only for this ViewModel class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MembershipDetailVM(repository, snippetInteractionProvider) as T
        }
    }

    /**
     * Starts one load for the given user and product ids, either of which may be null. Each call
     * launches its own coroutine and earlier ones are not cancelled, so with overlapping calls the
     * last to finish decides the posted values.
     */
    fun getMembershipDetail(userID: String?, productID: String?) {
        // Shows the loading overlay (state 3) immediately, before the coroutine starts.
        nitroOverlayLd.postValue(getNitroOverlayData(3))
        // Catches exceptions thrown by the repository call or by handleSuccessData, such as a
        // failed footer cast. A CancellationException from clearing viewModelScope does not reach
        // this handler.
        val exceptionHandlerProvider: CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                nitroOverlayLd.postValue(getNitroOverlayData(1))
                // Reports the throwable before the overlay is settled by handleError.
                CrashLogger.reportException(throwable)
                // handleError posts state 1 again, under the LiveData lock with notify. The post
                // just above holds the same instance, so both deliveries show state 1.
                handleError()
            }

        // viewModelScope is cancelled when the ViewModel is cleared, so a load still in progress
        // posts nothing after that point.
        viewModelScope.launch(exceptionHandlerProvider) {
            // The repository's Resource result decides the branch below. Its data is read only in
            // the success case.
            val result: Resource<MembershipDetailData> = repository.getMembershipDetail(userID, productID)
            // Routing: SUCCESS with data goes to handleSuccessData, SUCCESS without data goes to
            // handleError, LOADING keeps state 3, and any other status goes to handleError.
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    val data = result.data
                    if (data != null) {
                        // data is smart-cast to non-null here, so handleSuccessData never sees a
                        // null parameter through this path.
                        handleSuccessData(data)
                    } else {
                        // A success without a payload is treated like a failure: state 1 is posted
                        // and no content LiveData changes.
                        handleError()
                    }
                }

                Resource.Status.LOADING -> {
                    // viewModelScope dispatches on the main thread, so setting value directly is
                    // allowed here. Unlike the postValue calls elsewhere, it is delivered to
                    // active observers synchronously.
                    nitroOverlayLd.value = getNitroOverlayData(3)
                }

                else -> {
                    // Covers every status other than SUCCESS and LOADING, and shows the failure
                    // overlay state 1.
                    handleError()
                }
            }
        }
    }

    /**
     * Expression-bodied forwarding: the return value of the provider's method is returned as this
     * override's result.
     */
    override fun onContainerClicked(actionItem: ActionItemData) = interaction.onContainerClicked(actionItem)
    override fun onV2ImageTextClicked(data: V2ImageTextSnippetDataType29) = interaction.onV2ImageTextClicked(data)
}
