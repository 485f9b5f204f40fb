/*
 * Supplies each row's background colour to the item decoration by reading the adapter item at that
 * position and resolving its colour against the activity.
 */
package com.elnenor.fitsosports.bookingsList.view

import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.BackgroundItemDecoration
import com.elnenor.uikit.utils.resolveColor

class BookingBackgroundColorProvider(private val activity: BookingsListActivity):BackgroundItemDecoration.BackgroundColorProvider2 {
    override fun getBackgroundColor(position: Int): Int? {
        // Yields null, meaning no background, when the adapter is not set, the position has no
        // item, or the item carries no background colour.
        val data = activity.adapter?.getItemOrNull(position) as? BackgroundColorProvider
        return data?.bgColor?.let { resolveColor(activity, it) }
    }
}
