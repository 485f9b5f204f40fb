/*
 * Feeds the span layout manager the activity adapter's item at a position, or null when that
 * position has no item.
 */
package com.elnenor.fitsosports.bookingDetail.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class BookingDetailItemProvider constructor(private val activity: BookingDetailActivity):
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return activity.adapter.getItemOrNull(position)
    }
}
