/*
 * Declares a single notification channel, fit_others, titled from the notification_channel_others
 * string, and reports it both as the only channel and as the default.
 */
package com.elnenor.fitsosports.app

import com.elnenor.fitsosports.R
import com.elnenor.notifications.notification.channels.AppNotificationChannel
import com.elnenor.uikit.utils.AppResources
import notification.ChannelProvider

class NotificationChannelProvider : ChannelProvider {

    companion object {
        private const val CHANNEL_ID_FIT = "fit_others"
    }

    /**
     * Both getters build fresh objects on every read, so the title follows the current string
     * resource and the two results are separate instances with the same id.
     */
    override val channels: List<AppNotificationChannel> get() {
        val channels = arrayListOf<AppNotificationChannel>()
        val othersChannelTitle = AppResources.getString(R.string.notification_channel_others)
        channels.add(AppNotificationChannel(CHANNEL_ID_FIT, othersChannelTitle))
        return channels
    }

    override val defaultChannel: AppNotificationChannel get() {
        val othersChannelTitle = AppResources.getString(R.string.notification_channel_others)
        return AppNotificationChannel(CHANNEL_ID_FIT, othersChannelTitle)
    }
}
