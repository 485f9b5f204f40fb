/*
 * Supplies spacing and divider rules for image-text lists, reading items through
 * AdapterItemUtils.getItemAt on adapter.items. A null previous item from that lookup is what the
 * divider-above rules test for. Each when either returns early on a match or falls through to
 * null. Padding and line-separator queries always return null.
 */
package com.elnenor.uikit.organisms.snippets.helper

import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.elnenor.uikit.organisms.snippets.imagetext.type41.ZImageTextSnippetDataType41
import com.elnenor.uikit.organisms.snippets.imagetext.v2Type31.V2ImageTextSnippetDataType31
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.TitleRvData
import utils.AdapterItemUtils

class ZImageTextSpacingHelper(private val adapter: UniversalAdapter) : RvItemDecorator {

    override fun getTopPadding(position: Int): Int? = null

    override fun getBottomPadding(position: Int): Int? = null

    /**
     * Every title item gets size_24 regardless of its neighbours, and all other items get null.
     */
    override fun getItemSpacing(position: Int): Int? {
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        val nextItem = AdapterItemUtils.getItemAt(adapter.items, position + 1)
        val prevItem = AdapterItemUtils.getItemAt(adapter.items, position - 1)
        return when {
            currentItem is TitleRvData -> {
                AppResources.getDimensionPixelOffset(R.dimen.size_24)
            }

            else -> null
        }
    }

    /**
     * Two consecutive type41 items get no divider between them. Anything else falls out of the
     * when and returns null.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val nextItem = AdapterItemUtils.getItemAt(adapter.items, position + 1)
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        when {
            currentItem is ZImageTextSnippetDataType41 && nextItem is
                    ZImageTextSnippetDataType41 -> return false
        }
        return null
    }

    /**
     * Type31, v2 type24 and type35 items get a divider above only when the previous lookup is
     * null. A type41 also gets one after another type41 or a title, so each item in a run of
     * type41 rows is marked.
     */
    override fun hasDividerAbove(position: Int): Boolean? {
        val prevItem = AdapterItemUtils.getItemAt(adapter.items, position - 1)
        val currentItem = AdapterItemUtils.getItemAt(adapter.items, position)
        when {
            currentItem is V2ImageTextSnippetDataType31 && prevItem == null -> return true

            currentItem is ZV2ImageTextSnippetDataType24 && prevItem == null -> return true

            // when item snippet is first view holder
            currentItem is ImageTextSnippetDataType35 && prevItem == null -> return true

            currentItem is ZImageTextSnippetDataType41 && (prevItem == null
                    || prevItem is ZImageTextSnippetDataType41
                    || prevItem is TitleRvData) -> return true
        }

        return null
    }

    override fun isLineSeparator(position: Int): Boolean? = null
}
