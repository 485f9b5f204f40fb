/*
 * Supplies divider, separator and spacing answers for image-text lists by comparing the item at a
 * position with its previous or next neighbour. Neighbours are read through adapter.getItemOrNull
 * with a safe cast. Several rules compare an item for equality with SnippetConfigSeparatorType
 * constants instead of checking its type. In each when the first matching branch wins, and the
 * padding and divider-below queries always return null.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.torlaNia.type3.FImageTextSnippetDataType3
import com.elnenor.uikit.torlaNia.type4.FImageTextSnippetDataType4
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.SectionHeaderVR

class ImageTextSnippetSpacingHelper(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun getBottomPadding(position: Int): Int? = null

    override fun getTopPadding(position: Int): Int? = null

    override fun hasDividerBelow(position: Int): Boolean? = null

    /**
     * An item equal to LINE gets a divider above, as does a type4 item unless the item before it
     * equals MEDIUM. Every other position returns false.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val previousItem = adapter.getItemOrNull(position - 1) as? UniversalRvData
        return when {
            currentItem == SnippetConfigSeparatorType.LINE -> true
            currentItem is FImageTextSnippetDataType4 &&
                    previousItem != SnippetConfigSeparatorType.MEDIUM -> true

            else -> false
        }
    }

    /**
     * Type10 and type3 items never draw a line separator. A type4 item draws none unless the next
     * item equals MEDIUM, in which case null is returned.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val nextItem = adapter.getItemOrNull(position + 1) as? UniversalRvData
        return when {
            currentItem is V2ImageTextSnippetDataType10 -> false
            currentItem is FImageTextSnippetDataType4 &&
                    nextItem != SnippetConfigSeparatorType.MEDIUM -> false
            currentItem is FImageTextSnippetDataType3 -> false

            else -> null
        }
    }

    /**
     * Example: a type10 item at position 9 of ten items gets size_50, and a type30 before a MEDIUM
     * separator gets size_28. A separator before a title or a section header gets size_20.
     */
    override fun getItemSpacing(position: Int): Int? {
        val currentItem = adapter.getItemOrNull(position) as? UniversalRvData
        val nextItem = adapter.getItemOrNull(position + 1) as? UniversalRvData
        return when {
            currentItem is V2ImageTextSnippetDataType10 && position == adapter.itemCount - 1 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_50)
            }

            currentItem is ImageTextSnippetDataType30 && nextItem ==
                    SnippetConfigSeparatorType.MEDIUM -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_28)
            }

            currentItem is SectionHeaderVR.Data && nextItem is TitleRvData -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_28)
            }
            currentItem is SnippetConfigSeparatorType && nextItem is TitleRvData -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_20)
            }
            currentItem is TitleRvData && nextItem is ImageTextSnippetDataType30 -> {
                AppResources.getDimensionPixelOffset(R.dimen.size18)
            }
            currentItem is SnippetConfigSeparatorType &&
                    nextItem is SectionHeaderVR.Data -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_20)
            }

            else -> null
        }
    }
}
