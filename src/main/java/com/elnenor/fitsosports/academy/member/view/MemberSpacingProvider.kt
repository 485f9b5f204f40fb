/*
 * Supplies item decoration answers for the member list: position 0 reports a divider above, and
 * every other query returns null for all positions, leaving that value unspecified.
 */
package com.elnenor.fitsosports.academy.member.view

import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class MemberSpacingProvider(adapter: UniversalAdapter) : RvItemDecorator {
    override fun hasDividerAbove(position: Int): Boolean? {
        return if (position == 0) true else null
    }

    override fun hasDividerBelow(position: Int): Boolean? = null

    override fun isLineSeparator(position: Int): Boolean? = null

    override fun getItemSpacing(position: Int): Int? = null

    override fun getTopPadding(position: Int): Int? = null

    override fun getBottomPadding(position: Int): Int? = null
}
