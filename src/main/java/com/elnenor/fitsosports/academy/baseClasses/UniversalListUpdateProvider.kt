/*
 * Lets a view model expose adapter-refresh events; BaseRVBottomSheet observes them only if this
 * interface is implemented and the value is not null.
 */
package com.elnenor.fitsosports.academy.baseClasses

import androidx.lifecycle.MutableLiveData
import ui.callbacks.AdapterRefreshListener

interface UniversalListUpdateProvider {

    val universalListUpdateEvent: MutableLiveData<AdapterRefreshListener>?
}
