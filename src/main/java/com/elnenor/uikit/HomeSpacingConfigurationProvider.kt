/*
 * Computes the spacing rules for a home-screen list by handing a set of position-based lambdas to
 * BaseSpacingConfigurationProvider. Each lambda reads the item at a position and its neighbours
 * from the UniversalAdapter and picks a value from the first matching `when` branch. The lambdas
 * cover between spacing, whether to offset, top spacing, whether bottom spacing applies, the
 * bottom spacing amount and an override. The companion methods write bottom spacing into
 * consecutive BottomSpacingAware items, so the override changes the data those items carry.
 */
package com.elnenor.uikit

import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ZTvSwitchDataWithEndText
import com.elnenor.uikit.data.interfaces.SnippetOffsetHelper
import com.elnenor.uikit.data.zbutton.ZButtonItemRendererData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type2.FImageTextSnippetDataType2
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetDataType3
import com.elnenor.uikit.torlaNia.type5.FImageTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType3
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.BaseSpacingConfigurationProvider
import com.elnenor.uikit.organisms.snippets.helper.BottomSpacingAware
import com.elnenor.uikit.utils.rv.data.OutsideSpacingMarker
import com.elnenor.uikit.organisms.snippets.helper.PaddingProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.elnenor.uikit.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.elnenor.uikit.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.elnenor.uikit.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.elnenor.uikit.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.elnenor.uikit.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.elnenor.uikit.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.elnenor.uikit.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.elnenor.uikit.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseData
import com.elnenor.uikit.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.elnenor.uikit.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.elnenor.uikit.pills.ActionButtonData
import com.elnenor.uikit.pills.HorizontalPillRvData
import com.elnenor.uikit.pills.PillRenderer
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.getDimensionPixelOffset
import com.elnenor.uikit.utils.getDimensionPixelSize
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR
import com.elnenor.uikit.utils.rv.SpacingAwareViewHolder

/**
 * The constructor parameter betweenSpacing is a plain pixel value and is only the final fallback
 * of the bottomSpacing lambda. The lambda passed to the base class under the same name is a
 * separate rule. Neighbours are read with getOrNull, so position 0 or the last position sees null
 * instead of throwing.
 */
class HomeSpacingConfigurationProvider(
    betweenSpacing: Int = getDimensionPixelOffset(R.dimen.snippets_between_spacing),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(

    betweenSpacing = {
        val prevItem = adapter.items.getOrNull(it - 1)
        val item = adapter.items.getOrNull(it)
        val nextItem = adapter.items.getOrNull(it + 1)
        when {
            // Branches are checked in order and the first match wins, so any
            // ImageTextSnippetDataType2 gets the mini spacing whatever its neighbours are.
            item is ImageTextSnippetDataType2 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            // The dashed separator is matched by equality with the constant, not by type. It only
            // counts when it sits between an ImageTextSnippetDataType14 and a
            // V2ImageTextSnippetDataType23.
            item == SnippetConfigSeparatorType.DASHED &&
                (prevItem is ImageTextSnippetDataType14 && nextItem is V2ImageTextSnippetDataType23) ->
                getDimensionPixelSize(R.dimen.sushi_spacing_base)
            // A section header gets loose spacing only when it sits exactly between an
            // FImageTextSnippetDataType2 and a TitleRvData. Any other header falls through to
            // page-side spacing.
            item is SectionHeaderVR.Data &&
                (prevItem is FImageTextSnippetDataType2 &&
                    nextItem is TitleRvData) ->
                getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            else -> getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    },

    shouldApplyOffset = {
        val prevItem = adapter.items.getOrNull(it - 1)
        val nextItem = adapter.items.getOrNull(it + 1)
        val item = adapter.getItemOrNull(it)

        val isNonWhiteBg = ((item is PaddingProvider) &&
            ((item as? BackgroundColorProvider)?.let { bq ->
                bq.bgColor != null && bq.bgColor?.type != "white" } == true))

        if (isNonWhiteBg) {
            // An item that is a PaddingProvider with a non-null bgColor whose type is not "white"
            // is never offset. This check runs first, so it wins even over SnippetMarker or an
            // explicit shouldApplyOffset flag.
            false
        } else if (
            item is SnippetMarker ||
                (item as? SnippetOffsetHelper)?.shouldApplyOffset == true ||
                ((item is SnippetConfigSeparatorType && (
                    prevItem is ImageTextSnippetDataType14 &&
                        nextItem is V2ImageTextSnippetDataType23
                    )) ||
                    item is OutsideSpacingMarker)
        ) {
            // Items that pass the marker test can still be excluded. ImageTextSnippetDataType12
            // and ImageTextSnippetDataType28 are excluded always, and ImageTextSnippetDataType8
            // only when it has layoutConfigData.
            !((item is ImageTextSnippetDataType12 || item is ImageTextSnippetDataType28 ||
                (item as? ImageTextSnippetDataType8)?.let {
                    // A null layoutConfigData makes this false, so a plain
                    // ImageTextSnippetDataType8 is still offset.
                    it.layoutConfigData != null
                } == true))
        } else {
            // Items with no marker, no offset flag and no qualifying separator position get no
            // offset.
            false
        }
    },

    topSpacingCondition = {

        val item = adapter.items.getOrNull(it)
        val prev = adapter.items.getOrNull(it - 1)

        val item1BackgroundData = (item as? BackgroundColorProvider)
        val item0BackgroundData = (prev as? BackgroundColorProvider)

        when {
            // Items that are not BackgroundColorProvider count as a null colour. Two plain items
            // therefore compare equal here, while a plain item after a coloured one gives top
            // spacing. Every branch below this one only runs when both colours match.
            item is ZCarouselGalleryRvData || item0BackgroundData?.bgColor != item1BackgroundData?.bgColor -> true
            // This is a set of neighbour pairs that force top spacing. They are listed before the
            // single-item rules so their intent stays explicit.
            prev is HorizontalRvData && item is TitleRvData -> true
            prev is ZCarouselGalleryRvData && item is SectionHeaderVR.Data -> true
            // A horizontal list directly under a title gets no top spacing, so it sits tight to
            // its heading.
            prev is TitleRvData && item is HorizontalRvData -> false
            prev is ZCarouselGalleryRvData && item is TitleRvData -> true
            prev is HorizontalRvData && item is SectionHeaderVR.Data -> true
            prev is FImageTextSnippetDataType2 && item is SectionHeaderVR.Data -> true
            prev is SectionHeaderVR.Data && item is ImageTextSnippetDataType30 -> true
            item is SectionHeaderVR.Data && prev is ImageTextSnippetDataType30 -> true
            // Once the colour check passes, any section header gets top spacing whatever precedes
            // it.
            item is SectionHeaderVR.Data -> true
            item is TitleRvData -> true
            item is FImageTextSnippetDataType3 -> true
            // A prev of null means the item is at position 0. For example,
            // FImageTextSnippetDataType5 at index 0 gets top spacing, but the same item at index 3
            // falls through.
            item is FImageTextSnippetDataType5 && prev == null -> true
            item is EmptyViewDataType1 -> true
            item is V2ImageTextSnippetDataType34 && prev == null -> true
            item1BackgroundData?.bgColor == null && item0BackgroundData?.bgColor != null -> true
            else -> false
        }
    },

    shouldApplyBottomSpacing = {
        val item = adapter.items.getOrNull(it)
        val next = adapter.items.getOrNull(it + 1)
        val nextBackgroundData = (next as? BackgroundColorProvider)

        when {
            // Consecutive ZTextViewItemRendererData items are stacked without bottom spacing.
            // Because this branch comes first, it wins over every later rule.
            adapter.getItemOrNull(it) is ZTextViewItemRendererData &&
                adapter.items.getOrNull(it + 1) is ZTextViewItemRendererData -> false
            item is ZCarouselGalleryRvData && next is SectionHeaderVR.Data -> true
            // A section header directly above a carousel gets no bottom spacing. The reverse
            // order, a carousel above a header, gets spacing in the branch just before this one.
            next is ZCarouselGalleryRvData && item is SectionHeaderVR.Data -> false
            item is HorizontalRvData && next is SectionHeaderVR.Data -> true
            item is SectionHeaderVR.Data && next is ImageTextSnippetDataType30 -> true
            next is SectionHeaderVR.Data && item is ImageTextSnippetDataType30 -> true
            next is TitleRvData && item is ZImageTextSnippetDataType41 -> true
            item is V2ImageTextSnippetDataType34 -> true
            item is FImageTextSnippetDataType2 -> true
            // Consecutive FTextSnippetDataType4 items are joined. Every pair not matched above
            // falls to true, so bottom spacing is the default.
            item is FTextSnippetDataType4 && next is FTextSnippetDataType4 -> false
            else -> true
        }
    },

    shouldApplyForViewHolder = { vh: RecyclerView.ViewHolder ->
        vh is SpacingAwareViewHolder
    },

    bottomSpacing = { index ->
        val prev = adapter.items.getOrNull(index - 1)
        val item = adapter.items.getOrNull(index)
        val next = adapter.items.getOrNull(index + 1)
        when {
            // Several branches test whether the first child of a horizontal row is a pill to
            // recognise a pill strip. A null or empty horizontalListItems fails that test safely
            // through the safe call and getOrNull. A pill strip followed by
            // ImageTextSnippetDataType16 gets no gap.
            item is BaseHorizontalData &&
                item.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                next is ImageTextSnippetDataType16 ->
                0

            // An ImageTextSnippetDataType1 gets the alone spacing when the next item is a
            // horizontal row whose first child is ImageTextSnippetDataType13. A non-horizontal
            // next item yields null, so the comparison with true fails.
            item is ImageTextSnippetDataType1 &&
                ((next as? BaseHorizontalData)?.let {
                    it.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType13
                } == true) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_alone)

            // The first match wins here too. The specific pairs at the top must stay above the
            // broad rules further down, such as any item followed by a TitleRvData.
            item is ImageTextSnippetDataType13 && next is V2RestaurantCardDataType3 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            ((index == 0) && item is BaseHorizontalData &&
                item.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                next is TitleRvData) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            (item is BaseHorizontalData &&
                item.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3 ||
                    next is ImageTextSnippetDataType13 ||
                    next is ZCarouselGalleryRvData ||
                    next is TitleRvData ||
                    next is ImageTextSnippetDataType2)) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            ((item is HorizontalRvData &&
                item.horizontalListItems?.getOrNull(0) is V2ImageTextSnippetDataType17) &&
                (next is ImageTextSnippetDataType13)) ||
                ((item is ImageTextSnippetDataType16) &&
                    (next is ZCarouselGalleryRvData)) ->
                0

            // Any title or ImageTextSnippetDataType35 gets base spacing below it whatever follows.
            // This shadows later rules that test only the next item.
            item is TitleRvData || item is ImageTextSnippetDataType35 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // Branches from here test the next item before the current one in places. The order of
            // operands does not matter, but the order of branches does.
            next is TitleRvData && item is HorizontalRvData ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            next is ActionButtonData && item is ActionButtonData ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // This is the mirror of the earlier rule: an ImageTextSnippetDataType1 above a pill
            // strip gets the alone spacing.
            next is BaseHorizontalData &&
                next.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                item is ImageTextSnippetDataType1 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_alone)

            // This rule looks two positions wide: a section header that follows a pill row gets
            // base spacing below it.
            prev is HorizontalPillRvData &&
                item is SectionHeaderVR.Data ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // A prev of null limits this to a pill row at position 0 that is followed by a section
            // header.
            prev == null &&
                item is HorizontalPillRvData &&
                next is SectionHeaderVR.Data ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

            // Horizontal rows are identified by the type of their first child only. A row whose
            // later children differ still matches by its first one.
            item is HorizontalRvData &&
                item.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType13 &&
                next is SectionHeaderVR.Data ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

            // The two rules that follow separate a row of ImageTextSnippetDataType5 cards above a
            // restaurant card, which gets loose spacing, from any other row of the same kind,
            // which gets femto spacing. The specific case must stay first.
            item is HorizontalRvData &&
                item.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType5 &&
                (next is V2RestaurantCardDataType1 || next is V2RestaurantCardDataType3) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            item is HorizontalRvData &&
                item.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType17 &&
                (next is V2RestaurantCardDataType1 ||
                    next is V2RestaurantCardDataType3) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            // The thick separator is compared by equality, like the dashed one in the
            // between-spacing rule.
            next == SnippetConfigSeparatorType.THICK &&
                item is V2ImageTextSnippetDataType23 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            // This is the catch-all for rows led by ImageTextSnippetDataType5. It is reached only
            // when the next item is not a restaurant card of either type.
            item is HorizontalRvData &&
                item.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType5 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            item is ImageTextSnippetDataType2 && next is ZTvSwitchDataWithEndText ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_alone)

            // A SnippetHeaderType3 gets the alone spacing on either side. It is keyed on whichever
            // of the pair it is, unless an earlier branch already matched.
            next is SnippetHeaderType3 || item is SnippetHeaderType3 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_alone)

            item is ImageTextSnippetDataType13 && next is HorizontalRvData &&
                next.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType17 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

            item is BaseHorizontalData &&
                item.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                next is ImageTextSnippetDataType13 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            item is ImageTextSnippetDataType2 && next is ImageTextSnippetDataType2 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // Any item above a title that no earlier branch matched gets loose spacing. More
            // specific title pairs must be placed above this line to take effect.
            next is TitleRvData ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            item is EmptyViewDataType1 ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            // A pill strip followed by a row of ImageTextSnippetDataType2 cards touches it with
            // zero spacing.
            item is BaseHorizontalData &&
                item.horizontalListItems?.getOrNull(0) is PillRenderer.PillData &&
                next is HorizontalRvData &&
                next.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType2 ->
                0
            (item is HorizontalRvData && item.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType17) && next is TitleRvData ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            (item is HorizontalRvData) && (item.horizontalListItems?.getOrNull(0) is ImageTextSnippetDataType43) && (next is SectionHeaderVR.Data) ->
                getDimensionPixelOffset(R.dimen.dimen_0)

            (item is ZResCardBaseData) && (next is TitleRvData) ->
                getDimensionPixelOffset(R.dimen.size_20)
            (item is ZResCardBaseData) && (next is HorizontalRvData) ->
                getDimensionPixelOffset(R.dimen.size_20)

            ((item is ZCarouselGalleryRvData) && (next is TitleRvData)) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            ((item is HorizontalRvData) &&
                ((item.horizontalListItems?.getOrNull(0) is ZV2ImageTextSnippetDataType16) &&
                    (next is ZButtonItemRendererData))) -> getDimensionPixelOffset(R.dimen.dimen_0)

            (item is ImageTextSnippetDataType1 && next is ImageTextSnippetDataType1) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            (item is ImageTextSnippetDataType39 && next is ImageTextSnippetDataType39) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            (next is V2ImageTextSnippetDataType23 && item is V2ImageTextSnippetDataType23) ->
                getDimensionPixelOffset(R.dimen.size_20)
            (next is V2ImageTextSnippetDataType23 && item is SnippetConfigSeparatorType) ->
                getDimensionPixelOffset(R.dimen.size_20)
            (next is SnippetConfigSeparatorType && (item is ImageTextSnippetDataType14)) ->
                getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            else -> betweenSpacing
        }
    },

    spacingOverride = { index, size, endIndex, bottomSpacingLambda ->
        when (val item = adapter.getItemOrNull(index)) {
            is BottomSpacingAware -> {
                // The override only acts on BottomSpacingAware items, and returning null leaves
                // other items to the normal rules. A size of zero or less triggers a fresh
                // computation over the range before the stored value is read.
                if (size <= 0) {
                    // This must run before the return below, because it may rewrite
                    // item.bottomSpacing for this index and its BottomSpacingAware successors.
                    propagateBottomSpacing(adapter, index, endIndex, bottomSpacingLambda)
                }
                // The stored value is returned as it stands. When size is positive, nothing is
                // recomputed and the last stored value is used.
                item.bottomSpacing
            }

            else -> null
        }
    },
) {
    // These helpers are stateless. All their effects are writes to bottomSpacing on adapter items.
    companion object {
        /**
         * This method walks forward from start while each next item is BottomSpacingAware, then
         * unwinds and copies the last computed spacing backwards. Example: with aware items at 3,
         * 4 and 5 and end 5, the lambda is evaluated only for index 5. Item 4 then copies item 5,
         * and item 3 copies item 4, so all three share lambda(5). Recursion depth grows with the
         * length of the run.
         */
        fun propagateBottomSpacing(
            adapter: UniversalAdapter,
            start: Int,
            end: Int,
            bottomSpacingLambda: (Int) -> Int
        ) {
            // Reaching or passing end stops the walk. The item at start then takes its own
            // computed spacing instead of copying a neighbour.
            if (start >= end) {
                // Last item in the range takes its spacing from the lambda
                applyBottomSpacing(bottomSpacingLambda, adapter, start)
                return
            }

            // The run ends at the first successor that is not BottomSpacingAware. For example,
            // aware items 5 and 6 followed by a plain item 7 with end 9 stop at 6, which uses
            // lambda(6).
            val nextItem = adapter.getItemOrNull(start + 1) as? BottomSpacingAware
            // Recursing first guarantees that nextItem.bottomSpacing is already final when it is
            // copied.
            if (nextItem != null) {
                // Recursively propagate spacing before processing the current item
                propagateBottomSpacing(adapter, start + 1, end, bottomSpacingLambda)
                // If the item at start is not BottomSpacingAware, the copy is skipped, although
                // its successors were still updated by the recursive call.
                val item = adapter.getItemOrNull(start) as? BottomSpacingAware
                if (item != null) {
                    // The spacing is copied from the successor instead of evaluating the lambda
                    // for this index.
                    item.bottomSpacing = nextItem.bottomSpacing
                }
            } else {
                // Normal bottom spacing assignment
                applyBottomSpacing(bottomSpacingLambda, adapter, start)
            }
        }

        /**
         * This writes the lambda's value for one index into that item, if the item can hold it.
         */
        fun applyBottomSpacing(
            bottomSpacingLambda: (Int) -> Int,
            adapter: UniversalAdapter,
            index: Int
        ) {
            // The lambda is evaluated before the type check, so it runs even when the item at
            // index cannot store the result.
            val verticalSpacing = bottomSpacingLambda.invoke(index)
            (adapter.getItemOrNull(index) as? BottomSpacingAware)?.let {
                // Items that are not BottomSpacingAware are left unchanged.
                it.bottomSpacing = verticalSpacing
            }
        }
    }
}
