/*
 * On an adapter refresh, collapses every FImageTextSnippetDataType17 item except the selected one,
 * then redraws the whole list. The snippets list is stored but not read here.
 */
package com.elnenor.uikit.utils

import ui.callbacks.AdapterRefreshListener
import com.elnenor.uikit.torlaNia.type17.FImageTextSnippetDataType17
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class SnippetCollapseListener(
    private val snippets: List<UniversalRvData>,
    private val selectedData: UniversalRvData
) : AdapterRefreshListener {
    override fun onAdapterRefresh(adapter: UniversalAdapter, isRenderingItems: Boolean?) {
        // The cast gives null when the selected item is another type. Every type-17 item then
        // differs from it and collapses. The != check compares with equals.
        val selectedSnippet = selectedData as? FImageTextSnippetDataType17
        adapter.items.forEach {
            if (it is FImageTextSnippetDataType17 && it != selectedSnippet)
                it.isExpanded = false
        }
        adapter.notifyDataSetChanged()
    }
}
