/*
 * Supplies per-position decoration for a refund list. The last item gets size_100 spacing and a
 * divider below, and the first item gets a divider above. Every other position and query returns
 * null.
 */
package com.elnenor.fitsosports.refund

import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class RefundSpacingConfig(val adapter: UniversalAdapter) : RvItemDecorator {
    override fun getItemSpacing(position: Int): Int? {
        // itemCount is read on each call, so the last position follows the adapter's current size:
        // with 3 items only position 2 matches. With an empty adapter the target is -1 and no
        // position matches.
        return if (position == adapter.itemCount - 1) AppResources.getDimensionPixelSize(R.dimen.size_100) else null
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        return if (position == adapter.itemCount - 1) true else null
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        return if (position == 0) true else null
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun isLineSeparator(position: Int): Boolean? {
        return null
    }
}
