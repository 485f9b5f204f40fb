package com.elnenor.uikit.utils.rv.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.utils.rv.viewrenderer.RecycleCallback
import com.elnenor.uikit.utils.rv.viewrenderer.ViewHolderActions


/**
 * Adapter which manages a list of ITEM items and delegates binding to the sub-classes.
 */
abstract class ItemListAdapter<ITEM, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val items = ArrayList<ITEM>()

    /**
     * @return the number of items managed by the adapter.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replace items managed by this adapter.
     */
    fun replaceItems(newItems: List<ITEM>) {
        // An empty list leaves the current items untouched; clearItems() is the way to empty the
        // adapter.
        if (newItems.isNotEmpty()) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Replace an item at a specific position generally to represent an item was modified
     * @param index, item's index
     * @param item, new item
     */
    fun setItemAt(index: Int, item: ITEM) {
        if (index > -1 && index < itemCount) {
            items[index] = item
            notifyItemRangeChanged(index, 1)
        }
    }

    /**
     * Replace an existing item by finding it in the list
     * @param item, new item
     */
    open fun updateItem(item: ITEM) {
        if (items.isNotEmpty()) {
            // indexOf matches by equals(), so the passed item must compare equal to the stored
            // one, and the stored instance is then replaced by the passed one.
            val itemIndex = items.indexOf(item)
            if (itemIndex >= 0) {
                setItemAt(itemIndex, item)
            }
        }
    }

    /**
     * This method generates impression related events.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        // adapterPosition is NO_POSITION (-1) while an update is pending and can be past the end
        // after removals, so check it before indexing.
        if (holder.adapterPosition >= items.size || holder.adapterPosition == RecyclerView.NO_POSITION)
            return

        val item = items[holder.adapterPosition]
        if (item is Trackable) {
            if (item.shouldTrack())
                item.trackImpression(holder.adapterPosition)
        }

        // notify holders that they are now attached
        if (holder is ViewHolderActions)
            holder.onRefresh()
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        if (holder is ViewHolderActions)
            holder.onReset()
    }

    override fun onViewRecycled(holder: VH) {
        if (holder is RecycleCallback)
            holder.onHolderRecycled(holder)
    }

    /**
     * Adds an item to the existing items at [index]
     * @param item Item to be added
     * @param index Index at which to add the item, by default it would be
     * inserted to the bottom of the feed.
     */
    fun insertItem(
        item: ITEM,
        index: Int = this.items.size
    ) {
        if (index < 0 || index > itemCount)
            return

        if (index == itemCount)
            this.items.add(item)
        else
            this.items.add(index, item)

        notifyItemRangeInserted(index, 1)
    }

    fun insertItems(list: List<ITEM>, index: Int = this.items.size) {
        if (list.isNotEmpty() && index >= 0 && index <= itemCount) {
            if (index == itemCount)
                this.items.addAll(list)
            else
                this.items.addAll(index, list)

            notifyItemRangeInserted(index, list.size)
        }
    }

    fun clearItems() {
        if (this.items.isNotEmpty()) {
            this.items.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Get an item or null at a specific index.
     */
    fun getItemOrNull(index: Int): ITEM? {
        return if (index in 0 until itemCount)
            items[index]
        else
            null
    }

    /**
     * Get an item at a specific index
     */
    fun getItem(index: Int): ITEM {
        // Unlike getItemOrNull, an index outside 0 until itemCount throws
        // IndexOutOfBoundsException.
        return items[index]
    }

    /**
     * Removes an item at a specific index
     */
    fun removeItemAt(index: Int) {
        if (items.isEmpty())
            return
        if (index < itemCount && index >= 0) {
            items.removeAt(index)
            notifyItemRangeRemoved(index, 1)
        }
    }

    fun removeItemRange(start: Int, count: Int) {
        if (start > -1 && count > 0 && start + count <= itemCount) {
            for (i in start until (start + count)) {
                // Each removal shifts later items down by one, so removing at start count times
                // deletes start..start+count-1. For example, start 2 and count 3 on six items
                // removes the old indices 2, 3 and 4.
                items.removeAt(start)
            }
            notifyItemRangeRemoved(start, count)
        }
    }
}
