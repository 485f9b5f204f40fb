/*
 * Builds and posts a system notification from a push payload, with the config supplying the
 * default title and icon, the small icon, the target intent, and the sound, vibration and color
 * for each channel or payload. generateNotificationAndCheckImageDisplayed first loads the large
 * icon and the optional big picture. It then fills a NotificationCompat builder and wraps the
 * action intent in a one-shot PendingIntent keyed by the push id. Finally it posts the
 * notification under that same id, so passing the id to cancelNotification removes it. A single
 * NotificationManagerCompat, created with the instance, serves both calls, and pending
 * notifications are read through the config's iterator.
 */
package com.elnenor.notifications.notification.parser

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.notifications.NotificationConfig
import com.elnenor.notifications.notification.data.NotificationPayload
import com.google.gson.Gson

class NotificationControllerInteractionImpl(val context: Context, val config: NotificationConfig) :
    NotificationControllerInteraction, NotificationController {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    override fun generateNotificationAndCheckImageDisplayed(
        payload: NotificationPayload
    ): Boolean {
        // Loads an image from the url; gives null when it does not fit in memory
        fun getNotificationImage(url: String?): Bitmap? {
            // OutOfMemoryError is logged and becomes null, so a failed image only drops that
            // picture while the notification is still built. Other throwables propagate.
            return try {
                FImageLoader.getBitmap(url)
            } catch (e: OutOfMemoryError) {
                CrashLogger.logException(e)
                null
            }
        }

        // A payload icon URL is used first. Otherwise the config's default icon resource is used
        // unless it is -1, which means no large icon.
        val iconImage: Bitmap? = when {
            !TextUtils.isEmpty(payload.icon) -> {
                getNotificationImage(payload.icon)
            }
            config.getDefaultIcon() != -1 -> {
                BitmapFactory.decodeResource(context.resources, config.getDefaultIcon())
            }
            else -> {
                null
            }
        }

        val bigImage: Bitmap? = if (!TextUtils.isEmpty(payload.bigImage)) {
            getNotificationImage(url = payload.bigImage)
        } else {
            null
        }
        val notificationBuilder = NotificationCompat.Builder(context, payload.channel)
        // An empty ticker falls back to the config's default title.
        notificationBuilder.setContentTitle(if (TextUtils.isEmpty(payload.ticker)) {
            config.getDefaultTitle()
        } else {
            payload.ticker
        })
        notificationBuilder.setContentText(payload.content)
        notificationBuilder.setSmallIcon(config.getSmallIcon(payload))
        val intent = config.getIntent(payload.action)
        // Existing extras are kept, and the track extras are added as a single JSON string only
        // when the map is non-empty.
        val extras = intent.extras ?: Bundle()
        val trackExtras = payload.trackExtras
        if(!trackExtras.isNullOrEmpty()) {
            val trackPayload = Gson().toJson(trackExtras)
            extras.putString(EVENT_META_MAP_KEdY, trackPayload)
        }
        // Writes the bundle back so the added entry travels with the intent.
        intent.replaceExtras(extras)
        // The push id is the request code, so each id gets its own PendingIntent. FLAG_IMMUTABLE
        // is added only from API 23, where it exists.
        val pIntent=
            PendingIntent.getActivity(
                context, payload.pushId,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)
        notificationBuilder.setContentIntent(pIntent)
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setAutoCancel(true)

        // The subtext is set only when the title has non-blank text.
        if(!payload.title.isNullOrBlank()) {
            notificationBuilder.setSubText(payload.title)
        }

        val soundUri = config.getSoundUri(payload.channel)
        soundUri?.let {
            notificationBuilder.setSound(it)
        }
        val mVibratePattern = config.getVibrationPattern(payload.channel)
        if (mVibratePattern != null) {
            notificationBuilder.setVibrate(mVibratePattern)
        }
        val color = config.getColor(payload)
        // -1 means no color; any other value is treated as a color resource id and resolved
        // through ContextCompat.
        if (color != -1) {
            notificationBuilder.setColor(ContextCompat.getColor(context, color))
        }

        if(iconImage != null) {
            notificationBuilder.setLargeIcon(iconImage)
        }

        // A big image selects the big-picture style and reuses the icon as the expanded large
        // icon. Otherwise non-empty content gets the big-text style, and with neither the
        // notification has no style.
        if (bigImage != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            bigPictureStyle.bigLargeIcon(iconImage)
            bigPictureStyle.bigPicture(bigImage)
            notificationBuilder.setStyle(bigPictureStyle)
        } else if (!TextUtils.isEmpty(payload.content)) {
            val bigText = NotificationCompat.BigTextStyle()
            bigText.bigText(payload.content)
            notificationBuilder.setStyle(bigText)
        }
        val notification = notificationBuilder.build()
        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(payload.pushId, notification)
        // True only when a big image was loaded and attached.
        return bigImage != null
    }


    override fun cancelNotification(i: Int) {
        notificationManager.cancel(i)
    }

    override fun getPendingIterator():  MutableIterator<PendingNotificationData> {
        return config.getPendingIterator()
    }

    companion object {
        const val EVENT_META_MAP_KEdY = "track_extras"
    }
}
