/*
 * Sends both the pull-to-refresh gesture and the overlay's retry button to the same view model
 * reload.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData

class KidsSportsPlanRetryListener(val fragment: KidsSportsPlanFragment, type: Int) : NitroOverlay.OverlayRetryListener<NitroOverlayData>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Stops the spinner at once instead of waiting for the reload to finish.
     */
    override fun onRefresh() {
        (fragment.findCachedViewById(R.id.swipe_refresh) as SwipeRefreshLayout).setRefreshing(false)
        fragment.viewModel.fetchInitialData()
    }

    override fun onRetry(nitroOverlayData: NitroOverlayData?) {
        fragment.viewModel.fetchInitialData()
    }
}
