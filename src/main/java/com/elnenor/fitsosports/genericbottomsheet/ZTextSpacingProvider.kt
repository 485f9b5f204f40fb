/*
 * Spacing rules for a RecyclerView decorator: a divider between consecutive
 * ZTextViewItemRendererData items, loose top padding for an FTextSnippetDataType10 in first place,
 * and a divider above position 0. Item spacing, bottom padding and line separators are never set.
 */
package com.elnenor.fitsosports.genericbottomsheet

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.torlaNia.textType.type10.FTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import utils.AdapterItemUtils

class ZTextSpacingProvider(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun getItemSpacing(position: Int) = null

    override fun hasDividerBelow(position: Int): Boolean? {
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        val nextItem = AdapterItemUtils.getItemAt(adapter.items, position + 1)
        // Example: if positions 4 and 5 both hold ZTextViewItemRendererData, position 4 gets a
        // divider below. The result is true or null, never false.
        return if (currentItem is ZTextViewItemRendererData && nextItem is ZTextViewItemRendererData) true else null
    }

    override fun getTopPadding(position: Int): Int? {
        val data = adapter.getItemOrNull(position)
        if (position == 0
            && data is FTextSnippetDataType10
        ) return AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun isLineSeparator(position: Int): Boolean? {
        return null
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        val preItem = AdapterItemUtils.getItemAt(adapter.items, position - 1)
        // Depends only on the position, so the first row gets a divider above whatever its item
        // is.
        return if (position == 0) true else null
    }
}
