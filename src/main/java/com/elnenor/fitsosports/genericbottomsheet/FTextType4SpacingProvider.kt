/*
 * Spacing rules for a RecyclerView decorator that apply only between two consecutive
 * FTextSnippetDataType4 items: the upper item gets macro spacing and a divider below. Every other
 * hook returns null.
 */
package com.elnenor.fitsosports.genericbottomsheet

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class FTextType4SpacingProvider(private val adapter: UniversalAdapter) : RvItemDecorator {

    /**
     * Example: if the items at positions 2 and 3 are both FTextSnippetDataType4, position 2 gets
     * the macro spacing in pixels. At the last position the lookup of position + 1 finds no
     * FTextSnippetDataType4, so the result is null.
     */
    override fun getItemSpacing(position: Int): Int? {
        val data = Pair(adapter.getItemOrNull(position),
                adapter.getItemOrNull(position + 1))
        return if(data is Pair<UniversalRvData?,UniversalRvData?>
                && data.first is FTextSnippetDataType4
                && data.second is FTextSnippetDataType4) return AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        else null
    }

    /**
     * Uses the same pairing test as getItemSpacing, so the spacing and the divider always come
     * together; the result is true or null, never false.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val data = Pair(adapter.getItemOrNull(position),
                adapter.getItemOrNull(position + 1))
        return if(data is Pair<UniversalRvData?,UniversalRvData?>
                && data.first is FTextSnippetDataType4
                && data.second is FTextSnippetDataType4) return true
        else null
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        return null
    }

    override fun isLineSeparator(position: Int): Boolean? {
        return null
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }
}
