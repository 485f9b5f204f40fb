/*
 * Listens for connectivity changes on behalf of one BaseVideoVM. When capabilities change, it may
 * clear loading, restart playback and unregister itself; when no network is available, it drops
 * the view model's reference to the callback.
 */
package com.elnenor.uikit.video.baseViewModels

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import shared.SharedResources

/**
 * Clears the loading state of [viewModel] when network capabilities change and stops listening.
 */
class VideoNetworkCallback(val viewModel: BaseVideoVM) :
    ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        if (SharedResources.cachedModel?.getAnalytics()?.isEnabled() ?: false) {
            viewModel.onLoadingChanged(false)
            // Posting runs startPlayback on the view model's handler instead of the callback
            // thread, and it is skipped when there is no handler.
            viewModel.handler?.post { viewModel.startPlayback() }
            viewModel.unregisterNetworkListener()
        }
    }

    override fun onUnavailable() {
        viewModel.networkCallback = null
    }
}
