package com.elnenor.fitsosports.academy.baseClasses

import androidx.lifecycle.w_2
import ui.callbacks.AdapterRefreshListener

/**
 * BaseRVBottomSheet observes this event when its view model implements the interface. A null event
 * is skipped.
 */
interface UniversalListUpdateProvider {

    val universalListUpdateEvent: w_2<AdapterRefreshListener>?
}
