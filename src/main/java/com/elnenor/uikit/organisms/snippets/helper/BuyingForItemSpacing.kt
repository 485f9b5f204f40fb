/*
 * Supplies divider, padding and spacing answers for a list of BuyingForItemData rows. The first
 * item gets a divider above and size_20 of top padding, and every item gets a divider below. A
 * BuyingForItemData followed by a ZTextViewItemRendererData gets micro spacing, and the last item
 * gets size_100.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ztextview.ZTextViewItemRendererData
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.utils.AppResources.getDimensionPixelOffset as dimen
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class BuyingForItemSpacing(val adapter: UniversalAdapter) : RvItemDecorator {

    override fun hasDividerAbove(position: Int): Boolean? {
        return if (position == 0) {
            true
        } else {
            // For every position after the first, null is returned rather than false.
            null
        }
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        return true
    }

    override fun getTopPadding(position: Int): Int? {
        return if (position == 0) {
            dimen(R.dimen.size_20)
        } else {
            null
        }
    }

    override fun isLineSeparator(position: Int): Boolean? = null

    override fun getBottomPadding(position: Int): Int? = null

    override fun getItemSpacing(position: Int): Int? {
        val currentItem = adapter.items.getOrNull(position)
        val nextItem = adapter.items.getOrNull(position + 1)

        return when {
            // This check comes first, so a BuyingForItemData in the last position gets size_100,
            // never the micro gap.
            position == adapter.itemCount - 1 -> {
                dimen(R.dimen.size_100)
            }
            currentItem is BuyingForItemData && nextItem is ZTextViewItemRendererData -> {
                dimen(R.dimen.sushi_spacing_micro)
            }
            else -> {
                null
            }
        }
    }
}
