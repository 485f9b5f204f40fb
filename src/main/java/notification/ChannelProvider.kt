/*
 * Supplies the app channels to register plus a default channel.
 */
package notification

import com.elnenor.notifications.notification.channels.AppNotificationChannel

interface ChannelProvider {
    val channels: List<AppNotificationChannel>
    val defaultChannel: AppNotificationChannel
}
