/*
 * Extends category selection with a second pass over top-level adapter items, run after the base
 * update. When the target is flagged single-selectable, every other SelectableCategoryData gets
 * the target's isSelected, or true if that is null. Otherwise, once the target is deselected,
 * items flagged single-selectable are cleared and notified.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.data.interfaces.SelectableCategoryData
import com.elnenor.uikit.data.interfaces.SingleSelectableItem
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class SingleSelectionUpdater(private val selectableCategory: SelectableCategoryData) : CategorySelectionUpdater(selectableCategory) {
    override fun onAdapterRefresh(adapter: UniversalAdapter, toggle: Boolean?) {
        super.onAdapterRefresh(adapter, toggle)
        if (selectableCategory is SingleSelectableItem && selectableCategory.isSingleSelectableItem == true) {
            adapter.items.forEachIndexed { index, item ->
                if (item is SelectableCategoryData) {
                    if (item.id != selectableCategory.id) {
                        item.isSelected = selectableCategory.isSelected ?: true
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        } else {
            // This branch changes items only when the target's isSelected is exactly false; items
            // nested inside HorizontalRvData rows are not visited by this pass.
            adapter.items.forEachIndexed { index, item ->
                if (item is SingleSelectableItem && item.isSingleSelectableItem == true && selectableCategory.isSelected == false) {
                    if (item is SelectableCategoryData && item.isSelected == true) {
                        item.isSelected = false
                    }
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
