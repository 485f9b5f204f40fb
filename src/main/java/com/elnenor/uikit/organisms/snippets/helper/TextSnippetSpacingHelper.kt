/*
 * Answers divider, spacing and line-separator queries for text-heavy lists from the item at a
 * position and its neighbour. Each item is read with adapter.getItemOrNull and cast to
 * UniversalRvData. The branches of each when are checked top to bottom and the first match
 * decides, so a type, position or pair rule placed earlier overrides later ones. Padding queries
 * always return null, and so does any unmatched case.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.textType.type5.FTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1Data
import com.elnenor.uikit.organisms.snippets.imagetext.purchaseType3.PurchaseWidgetSnippetDataType3
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.verticallist.VerticalListType1Data
import com.elnenor.uikit.organisms.snippets.verticallist.ZVerticalListType1Data
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR

class TextSnippetSpacingHelper(private val adapter: UniversalAdapter) : RvItemDecorator {

    /**
     * A type1 header always gets a divider below, whatever follows it. Separators next to section
     * headers, titles, accordions or type4 items get none, and a type5 before a vertical list gets
     * one.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val nextItem = adapter.getItemOrNull(position + 1) as? UniversalRvData
        return when {
            currentItem is ZGarraniaHeaderSnippetType1Data -> true

            currentItem is FTextSnippetDataType4 &&
                    nextItem is FTextSnippetDataType5 -> false

            currentItem is FTextSnippetDataType4 &&
                    nextItem is SnippetConfigSeparatorType -> false

            nextItem is SectionHeaderVR.Data && currentItem is SnippetConfigSeparatorType -> false

            nextItem is TitleRvData && currentItem is SnippetConfigSeparatorType -> false

            currentItem is SnippetConfigSeparatorType &&
                    nextItem is ZAccordionSnippetDataType3 -> false

            currentItem is ZAccordionSnippetDataType3 &&
                    nextItem is SnippetConfigSeparatorType -> false

            currentItem is SnippetConfigSeparatorType &&
                    nextItem is FTextSnippetDataType4 -> false

            currentItem is FTextSnippetDataType5 &&
                    nextItem is VerticalListType1Data -> true

            else -> null
        }
    }

    override fun getTopPadding(position: Int): Int? = null

    override fun getBottomPadding(position: Int): Int? = null

    /**
     * Position 0 returns false before any type rule is read. Past it, every type4 and every
     * purchase widget item gets a divider above, as does a section header or title after a
     * separator, and a separator after a type4.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val previousItem = adapter.getItemOrNull(position - 1) as? UniversalRvData
        return when {
            position == 0 -> false

            currentItem is FTextSnippetDataType4 &&
                    previousItem is PurchaseWidgetSnippetDataType3 -> true

            currentItem is PurchaseWidgetSnippetDataType3 -> true

            currentItem is FTextSnippetDataType4 -> true

            currentItem is SectionHeaderVR.Data && previousItem is SnippetConfigSeparatorType -> true

            currentItem is TitleRvData && previousItem is SnippetConfigSeparatorType -> true

            previousItem is FTextSnippetDataType4 && currentItem is SnippetConfigSeparatorType -> true

            else -> null
        }
    }

    /**
     * The header rule comes first, so a type1 header at the last position gets size_negative_70
     * rather than size_100. Example: with four items, a type5 at position 3 gets size_100, while a
     * type5 at position 1 followed by another type5 gets size_5.
     */
    override fun getItemSpacing(position: Int): Int? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val nextItem = adapter.getItemOrNull(position + 1) as? UniversalRvData
        return when {
            currentItem is ZGarraniaHeaderSnippetType1Data -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_negative_70)
            }

            position == adapter.itemCount - 1 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_100)
            }

            currentItem is FTextSnippetDataType5 &&
                    nextItem is FTextSnippetDataType5 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_5)
            }

            else -> null
        }
    }

    /**
     * Vertical list type1 and v2 type10 items draw no line separator.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        return when {

            currentItem is ZVerticalListType1Data -> false

            currentItem is V2ImageTextSnippetDataType10 -> false

            else -> null
        }
    }
}
