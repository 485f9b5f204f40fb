/*
 * Exposes one channel id; NotificationChannelManager returns its default channel's id.
 */
package notification

interface ChannelIdSource {
    val channelId: String
}
