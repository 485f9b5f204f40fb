/*
 * On each broadcast, looks up the ConnectivityManager and reads whether the active network is
 * connected or connecting.
 */
package com.elnenor.fitsosports.BroadcastReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityReceiver: BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // The safe cast leaves cm null for an unexpected service, so the chain below yields null
        // instead of throwing.
        val cm = if(systemService is ConnectivityManager) systemService else null
        val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
        activeNetwork?.isConnectedOrConnecting
    }

    companion object
}
