/*
 * Decides, for each adapter position, the spacing, dividers, top padding and separator flag that
 * the home list's decorator applies, by looking at the item at that position and its neighbours.
 * Each method tests its rules in a when block where the first matching branch wins, so branch
 * order sets priority. Spacing values come from AppResources dimension lookups, and a null result
 * means no rule here matched.
 */
package com.elnenor.fitsosports.home.view

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.zbutton.ZButtonItemRendererData
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetDataType15
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.elnenor.uikit.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.type50.ZV2ImageTextSnippetDataType50
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR

/**
 * hasMoreData is read only once the last position is reached, so the extra bottom spacing is left
 * out while more pages can still load.
 */
class HomeItemSpacingProvider(
    private val adapter: UniversalAdapter,
    private val hasMoreData: () -> Boolean,
) : RvItemDecorator {

    override fun getItemSpacing(position: Int): Int? {
        // Despite the names, prevItem is the item at position and currentItem is the one after it,
        // so the result is the gap between them; both casts throw if an item is not
        // UniversalRvData.
        val prevItem = adapter.getItemOrNull(position) as UniversalRvData?
        val currentItem = adapter.getItemOrNull(position + 1) as UniversalRvData?

        val nextPrevItem =  prevItem is ZCarouselGalleryRvData
        return when {
            // A gallery as the final item gets size_80, and this is checked before the generic
            // last-position rule below.
            nextPrevItem && currentItem == null -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_80)
            }
            nextPrevItem -> {
                val data = (prevItem as ZCarouselGalleryRvData).data
                // Example: a gallery with 3 entries gets sushi_spacing_mini, while one entry or
                // null data gets sushi_spacing_extra.
                if ((data?.size ?: 0) > 1) {
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else {
                    AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }
            // A section header always gets loose spacing above it unless the item before it is a
            // gallery, which the earlier branches already matched.
            currentItem is SectionHeaderVR.Data -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // At the last position currentItem is null, so only the gallery rules can take
            // precedence over this one.
            position == adapter.itemCount - 1 && !hasMoreData.invoke() -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_80)
            }
            prevItem is ZTextViewItemRendererData && currentItem is FImageTextSnippetDataType15 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_18)
            }
            prevItem is FImageTextSnippetDataType15 && currentItem is FImageTextSnippetDataType15 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_26)
            }
            prevItem is ImageTextSnippetDataType30 && currentItem is ImageTextSnippetDataType30 -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            }
            prevItem is ZTextViewItemRendererData && currentItem is ImageTextSnippetDataType30 -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            prevItem is HorizontalRvData && currentItem is ZButtonItemRendererData -> {
                AppResources.getDimensionPixelOffset(2131166845)
            }
            // Only the first horizontal entry is inspected, so an empty or null list fails this
            // test.
            prevItem is BaseHorizontalData
                    && prevItem.horizontalListItems?.getOrNull(0) is ZV2ImageTextSnippetDataType50
                    && currentItem is ZTextViewItemRendererData -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_18)
            }
            else -> null
        }
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        val prevItem = adapter.getItemOrNull(position) as UniversalRvData?
        val prevPrevItem = adapter.getItemOrNull(position - 1) as UniversalRvData?
        return when {
            // Position 0 is handled before anything else, so the position - 1 lookup never decides
            // its result.
            position == 0 -> {
                true
            }
            prevItem is TitleRvData -> {
                false
            }
            // Two items without BackgroundColorProvider compare null to null, count as the same
            // color and also suppress the divider.
            prevItem is SectionHeaderVR.Data && (prevPrevItem as? BackgroundColorProvider)?.bgColor == (prevItem as? BackgroundColorProvider)?.bgColor ->{
                false
            }
            else -> null
        }
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        val nextItem = adapter.getItemOrNull(position) as UniversalRvData?
        val nextNextItem = adapter.getItemOrNull(position + 1) as UniversalRvData?
        return when {
            // This is checked first: an item followed by a section header always gets a divider,
            // whatever the other rules say.
            nextNextItem is SectionHeaderVR.Data -> {
                true
            }
            position == adapter.itemCount - 1 -> {
                true
            }
            nextItem is ZCarouselGalleryRvData -> {
                true
            }
            nextItem is ZTextViewItemRendererData && nextNextItem is ImageTextSnippetDataType30 -> {
                true
            }
            else -> null
        }
    }

    override fun getTopPadding(position: Int): Int? {
        val nextItem = adapter.getItemOrNull(position) as UniversalRvData?
        val nextNextItem = adapter.getItemOrNull(position + 1) as UniversalRvData?
        return when {
            // Only the first item gets the size_48 top padding, and only when a text row leads
            // into a type15 snippet.
            nextItem is ZTextViewItemRendererData && nextNextItem is FImageTextSnippetDataType15 && position == 0 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_48)
            }
            else -> null
        }
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    /**
     * Returns null rather than false for every other item, which leaves them undecided.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as UniversalRvData?
        return if (currentItem is ImageTextSnippetDataType28) true else null
    }
}
