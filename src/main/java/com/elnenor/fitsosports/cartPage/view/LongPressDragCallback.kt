package com.elnenor.fitsosports.cartPage.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2

class LongPressDragCallback : d_2() {
    /**
     * This returns true for every view holder, whatever its position or type.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
