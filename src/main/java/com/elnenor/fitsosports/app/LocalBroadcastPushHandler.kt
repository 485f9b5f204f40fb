package com.elnenor.fitsosports.app

import android.content.Intent
import app.notification.NotificationFilter
import com.elnenor.notifications.notification.data.NotificationPayload

class LocalBroadcastPushHandler(val settings: AppNotificationSettings) : NotificationFilter {

    override fun matches(notificationPayload: NotificationPayload): Boolean {

        // A null isSilent counts as not silent, so the broadcast is sent.
        if (notificationPayload.isSilent != true) {
            val intent = Intent("gcm-push-notification")
            y0.a_2.a(settings.context).c(intent)
        }

        // This handler never claims a push.
        return false
    }
}
