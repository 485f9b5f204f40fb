package com.elnenor.fitsosports.bookingSlots.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

// Item animator whose reuse check passes for every view holder
class AlwaysReuseItemAnimator : DefaultItemAnimator() {
    /**
     * The holder is never inspected, so every item gets the same answer.
     */
    override fun canReuseUpdatedViewHolder(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
