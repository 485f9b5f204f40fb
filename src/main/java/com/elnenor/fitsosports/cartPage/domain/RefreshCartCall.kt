package com.elnenor.fitsosports.cartPage.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refetches the cart on the IO dispatcher and posts the result.
 */
class RefreshCartCall(private val viewModel: MembershipCartViewModelImpl) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // works on a copy of the pending changes, or on an empty map if there are none
            val changeMap = viewModel.changeMap
            // The repository may add keys to this map, so a copy keeps the pending changes
            // untouched.
            val changedMap = if (changeMap != null) {
                HashMap(changeMap)
            } else {
                HashMap()
            }
            val tracking = viewModel.fetchCart(changedMap)
            tracking.response?.let {
                viewModel.handleResult(it)
            }
            viewModel.trackingLd.postValue(tracking)
        }
    }
}
