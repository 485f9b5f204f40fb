/*
 * Connects the local "deferred-deeplink-local-broadcast" to a DeeplinkListener, with its
 * registration tied to a lifecycle owner. It registers on ON_CREATE and unregisters on ON_DESTROY,
 * and only intents carrying a "deeplink_url" extra reach the listener. The listener receives no
 * arguments.
 */
package com.elnenor.fitsosports.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class DeferredDeeplinkBroadcastReceiver(  context: Context,
                                          lifecycleOwner: LifecycleOwner,
                                          private val interaction: DeeplinkListener
) : BroadcastReceiver(),LifecycleObserver  {

    private val localBroadcastManager: LocalBroadcastManager by lazy{
        LocalBroadcastManager.getInstance(context)
    }
    init {
        // If the owner is already past CREATED, the lifecycle sends ON_CREATE on adding, so
        // registration still happens.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent?.extras?.containsKey("deeplink_url") == true){
            interaction.onDeeplinkReceived()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerReceiver(){
        localBroadcastManager.registerReceiver(this, IntentFilter("deferred-deeplink-local-broadcast"))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver(){
        // This pairs with the ON_CREATE registration, so the receiver is not left registered after
        // the owner is destroyed.
        localBroadcastManager.unregisterReceiver(this)
    }

    interface DeeplinkListener{
         fun onDeeplinkReceived()
    }
}
