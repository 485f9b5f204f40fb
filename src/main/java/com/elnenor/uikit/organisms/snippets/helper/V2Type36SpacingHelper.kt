/*
 * Adds a single rule: a type36 item at position 0 gets a divider above, read through
 * AdapterItemUtils.getItemAt on adapter.items. Every other query and position returns null.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.uikit.organisms.snippets.imagetext.v2_type36.V2ImageTextSnippetDataType36
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import utils.AdapterItemUtils

class V2Type36SpacingHelper(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun getBottomPadding(position: Int): Int? = null

    override fun getTopPadding(position: Int): Int? = null

    /**
     * The position check and the type check must both hold, so a type36 item further down the list
     * gets null.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        return when {
            position == 0 && currentItem is V2ImageTextSnippetDataType36 -> true
            else -> null
        }
    }

    override fun hasDividerBelow(position: Int): Boolean? = null

    override fun getItemSpacing(position: Int): Int? = null

    override fun isLineSeparator(position: Int): Boolean? = null
}
