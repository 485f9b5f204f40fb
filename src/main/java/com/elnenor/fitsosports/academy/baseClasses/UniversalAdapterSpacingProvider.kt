/*
 * Gives spacing and divider overrides for list items by checking each item's data type and, for
 * some rules, the type of the item that follows. Null from any method means this provider gives no
 * value for that position.
 */
package com.elnenor.fitsosports.academy.baseClasses

import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.customeditinput.ZCustomEditInputTextData
import com.elnenor.uikit.organisms.snippets.helper.RvItemDecorator
import com.elnenor.uikit.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.elnenor.uikit.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.HorizontalTitleRvData
import com.elnenor.uikit.utils.rv.data.TitleRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class UniversalAdapterSpacingProvider(private val adapter: UniversalAdapter): RvItemDecorator {

    /**
     * Reads the item and its successor; at the last position getItemOrNull gives a null successor,
     * so the two-item rules cannot match. For example, an ImageTextSnippetDataType30 followed by a
     * TitleRvData gets dimen_0, and a V2ImageTextSnippetDataType10 gets size_20 whatever follows
     * it.
     */
    override fun getItemSpacing(position: Int): Int? {

        val data = adapter.getItemOrNull(position) as? UniversalRvData
        val next: UniversalRvData? = adapter.getItemOrNull(position + 1) as? UniversalRvData

        return when {

            data is ImageTextSnippetDataType30 &&
                    next is TitleRvData -> AppResources.getDimensionPixelOffset(R.dimen.dimen_0)

            data is V2ImageTextSnippetDataType10 ->
                AppResources.getDimensionPixelOffset(R.dimen.size_20)

            // Uses a raw resource id rather than an R constant.
            data is ZV2ImageTextSnippetDataType24 &&
                    next is HorizontalTitleRvData ->
                AppResources.getDimensionPixelOffset(2131166844)
            else -> null
        }
    }


    /**
     * Returns true only for ZCustomEditInputTextData items.
     */
    override fun isLineSeparator(position: Int): Boolean? {
        val data = adapter.getItemOrNull(position) as? UniversalRvData

        if (data is ZCustomEditInputTextData) {
            return true
        }
        return null
    }

    /**
     * Matches the same three cases as getItemSpacing, so every item given a custom gap there also
     * gets a divider below.
     */
    override fun hasDividerBelow(position: Int): Boolean? {
        val data = adapter.getItemOrNull(position) as? UniversalRvData
        val next: UniversalRvData? = adapter.getItemOrNull(position + 1) as? UniversalRvData

        when {
            data is ImageTextSnippetDataType30 &&
                    next is TitleRvData -> return true

            data is V2ImageTextSnippetDataType10 -> return true

            data is ZV2ImageTextSnippetDataType24 &&
                    next is HorizontalTitleRvData -> return true

        }

        return null
    }

    /**
     * These three always return null, leaving the values at those positions unset by this
     * provider.
     */
    override fun hasDividerAbove(position: Int): Boolean? {

        return null
    }

    override fun getBottomPadding(position: Int): Int? {

        return null
    }

    override fun getTopPadding(position: Int): Int? {

        return null
    }
}
