/*
 * Refreshes the kit's notification channels when the system locale changes; does nothing if the
 * kit instance or its manager is null.
 */
package com.elnenor.notifications.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elnenor.notifications.NotificationsKit

class LocaleChangeBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            NotificationsKit.instance?.manager?.refreshNotificationChannels()
        }
    }
}
