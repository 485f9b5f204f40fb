/*
 * Forwards sticky-header events to the activity: a header change refreshes the sticky pill, and
 * visibility changes are ignored.
 */
package com.elnenor.fitsosports.bookingsList.view

import com.elnenor.uikit.sticky.StickyHeadContainer

class BookingsStickyHeaderListener(private val activity: BookingsListActivity) : StickyHeadContainer.OnStickyChangeListener {
    override fun onStickyHeadChanged(position: Int) {
        activity.updateStickyPill()
    }

    override fun onStickyVisibilityChanged(visible: Boolean) { }
}
