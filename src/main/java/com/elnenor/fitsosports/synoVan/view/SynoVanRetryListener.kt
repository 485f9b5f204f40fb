/*
 * Reloads the view model's initial data when the overlay's retry is tapped or the layout is pulled
 * to refresh. Both paths need onCreate to have set the activity's view model first.
 */
package com.elnenor.fitsosports.synoVan.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData

class SynoVanRetryListener(private val activity: SynoVanActivity, mode: Int) :
    NitroOverlay.OverlayRetryListener<NitroOverlayData>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The refresh spinner is cleared at once, before the reload starts.
        activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing =
            false
        activity.viewModel.fetchInitialData()
    }

    override fun onRetry(data: NitroOverlayData?) {
        activity.viewModel.fetchInitialData()
    }
}
