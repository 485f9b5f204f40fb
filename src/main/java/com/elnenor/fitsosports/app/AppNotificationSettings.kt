/*
 * Supplies the notification library's app-specific settings. Incoming pushes go to an ordered list
 * of handlers, CleverTap first and local broadcast second. Each handler keeps this object so it
 * can reach the context. Click data under two action keys is typed as ActionItemData. createIntent
 * turns raw JSON into an ActionItemData extra on an Intent aimed at NotificationRouter. Icon,
 * color and refresh interval are constants; deep link, vibration and sound return null.
 */
package com.elnenor.fitsosports.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import analytics.UserProfileHelper
import app.notification.NotificationFilter
import com.elnenor.commons.helpers.JsonHelper
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.router.NotificationRouter
import com.elnenor.notifications.NotificationConfig
import com.elnenor.notifications.notification.data.NotificationPayload
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.utils.AppResources
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AppNotificationSettings(val context: Context) : NotificationConfig {

    override fun getDefaultChannelId(): String = AppResources.getString(R.string.app_name)

    /**
     * context is a constructor property, so it is already set when these handlers capture this,
     * and the iterator below yields them in this order.
     */
    private val handlers = listOf(
        CleverTapPushHandler(this),
        LocalBroadcastPushHandler(this)
    )

    override fun listHandlers(): Iterator<NotificationFilter> = handlers.iterator()

    /**
     * Only the two click keys get the ActionItemData type; any other key, or null, returns null.
     */
    override fun getExtraDataType(key: String?): Type? {
        return if (key == "click_action" || key == "secondary_click_action") {
            return object : TypeToken<ActionItemData>() {}.type
        } else {
            null
        }
    }

    override fun createIntent(rawData: String?): Intent {
        // A null rawData is passed on as an empty string rather than skipped.
        val actionData = JsonHelper.fromJson(rawData ?: "", ActionItemData::class.java)
        val intent = Intent(context, NotificationRouter::class.java)
        intent.putExtra("action", actionData)
        return intent
    }

    override fun trackEvent(event: String?) {
        UserProfileHelper.pushEvent(event)
    }

    override fun getSmallIcon(payload: NotificationPayload?): Int {
        return R.drawable.ic_garrania_sports_notification
    }

    override fun getColor(payload: NotificationPayload?): Int {
        return R.color.sushi_red_500
    }

    override fun getDeeplinkUri(channel: String): Uri? {
        return null
    }

    override fun getDefaultIconRes(): Int = R.mipmap.ic_launcher

    /**
     * A day is 86,400,000 ms, which fits in an Int (max 2,147,483,647), so toInt does not truncate
     * it.
     */
    override fun getRefreshInterval(): Int {
        return DateUtils.DAY_IN_MILLIS.toInt()
    }

    override fun getVibrationPattern(channel: String): LongArray? {
        return null
    }

    /** Channels keep the system's default sound. */
    override fun getNotificationSound(channelId: String): android.net.Uri? = null
}
