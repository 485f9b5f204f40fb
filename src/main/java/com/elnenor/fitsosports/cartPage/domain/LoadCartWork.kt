/*
 * Fetches the cart with the view model's pending change map, or with an empty map if that is null,
 * and hands any response to handleResult.
 */
package com.elnenor.fitsosports.cartPage.domain

import com.elnenor.uikit.organisms.snippets.emptyStates.EmptyViewDataType1

class LoadCartWork(private val viewModel: MembershipCartViewModelImpl) {
    suspend fun run() {
        val changedMap = viewModel.changeMap ?: hashMapOf()
        val tracking = viewModel.fetchCart(changedMap)
        tracking.response?.let {
            viewModel.handleResult(it)
        }
        if (tracking.emptyView != null) {
            // Posts null when snippetData is not EmptyViewDataType1.
            viewModel.emptyViewLD.postValue(tracking.emptyView?.snippetData as? EmptyViewDataType1)
        }
        viewModel.trackingLd.postValue(tracking)
    }
}
