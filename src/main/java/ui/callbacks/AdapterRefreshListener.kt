/*
 * Notified with a UniversalAdapter; the refresh flag defaults to false.
 */
package ui.callbacks

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

interface AdapterRefreshListener {
    fun onAdapterRefresh(adapter: UniversalAdapter, refresh: Boolean? = false)
}
