/*
 * Gives the vertical list's item decoration its few fixed rules: no line separator for a nested
 * vertical list, a divider above the first item, and none below a type 4 text snippet at the end.
 * Every other answer is null, which leaves that decision to the caller.
 */
package com.elnenor.uikit.organisms.snippets.verticallist

import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class VerticalListSpacingProvider(
    private val adapter: UniversalAdapter
): RvItemDecorator {
    override fun isLineSeparator(position: Int): Boolean? {
        if (adapter.getItemOrNull(position) is VerticalListType1Data) {
            return false
        }
        return null
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        if (position == 0) {
            return true
        }
        return null
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        val firstItem = adapter.getItemOrNull(position)
        // Looks one item past the current one; a null here marks the last position, as for
        // position 2 of three items.
        val secondItem = adapter.getItemOrNull(position + 1)
        // No divider under a type 4 text snippet that is the last item
        if (firstItem is FTextSnippetDataType4 && secondItem == null) {
            return false
        }
        return null
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun getItemSpacing(position: Int): Int? {
        return null
    }

}
