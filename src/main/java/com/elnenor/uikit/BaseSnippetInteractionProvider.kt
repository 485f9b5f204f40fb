/*
 * Gathers many snippet listener interfaces into one contract, so a single object can serve every
 * snippet, view holder and view renderer as its click, impression, tracking and form callback.
 * Four members carry bodies here. performAction and onV2ImageTextClicked both forward an action
 * into handleClickActionEvent with null handler data, onContainerClicked forwards to
 * onImageTextType43Click, and invoke does nothing. Every other member is declared without a body,
 * including those marked override, so a concrete class has to implement each one itself. Because
 * the default bodies call abstract members, what they do is set entirely by the implementer's
 * handleClickActionEvent and onImageTextType43Click.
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

/**
 * When two of the extended interfaces declare the same signature, one member here satisfies both.
 * If two parents each supplied a body for that signature, Kotlin would demand an explicit override
 * in this interface. Two parents declaring the same parameters with different return types would
 * stop the interface compiling, so adding a listener here needs a check against the members
 * already inherited.
 */
interface BaseSnippetInteractionProvider :
    snippet.click.ImageTextType1ClickListener,
    evleto.ImageTextType2Interaction,
    ImageTextType3Interaction,
    imagetext4.ImageTextType4Interaction,
    app.snippet.imagetext5.ImageTextType5ClickListener,
    app.snippet.imagetext6.ImageTextType6ClickListener,
    garrania.snippet.imagetext7.ImageTextType7Listener,
    telnoTia.ImageTextType8ClickListener,
    listeners.ImageTextType9ClickListener,
    imagetext17.ImageTextType17Interaction,
    ZImageTextSnippetType29.Type29ItemClickListener,
    ZImageTextSnippetType39.Type39Interaction,
    ZImageTextSnippetType12.InteractionListener,
    ZImageTextSnippetType13.InteractionListener,
    CalculationSnippetType1.CalculationInteraction,
    MultiLineTextSnippetType1.MultiLineTextSnippetInteraction,
    snippetinteraction.SnippetInteraction,
    norlemex.V2ImageTextType18ClickListener,
    app.snippet.action.RestaurantCardInteraction,
    app.snippet.action.TitleRvClickListener,
    ZImageTextSnippetType15.SnippetInteraction,
    evleto3.EvleTo3Interaction,
    ZImageTextSnippetType24.Interaction,
    CarouselGalleryView.CarouselInteraction,
    ZImageTextSnippetType28.ItemClickListener,
    app.imagetext.listeners.EvleTo2Listener,
    ZImageTextSnippetType21.ImageTextInteraction,
    app.ui.snippets.ImageTextType18Listener,
    imagetext.ImageTextType11ClickListener,
    ZImageTextSnippetType16.Interaction,
    tellatec.HorizontalRailAdapter.ImpressionListener,
    app.snippet.pill.PillClickListener,
    ImageTextType31ClickListener,
    rvbinding.ActionItemClickListener,
    app.uikit.snippet18.SnippetClickListener,
    com.elnenor.uikit.snippets.SnippetCallback,
    textsnippettype2.TextSnippetType2Interaction,
    textSnippet.TextSnippetClickListener,
    HorizontalListOverlayViewHolder.BGActionListener,
    ZHorizontalListActionView.HorizontalListActionListener,
    ZViewPagerSnippetType1.Interaction,
    CommonSnippetInteraction,
    snippet.click.v2.ImageTextType1V2ClickListener,
    eldanor.ImageTextType41ClickListener,
    imagetextaction.ImageTextType43ClickListener,
    ZViewPagerSnippetType2.ViewPagerInteraction,
    DraviNexItemView.OnItemClickListener,
    ZImageTextSnippetType25.ImageTextClickListener,
    ZImageTextSnippetType14.Type14Interaction,
    ZImageTextSnippetType38.Interaction,
    ZImageTextSnippetType36.Type36Interaction,
    ZImageTextSnippetType40.Interaction,
    app.ui.imagetext42.ImageTextType42ClickListener,
    ZTagLayout1.OnTagLayoutClickListener,
    ZTagLayout2.TagInteraction,
    app.form.listeners.ZFormSnippetListener,
    ZShareSnippetType1.Interaction,
    LanroMexSnippetType3.Interaction,
    ZLanroMexSnippetType2.Callbacks,
    snippet.imagetext9v2.ImageTextType9V2Listener,
    ZTextViewItemViewHolder.OnTextClickListener,
    ZTagLayout3.TagLayoutType3Interaction,
    app.ui.cartimagetext.CartImageTextClickListener,
    lornedor.LorneDorType3ClickListener,
    imagetext.ImageTextInteraction,
    SnippetViewHolder.ButtonClickListener,
    ZV2ImageTextSnippetType13.ItemClickListener,
    app.ui.snippets.TextSnippetType3Listener,
    rvbinding.CollapsibleItemClickListener,
    FormFieldInteraction,
    ZSavingsSnippetType1.Interaction,
    app.norlemex.listeners.V2ImageTextType15Listener,
    ZV2ImageTextSnippetType16.Interaction,
    ZV2ImageTextSnippetType17.OnItemClickListener,
    FenteVoType1.Interaction,
    app.snippet.imagetext33.ImageTextType33Interaction,
    ZViewPagerSnippetType6.Interaction,
    ViewHolderCallbacks,
    SnippetActionListener,
    app.ui.toggle.ActionListener,
    app.ui.snippets.V2EvleTo0Listener,
    v2imagetextclick.V2ImageTextClickListener,
    app.imagetext.listeners2.ImageTextType35ClickListener,
    TabPillInteraction,
    snippet.imagetext30.ImageTextType30Listener,
    footer.FooterInteraction,
    app.interaction.ViewInteraction,
    SectionHeaderViewHolder.SectionHeaderListener,
    ZV2ImageTextSnippetType34.InteractionListener,
    FImageTextSnippetType2.Interaction,
    FImageTextSnippetType3.Interaction,
    FImageTextSnippetType4.RightImageClickListener,
    FAccordionSnippetType1.Interaction,
    ui.callbacks.AlertPopupHandler,
    app.snippets.imagetext.ImageTextButtonListener,
    FImageTextSnippetType5.Interaction,
    PurchaseWidgetSnippetType3.InteractionListener,
    ZImageTextSnippetType37.SnippetInteraction,
    FTextSnippetType2.Interaction,
    FTextSnippetType3.Interaction,
    ZAccordionSnippetType3.AccordionInteraction,
    FTextSnippetType4.InteractionListener,
    app.snippet.imagetext7.FImageTextType7ClickListener,
    FSolviLinType1.OnNotificationClickListener,
    ZTextButtonSnippetType3.Interaction,
    snippet.imagetext17.ImageTextType17Listener,
    app.snippet.purchase.FPurchaseSnippetClickListener,
    garrania.snippet.purchase.PurchaseSnippetListener,
    VideoShowcaseVR.VideoPlaybackInteraction,
    snippet.ClickListener,
    ZV2ImageTextSnippetType49.BottomButtonListener,
    FImageTextSnippetType15.ClickListener,
    ZV2ImageTextSnippetType52.Interaction,
    GarraniaImageTextSnippetType16.Interaction,
    AcademyPurchaseSnippetListener,
    FImageTextSnippetType13.Interaction,
    GarraniaImageTextAppSnippetType1.Interaction,
    garrania.snippet.imagetext9.ImageTextType9Listener,
    app.snippets.toggle.ToggleActionListener,
    torlania.Type24SnippetClickListener,
    snippet.slots.SlotClickListener,
    app.snippet.action.RestaurantClickListener,
    app.ui.buttons.Type9ButtonListener,
    app.snippet.interaction.V2ImageTextInteraction,
    app.snippet.click.V2ImageTextActionListener,
    snippetinteraction.V2EvleTo3Interaction,
    imagetextv2type2.SnippetInteraction,
    imagetextv2type3.V2ImageTextType3Interaction,
    snippetinteraction.V2ImageTextType6Interaction,
    imagetextv2type7.SnippetInteraction,
    interactions.InteractionListener,
    interaction.InteractionListener {
    // Generic actions with no snippet context come in here. The null second argument means no
    // SnippetActionData comes with the action, so an implementation of handleClickActionEvent must
    // not depend on that argument for actions arriving by this path.
    override fun performAction(actionData: Any?) {
        handleClickActionEvent(actionData, null)
    }

    // Container clicks and type-43 clicks share one handler, so an implementation of
    // onImageTextType43Click also decides what a container click does. The non-null actionItem is
    // passed into a nullable parameter, so this path never hands the type-43 handler a null,
    // although its other callers may.
    override fun onContainerClicked(actionItem: ActionItemData) = onImageTextType43Click(actionItem)

    // The data type is written out in full because its package is not among the imports. Since
    // data is non-null, clickAction is read without a null check. Whatever clickAction holds is
    // sent to handleClickActionEvent with no handler data, the same route that performAction
    // takes.
    override fun onV2ImageTextClicked(data: com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29) =
        handleClickActionEvent(data.clickAction, null)

    // The preferred-centre sports view calls back with no data, so there is nothing to act on.
    override fun invoke() = Unit

    // Repeating a parent member with override and no body makes it abstract in this interface,
    // even if the parent supplied a default. Every concrete implementer must therefore write this
    // member and each similar declaration below.
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    // Null data is allowed, so the implementation has to settle what a click with no snippet data
    // does before reading any field of it.
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    // The parameter is typed Any?, so an implementation has to test the runtime type itself before
    // using it, and must choose what to do with a type it does not recognise.
    override fun onType14ItemClicked(data: Any?)
    // Only the snippet data arrives, with no separate action argument, so any action has to be
    // read off the data itself, and the data may be null.
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    // The bottom button of type 19 is reported with the whole snippet data, while the right button
    // below is reported with only its ButtonData. The right-button handler therefore cannot see
    // which snippet the button belonged to.
    override fun onType19BottomButtonClicked(data: FImageTextSnippetDataType19?)
    override fun onType19RightButtonClicked(button: ButtonData?)

    // Receives only the action item, not the snippet data, and the item itself may be null.
    override fun onFenteVoSnippetType1itemClicked(actionItem: ActionItemData?)
    // First of four onSnippetClicked overloads, told apart only by parameter type. A call with a
    // literal null matches the three nullable ones and fails to compile as ambiguous, so a caller
    // must pass a typed value, for example null as ImageTextSnippetDataType12?.
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?)
    // This is the only onSnippetClicked overload whose parameter is non-null, so type-13 clicks
    // always carry data and a null literal can never resolve here.
    override fun onSnippetClicked(data: ImageTextSnippetDataType13)
    override fun onFImageTextType7ActionClick(data: FImageTextSnippetDataType7?)
    // Non-null data, unlike the neighbouring type-7 and type-13 handlers, so this handler needs no
    // null check before reading the snippet.
    override fun onFImageTextSnippetType18Click(data: FImageTextSnippetDataType18)
    // Type-17 snippet clicks and type-17 button clicks arrive on separate members, one with the
    // snippet data and one with only the ButtonData. Both arguments may be null.
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    override fun onType17ButtonClicked(button: ButtonData?)
    override fun onFImageTextType13Clicked(data: FImageTextSnippetDataType13?)
    // Declared with plain fun rather than override, so it belongs to this interface alone. A view
    // that holds only one of the parent listener types cannot reach it, and the caller must hold a
    // BaseSnippetInteractionProvider.
    fun onEmptyViewClick(data: EmptyViewDataType1?)
    // The name differs from the onBottomButtonClicked overloads further down by its capital L, so
    // it is a separate member. A ButtonData argument reaches only this one, because none of those
    // overloads takes ButtonData.
    override fun onBottomButtonCLicked(button: ButtonData?)
    // Both may be null, so a restaurant click can arrive with no action attached.
    override fun onRestaurantClick(data: ZResCardBaseData?, actionItem: ActionItemData?)

    // Like onRetryClicked, this has no parameters and belongs only to this interface, so an
    // implementation gets no data about what is being cleared or retried.
    fun onProviderCleared()
    fun onRetryClicked()
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onFImageTextSnippetType11ItemClicked(data: FImageTextSnippetDataType11?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    // The anchor parameter is non-null, so every type-21 right-button call supplies an AnchorView,
    // while the ButtonData beside it may still be null.
    fun onType21RightButtonClick(button: ButtonData?, anchor: AnchorView)
    // Only the focus flag arrives, with no snippet or view. An implementation serving several
    // focusable snippets therefore cannot tell from this call which one changed.
    override fun onFocusChange(hasFocus: Boolean)
    // Impressions and clicks for type 18 use separate members with the same nullable data type, so
    // an impression can be recorded for a snippet that is never clicked.
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    override fun onSnippetType23ButtonClick(button: ButtonData?)
    // isChecked is a nullable Boolean with three states, so it cannot be used directly as an if
    // condition. With isChecked equal to null, the test isChecked == true gives false while
    // isChecked != false gives true, so the test chosen decides how the unknown state is treated.
    override fun onSnippetType23CheckboxClick(isChecked: Boolean?)
    override fun onSnippetType23Click(actionItem: ActionItemData?)
    // The list is non-null, but nothing in its type rules out an empty list, so the implementation
    // must handle a call with zero selected items.
    override fun onSnippetType23SubItemSelected(selectedItems: List<String>)
    // Takes the same nullable data type as the type-24 onSnippetClicked overload. Dismissal and
    // click are told apart by which member fires, not by the data.
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    // Non-null data, so type-16 clicks always carry their snippet.
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    // The EvleTo2 impression and click below take the same data type, and both allow null.
    override fun onEvleTo2Impression(data: ImageTextSnippetDataType22?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    override fun onFImageTextSnippetType16ButtonClicked(button: ButtonData?)
    override fun onEvleTo2Click(data: ImageTextSnippetDataType22?)
    override fun onEvleTo3Click(data: ImageTextSnippetDataType23?)
    override fun onSnippetType37Clicked(actionItem: ActionItemData?)
    // The action item is non-null here, unlike most action-item parameters in this interface.
    override fun onTextSnippetType2Clicked(data: ActionItemData)
    // The type-21 button click without an anchor is a plain fun of this interface only, beside
    // onType21RightButtonClick, which always supplies an AnchorView.
    fun onType21ButtonClick(button: ButtonData?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    // The title button and right button of the cart snippet both report the same nullable data, so
    // the implementation distinguishes them only by which member fires.
    override fun onTitleButtonClick(data: CartImageTextTypeData?)
    override fun onRightButtonClick(data: CartImageTextTypeData?)
    // Non-null data, so type-33 clicks always carry their snippet.
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    override fun onFImageTextSnippetType3FooterButtonClicked(button: ButtonData?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    override fun onFPurchaseSnippetType2Click(data: FPurchaseSnippetDataType2?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    // Decrement, failed increment and click of a type-38 item each get their own member, and so
    // does onMenuItemDescriptionExpanded further down. All four carry the same nullable data type,
    // so the event is known from which member fires, not from the data.
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onImageTextType41Click(data: ZImageTextSnippetDataType41?)
    override fun onType36ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onFPurchaseSnippetType1Click(data: FPurchaseSnippetDataType1?)
    // The action is typed Any, so an implementation must test its runtime type before acting on it.
    override fun handleClickActionEvent(actionData: Any?, snippetClickHandlerData: SnippetActionData?)
    // The v2 type-14 right action and impression below share one nullable data type, as does the
    // subtitle tail button member further down.
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    // The two ids share a type, so swapping them compiles without complaint. Callers and
    // implementers must agree on the order.
    override fun onZViewPagerSnippetType2ButtonTapped(actionItem: ActionItemData, firstId: String, secondId: String?)
    // firstId is non-null while secondId is nullable, so item selection must be handled when only
    // the first id is known.
    override fun onZViewPagerSnippetType2ItemSelected(firstId: String, secondId: String?)
    // The slot data may be null, so a slot click can arrive without any slot to act on.
    override fun onSlotClicked(data: FSlotData?)
    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    // The rail data is non-null while the view may be null. An impression can be recorded without
    // a view, and any use of the view must check for null first.
    override fun onHorizontalRailImpression(data: BaseHorizontalData, view: View?)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    // Description expansion, failed increment and decrement of a v2 type-23 item are separate
    // members sharing one nullable data type.
    override fun onV2ImageTextSnippetType23DescriptionExpanded(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onEvleTo1Impression(data: ImageTextSnippetDataType21?)
    override fun onEvleTo1Click(data: ImageTextSnippetDataType21?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onV2ImageTextType31Click(data: V2ImageTextSnippetDataType31?)
    override fun onEvleTo5Click(data: ImageTextSnippetDataType25?)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    // Copy-icon taps and whole-snippet clicks on v2 type 20 are separate members. The
    // whole-snippet click further down also passes a non-null layout View.
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    // Both identifiers are nullable and share a type, so either may be missing, and passing them
    // in swapped order still compiles.
    override fun onVideoCompleted(videoId: String?, videoUrl: String?)
    // trackingList may be null or empty, and an implementation should cope with both.
    override fun trackVideoShowcaseClicked(trackingList: List<TrackingData>?, videoProgress: Long)
    // The action item and the showcase data may each be null independently, so neither can be
    // assumed to be present because the other is.
    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData?, data: ZVideoShowcaseSnippetData?)

    // Both the text data and the action item may be null, so a text click can arrive with nothing
    // to act on.
    override fun onTextClicked(data: ZTextViewItemRendererData?, actionItem: ActionItemData?)

    // The three academy handlers all receive the full non-null snippet data rather than the tapped
    // button, so the implementation has to take the button's details from the data according to
    // which handler fired.
    override fun onAcademyPurchaseType1Clicked(data: AcademyPurchaseSnippetDataType1)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?)
    override fun onAcademyBottomButtonClick(data: AcademyPurchaseSnippetDataType1)
    override fun onAcademyRightButtonClick(data: AcademyPurchaseSnippetDataType1)
    // The view comes wrapped in a WeakReference, so holding it does not keep the view reachable.
    // get() returns null once the view has been collected, so the implementation must check that
    // result before using it.
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)

    // Action item and pager data are both nullable, so a bottom-container tap may carry an action
    // with no pager data, or the reverse.
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItem: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun handleAccordionSnippetTypeButtonTap(button: ButtonData?)
    // Both arguments are non-null and the Activity is handed in directly. An implementation that
    // stored it in a field past this call would keep that Activity reachable.
    override fun handleAlertPopupData(activity: Activity, alertData: AlertData)
    override fun onV2ImageTextType49BottomButtonClicked(actionData: ButtonData?)
    // Type-39 item clicks come from the Type39Interaction parent. The info click below is a plain
    // fun of this interface only, so it is reachable only through the provider type.
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    // Non-null item, and its type is written with its package path because it is not among the
    // imports.
    override fun onCarouselGalleryItemClicked(item: app.carousel.CarouselGalleryItem)
    override fun onSnippetType19Click(actionItem: ActionItemData?)
    // The layout view is non-null here while the snippet data may be null, so the view can be used
    // without a check but the data cannot.
    override fun onZV2ImageTextSnippetType20Clicked(layout: View, data: V2ImageTextSnippetDataType20?)
    // Action item and savings data are both nullable and arrive together, so either may be absent
    // on a bottom-container click.
    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?, data: ZSavingSnippetDataType1?)
    // Type 35 and v2 type 35 are separate members with different data types, so one implementation
    // does not serve the other.
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onV2ImageTextType35Click(data: V2ImageTextSnippetDataType35?)
    // Both come from the v2 type 35 / 36 interaction interfaces.
    override fun onV2ImageTextType36Click(data: V2ImageTextSnippetDataType36?)
    // The action and its tracking data travel together but may each be null, so a call can carry
    // an action without tracking, or tracking without an action.
    override fun fireAction(actionItem: ActionItemData?, trackingData: BaseTrackingData?)
    // The tap on the accordion snippet and the tap on its button are separate members: one gets
    // the whole accordion data, the other only the ButtonData, and both may be null.
    override fun handleFAccordionSnippetType1Tap(data: FAccordionSnippetDataTypes1?)
    override fun handleFAccordionSnippetType1ButtonClick(button: ButtonData?)
    // Type-3 accordion taps use their own member and data type, distinct from the F-prefixed
    // accordion handlers above.
    override fun handleAccordionSnippetType3Tap(zAccordionSnippetDataType3: ZAccordionSnippetDataType3?)
    // Only the action item arrives, and it may be null, so there is no view or snippet data to
    // fall back on.
    override fun onBGActionButtonClicked(actionItem: ActionItemData?)
    // Carries no arguments, so an implementation cannot tell which type-31 snippet finished its
    // transition.
    override fun onV2ImageText31TransitionEnd()
    // Each tag layout type reports through its own member with its own nullable data type, so the
    // three never share a handler by overloading.
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    // The right-button click and whole-snippet click of type 24 both pass the same nullable data,
    // told apart only by which member fires.
    override fun onSnippetType24RightButtonClick(data: GarraniaImageTextSnippetDataType24?)
    override fun onSnippetType24Click(data: GarraniaImageTextSnippetDataType24?)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    // Share and copy taps on the share snippet carry the same nullable data, so the action taken
    // depends on which member fires.
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    // The list-action data may be null, so a click can arrive with no data attached.
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    // The form data and the view may each be null; updatedInput is always present.
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, updatedInput: CharSequence, view: View?)

    // Receives only the form data, which may be null, with no view or input text, unlike the
    // action-button member above.
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    // Four onBottomButtonClicked overloads, all with nullable parameters, differ only in data
    // type. A literal null argument is therefore ambiguous and will not compile.
    // SectionHeaderVR.Data is the nested Data class of that renderer.
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: FImageTextSnippetDataType7?)
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    // The purchase widget data may be null, so a click can arrive with no purchase to act on.
    override fun onPurchaseSnippetClicked(data: PurchaseWidgetSnippetDataType3?)
    // The view is non-null here while the data may be null, so the view can be used directly but
    // the data needs a check.
    override fun onLanroMexSnippetType3Click(view: View, data: LanroMexSnippetDataType3?)
    // Same parameter shape as onZViewPagerSnippetType2ButtonTapped, but a separate member, so each
    // snippet's button tap reaches only its own handler.
    override fun onZLanroMexSnippetType2ButtonTapped(actionItem: ActionItemData, firstId: String, secondId: String?)

    // The order of the two ids is not checked.
    override fun onZLanroMexSnippetType2ItemSelected(firstId: String, secondId: String?)
    override fun onFTextSnippetType10Clicked(data: FTextSnippetDataType10?)
    // The data is non-null and the selection state comes as its own argument, so the
    // implementation reads it from isSelected rather than from the data.
    override fun onFTextSnippetType4ItemClicked(data: FTextSnippetDataType4, isSelected: Boolean)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    override fun titleButtonClicked(data: TitleRvData?)
    // The parameter is named item rather than data, which matters only to callers that pass it by
    // name.
    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?)
    // The form field data is non-null, so every call carries a field to handle.
    override fun handleFormField(data: FormFieldData)
    override fun onFTextSnippetType2ItemClicked(data: FTextSnippetDataType2?)
    // The F text type-8 click and the item click further down both pass the same data type, but
    // the item click also carries an action item.
    override fun onFTextType8Clicked(data: GarraniaImageTextAppSnippetDataType1?)
    override fun onFTextSnippetType3ItemClicked(button: ButtonData?)
    // Either may be null, so the action cannot be assumed to exist whenever the snippet does.
    override fun onFTextType8ItemClicked(actionItem: ActionItemData?, data: GarraniaImageTextAppSnippetDataType1?)
    // The action item is non-null, so a right-text tap always carries an action.
    override fun onRightTextTapped(actionItem: ActionItemData)
    // Selection-popup and bottom-button-change events are plain fun members of this interface
    // only, and both take non-null action data.
    fun onShowSelectionPopup(data: CustomSelectionPopupActionData)
    fun onChangeBottomButtonEvent(data: ChangeBottomButtonActionData)
    // The return type is a non-null HashMap with non-null values. When there is nothing to add, an
    // implementation must return an empty map rather than null.
    override fun getExtraTrackingForFooter(footerButton: ButtonData): HashMap<String, Any>?
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    // F image-text type 9 and F image-text type 15 clicks each arrive with their own nullable data
    // type.
    override fun onFImageTextType9Click(data: FImageTextDataType9?)
    override fun onFImageTextType15Clicked(data: FImageTextSnippetDataType15?)
    // The action item is non-null, unlike most button handlers here, which pass a nullable
    // ButtonData.
    override fun handleButtonClickInteraction(data: ActionItemData)
    // Action item and purchase data may each be null, so a purchase-items click may carry either
    // without the other.
    override fun onFPurchaseItemsClicked(actionItem: ActionItemData?, data: FPurchaseSnippetDataType2?)

    // Receives only a nullable ButtonData, so the implementation has no snippet data to consult.
    override fun handleNoShowClick(button: ButtonData?)
    // selectedData may be null while metaData is a non-null String, so the metadata is always
    // present even when no toggle data is.
    override fun onToggleInteracted(selectedData: ToggleButtonData?, metaData: String)
    // The bottom and right buttons of F text type 9 use separate members, each receiving only a
    // nullable ButtonData.
    override fun onFTextSnippetType9BottomButtonClicked(button: ButtonData?)
    override fun onFTextSnippetType9RightButtonClicked(button: ButtonData?)
    override fun onHeaderButtonClicked(button: ButtonData?)
    // Non-null data, so v2 type-52 clicks always carry their snippet.
    override fun onV2ImageTextSnippetType52Clicked(data: ZV2ImageTextSnippetDataType52)
    override fun onNotificationClicked(data: FSolviLinDataType1?)
    // Despite a name close to handleClickActionEvent, this is a separate member that takes only
    // type-32 data, so actions sent through performAction never reach it.
    override fun handleButtonClickActionEvent(data: ImageTextSnippetDataType32?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    // Renew and rating buttons each pass only a nullable ButtonData, so the snippet that hosted
    // the button is not known from the call.
    override fun onRenewButtonClicked(data: ButtonData?)
    override fun onFImageTextSnippetType16ItemClicked(data: GarraniaImageTextSnippetDataType16?)
    override fun onRatingButtonClicked(data: ButtonData?)
    // These two plain-fun action handlers have identical signatures and differ only by name, so
    // swapping them at a call site still compiles.
    fun onActionItem1Clicked(actionItem: ActionItemData?)
    fun onActionItem2Clicked(actionItem: ActionItemData?)
    // The action item is non-null and the selection state comes as a separate Boolean, so the
    // implementation has both without extra checks.
    override fun onActionItemClicked(actionItem: ActionItemData, isSelected: Boolean)
    override fun onLorneDorType3ButtonClick(actionItem: ActionItemData?)
    override fun onCenterButtonClicked(button: ButtonData?)
    override fun onEditButtonClicked(button: ButtonData?)
    // The item click is declared here with plain fun, while the right-image click below comes from
    // FImageTextSnippetType4.RightImageClickListener. A holder typed only as that listener can
    // deliver the image click but not this one.
    fun onFImageTextSnippetType4ItemClicked(data: FImageTextSnippetDataType4?)
    // Only the image data arrives, and it may be null, so the snippet the image belongs to is not
    // passed.
    override fun onFImageTextSnippetType4RightImageClicked(image: ImageData?)
    override fun onFImageTextSnippetType5ButtonClicked(button: ButtonData?)
    override fun onFImageTextSnippetType5ItemClicked(data: FImageTextSnippetDataType5?)
    override fun onFImageTextType17ActionClick(data: FImageTextSnippetDataType17?)
    // The footer button is non-null, unlike the nullable ButtonData of most button handlers here.
    override fun onFooterButtonClicked(button: ButtonData)
    // Also the target of onContainerClicked's default body. A null check here covers type-43
    // clicks, while container clicks always pass a non-null item.
    fun onImageTextType43Click(actionItem: ActionItemData?)
    // The item is non-null, and its type is written with its package path because it is not among
    // the imports.
    override fun onItemClicked(data: draviNex.MultiScrollViewItem)
    // The pill data is non-null and the selection state comes as a separate argument.
    override fun onPillClicked(data: ZGarraniaPillsType1Data, isSelected: Boolean)
    // Two onPositionSelected overloads share the same two Int parameters and are picked by the
    // type of the third argument. Both data types are non-null, so a null third argument matches
    // neither.
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText)
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTabSnippetType2PillsData)
    // Right-action taps on a section header and generic right-button clicks are separate members,
    // one with the header data and one with only a ButtonData.
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onRightButtonClicked(button: ButtonData?)
    // The text-button data may be null, so a type-3 text-button click can arrive without data.
    override fun onTextButtonType3Clicked(data: TextButtonSnippetDataType3?)
    // Only a nullable action item arrives, with no switch state, so the implementation cannot read
    // the toggle's new position from this call.
    override fun onToggleType1SwitchClick(actionItem: ActionItemData?)
    // Non-null data, so v2 type-34 clicks always carry their snippet.
    override fun onV2ImageTextSnippetType34Clicked(data: V2ImageTextSnippetDataType34)

}
