/*
 * Lets the span-aware grid layout manager read the adapter item at a position so it can size that
 * row.
 */
package com.elnenor.fitsosports.bookingsList.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class BookingsSpanItemProvider(private val activity: BookingsListActivity) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        // Throws if the activity has no adapter yet; a position without an item gives null.
        return activity.adapter!!.getItemOrNull(position)
    }
}
