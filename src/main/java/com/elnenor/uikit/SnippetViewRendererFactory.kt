/*
 * Builds, on every call, new lists of renderer objects that turn snippet data into RecyclerView
 * view holders, with nearly every renderer tied to the single interaction provider passed in.
 * getSnippetRenderers builds the full list, including a HorizontalRailAdapter whose child
 * renderers come from getNestedRenderers. createRenderers forwards to getSnippetRenderers, using
 * the first non-null of viewModel, interactionProvider and snippetInteractionProtocol, and throws
 * IllegalArgumentException when all three are null. getNestedRenderers builds the separate set
 * used inside horizontal lists, most of them constructed with an extra argument 2 that the outer
 * instances lack. Caller renderers are appended last in both lists, and the object keeps no state
 * between calls.
 */
package com.elnenor.uikit

import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tellatec.BaseHorizontalRenderer
import tellatec.HorizontalRailAdapter
import com.elnenor.uikit.organisms.snippets.filter.TabPillRenderer
import com.elnenor.uikit.organisms.snippets.helper.ZLifecycleObserver
import com.elnenor.uikit.organisms.snippets.imagetext.type50.ImageTextSnippetType50Delegate
import com.elnenor.uikit.utils.rv.viewrenderer.AcademyPurchaseRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.AccordionType3Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.LorneDorType3ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.CarouselGalleryRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.CheckBoxRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.CollapsibleButtonViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ErrorType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.FooterType2ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.FormType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.HorizontalListActionViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.HorizontalTitleViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextSnippetType22ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextSnippetType23ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextSnippetType24ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextSnippetType9ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType10ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType11ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType15Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType16Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType17Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType18Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.EvleTo1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.EvleTo5Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.EvleTo8Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.EvleTo9ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType2ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType30ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType31Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType32Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType33Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType35ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType36ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType37ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType38ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType39ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType3ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType43Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType4Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType5Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType6Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType7Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType8Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextV2Type16ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextV2Type17ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextV2Type18ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextV2Type19ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.RestaurantCardType3Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.SavingsSnippetType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.viewrenderer.ShareSnippetType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.SimpleRestaurantCardType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.SnippetHeaderType3ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextViewItemRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TagLayoutType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.TagLayoutType2Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextFieldRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextSnippetType2ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextSnippetType3ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextSnippetType4ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextSnippetType5ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TextSnippetType8Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.TitleRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextSnippetType10ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextSnippetType13ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType15Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2EvleTo3Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType2ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType31ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType3ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType49ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType6ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.VerticalListType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.ZButtonItemViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.BottomImageSubtitleRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.PurchaseType3Renderer
import com.elnenor.uikit.video.viewRenderer.videoshowcase.VideoShowcaseVR
import garrania.snippet.purchase.PurchaseSnippetAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType14Renderer
import textsnippet.TextSnippetType5Delegate
import com.elnenor.uikit.organisms.snippets.imagetext.tag.type3.TagLayoutType3Renderer
import app.snippets.calculation.CalculationSnippetAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.CartImageTextType1ViewRenderer
import draviNex.DraviNexDelegate
import app.snippet.accordion.AccordionSnippetDelegate
import snippet.ImageTextSnippetProvider
import app.snippet.type13.FImageTextType13Factory
import snippet.imagetext17.ImageTextType17Adapter
import app.uikit.snippet18.FImageTextType18Adapter
import evleto.FImageTextSnippetType2Adapter
import garrania.snippet.imagetext9.ImageTextType9Adapter
import app.snippet.purchase.FPurchaseSnippetAdapter
import solvilin.SolviLinDelegate
import textSnippet.TextSnippetType10Delegate
import textsnippet3.FTextType2Delegate
import app.snippet.text.TextSnippetType3Delegate
import textsnippet2.TextSnippetType7Delegate
import app.ui.buttons.Type9SnippetAdapter
import app.snippets.toggle.ToggleSnippetAdapter
import fentevo.FenteVoDelegate
import app.snippet.ImageTextSnippetAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType12Renderer
import lanromex.LanroMexType3Delegate
import garrania.snippet.multiline.MultiLineTextAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType13Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType14Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.EvleTo6Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType40Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType41Renderer
import lanroMex.LanroMexDelegate
import app.imagetext.adapters.ImageTextType52Delegate
import com.elnenor.uikit.utils.rv.viewrenderer.V2ImageTextType7Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.V2RestaurantCardType1Renderer
import app.animation.ViewPagerSnippetType2AdapterDelegate
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewType1Renderer
import com.elnenor.uikit.torlaNia.type11.FImageTextType11Renderer
import com.elnenor.uikit.torlaNia.type15.FImageTextType15Renderer
import com.elnenor.uikit.torlaNia.type19.FImageTextType19Renderer
import com.elnenor.uikit.torlaNia.type23.FImageTextType23Renderer
import com.elnenor.uikit.torlaNia.textType.type4.FTextType4Renderer
import com.elnenor.uikit.organisms.snippets.snackbar.type1.SnackbarType1Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ImageTextType20Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.type42.ImageTextType42Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.v2type11.V2ImageTextType11Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type20.V2ImageTextType20Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.v2type28.V2ImageTextType28Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.v2type29.V2ImageTextType29Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type35.V2ImageTextType35Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextType36Renderer
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ViewPagerType1Renderer
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerType6Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType9V2Renderer
import com.elnenor.uikit.organisms.snippets.imagetext.type20.ZImageTextSnippetType20
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ZImageTextSnippetType26
import com.elnenor.uikit.organisms.snippets.snackbar.type1.SnackbarSnippetType1
import app.ui.imagetextv2type28.V2EvleTo8ClickListener
import app.imagetext.type21.EvleTo1Renderer as FImageTextType21Renderer
import app.imagetext.type21.Type21ClickListener
import app.ui.imagetext3.ImageTextType3Delegate
import imagetextsnippet.FImageTextType4Delegate
import velvotro.ImageTextSnippetDelegate as FImageTextType5Delegate
import app.snippet.imagetext.ImageTextSnippetDelegate as V2ImageTextType34Delegate
import garrania.snippet.imagetext14.ImageTextType14Adapter
import snippet.slots.SlotsAdapterDelegate
import snippet.slots.SlotClickListener
import renmevel.V2EvleTo4ViewHolderCreator
import app.snippet.imagetext7.FImageTextType7Adapter
import app.uikit.header.ZGarraniaHeaderAdapter
import app.snippet.radio.RadioContainerChangeListener
import com.elnenor.uikit.utils.rv.viewrenderer.GarraniaTextType8ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.RadioContainerType1Renderer
import com.elnenor.uikit.utils.rv.viewrenderer.GarraniaPillsType1ViewRenderer
import com.elnenor.uikit.utils.rv.viewrenderer.TvSwitchWithEndTextRenderer
import com.elnenor.uikit.organisms.snippets.rescards.vtype2.V2RestaurantCardType2Renderer
import com.elnenor.uikit.organisms.snippets.rescards.vtype2.ZV2RestaurantCardType2
import com.elnenor.uikit.torlaNia.type16.GarraniaImageTextType16Renderer
import com.elnenor.uikit.torlaNia.type24.FImageTextType24Renderer
import com.elnenor.uikit.organisms.snippets.textbutton.type3.TextButtonType3Renderer
import com.elnenor.uikit.organisms.snippets.textsnippet.type12.TextSnippetType12Renderer

/** Builds the lists of view renderers used for snippets. */
object SnippetViewRendererFactory {

    /**
     * Nothing is cached, so two calls give two separate sets of renderer instances, both bound to
     * the same provider. Of the optional parameters, lifecycleObserver reaches only
     * CarouselGalleryRenderer, providerConfig reaches only the horizontal rail, and
     * customRenderers is appended after every built-in. When all three are null, the result holds
     * just the built-in renderers.
     */
    fun getSnippetRenderers(
        snippetInteractionProvider: BaseSnippetInteractionProvider,
        customRenderers: List<Any>? = null,
        additionalList: List<Any>? = null,
        lifecycleObserver: ZLifecycleObserver? = null,
        providerConfig: ProviderConfig? = null,
        recyclerViewParam: RecyclerView.RecycledViewPool? = null
    ): List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        // The entries are of many different classes, so the list is typed Any while it is filled.
        // It is cast to the renderer type only once, on return, so no entry is checked as it is
        // added.
        val renderers = ArrayList<Any>()
        // Most renderers in this list receive only the provider, while getNestedRenderers builds
        // their counterparts with an extra 2. For example, this list has
        // ImageTextType1Renderer(provider) and the nested list has
        // ImageTextType1Renderer(provider, 2).
        renderers.add(ImageTextType1Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType2ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType3ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType4Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType5Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType6Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType7Renderer(snippetInteractionProvider))
        renderers.add(ImageTextSnippetType23ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType8Renderer(snippetInteractionProvider))
        renderers.add(ImageTextSnippetType9ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType10ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType32Renderer(snippetInteractionProvider))
        renderers.add(LorneDorType3ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType39ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType15Renderer(snippetInteractionProvider))
        // CarouselGalleryRenderer is the only renderer handed lifecycleObserver. It receives null
        // when the caller passes no observer, including a createRenderers call without
        // lifecycleEventHandlerProvider.
        renderers.add(CarouselGalleryRenderer(snippetInteractionProvider, lifecycleObserver))
        renderers.add(ImageTextType36ViewRenderer(snippetInteractionProvider))
        renderers.add(TagLayoutType1Renderer(snippetInteractionProvider))
        renderers.add(FormType1ViewRenderer(snippetInteractionProvider))
        renderers.add(ShareSnippetType1ViewRenderer(snippetInteractionProvider))
        renderers.add(SavingsSnippetType1ViewRenderer(snippetInteractionProvider))
        renderers.add(BottomImageSubtitleRenderer(snippetInteractionProvider))
        renderers.add(ImageTextSnippetType24ViewRenderer(snippetInteractionProvider))
        renderers.add(EvleTo5Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType16Renderer(snippetInteractionProvider))
        renderers.add(EvleTo8Renderer(snippetInteractionProvider))
        renderers.add(EvleTo9ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType17Renderer(snippetInteractionProvider))
        renderers.add(PurchaseType3Renderer(snippetInteractionProvider))
        renderers.add(TextSnippetType8Renderer(snippetInteractionProvider))
        // ErrorType1Renderer is built with no arguments, so this factory gives it no interaction
        // provider. The same holds for SnippetHeaderType3ViewRenderer,
        // HorizontalTitleViewRenderer, TextSnippetType4ViewRenderer, TextSnippetType5ViewRenderer
        // and VerticalListType1ViewRenderer below.
        renderers.add(ErrorType1Renderer())
        renderers.add(TextViewItemRenderer(snippetInteractionProvider))
        // SectionHeaderVR and TitleRenderer take the provider, while HorizontalTitleViewRenderer,
        // a few entries later, does not. Whether a header reacts to clicks through the provider is
        // decided by which constructor this list uses.
        renderers.add(SectionHeaderVR(snippetInteractionProvider))
        renderers.add(RestaurantCardType3Renderer(snippetInteractionProvider))
        renderers.add(SnippetHeaderType3ViewRenderer())
        renderers.add(ImageTextV2Type17ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType33Renderer(snippetInteractionProvider))
        renderers.add(TitleRenderer(snippetInteractionProvider))
        renderers.add(HorizontalTitleViewRenderer())
        renderers.add(FooterType2ViewRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextSnippetType10ViewRenderer(snippetInteractionProvider))
        renderers.add(AccordionType3Renderer(snippetInteractionProvider))
        renderers.add(SimpleRestaurantCardType1ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType38ViewRenderer(snippetInteractionProvider))
        renderers.add(V2EvleTo3Renderer(snippetInteractionProvider))
        // CollapsibleButtonViewRenderer is the last renderer added before the horizontal rail. The
        // rail is the one entry whose argument is a whole renderer list rather than a provider.
        renderers.add(CollapsibleButtonViewRenderer(snippetInteractionProvider))
        // The horizontal rail gets its own nested list. The listener comes from
        // providerConfig.config and is null when providerConfig is null or carries no config.
        renderers.add(
            HorizontalRailAdapter(
                getNestedRenderers(snippetInteractionProvider, null).filterIsInstance<BaseHorizontalRenderer<*, *>>(),
                snippetInteractionProvider,
                attachListener = providerConfig?.config
            )
        )
        // The rail added above receives getNestedRenderers(provider, null). Any customRenderers
        // given to this method therefore never reach the rail's children. filterIsInstance keeps
        // only nested entries that are BaseHorizontalRenderer instances and drops the rest without
        // failing.
        renderers.add(ZButtonItemViewRenderer(snippetInteractionProvider))
        renderers.add(TextSnippetType2ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType30ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType31Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType35ViewRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType1Renderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType2ViewRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType3ViewRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType6ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextV2Type18ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType43Renderer(snippetInteractionProvider))
        renderers.add(TextSnippetType3ViewRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextSnippetType13ViewRenderer(snippetInteractionProvider))
        renderers.add(TextSnippetType4ViewRenderer())
        renderers.add(TextFieldRenderer(snippetInteractionProvider))
        renderers.add(CheckBoxRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType15Renderer(snippetInteractionProvider))
        renderers.add(ImageTextV2Type16ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextV2Type19ViewRenderer(snippetInteractionProvider))
        // TextSnippetType5ViewRenderer here and TextSnippetType5Delegate further down are two
        // separate entries of different classes. Neither gets a provider in this list.
        renderers.add(TextSnippetType5ViewRenderer())
        renderers.add(VerticalListType1ViewRenderer())
        renderers.add(V2ImageTextType31ViewRenderer(snippetInteractionProvider))
        renderers.add(TabPillRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType49ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType37ViewRenderer(snippetInteractionProvider))
        // ImageTextSnippetType50Delegate and ImageTextType37ViewRenderer are built the same way in
        // both lists, with the provider alone and no extra 2.
        renderers.add(ImageTextSnippetType50Delegate(snippetInteractionProvider))
        renderers.add(VideoShowcaseVR(snippetInteractionProvider))
        renderers.add(AcademyPurchaseRenderer(snippetInteractionProvider))
        // From here on, the list mixes adapters and delegates from packages outside
        // com.elnenor.uikit with the in-package renderers. Each of them still receives only the
        // provider and leaves through the same cast on return.
        renderers.add(CalculationSnippetAdapter(snippetInteractionProvider))
        renderers.add(CartImageTextType1ViewRenderer(snippetInteractionProvider))
        renderers.add(DraviNexDelegate(snippetInteractionProvider))
        renderers.add(AccordionSnippetDelegate(snippetInteractionProvider))
        // ImageTextSnippetProvider gets the provider alone here, while getNestedRenderers builds
        // another instance with (provider, 2).
        renderers.add(ImageTextSnippetProvider(snippetInteractionProvider))
        renderers.add(FImageTextType13Factory(snippetInteractionProvider))
        renderers.add(ImageTextType17Adapter(snippetInteractionProvider))
        renderers.add(FImageTextType18Adapter(snippetInteractionProvider))
        renderers.add(FImageTextSnippetType2Adapter(snippetInteractionProvider))
        renderers.add(ImageTextType9Adapter(snippetInteractionProvider))
        renderers.add(FPurchaseSnippetAdapter(snippetInteractionProvider))
        renderers.add(SolviLinDelegate(snippetInteractionProvider))
        renderers.add(TextSnippetType10Delegate(snippetInteractionProvider))
        renderers.add(FTextType2Delegate(snippetInteractionProvider))
        renderers.add(TextSnippetType3Delegate(snippetInteractionProvider))
        // TextSnippetType7Delegate takes no arguments. So do ImageTextType14Adapter,
        // V2EvleTo4ViewHolderCreator, GarraniaTextType8ViewRenderer, SnippetSeparatorRenderer and
        // TextSnippetType12Renderer further down, so this factory ties none of them to the
        // interaction provider.
        renderers.add(TextSnippetType7Delegate())
        renderers.add(Type9SnippetAdapter(snippetInteractionProvider))
        renderers.add(ToggleSnippetAdapter(snippetInteractionProvider))
        renderers.add(FenteVoDelegate(snippetInteractionProvider))
        renderers.add(ImageTextSnippetAdapter(snippetInteractionProvider))
        renderers.add(ImageTextType12Renderer(snippetInteractionProvider))
        renderers.add(LanroMexType3Delegate(snippetInteractionProvider))
        renderers.add(MultiLineTextAdapter(snippetInteractionProvider))
        renderers.add(ImageTextType13Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType14Renderer(snippetInteractionProvider))
        // The safe cast as? gives null, rather than throwing, when the provider does not implement
        // ZImageTextSnippetType26.Interaction. EvleTo6Renderer is then still added, holding null.
        // Every as? argument in this method works the same way, so a provider that implements none
        // of these interfaces still gets a full list.
        renderers.add(EvleTo6Renderer(snippetInteractionProvider as? ZImageTextSnippetType26.Interaction))
        renderers.add(ImageTextType40Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType41Renderer(snippetInteractionProvider))
        renderers.add(LanroMexDelegate(snippetInteractionProvider))
        renderers.add(ImageTextType52Delegate(snippetInteractionProvider))
        renderers.add(V2ImageTextType7Renderer(snippetInteractionProvider))
        renderers.add(V2RestaurantCardType1Renderer(snippetInteractionProvider))
        renderers.add(ViewPagerSnippetType2AdapterDelegate(snippetInteractionProvider))
        renderers.add(ImageTextType9V2Renderer(snippetInteractionProvider))
        renderers.add(EmptyViewType1Renderer(snippetInteractionProvider))
        renderers.add(FImageTextType11Renderer(snippetInteractionProvider))
        renderers.add(FImageTextType15Renderer(snippetInteractionProvider))
        renderers.add(FImageTextType19Renderer(snippetInteractionProvider))
        renderers.add(FImageTextType23Renderer(snippetInteractionProvider))
        renderers.add(FTextType4Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType42Renderer(snippetInteractionProvider))
        // V2ImageTextType11Renderer takes no provider in either list. Here it has no arguments,
        // and in the nested list its only argument is 2.
        renderers.add(V2ImageTextType11Renderer())
        renderers.add(V2ImageTextType20Renderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType29Renderer(snippetInteractionProvider))
        renderers.add(ViewPagerType1Renderer(snippetInteractionProvider))
        renderers.add(ViewPagerType6Renderer(snippetInteractionProvider))
        renderers.add(PurchaseSnippetAdapter(snippetInteractionProvider))
        renderers.add(V2ImageTextType14Renderer(snippetInteractionProvider))
        // This EvleTo1Renderer comes from com.elnenor.uikit.utils.rv.viewrenderer.
        // FImageTextType21Renderer, added further down, is an import alias for a different class
        // of the same simple name in app.imagetext.type21. The two entries are therefore distinct
        // renderer types, not a duplicate.
        renderers.add(EvleTo1Renderer(snippetInteractionProvider))
        renderers.add(TextSnippetType5Delegate())
        renderers.add(TagLayoutType3Renderer(snippetInteractionProvider))
        // These views' interfaces are not part of BaseSnippetInteractionProvider; SnippetInteractionProvider implements them.
        renderers.add(SnackbarType1Renderer(snippetInteractionProvider as? SnackbarSnippetType1.Interaction))
        // ZImageTextSnippetType20.Interaction is not guaranteed by the parameter type. The cast
        // only decides whether ImageTextType20Renderer receives the provider or null.
        renderers.add(ImageTextType20Renderer(snippetInteractionProvider as? ZImageTextSnippetType20.Interaction))
        // V2ImageTextType28Renderer gets the same V2EvleTo8ClickListener cast here and again, with
        // the extra 2, in getNestedRenderers. A provider that implements the interface therefore
        // serves both the outer and the nested instance.
        renderers.add(V2ImageTextType28Renderer(snippetInteractionProvider as? V2EvleTo8ClickListener))
        // V2ImageTextType35Renderer and V2ImageTextType36Renderer take the provider directly, with
        // no cast.
        renderers.add(V2ImageTextType35Renderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType36Renderer(snippetInteractionProvider))
        // Item types SnippetCurator hands on that had no renderer here (each also outside horizontal lists).
        renderers.add(FImageTextType21Renderer(snippetInteractionProvider as? Type21ClickListener))
        // FImageTextType5Delegate and V2ImageTextType34Delegate are import aliases for two classes
        // both named ImageTextSnippetDelegate, from velvotro and app.snippet.imagetext. Each alias
        // adds its own renderer type.
        renderers.add(ImageTextType3Delegate(snippetInteractionProvider))
        renderers.add(FImageTextType4Delegate(snippetInteractionProvider))
        renderers.add(FImageTextType5Delegate(snippetInteractionProvider))
        renderers.add(FImageTextType7Adapter(snippetInteractionProvider))
        renderers.add(ImageTextType14Adapter())
        // SlotsAdapterDelegate receives the provider only if it implements SlotClickListener, and
        // null otherwise.
        renderers.add(SlotsAdapterDelegate(snippetInteractionProvider as? SlotClickListener))
        renderers.add(V2ImageTextType34Delegate(snippetInteractionProvider))
        renderers.add(V2EvleTo4ViewHolderCreator())
        renderers.add(GarraniaTextType8ViewRenderer())
        // ClickActionHandler has no import, so it resolves to a type in package com.elnenor.uikit.
        // ZGarraniaHeaderAdapter gets null when the provider does not implement it.
        renderers.add(ZGarraniaHeaderAdapter(snippetInteractionProvider as? ClickActionHandler))
        // RadioContainerType1Renderer gets the provider as a RadioContainerChangeListener, or
        // null, through the same as? pattern.
        renderers.add(RadioContainerType1Renderer(snippetInteractionProvider as? RadioContainerChangeListener))
        renderers.add(GarraniaPillsType1ViewRenderer(snippetInteractionProvider))
        renderers.add(TvSwitchWithEndTextRenderer(snippetInteractionProvider))
        // ImageTextType11ViewRenderer, ImageTextType18Renderer, ImageTextSnippetType22ViewRenderer
        // and TagLayoutType2Renderer also have instances in this list, built here with the
        // provider alone. The nested list builds its own instances of these, the first three with
        // the extra 2.
        renderers.add(ImageTextType11ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType18Renderer(snippetInteractionProvider))
        renderers.add(ImageTextSnippetType22ViewRenderer(snippetInteractionProvider))
        renderers.add(TagLayoutType2Renderer(snippetInteractionProvider))
        // SnippetSeparatorRenderer has no import, so it resolves to a class in package
        // com.elnenor.uikit. It is built with no arguments.
        renderers.add(SnippetSeparatorRenderer())
        // V2RestaurantCardType2Renderer receives null unless the provider implements
        // ZV2RestaurantCardType2.Interaction.
        renderers.add(V2RestaurantCardType2Renderer(snippetInteractionProvider as? ZV2RestaurantCardType2.Interaction))
        renderers.add(GarraniaImageTextType16Renderer(snippetInteractionProvider))
        renderers.add(FImageTextType24Renderer(snippetInteractionProvider))
        renderers.add(TextButtonType3Renderer(snippetInteractionProvider))
        // TextSnippetType12Renderer is the last built-in renderer. Anything the caller supplies
        // comes after it.
        renderers.add(TextSnippetType12Renderer())
        // Caller renderers are appended after every built-in. A null or empty customRenderers
        // leaves the list as built, since takeIf turns an empty list into null.
        customRenderers?.takeIf { it.isNotEmpty() }?.let { renderers.addAll(it) }
        // The cast is unchecked, so no element is tested at this point. Every entry, including
        // those from customRenderers, must already be a BaseHorizontalRenderer. Otherwise the
        // ClassCastException surfaces only where a caller reads that entry as one.
        @Suppress("UNCHECKED_CAST")
        return renderers as List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    }

    /** [getSnippetRenderers] under the names its callers also use. */
    fun createRenderers(
        viewModel: BaseSnippetInteractionProvider? = null,
        customRenderers: List<Any>? = null,
        lifecycleEventHandlerProvider: ZLifecycleObserver? = null,
        providerConfig: ProviderConfig? = null,
        viewPool: RecyclerView.RecycledViewPool? = null,
        // Other callers' names for the interaction provider.
        interactionProvider: BaseSnippetInteractionProvider? = null,
        snippetInteractionProtocol: BaseSnippetInteractionProvider? = null,
    ): List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>> = getSnippetRenderers(
        requireNotNull(viewModel ?: interactionProvider ?: snippetInteractionProtocol) { "createRenderers needs an interaction provider" },
        customRenderers,
        lifecycleObserver = lifecycleEventHandlerProvider,
        providerConfig = providerConfig,
        recyclerViewParam = viewPool
    )

    /** Renderers for snippets shown inside horizontal lists. */
    fun getNestedRenderers(
        snippetInteractionProvider: BaseSnippetInteractionProvider,
        customRenderers: List<Any>?
    ): ArrayList<Any> {
        // The one call inside this object comes from the HorizontalRailAdapter in
        // getSnippetRenderers. That call passes customRenderers as null and keeps only the entries
        // that are BaseHorizontalRenderer instances.
        val renderers = ArrayList<Any>()
        // Most nested renderers get 2 as an extra constructor argument after the provider. The
        // entries that omit it are noted where they appear.
        renderers.add(ImageTextType1Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType2ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType3ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType4Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType5Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType6Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType7Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType8Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType10ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType32Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType39ViewRenderer(snippetInteractionProvider, 2))
        // ImageTextSnippetType9ViewRenderer comes after ImageTextType39ViewRenderer here but
        // before it in getSnippetRenderers. The two lists are filled in different orders.
        renderers.add(ImageTextSnippetType9ViewRenderer(snippetInteractionProvider, 2))
        // ImageTextType11ViewRenderer, ImageTextType18Renderer, EvleTo1Renderer,
        // ImageTextSnippetType22ViewRenderer, HorizontalListActionViewRenderer and
        // TagLayoutType2Renderer appear only in this nested list. getSnippetRenderers builds none
        // of them, so it has no entry for these types unless the caller passes one in
        // customRenderers.
        renderers.add(ImageTextType11ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType17Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType18Renderer(snippetInteractionProvider, 2))
        renderers.add(EvleTo1Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextSnippetType22ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextSnippetType23ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(EvleTo5Renderer(snippetInteractionProvider, 2))
        renderers.add(EvleTo9ViewRenderer(snippetInteractionProvider, 2))
        // HorizontalListActionViewRenderer is the only class in this list with no instance in
        // getSnippetRenderers. It is built without the extra 2.
        renderers.add(HorizontalListActionViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextV2Type17ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(V2ImageTextType1Renderer(snippetInteractionProvider, 2))
        renderers.add(V2ImageTextType2ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(V2ImageTextType3ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextV2Type18ViewRenderer(snippetInteractionProvider, 2))
        // TagLayoutType2Renderer is built with the provider alone here, exactly as in
        // getSnippetRenderers.
        renderers.add(TagLayoutType2Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType43Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextV2Type16ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(V2ImageTextType31ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextV2Type19ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType30ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType33Renderer(snippetInteractionProvider, 2))
        renderers.add(RestaurantCardType3Renderer(snippetInteractionProvider, 2))
        renderers.add(PurchaseType3Renderer(snippetInteractionProvider, 2))
        renderers.add(V2ImageTextType49ViewRenderer(snippetInteractionProvider, 2))
        // ImageTextSnippetType50Delegate and ImageTextType37ViewRenderer get no extra 2 here
        // either. Their nested instances are constructed exactly like their outer ones.
        renderers.add(ImageTextSnippetType50Delegate(snippetInteractionProvider))
        renderers.add(ImageTextType37ViewRenderer(snippetInteractionProvider))
        // Carousel items SnippetCurator.handleCarouselSnippetItemList converts for horizontal lists.
        renderers.add(V2ImageTextType6ViewRenderer(snippetInteractionProvider))
        renderers.add(V2ImageTextType7Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType41Renderer(snippetInteractionProvider, 2))
        // SavingsSnippetType1ViewRenderer, like V2ImageTextType6ViewRenderer two entries above, is
        // built without the extra 2.
        renderers.add(SavingsSnippetType1ViewRenderer(snippetInteractionProvider))
        // List types whose carousel items SnippetCurator hands on unconverted.
        renderers.add(ImageTextType9V2Renderer(snippetInteractionProvider, 2))
        // V2ImageTextType11Renderer takes no provider, and its only argument is 2.
        renderers.add(V2ImageTextType11Renderer(2))
        renderers.add(V2ImageTextSnippetType13ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(V2ImageTextType14Renderer(snippetInteractionProvider, 2))
        renderers.add(V2ImageTextType20Renderer(snippetInteractionProvider, 2))
        renderers.add(V2EvleTo3Renderer(snippetInteractionProvider, 2))
        // This is the same V2EvleTo8ClickListener cast as in getSnippetRenderers, now followed by
        // 2. A provider lacking the interface yields a renderer holding null.
        renderers.add(V2ImageTextType28Renderer(snippetInteractionProvider as? V2EvleTo8ClickListener, 2))
        renderers.add(V2ImageTextType29Renderer(snippetInteractionProvider, 2))
        // ImageTextType12Renderer, ImageTextType15Renderer and ImageTextSnippetType24ViewRenderer
        // get the provider alone. Among these unconverted list types, they are the ones built
        // without the extra 2.
        renderers.add(ImageTextType12Renderer(snippetInteractionProvider))
        renderers.add(ImageTextType13Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType14Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType15Renderer(snippetInteractionProvider))
        renderers.add(ImageTextSnippetType24ViewRenderer(snippetInteractionProvider))
        renderers.add(ImageTextType31Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType35ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType38ViewRenderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType40Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType42Renderer(snippetInteractionProvider, 2))
        // ImageTextSnippetProvider takes (provider, 2) here, while getSnippetRenderers builds it
        // with the provider alone.
        renderers.add(ImageTextSnippetProvider(snippetInteractionProvider, 2))
        renderers.add(FImageTextType11Renderer(snippetInteractionProvider, 2))
        renderers.add(FImageTextType15Renderer(snippetInteractionProvider, 2))
        renderers.add(ImageTextType17Adapter(snippetInteractionProvider, 2))
        renderers.add(FPurchaseSnippetAdapter(snippetInteractionProvider, 2))
        renderers.add(PurchaseSnippetAdapter(snippetInteractionProvider, 2))
        renderers.add(Type9SnippetAdapter(snippetInteractionProvider, 2))
        // TextSnippetType5Delegate takes no provider in either list. Here its only argument is 2,
        // and in getSnippetRenderers it has none.
        renderers.add(TextSnippetType5Delegate(2))
        renderers.add(LanroMexType3Delegate(snippetInteractionProvider, 2))
        renderers.add(GarraniaImageTextType16Renderer(snippetInteractionProvider, 2))
        // Caller renderers go after every built-in, and a null or empty list adds nothing. The
        // rail's call passes null, so nested lists built for it never gain caller entries.
        customRenderers?.takeIf { it.isNotEmpty() }?.let { renderers.addAll(it) }
        // The result is a mutable, unfiltered ArrayList<Any>. The rail in getSnippetRenderers
        // narrows it with filterIsInstance before handing it to HorizontalRailAdapter.
        return renderers
    }
}
