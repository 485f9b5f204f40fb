/*
 * Contract for creating and refreshing channels and exposing the channel id source.
 */
package notification

interface ChannelSetup {
    val channelIdSource: ChannelIdSource

    fun createNotificationChannels()

    fun refreshNotificationChannels()
}
