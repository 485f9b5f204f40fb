/*
 * Tells the cart list's item decorator, row by row, about dividers, line separators and extra
 * spacing by checking the types of adapter items at and after a position. Each hook returns null
 * for every case it does not decide, and the divider-below and padding hooks never decide any.
 */
package com.elnenor.fitsosports.cartPage.view

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1.CartImageTextTypeData
import com.elnenor.uikit.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data
import utils.AdapterItemUtils

class CartSpacingConfig(val adapter: UniversalAdapter) : RvItemDecorator {
    override fun hasDividerAbove(position: Int): Boolean? {
        // Only the first row is pinned to having no divider above.
        return if (position == 0) false else null
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        return null
    }

    override fun isLineSeparator(position: Int): Boolean? {
        val item = adapter.getItemOrNull(position)
        // Type checks run in order: cart image-text rows are separators, type-26 rows are not,
        // then any SnippetConfigSeparatorType value returns true, LINE or another; all other items
        // give null.
        return if (item is CartImageTextTypeData) {
            true
        } else if (item is ImageTextSnippetDataType26) {
            false
        } else {
            if (item is SnippetConfigSeparatorType && item == SnippetConfigSeparatorType.LINE) {
                true
            } else {
                if (item is SnippetConfigSeparatorType) true else null
            }
        }
    }

    override fun getItemSpacing(position: Int): Int? {
        val currentData = AdapterItemUtils.getOrNull(adapter.items, position)
        val nextData = AdapterItemUtils.getOrNull(adapter.items, position + 1)

        // Micro spacing goes only under a TextSnippetType2Data directly followed by an
        // FTextSnippetDataType4; for items [text2, ftext4, text2] only position 0 gets it.
        return if (currentData is TextSnippetType2Data && nextData is FTextSnippetDataType4) {
            AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        } else {
            null
        }
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun getTopPadding(position: Int): Int? {
        return null
    }
}
