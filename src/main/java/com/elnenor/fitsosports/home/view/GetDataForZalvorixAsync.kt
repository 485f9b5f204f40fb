/*
 * Fetches the Zalvorix list and passes it to subclass callbacks on the main thread. A subclass
 * implements both callbacks and calls fetchData from a coroutine.
 */
package com.elnenor.fitsosports.home.view

import com.elnenor.commons.helpers.PreferenceStore
import com.elnenor.uikit.zalvorix.ZalvoRixApiData
import com.elnenor.uikit.zalvorix.ZalvorixApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class GetDataForZalvorixAsync {

    private val fetcher: ZalvorixApiProvider by lazy {
         ZalvorixApiProvider()
    }

    private var response: ZalvorixApiResponse? = null
    protected abstract fun onDataLoaded(response: ArrayList<ZalvoRixApiData>)
   protected abstract fun onEmpty()
    suspend fun fetchData() {
        response = fetcher.api.fetchZalvorix(PreferenceStore.getString("referral_data", null))

        withContext(Dispatchers.Main) {
            response?.let {
                // A response without a list still counts as loaded and passes an empty list; only
                // a null response calls onEmpty.
                onDataLoaded(it.zalvoRixList ?: ArrayList())
            } ?: onEmpty()
        }
    }

}
