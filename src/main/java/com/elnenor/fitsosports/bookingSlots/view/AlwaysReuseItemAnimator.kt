package com.elnenor.fitsosports.bookingSlots.view

import androidx.recyclerview.widget.RecyclerView

// Item animator whose f check passes for every view holder
class AlwaysReuseItemAnimator : androidx.recyclerview.widget.d_2() {
    /**
     * The holder is never inspected, so every item gets the same answer.
     */
    override fun f(holder: RecyclerView.z_2): Boolean {
        return true
    }
}
