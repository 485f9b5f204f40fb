/*
 * Replaces the adapter's whole item list with the stored list on every refresh, whatever the
 * refresh flag is.
 */
package com.elnenor.uikit.organisms.snippets.filter

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.AdapterRefreshListener

/**
 * As a data class, two providers holding equal lists compare equal.
 */
data class AdapterSetDataProvider(val itemsToBeSet: List<UniversalRvData>) : AdapterRefreshListener {
    override fun onAdapterRefresh(adapter: UniversalAdapter, refresh: Boolean?) {
        adapter.replaceItems(itemsToBeSet)
    }
}
