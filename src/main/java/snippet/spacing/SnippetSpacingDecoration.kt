package snippet.spacing

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.textType.type7.GarraniaTextSnippetDataType7
import com.elnenor.uikit.torlaNia.textType.type8.GarraniaImageTextAppSnippetDataType1
import com.elnenor.uikit.torlaNia.type10.FImageTextSnippetDataType10
import com.elnenor.uikit.torlaNia.type7.FImageTextSnippetDataType7
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.organisms.snippets.imagetext.type26.TextSnippetType8Data
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.elnenor.uikit.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.models.BottomImageSubtitleRendererData
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import utils.getSafely

/**
 * Supplies per-position padding, spacing and divider flags for the list held by the adapter. Every
 * rule is decided by the item's own type and the type of its next neighbour. When no rule matches,
 * a method returns null rather than a number or a boolean.
 */
class SnippetSpacingDecoration(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun getTopPadding(adapterPosition: Int): Int? = when {
        // Both conditions are needed. A GarraniaTextSnippetDataType7 at any later position gets no
        // top padding, and a different type at position 0 gets none either.
        adapter.items.getSafely(adapterPosition) is GarraniaTextSnippetDataType7 && adapterPosition == 0 -> AppResources.getDimensionPixelOffset(
            R.dimen.sushi_spacing_base
        )
        else -> null
    }

    /**
     * Bottom padding is never set here, for any position.
     */
    override fun getBottomPadding(adapterPosition: Int) = null

    /**
     * The returned value is the gap between the item at adapterPosition and the item after it.
     */
    override fun getItemSpacing(adapterPosition: Int): Int? {
        val currItem = adapter.items.getSafely(adapterPosition)
        // Past the end of the list this is null, and no `is` check matches null. The last item
        // then gets null unless a rule depends only on the current item, as the
        // BottomImageSubtitleRendererData rule does.
        val nextItem = adapter.getItemOrNull(adapterPosition + 1) as UniversalRvData?

        val currIsImageTextSnippetDataType30 = currItem is ImageTextSnippetDataType30
        val currIsFimageTextSnippetDataType10 = currItem is FImageTextSnippetDataType10
        val currIsBottomImageTextSnippetData = currItem is BottomImageSubtitleRendererData
        val currIsSnippetConfigSeparatorType = currItem is SnippetConfigSeparatorType
        val currIsSectionHeaderItem = currItem is SectionHeaderVR.Data
        val currIsImageTextSnippetDataType33 = currItem is ImageTextSnippetDataType33
        val currIsImageTextSnippetDataType32 = currItem is ImageTextSnippetDataType32
        val currIsImageTextSnippetDataType28 = currItem is ImageTextSnippetDataType28
        val currIsZAccordionSnippetDataType3 = currItem is ZAccordionSnippetDataType3

        // The first matching branch wins, so order matters. A more specific pair must sit above
        // any broader rule for the same current type. For example, a LINE separator before a
        // section header gets size_50 because that branch comes before the general
        // separator-before-header branch, which gives sushi_spacing_loose.
        return when {
            // An ImageTextSnippetDataType30 gets size_24 before an FImageTextSnippetDataType10 or
            // a HorizontalRvData, but sushi_spacing_macro before another
            // ImageTextSnippetDataType30.
            currIsImageTextSnippetDataType30 && nextItem is FImageTextSnippetDataType10 -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // dimen_0 gives no gap between a type 10 snippet and a following section header.
            currIsFimageTextSnippetDataType10 && nextItem is SectionHeaderVR.Data -> AppResources.getDimensionPixelOffset(
                R.dimen.dimen_0
            )

            currIsFimageTextSnippetDataType10 && nextItem is TitleRvData -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            ((currItem is GarraniaImageTextAppSnippetDataType1) && nextItem is SectionHeaderVR.Data) -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }

            // Spacing between bottom image subtitle snippet and text snippet type 8
            currIsBottomImageTextSnippetData && nextItem is TextSnippetType8Data -> AppResources.getDimensionPixelOffset(R.dimen.size18)

            // Spacing between separator and text snippet type 8
            currIsSnippetConfigSeparatorType && nextItem is TextSnippetType8Data -> AppResources.getDimensionPixelOffset(R.dimen.size18)

            // Spacing between Text snippet type 8 and separator
            currItem is TextSnippetType8Data && nextItem is SnippetConfigSeparatorType -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_24)
            }

            // Spacing between snippet above Image text snippet type 30 with separator
            currIsSnippetConfigSeparatorType && nextItem is ImageTextSnippetDataType30 -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            currIsImageTextSnippetDataType30 && nextItem is HorizontalRvData -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // This rule keys on the next item being a TitleRvData, so any HorizontalRvData
            // directly above a title gets size_24.
            nextItem is TitleRvData && currItem is HorizontalRvData -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // Spacing between snippet above Image text snippet type 10 with separator
            currIsSnippetConfigSeparatorType && nextItem is V2ImageTextSnippetDataType10 -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // Spacing between Image text snippet type 10 and section header without separator
            currItem is V2ImageTextSnippetDataType10 && nextItem is SectionHeaderVR.Data -> AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_extra
            )

            // Spacing between Image text snippet type 33 and section header
            currIsSectionHeaderItem && nextItem is ImageTextSnippetDataType33 -> AppResources.getDimensionPixelOffset(
                R.dimen.size18
            )

            // Spacing between two Image text snippets type 33
            currIsImageTextSnippetDataType33 && nextItem is ImageTextSnippetDataType33 -> AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_extra
            )

            // Spacing between Image text snippet type 33 and section header without separator
            currIsImageTextSnippetDataType33 && nextItem is SectionHeaderVR.Data -> AppResources.getDimensionPixelOffset(
                2131166845
            )

            // Spacing between Line separator and section header
            currItem == SnippetConfigSeparatorType.LINE && nextItem is SectionHeaderVR.Data -> AppResources.getDimensionPixelOffset(
                R.dimen.size_50
            )

            // Spacing between any snippet family and section header with separator
            currIsSnippetConfigSeparatorType && nextItem is SectionHeaderVR.Data -> AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_loose
            )

            // Spacing between section header and restaurant card v2 type 3
            currIsSectionHeaderItem && nextItem is V2RestaurantCardDataType3 -> AppResources.getDimensionPixelOffset(
                R.dimen.dimen_18
            )

            // Spacing between two restaurant cards v2 type 3
            currItem is V2RestaurantCardDataType3 && nextItem is V2RestaurantCardDataType3 -> AppResources.getDimensionPixelOffset(
                R.dimen.size_20
            )

            currIsImageTextSnippetDataType32 && nextItem is ImageTextSnippetDataType32 -> AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_macro
            )

            // Consecutive ImageTextSnippetDataType30 items sit closer together than the size_24
            // used around them.
            currIsImageTextSnippetDataType30 && nextItem is ImageTextSnippetDataType30 -> AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_macro
            )

            // Spacing between Image text snippet type 32 and separator
            currIsImageTextSnippetDataType32 && nextItem is SnippetConfigSeparatorType -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // Spacing between Image text snippet type 28 and section header
            currIsSectionHeaderItem && nextItem is ImageTextSnippetDataType28 -> AppResources.getDimensionPixelOffset(
                R.dimen.size18
            )

            // Consecutive ImageTextSnippetDataType28 items use dimen_17. Before a section header,
            // the same type gets size_24.
            currIsImageTextSnippetDataType28 && nextItem is ImageTextSnippetDataType28 -> AppResources.getDimensionPixelOffset(
                R.dimen.dimen_17
            )

            // Spacing between Image text snippet type 28 and section header
            currIsImageTextSnippetDataType28 && nextItem is SectionHeaderVR.Data -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // Spacing between section header and Image text snippet type 30
            currIsSectionHeaderItem && nextItem is ImageTextSnippetDataType30 -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // Spacing between separator and image text snippet type 10
            currIsSnippetConfigSeparatorType && nextItem is V2ImageTextSnippetDataType10 -> AppResources.getDimensionPixelOffset(
                R.dimen.size_24
            )

            // Spacing between separator and section header
            currIsSnippetConfigSeparatorType && nextItem is SectionHeaderVR.Data -> AppResources.getDimensionPixelOffset(
                R.dimen.size18
            )
            // Spacing between separator and text snippet type8
            currIsSnippetConfigSeparatorType && nextItem is TextSnippetType8Data -> AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_base
            )

            // This is a catch-all for BottomImageSubtitleRendererData whatever follows it,
            // including when it is the last item. It must stay below the TextSnippetType8Data pair
            // above, which gives size18 instead of 0.
            currIsBottomImageTextSnippetData -> 0

            // This rule is matched only after the more specific section-header pairs above it.
            currIsSectionHeaderItem && nextItem is ZTabSnippetType2PillsData -> {
                AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }

            // Spacing between pills and the cards below them
            currItem is ZTabSnippetType2PillsData &&
                    nextItem is ZResCardBaseData -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // Spacing between separator and accordion snippet
            currIsSnippetConfigSeparatorType &&
                    nextItem is ZAccordionSnippetDataType3 -> {
                // The separator-accordion gap uses sushi_spacing_femto in both directions, and
                // also between an accordion and an ImageTextSnippetDataType30.
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // Spacing between accordion snippet and separator
            currIsZAccordionSnippetDataType3 &&
                    nextItem is SnippetConfigSeparatorType -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // Spacing between accordion snippet and image text snippet type 30
            currIsZAccordionSnippetDataType3 &&
                    nextItem is ImageTextSnippetDataType30 -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            // Spacing between a horizontal carousel of FImageTextSnippetDataType7 and a separator
            currItem is BaseHorizontalData && currItem.horizontalListItems.getSafely(0) is FImageTextSnippetDataType7 && nextItem is SnippetConfigSeparatorType -> {
                // Only the first child of the horizontal list is inspected. A carousel whose first
                // child is FImageTextSnippetDataType7 matches even if later children are other
                // types.
                AppResources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }

            // Spacing between a separator and a horizontal carousel of FImageTextSnippetDataType7
            nextItem is BaseHorizontalData && nextItem.horizontalListItems.getSafely(0) is FImageTextSnippetDataType7 && currItem is SnippetConfigSeparatorType -> {
                // This mirrors the rule above from the other side: the separator is current and
                // the carousel is next, with only the carousel's first child checked.
                AppResources.getDimensionPixelSize(R.dimen.dimen_18)
            }

            // Spacing between a horizontal carousel of FImageTextSnippetDataType10 and a text item
            currItem is BaseHorizontalData && currItem.horizontalListItems.getSafely(0) is FImageTextSnippetDataType10 && nextItem is ZTextViewItemRendererData -> {
                // This carousel rule tests BaseHorizontalData, not FImageTextSnippetDataType10
                // itself, so it doesn't overlap the single-item rule below. The carousel gets
                // size_26 before a text item, while a lone type 10 gets zero.
                AppResources.getDimensionPixelOffset(R.dimen.size_26)
            }

            // Spacing between FImageTextSnippetDataType10 and a text item
            currIsFimageTextSnippetDataType10 && nextItem is ZTextViewItemRendererData -> {
                AppResources.getDimensionPixelOffset(R.dimen.dimen_0)
            }

            // Zero spacing applies only when the next FImageTextSnippetDataType10 has no
            // gradientColorData. With a gradient, this falls through to null. The same condition
            // drives the divider rule in hasDividerBelow and the isLineSeparator rule.
            currItem is ZCarouselGalleryRvData && nextItem is FImageTextSnippetDataType10 && (nextItem.gradientColorData == null) -> {
                AppResources.getDimensionPixelOffset(R.dimen.dimen_0)
            }

            else -> null
        }
    }

    /**
     * The result depends on the position alone: true only for the first item and false everywhere
     * else. Unlike the other methods, this one never returns null.
     */
    override fun hasDividerAbove(adapterPosition: Int): Boolean? {
        val currItem = adapter.getItemOrNull(adapterPosition) as UniversalRvData?
        val prevItem = adapter.getItemOrNull(adapterPosition - 1) as UniversalRvData?
        return when {
            adapterPosition == 0 -> {
                true
            }

            else -> false
        }
    }

    override fun hasDividerBelow(adapterPosition: Int): Boolean? {
        val singleItem = adapter.items.getSafely(adapterPosition)
        // The bound check leaves the last item with no next neighbour, so every pair rule below
        // fails for it. The last-item branch handles that case first.
        val nextItem = if (adapterPosition < adapter.itemCount - 1) adapter.items.getSafely(adapterPosition + 1) else null
        val currIsSeparator = singleItem is SnippetConfigSeparatorType
        val currIsBottomImageSubtitleRendererData = singleItem is BottomImageSubtitleRendererData
        val currIsTextSnippetType8Data = singleItem is TextSnippetType8Data
        val currIsSectionHeaderItem = singleItem is SectionHeaderVR.Data
        val currIsImageTextSnippetDataType33 = singleItem is ImageTextSnippetDataType33
        val currIsImageTextSnippetDataType28 = singleItem is ImageTextSnippetDataType28
        val currIsZAccordionSnippetDataType3 = singleItem is ZAccordionSnippetDataType3

        // The first match wins here too. The last-item check comes first, so the final item always
        // reports a divider below, whatever its type.
        return when {
            // The last item in the list
            adapter.itemCount == adapterPosition + 1 -> {
                true
            }

            // Separator above text snippet type 7
            currIsSeparator && nextItem is GarraniaTextSnippetDataType7 -> true

            // A GarraniaImageTextAppSnippetDataType1 directly above a section header also gets
            // sushi_spacing_micro spacing in getItemSpacing.
            singleItem is GarraniaImageTextAppSnippetDataType1 && nextItem is SectionHeaderVR.Data -> {
                true
            }

            // Bottom image subtitle snippet above text snippet type 8
            currIsBottomImageSubtitleRendererData && nextItem is TextSnippetType8Data -> {
                true
            }

            // Separator above text snippet type 8
            currIsSeparator && nextItem is TextSnippetType8Data -> {
                true
            }
            // Text snippet type 8 above separator
            currIsTextSnippetType8Data && nextItem is SnippetConfigSeparatorType -> {
                true
            }

            // Separator above Image text snippet type 30
            currIsSeparator && nextItem is ImageTextSnippetDataType30 -> {
                true
            }

            // Separator above V2ImageTextSnippetDataType10
            currIsSeparator && nextItem is V2ImageTextSnippetDataType10 -> {
                true
            }

            // Image text snippet type 10 above section header
            singleItem is V2ImageTextSnippetDataType10 && nextItem is SectionHeaderVR.Data -> {
                true
            }

            // Section header above Image text snippet type 33
            currIsSectionHeaderItem && nextItem is ImageTextSnippetDataType33 -> {
                true
            }

            // Two Image text snippets type 33
            currIsImageTextSnippetDataType33 && nextItem is ImageTextSnippetDataType33 -> {
                true
            }

            // Image text snippet type 33 above section header
            currIsImageTextSnippetDataType33 && nextItem is SectionHeaderVR.Data -> {
                true
            }
            // Separator above section header
            currIsSeparator && nextItem is SectionHeaderVR.Data -> {
                true
            }

            // Section header above V2RestaurantCardDataType3
            currIsSectionHeaderItem && nextItem is V2RestaurantCardDataType3 -> {
                true
            }

            // Two V2RestaurantCardDataType3 items
            singleItem is V2RestaurantCardDataType3 && nextItem is V2RestaurantCardDataType3 -> {
                true
            }

            // This uses the same gradientColorData == null condition as the matching zero-spacing
            // rule in getItemSpacing.
            singleItem is ZCarouselGalleryRvData && nextItem is FImageTextSnippetDataType10 && (nextItem.gradientColorData == null) -> {
                true
            }
            // Any TextSnippetType8Data reports a divider below, whatever follows it. Only the
            // pairs above this line can also decide it for that item.
            currIsTextSnippetType8Data -> {
                true
            }

            // Any ImageTextSnippetDataType32 reports a divider below, regardless of the next item.
            singleItem is ImageTextSnippetDataType32 -> {
                true
            }

            // Any ImageTextSnippetDataType30 reports a divider below, regardless of the next item.
            singleItem is ImageTextSnippetDataType30 -> {
                true
            }

            // Section header above Image text snippet type 28
            currIsSectionHeaderItem && nextItem is ImageTextSnippetDataType28 -> {
                true
            }

            // Two Image text snippets type 28
            currIsImageTextSnippetDataType28 && nextItem is ImageTextSnippetDataType28 -> {
                true
            }

            // Image text snippet type 28 above section header
            currIsImageTextSnippetDataType28 && nextItem is SectionHeaderVR.Data -> {
                true
            }

            // Separator above Image text snippet type 32
            currIsSeparator && nextItem is ImageTextSnippetDataType32 -> {
                true
            }

            // Section header above Image text snippet type 30
            currIsSectionHeaderItem && nextItem is ImageTextSnippetDataType30 -> {
                true
            }

            // Separator above text snippet type 8
            currIsSeparator && nextItem is TextSnippetType8Data -> {
                true
            }

            // Separator above Image text snippet type 10
            currIsSeparator && nextItem is V2ImageTextSnippetDataType10 -> {
                true
            }

            // Separator above section header
            currIsSeparator && nextItem is SectionHeaderVR.Data -> {
                true
            }

            // Any BottomImageSubtitleRendererData reports a divider below, matching its catch-all
            // zero spacing in getItemSpacing.
            currIsBottomImageSubtitleRendererData -> {
                true
            }

            // Section header above pills
            currIsSectionHeaderItem && nextItem is ZTabSnippetType2PillsData -> {
                true
            }

            // Pills above cards
            singleItem is ZTabSnippetType2PillsData &&
                    nextItem is ZResCardBaseData -> {
                true
            }

            // Separator above accordion
            currIsSeparator && nextItem is ZAccordionSnippetDataType3 -> {
                true
            }

            // Accordion above separator
            currIsZAccordionSnippetDataType3 && nextItem is SnippetConfigSeparatorType -> {
                true
            }

            // Accordion above Image text snippet type 30
            currIsZAccordionSnippetDataType3 && nextItem is ImageTextSnippetDataType30 -> {
                true
            }

            // Horizontal list starting with FImageTextSnippetDataType7 above separator
            singleItem is BaseHorizontalData && (singleItem.horizontalListItems.getSafely(0)) is FImageTextSnippetDataType7 && nextItem is SnippetConfigSeparatorType -> {
                true
            }

            // Separator above horizontal list starting with FImageTextSnippetDataType7
            nextItem is BaseHorizontalData && (nextItem.horizontalListItems.getSafely(0)) is FImageTextSnippetDataType7 && currIsSeparator -> {
                true
            }

            // A lone FImageTextSnippetDataType10 before a text item gets a divider below even
            // though its spacing there is zero.
            singleItem is FImageTextSnippetDataType10 && nextItem is ZTextViewItemRendererData -> {
                true
            }

            // Horizontal list starting with FImageTextSnippetDataType10 above section header
            singleItem is BaseHorizontalData && (singleItem.horizontalListItems.getSafely(0)) is FImageTextSnippetDataType10 && nextItem is SectionHeaderVR.Data -> {
                // Only the carousel's first child is checked, as in the other horizontal-list
                // rules.
                true
            }

            else -> null
        }
    }

    /**
     * Only the LINE separator returns true. Other separator types fall through to null.
     */
    override fun isLineSeparator(adapterPosition: Int): Boolean? {
        val singleItem = adapter.items.getSafely(adapterPosition)

        // FImageTextSnippetDataType10 returns false only when gradientColorData is null. With a
        // gradient it falls through to null like every unmatched item.
        return when {

            // A LINE separator is drawn as a line
            singleItem is SnippetConfigSeparatorType && singleItem == SnippetConfigSeparatorType.LINE -> true

            // FImageTextSnippetDataType10 without gradient color gets no line separator
            (singleItem is FImageTextSnippetDataType10 && singleItem.gradientColorData == null) -> false

            else -> null
        }
    }

}
