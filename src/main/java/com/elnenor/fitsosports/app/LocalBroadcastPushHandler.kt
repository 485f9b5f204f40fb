/*
 * Sends an empty local broadcast named gcm-push-notification for each non-silent push; a null
 * isSilent counts as non-silent. It always returns false, so it never claims a payload.
 */
package com.elnenor.fitsosports.app

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notification.NotificationFilter
import com.elnenor.notifications.notification.data.NotificationPayload

class LocalBroadcastPushHandler(val settings: AppNotificationSettings) : NotificationFilter {

    override fun matches(notificationPayload: NotificationPayload): Boolean {

        if (notificationPayload.isSilent != true) {
            val intent = Intent("gcm-push-notification")
            LocalBroadcastManager.getInstance(settings.context).sendBroadcast(intent)
        }

        return false
    }
}
