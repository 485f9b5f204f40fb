package com.elnenor.fitsosports.newbooking.booking.slot

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData

class SlotItemSwipeCallback(private val slotsTabFragment: SlotsTabFragment) : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        // True only for holders whose view type equals the index of ZSlotData. The !! throws if
        // adapter is null.
        return viewHolder.itemViewType == slotsTabFragment.adapter!!.getTypeIndex(
            ZSlotData::class.java)
    }
}
