/*
 * Holds a possibly null notification sink and a channel id source.
 */
package app.notification

import notification.ChannelIdSource

class NotificationHelper(val sink: NotificationSink?, val notificationChannelInfoProvider: ChannelIdSource)
