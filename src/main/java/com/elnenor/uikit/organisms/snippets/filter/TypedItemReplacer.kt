/*
 * On adapter refresh, swaps each IdentifiableItem whose runtime simple class name equals type. The
 * one whose non-null id matches item.id gets selectedReplacement, and all others of that type get
 * defaultReplacement.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener
import ui.callbacks.IdentifiableItem

class TypedItemReplacer(
    private val selectedReplacement: Any?,
    private val defaultReplacement: Any?,
    private val type: String,
    private val item: IdentifiableItem
) : AdapterRefreshListener {
    override fun onAdapterRefresh(adapter: UniversalAdapter, toggle: Boolean?) {
        adapter.items.forEachIndexed { index, data ->
            (data as? IdentifiableItem)?.apply {
                // Only the simple name is compared, so same-named classes from different packages
                // both match. A null replacement leaves the item in place.
                if (this::class.java.simpleName == type) {
                    if (id != null && id == item.id) {
                        // The adapter holds only UniversalRvData; any other replacement is skipped.
                        (selectedReplacement as? UniversalRvData)?.let { adapter.setItemAt(index, it) }
                    } else {
                        (defaultReplacement as? UniversalRvData)?.let { adapter.setItemAt(index, it) }
                    }
                }
            }
        }
    }
}
