/*
 * Holds the one notification setup for the app and triggers the push token upload. initialize must
 * run first: it stores the instance and creates the notification channels. Before that,
 * startServiceIfDue uses the default interval and schedules nothing, because there is no context.
 */
package com.elnenor.notifications

import android.annotation.SuppressLint
import android.content.Context
import com.elnenor.commons.helpers.PreferenceStore
import notification.ChannelProvider
import notification.ChannelSetup
import notification.NotificationChannelManager
import app.notification.NotificationDisplayer
import app.notification.NotificationHelper

class NotificationsKit private constructor(
    val appContext: Context,
    val config: NotificationConfig,
    val manager: ChannelSetup
) {

    companion object {
        /**
         * Only the application context is stored, never the caller's own context.
         */
        @SuppressLint("StaticFieldLeak")
        var instance: NotificationsKit? = null
            private set

        /**
         * Read again from the config on each access; no instance, or a value of 0 or below, gives
         * 86,400,000.
         */
        private val REFRESH_INTERVAL_MILLIS get() = instance?.config?.getRefreshInterval()?.takeIf { it > 0 }
                ?: 86400000 // Default once a day (24 hours in milliseconds)

        fun initialize(
            context: Context,
            config: NotificationConfig,
            channelProvider: ChannelProvider
        ) {
            val manager = NotificationChannelManager(context, channelProvider, config)
            instance = NotificationsKit(
                context.applicationContext,
                config,
                manager
            )
            instance?.manager?.createNotificationChannels()
        }

        fun startServiceIfDue() {
            val refreshInterval: Int =
                if (REFRESH_INTERVAL_MILLIS > 0) REFRESH_INTERVAL_MILLIS else 86400000
            // Schedules when the interval has passed, and also whenever a userId of 0 or more is
            // stored, regardless of the interval.
            if (DeviceWorkScheduler.isRefreshDue(refreshInterval) ||
                PreferenceStore.getInt("userId", -1) >= 0
            ) {
                DeviceWorkScheduler.scheduleAddDeviceWork(instance?.appContext, "splash_start_service")

            }
        }

        /** On a home refresh the push token upload is scheduled again when it is due. */
        fun refresh() {
            startServiceIfDue()
        }
    }

    /**
     * Built on first access, so it needs initialize to have set config and manager.
     */
    val notificationController by lazy {
        NotificationHelper(
            NotificationDisplayer(appContext, config),
            manager.channelIdSource
        )
    }

}
