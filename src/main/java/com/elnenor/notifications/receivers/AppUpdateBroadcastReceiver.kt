/*
 * Reacts to this app's own package being replaced by scheduling the add-device work, tagged
 * "app_update_receiver"; ignores any other action.
 */
package com.elnenor.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elnenor.notifications.DeviceWorkScheduler

class AppUpdateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Scheduling needs a context, so a null one drops the broadcast.
        if (context == null) return

        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            DeviceWorkScheduler.scheduleAddDeviceWork(context, "app_update_receiver")
        }
    }
}
