/*
 * Item animator for the bookings list that keeps a changed row on its existing view holder.
 */
package com.elnenor.fitsosports.bookingsList.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class BookingItemAnimator : DefaultItemAnimator() {

    /**
     * Returning true runs change animations on the same holder, so the default cross-fade between
     * two holders does not happen.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }
}
