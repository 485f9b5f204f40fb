/*
 * Registers the provider's channels with the system notification manager and reports the default
 * channel's id. Each AppNotificationChannel becomes a platform NotificationChannel with the
 * matching importance and its description. Any sound and vibration pattern that NotificationConfig
 * holds for that channel id are added too. All channels are created in one batch call. Refreshing
 * repeats creation, and the manager acts as its own ChannelIdSource.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import com.elnenor.notifications.NotificationConfig
import com.elnenor.notifications.notification.channels.AppNotificationChannel

class NotificationChannelManager(
    private val appContext: Context,
    private val notificationChannelProvider: ChannelProvider,
    private val notificationsConfig: NotificationConfig
) : ChannelSetup, ChannelIdSource {

    /**
     * This is read from the provider on every access, so it follows any change to the default
     * channel.
     */
    override val channelId: String
        get() = notificationChannelProvider.defaultChannel.id

    override val channelIdSource: ChannelIdSource
        get() = this

    override fun createNotificationChannels() {
        // Notification channels exist only from Android O onwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = ArrayList<NotificationChannel>()
            // One shared attributes object marks every custom sound as notification sonification.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            for (channel in notificationChannelProvider.channels) {
                // Used as an expression, this when must cover every Importance value, so adding a
                // value requires a branch here.
                val importance = when (channel.importance) {
                    AppNotificationChannel.Importance.IMPORTANCE_DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                    AppNotificationChannel.Importance.IMPORTANCE_MIN -> NotificationManager.IMPORTANCE_MIN
                    AppNotificationChannel.Importance.IMPORTANCE_HIGH -> NotificationManager.IMPORTANCE_HIGH
                    AppNotificationChannel.Importance.IMPORTANCE_LOW -> NotificationManager.IMPORTANCE_LOW
                }
                val notificationChannel = NotificationChannel(channel.id, channel.name, importance)
                notificationChannel.description = channel.description
                // Sound and vibration are applied only when the config returns non-null; otherwise
                // the channel keeps the platform defaults.
                notificationsConfig.getNotificationSound(channel.id)?.let {
                    notificationChannel.setSound(it, audioAttributes)
                }
                notificationsConfig.getVibrationPattern(channel.id)?.let {
                    notificationChannel.vibrationPattern = it
                }
                channels.add(notificationChannel)
            }
            // A null NotificationManager skips registration silently. Re-creating an existing id
            // updates that channel instead of adding a duplicate, which is why refresh can repeat
            // this call.
            appContext.getSystemService(NotificationManager::class.java)?.createNotificationChannels(channels)
        }
    }

    override fun refreshNotificationChannels() {
        createNotificationChannels()
    }
}
