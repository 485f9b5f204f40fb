/*
 * Handles the home screen's pull-to-refresh and overlay retry.
 */
package com.elnenor.fitsosports.home.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appevents.EventTypes
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import app.event.Event

class HomeRefreshListener(private val fragment: HomeFragment, variant: Int) :
    NitroOverlay.OverlayRetryListener<NitroOverlayData>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Pull-to-refresh does not call the view model directly; it feeds a REFRESH event tagged
     * PULL_TO_REFRESH into the fragment's loginObserver, as if that event had been observed.
     */
    override fun onRefresh() {
        with(fragment) {
            loginObserver.onChanged(
                Event(
                    EventTypes.REFRESH,
                    RequestType.PULL_TO_REFRESH
                )
            )
        }
    }

    override fun onRetry(data: NitroOverlayData) {
        // Overlay retry reloads the home data directly and ignores the overlay data passed in.
        fragment.viewModel.getHomeData()
    }
}
