/*
 * Supplies the app-specific parts of notifications: icons, colours, sounds, vibration, deeplink
 * intents, the default channel, extra-data types and event tracking.
 */
package com.elnenor.notifications

import android.content.Intent
import android.net.Uri
import com.elnenor.notifications.notification.data.NotificationPayload
import app.notification.NotificationSource
import java.lang.reflect.Type

/**
 * Interface to be added in the [NotificationsKit] for configuration
 */
interface NotificationConfig : NotificationSource {
    fun getDeeplinkUri(deeplink: String): Uri?
    fun getSmallIcon(payload: NotificationPayload?): Int
    fun getVibrationPattern(vibrationEffect: String): LongArray?
    fun getNotificationSound(channelId: String): Uri?
    fun getColor(payload: NotificationPayload?): Int
    fun createIntent(deeplink: String?): Intent

    fun getDefaultIconRes(): Int

    fun getExtraDataType(key: String?): Type?
    fun getDefaultChannelId(): String

    /**
     * Milliseconds; NotificationsKit falls back to 24 hours when this returns zero or less.
     */
    fun getRefreshInterval(): Int

    fun trackEvent(eventName: String?)
}
