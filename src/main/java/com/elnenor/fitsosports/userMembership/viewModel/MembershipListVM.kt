/*
 * Loads a membership list through the repository and turns the result into screen state published
 * on LiveData: one reusable overlay object whose height field carries the loading, retry or hidden
 * state, plus header, footer, empty-view and list-row data. A caller starts a load with
 * getDataFromServer on the main thread and observes the LiveData fields, and the coroutine decides
 * from the resource status and from which parts of the response are present which of them change.
 * Most publishes after the fetch happen inside a synchronized block on the target LiveData,
 * followed by notify. The class also implements the snippet interaction interface and passes every
 * callback to the injected provider, routing three of them to handleClickActionEvent instead of a
 * same-named method. None of the callbacks read or change this class's LiveData.
 */
package com.elnenor.fitsosports.userMembership.viewModel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.userMembership.repo.MembershipListRepo
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.SnippetClickHandlerData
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
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import tracking.PageEvent
import java.util.HashMap
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

/**
 * Acts as both the screen's ViewModel and a BaseSnippetInteractionProvider, so code holding this
 * instance as a provider reaches interaction through it. repository is used only by
 * getDataFromServer, and interaction receives every forwarded callback. Instances that need both
 * dependencies are built through ViewModelFactory below.
 */
class MembershipListVM(
    private val repository: MembershipListRepo,
    private val interaction: BaseSnippetInteractionProvider,
) : ViewModel(),
    BaseSnippetInteractionProvider {
    /**
     * Holds the rows converted from the response's results. It is written only on a successful,
     * non-null response that has no emptyView, so a load that returns an empty view leaves the
     * previous rows in place. The Kotlin default lazy mode is synchronized, so the first access
     * from any thread creates the LiveData once; the synchronized block in getDataFromServer also
     * counts as such an access.
     */
    val membershipData: MutableLiveData<List<UniversalRvData>> by lazy { MutableLiveData<List<UniversalRvData>>() }
    /**
     * Set on every successful, non-null response, and set to null when that response has no
     * header, so observers must treat null as no header.
     */
    val headerData: MutableLiveData<HeaderData?> by lazy { MutableLiveData<HeaderData?>() }
    /**
     * Receives a value only when the response's emptyView carries an EmptyViewDataType1; any other
     * snippet type publishes nothing here.
     */
    val emptyViewLD: MutableLiveData<EmptyViewDataType1> by lazy {
        MutableLiveData<EmptyViewDataType1>()
    }
    /**
     * Updated only when the response footer's snippetData is a FooterSnippetType2Data. Otherwise
     * it keeps its last value, which is null until a footer of that type arrives, because a
     * MutableLiveData created without an argument starts with a null value.
     */
    val footerData: MutableLiveData<FooterSnippetType2Data> by lazy {
        MutableLiveData<FooterSnippetType2Data>()
    }

    /**
     * Every publish carries the same overlayData instance, so an observer that keeps the reference
     * also sees later height changes. LiveData still dispatches each setValue even when the
     * reference has not changed.
     */
    val nitroOverlayLd: MutableLiveData<NitroOverlayData> by lazy { MutableLiveData<NitroOverlayData>() }
    /**
     * Created eagerly, unlike the lazy fields above. It receives the whole response object through
     * postValue, so that response type is itself a PageEvent.
     */
    val trackingData = MutableLiveData<PageEvent>()

    // Overlay states used here: 0 hides the overlay, 1 shows retry, 3 shows the shimmer
    private val overlayData =
        NitroOverlayData().apply {
            // The safe call skips the assignment when the new instance has no data object, so type
            // is set only if NitroOverlayData creates one. overlayType and the shimmer_home layout
            // id written below stay fixed for the ViewModel's life; after this only height
            // changes, taking the values 0, 1 and 3 that getDataFromServer writes.
            data?.type = 1
            overlayType = 1
            topMargin = R.layout.shimmer_home
        }

    /**
     * Starts one load and returns right after launching; results arrive on the LiveData fields
     * later. Calls are not deduplicated: a second call launches a second coroutine that shares
     * overlayData, so whichever coroutine finishes last sets the final height and lists.
     */
    fun getDataFromServer() {
        // Shows the shimmer (height 3) before the fetch begins. setValue asserts the main thread,
        // so this method must be called from the main thread, or it throws IllegalStateException.
        overlayData.height = 3
        nitroOverlayLd.value = overlayData
        // This handler receives anything thrown in the launched block, including a failing
        // repository call. Cancellation of viewModelScope when the ViewModel
        // is cleared is not delivered here. In that case the overlay is left as it was.
        val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                overlayData.height = 1
                // The retry state (height 1) is published first, then the throwable goes to
                // CrashLogger, and then the same state is published again inside the lock, where
                // notify wakes one thread waiting on nitroOverlayLd, if there is one.
                nitroOverlayLd.value = overlayData
                CrashLogger.reportException(throwable)
                // Kotlin's Any has no notify, so the cast to java.lang.Object exposes it. notify
                // must run while the caller holds that object's monitor, which this synchronized
                // block on the same LiveData provides; without the block, notify throws
                // IllegalMonitorStateException. The other synchronized blocks below follow the
                // same pattern.
                synchronized(nitroOverlayLd) {
                    overlayData.height = 1
                    nitroOverlayLd.value = overlayData

                    (nitroOverlayLd as java.lang.Object).notify()
                }
            }
        // viewModelScope uses the main dispatcher, so the setValue calls that follow the
        // suspending fetch run on the main thread. The scope is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(exceptionHandler) {
            // Suspends until the repository returns a single Resource. Only its status and data
            // are read below.
            val resource = repository.getMemberships()
            // One branch per call. SUCCESS with data fills the screen. SUCCESS without data, and
            // any status other than SUCCESS or LOADING, shows retry. LOADING shows the shimmer.
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The null check below means the later it?. safe calls inside this branch
                    // never meet a null response.
                    val it = resource.data
                    if (it != null) {
                        // The overlay is hidden (height 0) before header, footer and rows are set.
                        // All of these setValue calls run in the same main-thread pass, so
                        // observers get the overlay change first and the content right after it.
                        overlayData.height = 0
                        nitroOverlayLd.value = overlayData
                        // postValue queues delivery to the main thread, so trackingData observers
                        // receive the event after the setValue updates later in this block, not
                        // before them.
                        trackingData.postValue(it)
                        synchronized(headerData) {
                            // Assigned even when header is null, which clears a header shown by an
                            // earlier load.
                            headerData.value = it?.header

                            (headerData as java.lang.Object).notify()
                        }
                        synchronized(footerData) {
                            val footerSnippet = it?.footer?.snippetData
                            if (footerSnippet is FooterSnippetType2Data) {
                                // Only a FooterSnippetType2Data is published. Any other type, or
                                // null, leaves the previous footer in place.
                                footerData.value = footerSnippet

                                (footerData as java.lang.Object).notify()
                            }
                        }
                        // Per load, the empty view and the list exclude each other. For example, a
                        // response with both an emptyView and ten results publishes only the empty
                        // view, and membershipData keeps whatever rows the previous load set.
                        if (it?.emptyView != null) {
                            val snippetData = it.emptyView?.snippetData
                            // If emptyView is present but its snippetData is not an
                            // EmptyViewDataType1, neither this LiveData nor membershipData
                            // changes, and the overlay has already been hidden above.
                            if (snippetData is EmptyViewDataType1) {
                                synchronized(emptyViewLD) {
                                    emptyViewLD.value = snippetData

                                    (emptyViewLD as java.lang.Object).notify()
                                }
                            }
                        } else {
                            // SnippetCurator.convertSnippetListTo maps the raw results into
                            // UniversalRvData rows. The new value replaces the whole list; nothing
                            // is appended to earlier rows.
                            synchronized(membershipData) {
                                membershipData.value =
                                    SnippetCurator.convertSnippetListTo(
                                        it?.results,
                                    )
                                (membershipData as java.lang.Object).notify()
                            }
                        }
                    } else {
                        // A SUCCESS status with null data is handled like a failure and shows the
                        // retry overlay. Header, footer, empty view and rows keep their previous
                        // values.
                        synchronized(nitroOverlayLd) {
                            overlayData.height = 1
                            nitroOverlayLd.value = overlayData
                            (nitroOverlayLd as java.lang.Object).notify()
                        }
                    }
                }
                Resource.Status.LOADING -> {
                    // Writes height 3 again, which the method already set before launching.
                    // postValue delivers it later on the main thread, and because the posted
                    // object is the shared overlayData, observers read whatever height it holds at
                    // delivery time.
                    overlayData.height = 3
                    nitroOverlayLd.postValue(overlayData)
                }
                else -> {
                    // Covers every status other than SUCCESS and LOADING, so an error response
                    // shows retry (height 1) without touching the other LiveData.
                    synchronized(nitroOverlayLd) {
                        overlayData.height = 1
                        nitroOverlayLd.value = overlayData
                        (nitroOverlayLd as java.lang.Object).notify()
                    }
                }
            }
        }
    }

    /**
     * Supplies the two constructor arguments, which NewInstanceFactory on its own cannot provide
     * because it only calls no-argument constructors. create ignores modelClass and returns a
     * MembershipListVM for every request, and the unchecked cast does not verify T, so this
     * factory must only be asked for MembershipListVM.
     */
    class ViewModelFactory(val repository: MembershipListRepo, val snippetInteractionProvider: BaseSnippetInteractionProvider) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MembershipListVM(repository, snippetInteractionProvider) as T
        }
    }

    /**
     * Only forwards to interaction. This class does not override onCleared, so the provider is
     * cleared only when some caller invokes this method.
     */
    override fun onProviderCleared() {
        this.interaction.onProviderCleared()
    }

    /**
     * From here on, each override passes its arguments unchanged to the same-named method of
     * interaction and returns that method's result. The exceptions are the two
     * FImageTextSnippetType5 callbacks and onFooterButtonClicked. None of these overrides use
     * repository or the LiveData fields.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        this.interaction.onTextSnippetType3Click(data)
    }

    override fun onTextButtonType3Clicked(data: com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3?) {
        this.interaction.onTextButtonType3Clicked(data)
    }

    override fun onTextClicked(
        item: com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData?,
        actionData: ActionItemData?
    ) {
        this.interaction.onTextClicked(item, actionData)
    }

    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        this.interaction.onEmptyViewClick(data)
    }

    override fun onNotificationClicked(data: FSolviLinDataType1?) {
        this.interaction.onNotificationClicked(data)
    }

    /**
     * Does not call a same-named method on interaction. It unwraps the button's clickAction and
     * hands its actionData to handleClickActionEvent with null click-handler data; a null button
     * or a null clickAction passes null as the item.
     */
    override fun onFImageTextSnippetType5ButtonClicked(data: ButtonData?) {
        this.interaction.handleClickActionEvent(data?.clickAction?.actionData, null)
    }

    /**
     * Uses the same routing as the button variant above but reads the snippet's click_action
     * field. A null snippet, or one without click_action, passes null to handleClickActionEvent.
     */
    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        this.interaction.handleClickActionEvent(data?.click_action?.actionData, null)
    }

    override fun onImageTextType6Click(
        data: com.elnenor.uikit.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6?
    ) {
        interaction.onImageTextType6Click(data)
    }

    override fun onImageTextType1Click(
        item: com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1?
    ) {
        interaction.onImageTextType1Click(item)
    }

    override fun onImageTextType2Click(
        item: com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2?
    ) {
        interaction.onImageTextType2Click(item)
    }

    override fun onImageTextType6V2Click(
        data: com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6?
    ) {
        interaction.onImageTextType6V2Click(data)
    }

    override fun onImageTextType4Click(
        item: com.elnenor.uikit.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4?
    ) {
        interaction.onImageTextType4Click(item)
    }

    override fun onHeaderButtonClicked(data: ButtonData?) {
        this.interaction.onHeaderButtonClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(menuItem: com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38?) {
        interaction.onMenuItemDescriptionExpanded(menuItem)
    }

    override fun onType38ItemDecremented(menuItem: com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38?) {
        interaction.onType38ItemDecremented(menuItem)
    }

    override fun onV2ImageText31TransitionEnd() {
        interaction.onV2ImageText31TransitionEnd()
    }

    /**
     * Takes Any?, so any object, or null, is forwarded with no type check in this class.
     */
    override fun onType14ItemClicked(menuItem: Any?) {
        interaction.onType14ItemClicked(menuItem)
    }

    override fun onType40ItemClicked(menuItem: com.elnenor.uikit.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40?) {
        interaction.onType40ItemClicked(menuItem)
    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        videoData: com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData?
    ) {
        interaction.onVideoShowcaseButtonClicked(actionItemData, videoData)
    }

    /**
     * The parameter is non-null, and Kotlin checks it on entry, so a null passed from Java code
     * throws NullPointerException before anything is forwarded. The other academy callbacks below
     * behave the same way.
     */
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyBottomButtonClick(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interaction.onMultilineTextSnippet1Clicked(data)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyRightButtonClick(data)
    }

    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) {
        interaction.onAcademyPurchaseType1Clicked(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        interaction.onCopyTapped(data)
    }

    override fun titleButtonClicked(item: TitleRvData?) {
        interaction.titleButtonClicked(item)
    }

    /**
     * First of four onBottomButtonClicked overloads, taking SectionHeaderVR.Data,
     * V2ImageTextSnippetDataType10, FImageTextSnippetDataType7 and FImageTextSnippetDataType10.
     * The compiler picks one from the argument's static type, and each forwards to the interaction
     * overload with the same parameter type.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        interaction.onRightActionClicked(data)
    }

    /**
     * duration is passed through untouched; this class applies no unit or range check to it.
     */
    override fun trackVideoShowcaseClicked(actionItemList: List<TrackingData>?, duration: Long) {
        interaction.trackVideoShowcaseClicked(actionItemList, duration)
    }

    /**
     * The View is only passed on; this ViewModel does not store it.
     */
    override fun onHorizontalRailImpression(
        horizontalRvData: BaseHorizontalData,
        view: View?
    ) {
        interaction.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onVideoCompleted(videoLink: String?, videoId: String?) {
        interaction.onVideoCompleted(videoLink, videoId)
    }

    /**
     * inputFieldText must be non-null, while activeInputField may be null; both are forwarded as
     * given.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        activeInputField: View?
    ) {
        interaction.onFormActionButtonClicked(data, inputFieldText, activeInputField)
    }

    /**
     * Inside this method the parameter trackingData shadows the trackingData LiveData field, so
     * the forwarded value is the argument, not the page event.
     */
    override fun fireAction(itemData: ActionItemData?, trackingData: BaseTrackingData?) {
        interaction.fireAction(itemData, trackingData)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        interaction.onFormSnippetEditTextHasFocus(data)
    }

    override fun onCollapsibleItemClicked(renderer: ZCollapsibleButtonRendererData?) {
        interaction.onCollapsibleItemClicked(renderer)
    }

    override fun onV2ImageTextType35Click(
        type: com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35?
    ) {
        interaction.onV2ImageTextType35Click(type)
    }

    override fun onRestaurantClick(item: ZResCardBaseData?, actionData: ActionItemData?) {
        interaction.onRestaurantClick(item, actionData)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        interaction.onHorizontalListActionClicked(data)
    }

    override fun onTagLayoutType3ActionClicked(
        type: com.elnenor.uikit.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3?
    ) {
        interaction.onTagLayoutType3ActionClicked(type)
    }

    override fun onImageTextType1V2Click(v2Item: V2ImageTextSnippetDataType1?) {
        interaction.onImageTextType1V2Click(v2Item)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        interaction.onImageTextType2V2Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        interaction.onImageTextType3V2Click(data)
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        interaction.onV2ImageTextType36Click(data)
    }

    override fun onImageTextType14V2Impression(
        data: com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14?
    ) {
        interaction.onImageTextType14V2Impression(data)
    }

    override fun onImageTextType14V2RightActionClick(
        data: com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14?
    ) {
        interaction.onImageTextType14V2RightActionClick(data)
    }

    override fun onEditButtonClicked(data: ButtonData?) {
        interaction.onEditButtonClicked(data)
    }

    override fun onV2Type13ItemClicked(
        item: com.elnenor.uikit.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13?
    ) {
        interaction.onV2Type13ItemClicked(item)
    }

    /**
     * Overload for V2ImageTextSnippetDataType10 arguments, chosen at compile time among the
     * onBottomButtonClicked variants.
     */
    override fun onBottomButtonClicked(
        item: com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10?
    ) {
        interaction.onBottomButtonClicked(item)
    }

    override fun onImageTextType9V2Click(
        item: com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9?
    ) {
        interaction.onImageTextType9V2Click(item)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interaction.onRightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(
        item: com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23?
    ) {
        interaction.onV2ImageTextSnippetType23Clicked(item)
    }

    override fun onV2ImageTextType31Click(
        item: com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31?
    ) {
        interaction.onV2ImageTextType31Click(item)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        interaction.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        interaction.onCarouselGalleryItemClicked(item)
    }

    override fun onItemClicked(item: MultiScrollViewItem) {
        interaction.onItemClicked(item)
    }

    override fun onRightButtonClick(
        data: com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData?
    ) {
        interaction.onRightButtonClick(data)
    }

    override fun onTitleButtonClick(
        data: com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData?
    ) {
        interaction.onTitleButtonClick(data)
    }

    /**
     * Generic handler. The two FImageTextSnippetType5 callbacks and onFooterButtonClicked call
     * handleClickActionEvent on interaction directly and do not pass through this override.
     */
    override fun handleClickActionEvent(
        item: Any?,
        clickHandlerData: SnippetClickHandlerData?
    ) {
        interaction.handleClickActionEvent(item, clickHandlerData)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        interaction.handleAccordionSnippetType3Tap(type)
    }

    /**
     * The Activity is forwarded and not kept in any field, so this ViewModel holds no reference to
     * it once the call returns.
     */
    override fun handleAlertPopupData(
        activity: Activity,
        customAlertPopupData: AlertData
    ) {
        interaction.handleAlertPopupData(activity, customAlertPopupData)
    }

    /**
     * Returns the provider's map unchanged, null included.
     */
    override fun getExtraTrackingForFooter(buttonData: ButtonData): HashMap<String, Any>? {
        return interaction.getExtraTrackingForFooter(buttonData)
    }

    override fun handleFormField(formField: FormFieldData) {
        interaction.handleFormField(formField)
    }

    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) {
        interaction.onChangeBottomButtonEvent(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(
        item: com.elnenor.uikit.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17?
    ) {
        interaction.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) {
        interaction.onPillClicked(data, isSelected)
    }

    override fun onLorneDorType3ButtonClick(data: ActionItemData?) {
        interaction.onLorneDorType3ButtonClick(data)
    }

    /**
     * The two onPositionSelected overloads differ only in the type of the third parameter; each
     * forwards to the interaction overload with the same types.
     */
    override fun onPositionSelected(position: Int, count: Int, data: ZTabSnippetType2PillsData) {
        interaction.onPositionSelected(position, count, data)
    }

    override fun onPositionSelected(position: Int, count: Int, data: ZTvSwitchDataWithEndText) {
        interaction.onPositionSelected(position, count, data)
    }

    /**
     * A separate method from the onBottomButtonClicked overloads because of the capital L; it
     * forwards to the method with the same spelling.
     */
    override fun onBottomButtonCLicked(data: ButtonData?) {
        interaction.onBottomButtonCLicked(data)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Click(data)
    }

    override fun onType17ButtonClicked(data: ButtonData?) {
        interaction.onType17ButtonClicked(data)
    }

    override fun onBGActionButtonClicked(item: ActionItemData?) {
        interaction.onBGActionButtonClicked(item)
    }

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?) {
        interaction.onImageTextType18Impression(item)
    }

    override fun onType36ItemClicked(item: ImageTextSnippetDataType38?) {
        interaction.onType36ItemClicked(item)
    }

    override fun onEvleTo1Impression(item: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Impression(item)
    }

    override fun onEvleTo2Impression(item: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Impression(item)
    }

    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) {
        interaction.onSnippetType23CheckboxClick(isChecked)
    }

    override fun onSnippetType23SubItemSelected(postbackParams: List<String>) {
        interaction.onSnippetType23SubItemSelected(postbackParams)
    }

    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?) {
        interaction.handleFAccordionSnippetType1Tap(data)
    }

    override fun handleFAccordionSnippetType1ButtonClick(data: ButtonData?) {
        interaction.handleFAccordionSnippetType1ButtonClick(data)
    }

    override fun onImageTextType17Click(
        item: ImageTextSnippetDataType17?
    ) {
        interaction.onImageTextType17Click(item)
    }

    override fun onFImageTextType7ActionClick(
        data: FImageTextSnippetDataType7?
    ) {
        interaction.onFImageTextType7ActionClick(data)
    }

    override fun onImageTextSnippetType11Click(
        item: ImageTextSnippetDataType11?
    ) {
        interaction.onImageTextSnippetType11Click(item)
    }

    override fun onFImageTextType15Clicked(
        menuItem: FImageTextSnippetDataType15?
    ) {
        interaction.onFImageTextType15Clicked(menuItem)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        interaction.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    /**
     * view is non-null here, unlike the nullable View taken by onHorizontalRailImpression.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        data: V2ImageTextSnippetDataType20?
    ) {
        interaction.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        interaction.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        interaction.onZV2ImageTextSnippetType19Clicked(data)
    }

    override fun onImageTextType7Click(
        item: ImageTextSnippetDataType7?
    ) {
        interaction.onImageTextType7Click(item)
    }

    override fun onImageTextType3Click(
        data: ImageTextSnippetDataType3?
    ) {
        interaction.onImageTextType3Click(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        interaction.onImageTextType15V2ActionClick(data)
    }

    override fun onSnippetType23Click(data: ActionItemData?) {
        interaction.onSnippetType23Click(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        interaction.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onPurchaseSnippetClicked(
        data: PurchaseWidgetSnippetDataType3?
    ) {
        interaction.onPurchaseSnippetClicked(data)
    }

    override fun onImageTextType15V2RightActionClick(
        data: V2ImageTextSnippetDataType15?
    ) {
        interaction.onImageTextType15V2RightActionClick(data)
    }

    override fun onFImageTextSnippetType4RightImageClicked(data: ImageData?) {
        interaction.onFImageTextSnippetType4RightImageClicked(data)
    }

    override fun onType19RightButtonClicked(data: ButtonData?) {
        interaction.onType19RightButtonClicked(data)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType3FooterButtonClicked(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        interaction.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        interaction.onActionItem2Clicked(data)
    }

    override fun onFImageTextSnippetType4ItemClicked(
        data: FImageTextSnippetDataType4?
    ) {
        interaction.onFImageTextSnippetType4ItemClicked(data)
    }

    override fun onType29ItemClicked(
        type: com.elnenor.uikit.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29?
    ) {
        interaction.onType29ItemClicked(type)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        interaction.onSavingsSnippetBottomContainerClicked(actionData, data)
    }

    override fun onSlotClicked(data: FSlotData?) {
        interaction.onSlotClicked(data)
    }

    /**
     * tabId is required, and itemId may be null; both are forwarded as given, as in the other
     * tab-based callbacks below.
     */
    override fun onZLanroMexSnippetType2ItemSelected(tabId: String, itemId: String?) {
        interaction.onZLanroMexSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onZLanroMexSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?
    ) {
        interaction.onZLanroMexSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, itemId: String?) {
        interaction.onZViewPagerSnippetType2ItemSelected(tabId, itemId)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        itemId: String?
    ) {
        interaction.onZViewPagerSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?) {
        interaction.onEvleTo1Click(data)
    }

    override fun onEvleTo2Click(type: ImageTextSnippetDataType22?) {
        interaction.onEvleTo2Click(type)
    }

    override fun onEvleTo3Click(type: ImageTextSnippetDataType23?) {
        interaction.onEvleTo3Click(type)
    }

    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isSelected: Boolean) {
        interaction.onFTextSnippetType4ItemClicked(data, isSelected)
    }

    override fun onFTextSnippetType9BottomButtonClicked(data: ButtonData?) {
        interaction.onFTextSnippetType9BottomButtonClicked(data)
    }

    override fun onFTextSnippetType9RightButtonClicked(data: ButtonData?) {
        interaction.onFTextSnippetType9RightButtonClicked(data)
    }

    override fun onFTextSnippetType3ItemClicked(data: ButtonData?) {
        interaction.onFTextSnippetType3ItemClicked(data)
    }

    override fun onFTextSnippetType2ItemClicked(type: FTextSnippetDataType2?) {
        interaction.onFTextSnippetType2ItemClicked(type)
    }

    override fun onFTextType8Clicked(type: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8Clicked(type)
    }

    override fun onFTextType8ItemClicked(data: ActionItemData?, type: GarraniaImageTextAppSnippetDataType1?) {
        interaction.onFTextType8ItemClicked(data, type)
    }

    override fun onV2ImageTextSnippetType23Decremented(
        type: com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23?
    ) {
        interaction.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(
        type: com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23?
    ) {
        interaction.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onFTextSnippetType10Clicked(
        type: com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10?
    ) {
        interaction.onFTextSnippetType10Clicked(type)
    }

    override fun onFenteVoSnippetType1itemClicked(
        data: ActionItemData?
    ) {
        interaction.onFenteVoSnippetType1itemClicked(data)
    }

    /**
     * vr is forwarded as given; this class gives the flag no meaning of its own.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, vr: Boolean) {
        this.interaction.onActionItemClicked(actionItemData, vr)
    }

    override fun onImageTextSnippetType33Clicked(
        data: ImageTextSnippetDataType33
    ) {
        interaction.onImageTextSnippetType33Clicked(data)
    }

    override fun onEvleTo5Click(type: ImageTextSnippetDataType25?) {
        interaction.onEvleTo5Click(type)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        interaction.onImageTextType35Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        interaction.onImageTextType30Click(type)
    }

    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24RightButtonClick(data)
    }

    /**
     * First of four onSnippetClicked overloads, for ImageTextSnippetDataType24, 15, 12 and 13. The
     * type 13 variant takes a non-null argument, and the others accept null.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData?) {
        interaction.onSnippetType37Clicked(actionData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        interaction.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        interaction.onSnippetClicked(data)
    }

    override fun onType38ItemIncrementFailed(menuItem: ImageTextSnippetDataType38?) {
        interaction.onType38ItemIncrementFailed(menuItem)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        interaction.onShareButtonTapped(type)
    }

    override fun onCenterButtonClicked(data: ButtonData?) {
        interaction.onCenterButtonClicked(data)
    }

    override fun onFPurchaseSnippetType2Click(type: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseSnippetType2Click(type)
    }

    override fun handleButtonClickActionEvent(
        data: ImageTextSnippetDataType32?
    ) {
        interaction.handleButtonClickActionEvent(data)
    }

    /**
     * Only forwards to interaction; it does not call getDataFromServer, so the retry overlay
     * published above does not reload anything through this class.
     */
    override fun onRetryClicked() {
        interaction.onRetryClicked()
    }

    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) {
        interaction.onShowSelectionPopup(data)
    }

    override fun handleNoShowClick(data: ButtonData?) {
        interaction.handleNoShowClick(data)
    }

    /**
     * The WeakReference is passed on without being dereferenced here, so this class neither keeps
     * the View alive nor checks whether it was collected.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        item: ImageTextSnippetDataType39?
    ) {
        interaction.onType39ViewImpression(view, item)
    }

    override fun onV2ImageTextType49BottomButtonClicked(data: ButtonData?) {
        interaction.onV2ImageTextType49BottomButtonClicked(data)
    }

    override fun onToggleType1SwitchClick(clickAction: ActionItemData?) {
        interaction.onToggleType1SwitchClick(clickAction)
    }

    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?) {
        interaction.onFImageTextType17ActionClick(data)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        interaction.onFImageTextType13Clicked(data)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        interaction.onFImageTextSnippetType11ItemClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        interaction.onFImageTextType9Click(data)
    }

    override fun onFImageTextSnippetType16ItemClicked(data: GarraniaImageTextSnippetDataType16?) {
        interaction.onFImageTextSnippetType16ItemClicked(data)
    }

    override fun onFImageTextSnippetType16ButtonClicked(data: ButtonData?) {
        interaction.onFImageTextSnippetType16ButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        interaction.onBottomButtonClicked(data)
    }

    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?) {
        interaction.onType19BottomButtonClicked(data)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        interaction.onRatingButtonClicked(data)
    }

    override fun onType21ButtonClick(data: ButtonData?) {
        interaction.onType21ButtonClick(data)
    }

    /**
     * anchorView is a non-null ViewProvider, forwarded together with the possibly null button
     * data.
     */
    override fun onType21RightButtonClick(data: ButtonData?, anchorView: ViewProvider) {
        interaction.onType21RightButtonClick(data, anchorView)
    }

    override fun handleAccordionSnippetTypeButtonTap(data: ButtonData?) {
        interaction.handleAccordionSnippetTypeButtonTap(data)
    }

    /**
     * Routed like the FImageTextSnippetType5 callbacks: the button's clickAction actionData goes
     * to handleClickActionEvent with null click-handler data, and onFooterButtonClicked on
     * interaction is not called. buttonData itself is non-null, but a null clickAction yields a
     * null item.
     */
    override fun onFooterButtonClicked(buttonData: ButtonData) {
        this.interaction.handleClickActionEvent(buttonData.clickAction?.actionData, null)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        interaction.onRenewButtonClicked(data)
    }
    override fun onFocusChange(isFocused: Boolean) {
        interaction.onFocusChange(isFocused)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        interaction.handleButtonClickInteraction(actionItemData)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        interaction.onCalculationItemClick(type)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        interaction.onFImageTextSnippetType18Click(data)
    }

    override fun onFPurchaseItemsClicked(data: ActionItemData?, type: FPurchaseSnippetDataType2?) {
        interaction.onFPurchaseItemsClicked(data, type)
    }

    override fun onFPurchaseSnippetType1Click(type: FPurchaseSnippetDataType1?) {
        interaction.onFPurchaseSnippetType1Click(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        interaction.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        interaction.onImageTextType31Click(type)
    }

    override fun onImageTextType41Click(type: ZImageTextSnippetDataType41?) {
        interaction.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        interaction.onImageTextType42Click(type)
    }

    override fun onImageTextType43Click(data: ActionItemData?) {
        interaction.onImageTextType43Click(data)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        interaction.onImageTextType5Click(type)
    }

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

    /**
     * The View argument is non-null and is forwarded with the possibly null snippet data.
     */
    override fun onLanroMexSnippetType3Click(view: View, type: LanroMexSnippetDataType3?) {
        interaction.onLanroMexSnippetType3Click(view, type)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        interaction.onRightTextTapped(actionItemData)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        interaction.onSnippetDismissed(type)
    }

    override fun onSnippetType19Click(data: ActionItemData?) {
        interaction.onSnippetType19Click(data)
    }

    override fun onSnippetType23ButtonClick(data: ButtonData?) {
        interaction.onSnippetType23ButtonClick(data)
    }

    override fun onSnippetType24Click(type: GarraniaImageTextSnippetDataType24?) {
        interaction.onSnippetType24Click(type)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        interaction.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        interaction.onTagLayoutType2Clicked(type)
    }

    /**
     * sourceId is non-null and is forwarded with the possibly null toggle data.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
        interaction.onToggleInteracted(data, sourceId)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        interaction.onType28ItemClicked(type)
    }

    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {
        interaction.onType38ItemClicked(type)
    }

    override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) {
        interaction.onType39InfoClicked(type)
    }

    override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) {
        interaction.onType39ItemClicked(type)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        interaction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(type: V2ImageTextSnippetDataType23?) {
        interaction.onV2ImageTextSnippetType23DescriptionExpanded(type)
    }

    /**
     * Non-null snippet data, checked on entry like the other non-null parameters in this class.
     */
    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        interaction.onV2ImageTextSnippetType34Clicked(data)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        interaction.onV2ImageTextSnippetType52Clicked(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        pagerData: ViewPagerSnippetType6Data?
    ) {
        interaction.onViewPagerSnippetType6BottomContainerButtonClicked(data, pagerData)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        interaction.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * These expression-bodied overrides infer their return type from interaction's methods and
     * return the result unchanged.
     */
    override fun onContainerClicked(actionItem: ActionItemData) = interaction.onContainerClicked(actionItem)
    override fun onV2ImageTextClicked(data: V2ImageTextSnippetDataType29) = interaction.onV2ImageTextClicked(data)
}
