/*
 * Gives the grid layout manager's span provider the item at each position, read from the
 * fragment's adapter through getItemOrNull.
 */
package com.elnenor.fitsosports.bookingSlots.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class BookingSpanSizeLookup(val fragment: BookingsGenericFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
