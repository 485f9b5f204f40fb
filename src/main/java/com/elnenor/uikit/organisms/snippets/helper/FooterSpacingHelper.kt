/*
 * Decides dividers, spacing and line separators for footer-style rows from the item at a position
 * and its neighbours. Each item is read from the adapter and cast to UniversalRvData, so an item
 * of any other type becomes null. Each method is a when whose first matching branch wins, so pair
 * rules take precedence over the plain first-position or last-position rules. Padding queries
 * always return null.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.type19.FImageTextSnippetDataType19
import com.elnenor.uikit.organisms.snippets.fitsoheader1.ZGarraniaHeaderSnippetType1Data
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class FooterSpacingHelper(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun getBottomPadding(position: Int): Int? = null

    override fun getTopPadding(position: Int): Int? = null

    /**
     * Runs of footer or type19 items, and a type19 followed by a footer, get a divider below. The
     * last position gets one only if no pair rule matched first.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val nextItem = adapter.getItemOrNull(position + 1) as? UniversalRvData
        return when {
            currentItem is FooterSnippetType2Data && nextItem is FooterSnippetType2Data -> true

            currentItem is FImageTextSnippetDataType19 &&
                    nextItem is FImageTextSnippetDataType19 -> true

            currentItem is FImageTextSnippetDataType19 &&
                    nextItem is FooterSnippetType2Data -> true

            position == adapter.itemCount - 1 -> true

            else -> null
        }
    }

    /**
     * Only the last type19 in a run of at least two type19 items, or the item at position 0, gets
     * true. Unlike the other queries, every other position returns false, not null.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val previousItem = adapter.getItemOrNull(position - 1) as? UniversalRvData
        val nextItem = adapter.getItemOrNull(position + 1) as? UniversalRvData
        return when {
            currentItem is FImageTextSnippetDataType19 &&
                    previousItem is FImageTextSnippetDataType19 &&
                    nextItem !is FImageTextSnippetDataType19 -> true

            position == 0 -> true

            else -> false
        }
    }

    /**
     * Example: in a list of six items, a type19 at position 3 followed by a footer at 4 gets
     * sushi_spacing_alone, and two adjacent footers get dimen_0. Position 5 gets size_20 unless a
     * pair rule matched first.
     */
    override fun getItemSpacing(position: Int): Int? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val nextItem = adapter.getItemOrNull(position + 1) as? UniversalRvData
        return when {
            currentItem is FooterSnippetType2Data && nextItem is FooterSnippetType2Data -> {
                AppResources.getDimensionPixelOffset(R.dimen.dimen_0)
            }

            currentItem is FImageTextSnippetDataType19 &&
                    nextItem is FooterSnippetType2Data -> {
                AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            position == adapter.itemCount - 1 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_20)
            }

            else -> null
        }
    }

    /**
     * Returns false only for a type19 with zero corner radius that comes directly after a type1
     * header.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val previousItem = adapter.getItemOrNull(position - 1) as? UniversalRvData
        return when {
            previousItem is ZGarraniaHeaderSnippetType1Data && currentItem is FImageTextSnippetDataType19 &&
                    currentItem.cornerRadius == 0 -> false

            else -> null
        }
    }
}
