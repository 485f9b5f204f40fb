/*
 * Applies a one-of-a-category selection to the items of a UniversalAdapter when the adapter is
 * refreshed. onAdapterRefresh walks the top-level items and opens HorizontalRvData rows. It hands
 * each item to updateItemSelection, which compares the item with the held selectableCategoryData
 * and flips isSelected. Subclasses can override either step.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener

open class CategorySelectionUpdater(
    val selectableCategoryData: SelectableCategoryData,
    val notifyAdapter: Boolean = true
) : AdapterRefreshListener {
    override fun onAdapterRefresh(
        adapter: UniversalAdapter,
        toggle: Boolean?
    ) {
        // Items nested in a HorizontalRvData are passed with the row's own index, so any change
        // notifies the whole row. A null toggle counts as false.
        adapter.items.forEachIndexed { index, item ->
            if (item is HorizontalRvData) {
                item.horizontalListItems?.forEach {
                    updateItemSelection(it, index, adapter, toggle ?: false)
                }
            } else {
                updateItemSelection(item, index, adapter, toggle ?: false)
            }
        }
    }

    open fun updateItemSelection(
        item: UniversalRvData,
        index: Int,
        adapter: UniversalAdapter,
        toggle: Boolean
    ) {
        // Items of other categories are never touched. Example: A is selected and B is the target.
        // With toggle false, B is selected and A cleared. With toggle true and B already selected,
        // B is cleared.
        if (item is SelectableCategoryData) {
            if (item.categoryId == selectableCategoryData.categoryId) {
                if (toggle && item.id == selectableCategoryData.id && item.isSelected == true) {
                    item.isSelected = false
                    if (notifyAdapter) {
                        adapter.notifyItemRangeChanged(index, 1, null)
                    }
                } else if (item.id == selectableCategoryData.id) {
                    item.isSelected = true
                    if (notifyAdapter) {
                        adapter.notifyItemRangeChanged(index, 1, null)
                    }
                } else if (item.isSelected == true) {
                    item.isSelected = false
                    if (notifyAdapter) {
                        adapter.notifyItemRangeChanged(index, 1, null)
                    }
                }
            }
        }
    }
}
