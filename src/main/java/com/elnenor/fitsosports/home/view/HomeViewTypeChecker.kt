/*
 * Item animator for the home list: when an item changes, RecyclerView may reuse the existing view
 * holder only for the adapter's FImageTextSnippetDataType15 view type, and other types animate
 * through a separate holder.
 */
package com.elnenor.fitsosports.home.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.torlaNia.type15.FImageTextSnippetDataType15

class HomeViewTypeChecker(private val fragment: HomeFragment) : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder):
            Boolean = viewHolder.itemViewType == fragment.adapter.getTypeIndex(
        FImageTextSnippetDataType15::class.java)
}
