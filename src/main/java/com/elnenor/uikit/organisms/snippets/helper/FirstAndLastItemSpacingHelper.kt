/*
 * Marks the list boundaries for an adapter: the first position gets a divider above, and the last
 * gets a divider below plus spacing from size_100. Every other query returns null. The position
 * checks read adapter.itemCount on each call, so they follow changes to the list.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class FirstAndLastItemSpacingHelper(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun hasDividerBelow(position: Int): Boolean? {
        return when {
            position == adapter.itemCount - 1 -> true
            else -> null
        }
    }

    override fun getItemSpacing(position: Int): Int? {
        return when {
            position == adapter.itemCount - 1 ->
                AppResources.getDimensionPixelOffset(R.dimen.size_100)
            else -> null
        }
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        return when {
            position == 0 -> true
            else -> null
        }
    }

    override fun getBottomPadding(position: Int): Int? = null

    override fun getTopPadding(position: Int): Int? = null

    override fun isLineSeparator(position: Int): Boolean? = null
}
