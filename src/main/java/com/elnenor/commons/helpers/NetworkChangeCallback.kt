/*
 * Receives connectivity events and posts each one to the activity's UI thread as a
 * ConnectivityCallback, which carries the shared flag and the matching lambda.
 */
package com.elnenor.commons.helpers

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import java.util.concurrent.atomic.AtomicBoolean

class NetworkChangeCallback(
    val activity: Activity,
    val flag: AtomicBoolean,
    val onAvailableCallback: () -> Unit,
    val onLostCallback: () -> Unit
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        activity.runOnUiThread(ConnectivityCallback(flag, onAvailableCallback, 0))
    }

    override fun onLost(network: Network) {

        // Checks every network, so losing Wi-Fi while mobile data still has internet posts
        // nothing.
        if (!NetworkUtils.isOnline()) {
            super.onLost(network)
            activity.runOnUiThread(ConnectivityCallback(flag, onLostCallback, 1))
        }
    }
}
