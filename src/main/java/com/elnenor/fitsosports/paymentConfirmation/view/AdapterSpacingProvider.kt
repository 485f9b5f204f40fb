/*
 * Supplies per-position spacing rules for a RecyclerView item decorator built around the given
 * adapter; only the adapter's last position gets a value, the size_50 dimension in pixels, while
 * every other position and every other query returns null.
 */
package com.elnenor.fitsosports.paymentConfirmation.view

import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class AdapterSpacingProvider(
    private val adapter: UniversalAdapter
) : RvItemDecorator {
    override fun getItemSpacing(position: Int): Int? {
        // Extra spacing only after the last item
        return when (position) {
            // itemCount is read on each call, so the matched position follows the adapter's
            // current size; an empty adapter gives -1, which no position matches.
            adapter.itemCount - 1 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_50)
            }
            else -> null
        }
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }

    override fun isLineSeparator(position: Int): Boolean? {
        return null
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        return null
    }
}
