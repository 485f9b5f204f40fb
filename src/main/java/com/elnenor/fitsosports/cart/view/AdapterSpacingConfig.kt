/*
 * Decides separators, padding, item spacing and dividers for each row of a RecyclerView by
 * checking the snippet data type at that position, and sometimes at the next one, in the
 * UniversalAdapter. Each method gives a concrete value only for the cases it recognises and
 * returns null for every other case. CartFragment wraps an instance in
 * HomeSpacingConfigurationExtensionProvider together with the adapter it reads from.
 */
package com.elnenor.fitsosports.cart.view

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.textType.type4.FTextSnippetDataType4
import com.elnenor.uikit.torlaNia.type24.GarraniaImageTextSnippetDataType24
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.TextSnippetType2Data

class AdapterSpacingConfig(
    val adapter: UniversalAdapter
) : RvItemDecorator {
    /**
     * Type-24 image-text items are never line separators and edit-input items always are. A
     * separator-type item counts only when it equals LINE, and anything else, including a null
     * item, yields null.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        return when (val item = adapter.getItemOrNull(position)) {
            is GarraniaImageTextSnippetDataType24 -> false
            is SnippetConfigSeparatorType -> if (item == SnippetConfigSeparatorType.LINE) true else null
            is ZCustomEditInputTextData -> true
            else -> null
        }
    }

    override fun getTopPadding(position: Int): Int? {
        val item = adapter.getItemOrNull(position)
        val nextItem = adapter.getItemOrNull(position + 1)
        // Only the first row gets top padding, the extra spacing dimension, and every later
        // position returns null.
        return if (position == 0) AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else null
    }

    override fun getBottomPadding(position: Int): Int? {
        return null
    }

    override fun getItemSpacing(position: Int): Int? {
        val item = adapter.getItemOrNull(position)
        val nextItem = adapter.getItemOrNull(position + 1)
        return when {
            // The micro gap applies only when a TextSnippetType2Data is directly followed by an
            // FTextSnippetDataType4. For the last row, position + 1 gives a null next item, so the
            // result is null.
            item is TextSnippetType2Data && nextItem is FTextSnippetDataType4 -> AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            else -> null
        }
    }

    override fun hasDividerAbove(position: Int): Boolean? {
        val item = adapter.getItemOrNull(position)
        return when {

            // Order matters here: position 0 gets a divider above even when it is a type-24 item,
            // because this branch is checked first.
            position == 0 -> true
            item is GarraniaImageTextSnippetDataType24 -> false

            else -> null

        }
    }

    override fun hasDividerBelow(position: Int): Boolean? {
        val item = adapter.getItemOrNull(position)
        val nextItem = adapter.getItemOrNull(position + 1)
        return when {
            // Checking both the item and the next item keeps a type-24 item free of dividers on
            // both sides, because the row before it also returns false here.
            item is GarraniaImageTextSnippetDataType24 -> false
            nextItem is GarraniaImageTextSnippetDataType24 -> false
            else -> null
        }
    }
}
