/*
 * Decides dividers, item spacing and top padding for the bookings RecyclerView from the item at a
 * position and, for some rules, the item after it. getItemOrNull makes the item after the last
 * position null, so no pair rule matches there. Each method returns null where no rule applies,
 * and getBottomPadding and isLineSeparator always do.
 */
package com.elnenor.fitsosports.bookingsList.view

import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.filter.ZTabSnippetType2PillsData
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.typeX.V2ImageTextSnippetDataType34
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR

class ListSpacingProvider(private val adapter: UniversalAdapter) : RvItemDecorator {

    /**
     * A divider goes below every type-35 and type-34 item, and below a pill row directly followed
     * by a type-35 item. For example, [pills, 35, 35] gives true at positions 0, 1 and 2.
     */
    override fun hasDividerBelow(position: Int): Boolean? {

        val item = adapter.getItemOrNull(position)
        val nextItem = adapter.getItemOrNull(position + 1)
        return when {
            item is ZTabSnippetType2PillsData && nextItem is ImageTextSnippetDataType35 -> {
                true
            }

            item is ImageTextSnippetDataType35 -> {
                true
            }

            item is V2ImageTextSnippetDataType34 -> {
                true
            }

            else -> null
        }
    }

    /**
     * Together with hasDividerBelow, this gives a type-34 item a divider on both sides.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        return when (adapter.getItemOrNull(position)) {
            is V2ImageTextSnippetDataType34 -> {
                true
            }
            else -> null
        }
    }

    /**
     * For example, [pills, 35] gives size_70 at 0, and [header, 35] gives size_40 at 0. Any
     * type-35 item gives size_40 itself. A header followed by anything else gives null.
     */
    override fun getItemSpacing(position: Int): Int? {
        val item = adapter.getItemOrNull(position)
        val nextItem = adapter.getItemOrNull(position + 1)

        return when {
            item is ZTabSnippetType2PillsData && nextItem is ImageTextSnippetDataType35 -> {
                AppResources.getDimensionPixelOffset2(R.dimen.size_70)
            }
            item is SectionHeaderVR.Data && nextItem is ImageTextSnippetDataType35 -> {
                AppResources.getDimensionPixelOffset2(R.dimen.size_40)
            }
            item is ImageTextSnippetDataType35 -> {
                AppResources.getDimensionPixelOffset2(R.dimen.size_40)
            }
            else -> null
        }
    }

    /**
     * Only section headers get top padding, size_24.
     */
    override fun getTopPadding(position: Int): Int? {
        return when (adapter.getItemOrNull(position)) {
            is SectionHeaderVR.Data -> {
                AppResources.getDimensionPixelOffset2(R.dimen.size_24)
            }
            else -> null
        }
    }

    override fun getBottomPadding(position: Int): Int? = null

    override fun isLineSeparator(position: Int): Boolean? = null
}
