package com.elnenor.uikit.video.baseViewModels

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Waits for a network after playback failed for want of one: when it comes back the listener is
 * removed and the video is played again, on the main thread.
 */
class ViewNetworkCallback(private val viewModel: BaseVideoVM) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Handler(Looper.getMainLooper()).post {
            viewModel.unregisterNetworkListener()
            viewModel.replay()
        }
    }
}
