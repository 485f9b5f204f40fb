/*
 * Implements the shared snippet interaction interfaces for one screen and sends most callbacks
 * through fireAction. Each such handler picks a click action from its data, from a button on it,
 * or from an argument, and names the object to report to analytics. fireAction tracks the click,
 * then passes the action to handleClickActionEvent. That method unwraps any ActionItemData outside
 * ACTION_ITEM_TYPES, copies its type into the click data, and runs HandleClickActionLambda through
 * withActivity. The activity is held weakly, so work is dropped once the activity is gone,
 * finishing or destroyed. Helpers for maps, the dialer, sharing, the clipboard and sheets act on
 * an activity passed in.
 */
package com.elnenor.uikit

import android.app.Activity
import android.view.View
import com.elnenor.uikit.atom.AlertData
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.action.ChangeBottomButtonActionData
import com.elnenor.uikit.data.action.CustomSelectionPopupActionData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.textfield.FormFieldData
import com.elnenor.uikit.data.textfield.FormFieldInteraction
import com.elnenor.uikit.data.zbutton.ZCollapsibleButtonRendererData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetDataTypes1
import com.elnenor.uikit.torlaNia.accordionType1.FAccordionSnippetType1
import com.elnenor.uikit.torlaNia.notification.FSolviLinDataType1
import com.elnenor.uikit.torlaNia.notification.FSolviLinType1
import com.elnenor.uikit.torlaNia.purchaseSnippet.FPurchaseSnippetDataType1
import com.elnenor.uikit.torlaNia.purchaseSnippet2.FPurchaseSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetDataType2
import com.elnenor.uikit.torlaNia.textType.type2.FTextSnippetType2
import com.elnenor.uikit.torlaNia.textType.type3.FTextSnippetType3
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetType4
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetType1
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10
import com.elnenor.uikit.torlaNia.type11.FImageTextSnippetDataType11
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetDataType13
import com.elnenor.uikit.torlaNia.type13.FImageTextSnippetType13
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetDataType15
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetType15
import com.elnenor.uikit.torlaNia.type16.GarraniaImageTextSnippetDataType16
import com.elnenor.uikit.torlaNia.type16.GarraniaImageTextSnippetType16
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.torlaNia.type18.FImageTextSnippetDataType18
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetType2
import com.elnenor.uikit.torlaNia.type24.GarraniaImageTextSnippetDataType24
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetType3
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetType4
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetType5
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.torlaNia.type9.FImageTextDataType9
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.elnenor.uikit.organisms.snippets.calculation.CalculationSnippetType1
import com.elnenor.uikit.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.garraniaSlots.FSlotData
import com.elnenor.uikit.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData
import com.elnenor.uikit.organisms.snippets.imagetext.garrania.pillstype1.ZGarraniaPillsType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.draviNexTypes.DraviNexItemView
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetType3
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type1.ZTagLayout1
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayout2
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type3.ZTagLayout3
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ZImageTextSnippetType12
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.elnenor.uikit.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ZImageTextSnippetType16
import com.elnenor.uikit.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.elnenor.uikit.organisms.snippets.imagetext.type21.ZImageTextSnippetType21
import com.elnenor.uikit.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.elnenor.uikit.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.imagetext.type24.ZImageTextSnippetType24
import com.elnenor.uikit.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.elnenor.uikit.organisms.snippets.imagetext.type25.ZImageTextSnippetType25
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ZImageTextSnippetType28
import com.elnenor.uikit.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.elnenor.uikit.organisms.snippets.imagetext.type29.ZImageTextSnippetType29
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.type36.ZImageTextSnippetType36
import com.elnenor.uikit.organisms.snippets.imagetext.type37.ZImageTextSnippetType37
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.elnenor.uikit.organisms.snippets.imagetext.type38.ZImageTextSnippetType38
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ZImageTextSnippetType39
import com.elnenor.uikit.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.elnenor.uikit.organisms.snippets.imagetext.type40.ZImageTextSnippetType40
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.elnenor.uikit.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.elnenor.uikit.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.ZV2ImageTextSnippetType34
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type49.ZV2ImageTextSnippetType49
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetDataType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type52.ZV2ImageTextSnippetType52
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13
import com.elnenor.uikit.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.ZV2ImageTextSnippetType17
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.SnippetActionListener
import com.elnenor.uikit.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultiLineTextSnippetType1
import com.elnenor.uikit.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.lanromex.type2.ZLanroMexSnippetType2
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.elnenor.uikit.organisms.snippets.lanromex.type3.LanroMexSnippetType3
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.elnenor.uikit.organisms.snippets.savings.type1.ZSavingsSnippetType1
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.elnenor.uikit.organisms.snippets.share.type1.ZShareSnippetType1
import com.elnenor.uikit.organisms.snippets.fenteVoSnippet.type1.FenteVoType1
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.elnenor.uikit.organisms.snippets.textbutton.type3.ZTextButtonSnippetType3
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetDataType1
import com.elnenor.uikit.organisms.snippets.textsnippet.academypurchase.type1.AcademyPurchaseSnippetListener
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1
import com.elnenor.uikit.organisms.snippets.viewpager.type2.ZViewPagerSnippetType2
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ZViewPagerSnippetType6
import com.elnenor.uikit.organisms.snippets.filter.TabPillInteraction
import com.elnenor.uikit.snippets.SnippetViewHolder
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.TextSnippetType3Data
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType31ClickListener
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ViewHolderCallbacks
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder
import com.elnenor.uikit.video.viewRenderer.videoshowcase.VideoShowcaseVR
import com.elnenor.uikit.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import java.lang.ref.WeakReference
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elnenor.uikit.atom.ContextualData
import com.elnenor.uikit.data.action.CopyToClipBoardData
import com.elnenor.uikit.data.action.DeeplinkActionData
import com.elnenor.uikit.data.action.InputBottomSheetData
import com.elnenor.uikit.data.action.RequestReversalReasonData
import com.elnenor.uikit.data.action.ShareActionData
import com.elnenor.uikit.data.action.WebActionData
import shared.SharedResources
import com.elnenor.uikit.organisms.snippets.snackbar.type1.SnackbarSnippetType1
import com.elnenor.uikit.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ZImageTextSnippetType20
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ZImageTextSnippetType26
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.elnenor.uikit.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import app.ui.imagetextv2type28.V2EvleTo8ClickListener
import com.elnenor.uikit.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.elnenor.uikit.organisms.snippets.rescards.vtype2.ZV2RestaurantCardType2

/**
 * The snippet interaction provider of a screen: every snippet callback fires the click action its
 * data carries, and each action runs against the screen's activity while it is alive. Screens
 * subclass it to take over single callbacks.
 *
 * @param source the interaction source key of the screen
 * @param pageType the page the provider serves, when the screen has several
 */
open class SnippetInteractionProvider @JvmOverloads constructor(
    activity: FragmentActivity,
    source: String = "",
    val pageType: String? = null,
    popupDataHandlers: PopupDataHandlers = PopupDataHandlers(),
    // Other screens' names for the source and the handlers.
    sourceName: String? = null,
    popUpDataHandler: PopupDataHandlers? = null,
    popupDataHandler: PopupDataHandlers? = null,
    handler: PopupDataHandlers? = null,
) : BaseSnippetInteractionProvider, ClickActionHandler,
    SnackbarSnippetType1.Interaction, ZImageTextSnippetType20.Interaction, ZImageTextSnippetType26.Interaction,
    V2EvleTo8ClickListener, ZV2RestaurantCardType2.CardClickListener, ZV2RestaurantCardType2.ActionListener {

    // Snippets whose renderers take these interfaces directly: each click fires the action its data carries.
    override fun onActionClicked(actionItem: ActionItemData?) = fireAction(actionItem, null)
    /**
     * The snackbar's action sits on its tagData, so null data or a null tagData fires nothing.
     * Analytics runs only if the data is a BaseTrackingData.
     */
    override fun onDataClicked(data: SnackbarSnippetDataType1?) = fireAction(data?.tagData?.clickAction, data as? BaseTrackingData)
    /**
     * Unlike the other clicks, this only reports analytics and runs no action. Nothing happens
     * when the data is null, is not a BaseTrackingData, or when no cached model is set.
     */
    override fun onClicked(data: ImageTextSnippetDataType20?) {
        (data as? BaseTrackingData)?.let { SharedResources.cachedModel?.getAnalytics()?.trackPurchase(it) }
    }
    /**
     * Impressions of this snippet are ignored.
     */
    override fun onImpressed(data: ImageTextSnippetDataType20?) = Unit
    /**
     * The data is non-null, so the action runs whenever clickAction is set; the cast only decides
     * whether analytics sees the click.
     */
    override fun onClick(data: ImageTextSnippetDataType26) = fireAction(data.clickAction, data as? BaseTrackingData)
    override fun onV2EvleTo8Click(data: V2ImageTextSnippetDataType28) = fireAction(data.clickAction, data as? BaseTrackingData)
    /**
     * The card data is passed without a cast, so whenever it is present it is the tracking object.
     */
    override fun onCardClick(data: V2RestaurantCardDataType2?) = fireAction(data?.clickAction, data)
    /**
     * A bare action has no tracking object, so nothing is reported before it runs.
     */
    override fun onActionClick(actionItemData: ActionItemData?) = fireAction(actionItemData, null)

    /**
     * A non-null sourceName overrides source, so screens using either parameter name end up with
     * the same key.
     */
    val source: String = sourceName ?: source

    /**
     * The first non-null of the three other names wins; otherwise the primary parameter is used,
     * which defaults to a new PopupDataHandlers. Inside this initializer the bare name refers to
     * the constructor parameter, not to the property.
     */
    val popupDataHandlers: PopupDataHandlers = popUpDataHandler ?: popupDataHandler ?: handler ?: popupDataHandlers

    /**
     * The reference is weak, so holding the provider alone never keeps the activity from being
     * collected.
     */
    private val activityRef = WeakReference(activity)

    /**
     * This is another name for popupDataHandlers, read on each access, so both always return the
     * same object.
     */
    val snippetInteractionProviderHandler: SnippetInteractionProviderHandler
        get() = popupDataHandlers

    /** Runs [block] with the activity, unless it is gone, finishing or destroyed. */
    open fun withActivity(block: (FragmentActivity) -> Unit) {
        // When the activity has been collected this returns silently, and the block is dropped
        // rather than queued.
        val activity = activityRef.get() ?: return
        // A finishing or destroyed activity also drops the block, so no UI work starts on a screen
        // that is closing.
        if (activity.isFinishing || activity.isDestroyed) return
        block(activity)
    }

    /**
     * An ActionItemData whose type the click handling knows by name is handled whole; any other is
     * unwrapped, so its payload is handled with its action type. With skipPopUp an alert popup is not shown.
     */
    override fun handleClickActionEvent(actionData: Any?, snippetClickHandlerData: SnippetClickHandlerData?) {
        // The item is also kept whole, whatever its type, when the
        // openClickActionInSnippetInteractionProvider flag is true. A value that is not an
        // ActionItemData gives null here and passes through unchanged with its click data.
        val item = (actionData as? ActionItemData)?.takeIf {
            it.actionType !in ACTION_ITEM_TYPES && snippetClickHandlerData?.openClickActionInSnippetInteractionProvider != true
        }
        // Example: an item whose type is outside the set and whose actionData is a WebActionData
        // yields that WebActionData as the payload; an "open_contextual_menu" item is its own
        // payload.
        val payload = if (item != null) item.actionData else actionData
        // The action type survives the unwrap by being copied into the click data. When no click
        // data is given, a default SnippetClickHandlerData is created first, so an unwrapped call
        // never passes null click data on.
        val clickData = item?.let { (snippetClickHandlerData ?: SnippetClickHandlerData()).copy(actionType = it.actionType) }
            ?: snippetClickHandlerData
        // This check runs after unwrapping, so an alert wrapped in an ActionItemData is suppressed
        // as well; nothing runs and nothing is tracked here.
        if (clickData?.skipPopUp == true && payload is AlertData) return
        // HandleClickActionLambda receives the payload, this provider and the click data, and runs
        // only if withActivity finds a live activity.
        withActivity(HandleClickActionLambda(payload, this, clickData))
    }

    /** Reports the click of [trackingData] to analytics, then runs [actionItem]. */
    override fun fireAction(actionItem: ActionItemData?, trackingData: BaseTrackingData?) {
        // A null action stops here before tracking, so a tap on a snippet without an action
        // reports nothing.
        actionItem ?: return
        // Analytics fires before the action; a missing cached model or analytics object only skips
        // the tracking, and the action still runs.
        trackingData?.let { SharedResources.cachedModel?.getAnalytics()?.trackPurchase(it) }
        // No click data is passed, so the open-in-provider flag cannot keep the item whole and the
        // unwrap depends on its type alone.
        handleClickActionEvent(actionItem, null)
    }

    /**
     * This goes through withActivity, so a deep link fired after the screen closes is dropped.
     */
    fun hitDeepLinkEvent(data: DeeplinkActionData) = withActivity(DeepLinkLambda(data))

    /**
     * Runs at once on the given activity with no liveness check, unlike hitDeepLinkEvent.
     */
    fun openBrowser(data: WebActionData, activity: FragmentActivity) = OpenBrowserLambda(data).invoke(activity)

    /** Starts navigation to the point in a maps app; [mode] is the travel mode ("d" drives). */
    fun openGoogleMaps(latitude: Double, longitude: Double, activity: FragmentActivity, mode: String = "d") {
        // For 12.5, 77.1 and the default mode this builds google.navigation:q=12.5,77.1&mode=d.
        val navigation = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$latitude,$longitude&mode=$mode"))
        val geo = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        // When no app accepts the navigation intent, this falls back to the plain geo URI, which
        // is centred on the same point and queries it.
        val intent = if (navigation.resolveActivity(activity.packageManager) != null) navigation else geo
        // When neither intent resolves, nothing starts, so the tap has no effect and no error is
        // shown.
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    fun callPhone(number: String?, activity: FragmentActivity) {
        // Null, empty or whitespace-only numbers do nothing.
        if (number.isNullOrBlank()) return
        // ACTION_DIAL only fills in the dialer, so the user still places the call.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    fun handleShareAction(data: ShareActionData, activity: FragmentActivity) {
        // Text and url are joined with a newline, and null or blank parts are dropped: text "Hi"
        // with a blank url gives just "Hi".
        val text = listOfNotNull(data.text, data.url).filter { it.isNotBlank() }.joinToString("\n")
        // When neither part is present, no share sheet opens.
        if (text.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            // A null title adds no subject and leaves the chooser without a title.
            data.title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        activity.startActivity(Intent.createChooser(send, data.title))
    }

    fun copyText(data: CopyToClipBoardData, activity: FragmentActivity) {
        // Null text copies nothing.
        val text = data.text ?: return
        // The safe cast returns quietly if the clipboard service is missing.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The text doubles as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }

    /** Opens the no-show appeal: the reason picker of the footer's first button, as its own action. */
    fun openNoShowSheet(data: RequestReversalReasonData, activity: FragmentActivity) {
        // With no cached model set, this call does nothing.
        SharedResources.cachedModel?.showToast(activity, data, RequestReversalReasonData.OPEN_REASON_PICKER_SHEET)
    }

    fun handleContextualAlertPopupData(activity: FragmentActivity, data: ContextualData, view: View?) {
        // Contextual popups need an anchor view; without one nothing is shown.
        view ?: return
        // Uses the contextual handler from the resolved popupDataHandlers, so a screen changes
        // this popup by passing its own handlers.
        popupDataHandlers.customContextualAlertPopupDataHandler.handleContextualAlertPopupData(activity, data, view)
    }

    fun handleOpenInputSheetAction(data: InputBottomSheetData, activity: FragmentActivity) {
        // Each call builds a new sheet from the data and adds it under this tag.
        InputTextBottomSheet.newInstance(data).show(activity.supportFragmentManager, "InputTextBottomSheet")
    }

    /**
     * An item click on this snippet fires its right button's action, tracked with that button.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        fireAction(data?.rightButton?.clickAction, data?.rightButton)
    }

    /**
     * Skips fireAction, so no analytics is sent, and the value goes straight to
     * handleClickActionEvent even when it is null or not an ActionItemData.
     */
    override fun onType14ItemClicked(data: Any?) {
        handleClickActionEvent(data)
    }

    /**
     * The bottom button fires the data's own clickAction rather than a button's.
     */
    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The button itself is the tracking object, so the tap is reported whenever the button carries
     * an action.
     */
    override fun onType19RightButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    /**
     * Bare action arguments like this one carry no tracking object, so fireAction reports nothing
     * before running them.
     */
    override fun onFenteVoSnippetType1itemClicked(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    /**
     * This is one of several onSnippetClicked overloads chosen by data type. This one and the type
     * 15 and type 24 overloads take nullable data; the type 13 overload does not.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The data is non-null, so only a missing clickAction stops the run.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType13) {
        fireAction(data.clickAction, data as? BaseTrackingData)
    }

    /**
     * The action click and the bottom button of this snippet run the same clickAction, tracked
     * with the data.
     */
    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18) {
        fireAction(data.clickAction, data as? BaseTrackingData)
    }

    /**
     * Item clicks and button clicks on type 17 differ in tracking: the item click reports the
     * data, the button click reports the button.
     */
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType17ButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * Only the first button of the bottom list fires; an empty or missing list does nothing.
     */
    override fun onEmptyViewClick(data: EmptyViewDataType1?) {
        data?.bottomButton?.buttonList?.firstOrNull()?.let { fireAction(it.clickAction, it) }
    }

    override fun onBottomButtonCLicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    /**
     * The action comes from the argument, not from the card data, which serves only as the
     * tracking object.
     */
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?) {
        fireAction(actionItem, data as? BaseTrackingData)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The anchor view is ignored; only the button's action runs.
     */
    override fun onType21RightButtonClick(button: ButtonData?, anchor: AnchorView) {
        fireAction(button?.clickAction, button)
    }

    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onSnippetType23ButtonClick(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onSnippetType23Click(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType16Click(data: ImageTextSnippetDataType16) {
        fireAction(data.clickAction, data as? BaseTrackingData)
    }

    override fun onEvleTo2Impression(data: ImageTextSnippetDataType22?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFImageTextSnippetType16ButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onEvleTo3Click(data: ImageTextSnippetDataType23?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onSnippetType37Clicked(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    /**
     * The action is non-null, so it always reaches handleClickActionEvent, with no tracking
     * object.
     */
    override fun onTextSnippetType2Clicked(data: ActionItemData) {
        fireAction(data, null)
    }

    override fun onType21ButtonClick(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The cart snippet's title button and right button are separate fields, each tracked with its
     * own button.
     */
    override fun onTitleButtonClick(data: CartImageTextTypeData?) {
        fireAction(data?.titleButton?.clickAction, data?.titleButton)
    }

    override fun onRightButtonClick(data: CartImageTextTypeData?) {
        fireAction(data?.buttonData?.clickAction, data?.buttonData)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        fireAction(data.clickAction, data as? BaseTrackingData)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFImageTextSnippetType3FooterButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * Both ids are ignored; only the given action runs, and it is not tracked.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, firstId: String, secondId: String?) {
        fireAction(actionItem, null)
    }

    /**
     * Slot taps run the slot's clickAction; the slot is reported only if FSlotData is a
     * BaseTrackingData.
     */
    override fun onSlotClicked(data: FSlotData?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * This type keeps its action in actionItemData, not clickAction.
     */
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        fireAction(data?.actionItemData, data as? BaseTrackingData)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        fireAction(data?.actionItemData, data as? BaseTrackingData)
    }

    /**
     * Reads actionitemData and passes the data without a cast, so whenever the data is present it
     * is tracked.
     */
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        fireAction(data?.actionitemData, data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * Both the action and the tracking come from bottomButton, so a snippet without one fires
     * nothing.
     */
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        fireAction(data?.bottomButton?.clickAction, data?.bottomButton)
    }

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?) {
        fireAction(data?.actionitemData, data)
    }

    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        fireAction(data?.actionitemData, data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        fireAction(data?.actionitemData, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The action argument runs; the showcase data is tracked only if it is a BaseTrackingData.
     */
    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        fireAction(actionItem, data as? BaseTrackingData)
    }

    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItem: ActionItemData?) {
        fireAction(actionItem, data as? BaseTrackingData)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        fireAction(data?.actionItemData, data as? BaseTrackingData)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The data is non-null here, so the safe calls only guard against a missing bottom button.
     */
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1) {
        fireAction(data?.bottomButton?.clickAction, data?.bottomButton)
    }

    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1) {
        fireAction(data?.rightButton?.clickAction, data?.rightButton)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItem: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        fireAction(actionItem, data as? BaseTrackingData)
    }

    override fun handleAccordionSnippetTypeButtonTap(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    /**
     * Uses the activity handed in, not the weakly held one, so no liveness check applies.
     */
    override fun handleAlertPopupData(activity: Activity, alertData: AlertData) {
        popupDataHandlers.customAlertPopupDataHandler.handleAlertPopupData(activity, alertData)
    }

    override fun onV2ImageTextType49BottomButtonClicked(actionData: ButtonData?) {
        fireAction(actionData?.clickAction, actionData)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onSnippetType19Click(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    /**
     * The layout view is ignored.
     */
    override fun onZV2ImageTextSnippetType20Clicked(layout: View, data: V2ImageTextSnippetDataType20?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?, data: ZSavingSnippetDataType1?) {
        fireAction(actionItem, data as? BaseTrackingData)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun handleFAccordionSnippetType1ButtonClick(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onBGActionButtonClicked(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    /**
     * Type 1 tags read clickAction, type 2 tags read actionItemData, and type 3 tags fire their
     * right button.
     */
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        fireAction(data?.actionItemData, data as? BaseTrackingData)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        fireAction(data?.rightButton?.clickAction, data?.rightButton)
    }

    /**
     * The right button and the body tap of this type 24 snippet run the same clickAction.
     */
    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * Fires the share button's own action, tracked with the button.
     */
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        fireAction(data?.buttonData?.clickAction, data?.buttonData)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The typed input and the view are ignored; only the form's actionItemData runs.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, updatedInput: CharSequence, view: View?) {
        fireAction(data?.actionItemData, data as? BaseTrackingData)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        fireAction(data?.actionItemData, data as? BaseTrackingData)
    }

    /**
     * The action comes from the button, but the tracking comes from the data itself.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        fireAction(data?.button?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The button's action wins. With no button, or no action on it, the data's click_action runs
     * instead; when there is no button the tracking stays null, so nothing is reported.
     */
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?) {
        fireAction(data?.button?.clickAction ?: data?.click_action, data?.button)
    }

    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The section header wrapper holds its fields in an inner data object, whose bottom button
     * supplies both the action and the tracking.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        fireAction(data?.data?.bottomButton?.clickAction, data?.data?.bottomButton)
    }

    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * Both ids are ignored, and the action runs untracked.
     */
    override fun onZLanroMexSnippetType2ButtonTapped(actionItem: ActionItemData, firstId: String, secondId: String?) {
        fireAction(actionItem, null)
    }

    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * A collapsible item without a clickAction fires nothing.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * A title without a button fires nothing.
     */
    override fun titleButtonClicked(data: TitleRvData?) {
        fireAction(data?.buttonData?.clickAction, data?.buttonData)
    }

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        fireAction(item?.clickAction, item as? BaseTrackingData)
    }

    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * A body tap runs the data's clickAction, while onFTextType8ItemClicked runs the action passed
     * in with the item.
     */
    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFTextSnippetType3ItemClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onFTextType8ItemClicked(actionItem: ActionItemData?, data: GarraniaImageTextAppSnippetDataType1?) {
        fireAction(actionItem, data as? BaseTrackingData)
    }

    override fun onRightTextTapped(actionItem: ActionItemData) {
        fireAction(actionItem, null)
    }

    /**
     * Returns a new empty map on each call, never null, so footers get no extra tracking unless a
     * subclass overrides this.
     */
    override fun getExtraTrackingForFooter(footerButton: ButtonData): HashMap<String, Any>? = hashMapOf()

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFImageTextType9Click(data: FImageTextDataType9?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun handleButtonClickInteraction(data: ActionItemData) {
        fireAction(data, null)
    }

    override fun onFPurchaseItemsClicked(actionItem: ActionItemData?, data: FPurchaseSnippetDataType2?) {
        fireAction(actionItem, data as? BaseTrackingData)
    }

    override fun handleNoShowClick(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    /**
     * The metadata string is ignored; the selected toggle's action runs, tracked with that toggle.
     */
    override fun onToggleInteracted(selectedData: ToggleButtonData?, metaData: String) {
        fireAction(selectedData?.clickAction, selectedData)
    }

    override fun onFTextSnippetType9BottomButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onFTextSnippetType9RightButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onHeaderButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52) {
        fireAction(data.clickAction, data as? BaseTrackingData)
    }

    /**
     * Fires the type 32 data's own clickAction, tracked with the data.
     */
    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onRenewButtonClicked(data: ButtonData?) {
        fireAction(data?.clickAction, data)
    }

    override fun onFImageTextSnippetType16ItemClicked(data: GarraniaImageTextSnippetDataType16?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    override fun onRatingButtonClicked(data: ButtonData?) {
        fireAction(data?.clickAction, data)
    }

    /**
     * Both action item callbacks behave alike: the given action runs untracked.
     */
    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    /**
     * isSelected is ignored, so selecting and clearing fire the same action.
     */
    override fun onActionItemClicked(actionItem: ActionItemData, isSelected: Boolean) {
        fireAction(actionItem, null)
    }

    override fun onLorneDorType3ButtonClick(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    override fun onCenterButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    override fun onEditButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    /**
     * The image is tracked only if it is a BaseTrackingData at run time.
     */
    override fun onFImageTextSnippetType4RightImageClicked(image: ImageData?) {
        fireAction(image?.clickAction, image as? BaseTrackingData)
    }

    override fun onFImageTextSnippetType5ButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    /**
     * This type names its field click_action, and the data is passed without a cast as the
     * tracking object.
     */
    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?) {
        fireAction(data?.click_action, data)
    }

    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?) {
        fireAction(data?.clickAction, data as? BaseTrackingData)
    }

    /**
     * The button is non-null, so only a missing clickAction stops the run.
     */
    override fun onFooterButtonClicked(button: ButtonData) {
        fireAction(button.clickAction, button)
    }

    override fun onImageTextType43Click(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    /**
     * The header's right image supplies the action; it is tracked only if it is a
     * BaseTrackingData.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        fireAction(data?.data?.rightImage?.clickAction, data?.data?.rightImage as? BaseTrackingData)
    }

    override fun onRightButtonClicked(button: ButtonData?) {
        fireAction(button?.clickAction, button)
    }

    /**
     * Both the action and the tracking come from the snippet's buttonData.
     */
    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?) {
        fireAction(data?.buttonData?.clickAction, data?.buttonData)
    }

    override fun onToggleType1SwitchClick(actionItem: ActionItemData?) {
        fireAction(actionItem, null)
    }

    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34) {
        fireAction(data.clickAction, data as? BaseTrackingData)
    }

    // Callbacks whose data carries no action of its own: screens that act on them override them.
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) = Unit
    /**
     * Calculation item taps fire nothing here.
     */
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) = Unit
    /**
     * Nothing to release: the provider holds the activity only through a weak reference.
     */
    override fun onProviderCleared() = Unit
    /**
     * No retry starts unless a subclass overrides this.
     */
    override fun onRetryClicked() = Unit
    override fun onFocusChange(hasFocus: Boolean) = Unit
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?) = Unit
    override fun onSnippetType23SubItemSelected(selectedItems: List<String>) = Unit
    /**
     * Item selection only reports the ids; nothing is stored or fired.
     */
    override fun onZViewPagerSnippetType2ItemSelected(firstId: String, secondId: String?) = Unit
    override fun onHorizontalRailImpression(data: BaseHorizontalData, view: View?) = Unit
    override fun onVideoCompleted(videoId: String?, videoUrl: String?) = Unit
    /**
     * Video showcase clicks send no analytics here, unlike clicks on the fireAction path.
     */
    override fun trackVideoShowcaseClicked(trackingList: List<TrackingData>?, videoProgress: Long) = Unit
    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1) = Unit
    override fun onCarouselGalleryItemClicked(item: app.carousel.CarouselGalleryItem) = Unit
    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?) = Unit
    override fun handleAccordionSnippetType3Tap(zAccordionSnippetDataType3: ZAccordionSnippetDataType3?) = Unit
    override fun onV2ImageText31TransitionEnd() = Unit
    override fun onCopyTapped(data: ZShareSnippetDataType1?) = Unit
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?) = Unit
    override fun onZLanroMexSnippetType2ItemSelected(firstId: String, secondId: String?) = Unit
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isSelected: Boolean) = Unit
    override fun handleFormField(data: FormFieldData) = Unit
    /**
     * No popup appears unless a subclass overrides this.
     */
    override fun onShowSelectionPopup(data: CustomSelectionPopupActionData) = Unit
    /**
     * The bottom button stays as it is unless a subclass overrides this.
     */
    override fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData) = Unit
    override fun onNotificationClicked(data: FSolviLinDataType1?) = Unit
    override fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?) = Unit
    override fun onItemClicked(data: draviNex.MultiScrollViewItem) = Unit
    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean) = Unit
    /**
     * The two onPositionSelected overloads differ only by data type; both ignore the move from
     * previousPosition to position.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText) = Unit
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTabSnippetType2PillsData) = Unit
}

/**
 * ActionItemData types that HandleClickActionLambda handles by name. Top level rather than in a
 * companion: a companion would be the implicit `this` inside `object : SnippetInteractionProvider(...)`
 * constructor arguments, where callers pass their own `this`.
 */
private val ACTION_ITEM_TYPES = setOf(
    "open_contextual_menu",
    "dismiss_safety_info_pages",
    "buy_membership_dismiss",
    "cancel_membership_event"
)
