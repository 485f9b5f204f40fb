/*
 * On refresh, finds an anchor position and rewrites the items just after it: it removes
 * countOfItemsToRemove items starting one past the anchor, then inserts itemsToBeAdded at that
 * same position.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener

data class AdapterUpdateDataProvider(
    val itemsToBeAdded: List<UniversalRvData>?,
    val indexData: UniversalRvData?,
    val countOfItemsToRemove: Int,
    val index: Int? = null
) : AdapterRefreshListener {
    override fun onAdapterRefresh(adapter: UniversalAdapter, refresh: Boolean?) {
        // indexOf returns -1, not null, when indexData is not in the adapter, so index is used
        // only when indexData itself is null.
        val indexItem = indexData?.let {
            adapter.items.indexOf(it)
        } ?: index ?: -1
        indexItem.takeIf { it != -1 }?.let {
            // Example: with the anchor at 3 and countOfItemsToRemove 2, positions 4 and 5 are
            // removed and the new list is inserted from position 4.
            val insertIndex = it + 1
            adapter.removeItemRange(insertIndex, countOfItemsToRemove)
            itemsToBeAdded?.let { items ->
                adapter.insertItems(items, insertIndex)
            }
        }
    }
}
