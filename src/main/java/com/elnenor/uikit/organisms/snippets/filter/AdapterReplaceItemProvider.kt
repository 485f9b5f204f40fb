/*
 * When the adapter refreshes, puts the stored item in place of the first adapter item whose
 * IdentifiableItem id matches identifiable's id, if that item is a UniversalRvData.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener
import ui.callbacks.IdentifiableItem

class AdapterReplaceItemProvider(val item: Any?, val identifiable: IdentifiableItem) : AdapterRefreshListener {
    override fun onAdapterRefresh(adapter: UniversalAdapter, refresh: Boolean?) {
        val indexItem = adapter.items.indexOfFirst {
            (it as? IdentifiableItem)?.id == identifiable.id
        }
        // The adapter holds only UniversalRvData, so any other item leaves it unchanged.
        val newItem = item as? UniversalRvData ?: return
        // indexOfFirst gives -1 when no item matches, so the adapter is left unchanged.
        indexItem.takeIf { it >= 0 }?.let {
            adapter.setItemAt(it, newItem)
        }
    }
}
