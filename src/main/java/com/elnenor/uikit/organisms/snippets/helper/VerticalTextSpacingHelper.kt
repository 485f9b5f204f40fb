/*
 * Decides dividers and spacing between vertical text rows. Neighbours are read through
 * AdapterItemUtils.getItemAt on adapter.items, except in the line-separator query, which uses
 * adapter.getItemOrNull with a safe cast. Each when returns its first matching branch and null
 * otherwise, and padding is always null.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.textType.type5.FTextSnippetDataType5
import com.elnenor.uikit.organisms.snippets.verticallist.ZVerticalListType1Data
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import utils.AdapterItemUtils

class VerticalTextSpacingHelper(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun getTopPadding(position: Int): Int? = null

    override fun getBottomPadding(position: Int): Int? = null

    /**
     * A type4 followed by another type4 gets a divider below, while a type4 followed by a
     * separator or a type5 gets none.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        val nextItem = AdapterItemUtils.getItemAt(adapter.items, position + 1)
        return when {
            currentItem is FTextSnippetDataType4 &&
                    nextItem is SnippetConfigSeparatorType -> false

            currentItem is FTextSnippetDataType4 &&
                    nextItem is FTextSnippetDataType4 -> true

            currentItem is FTextSnippetDataType4 &&
                    nextItem is FTextSnippetDataType5 -> false

            else -> null
        }
    }

    /**
     * Decided by the current item alone: separators get a divider above, and type4 and type5 items
     * get none.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        return when {
            currentItem is FTextSnippetDataType4 -> false

            currentItem is SnippetConfigSeparatorType -> true

            currentItem is FTextSnippetDataType5 -> false

            else -> null
        }
    }

    /**
     * Example: type4 items at positions 2 and 3 give position 2 sushi_spacing_macro. Position 3
     * gets null unless position 4 is also a type4.
     */
    override fun getItemSpacing(position: Int): Int? {
        val prevItem = AdapterItemUtils.getItemAt(adapter.items, position - 1)
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        val nextItem = AdapterItemUtils.getItemAt(adapter.items, position + 1)
        return when {
            currentItem is FTextSnippetDataType4 &&
                    nextItem is FTextSnippetDataType4 -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }

            else -> null
        }
    }

    /**
     * Vertical list type1 items draw no line separator.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        return when {

            currentItem is ZVerticalListType1Data -> false

            else -> null
        }
    }
}
