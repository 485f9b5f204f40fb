package com.elnenor.fitsosports.newbooking.booking.slot

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d_2
import com.elnenor.fitsosports.newbooking.booking.slot.data.ZSlotData

class SlotItemSwipeCallback(private val slotsTabFragment: SlotsTabFragment) : d_2() {

    override fun f(viewHolder: RecyclerView.ViewHolder): Boolean {
        // True only for holders whose f equals the index of ZSlotData. The !! throws if adapter is
        // null.
        return viewHolder.f == slotsTabFragment.adapter!!.getTypeIndex(
            ZSlotData::class.java)
    }
}
