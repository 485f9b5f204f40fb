/*
 * Builds and posts a system notification from a NotificationPayload. Thumbnail and big-picture
 * bitmaps come from the payload's URLs, and NotificationConfig supplies the fallbacks and the tap
 * intent. show reports whether a big picture was attached, cancel removes a notification by the
 * same id show posted it under, and listHandlers hands back the config's filters.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.notifications.NotificationConfig
import com.elnenor.notifications.notification.data.NotificationPayload
import com.google.gson.Gson
import compat.ColorResolver
import androidx.core.app.NotificationCompat

class NotificationDisplayer(
    private val context: Context,
    private val config: NotificationConfig,
) : NotificationSink, NotificationSource {

    /**
     * Created once and shared by show and cancel.
     */
    private val notificationManager = NotificationManagerCompat.from(context)

    override fun show(payload: NotificationPayload): Boolean {
        // The payload thumbnail URL wins. If it is empty, the config's default icon resource is
        // used unless the config returns -1, and otherwise there is no icon. Only OutOfMemoryError
        // is caught; it is reported and leaves the bitmap null.
        val thumbnailBitmap: Bitmap? = if (!payload.thumbUrl.isNullOrEmpty()) {
            try {
                FImageLoader.fetchBitmap(payload.thumbUrl!!)
            } catch (e: OutOfMemoryError) {
                CrashLogger.reportException(e)
                null
            }
        } else if (config.getDefaultIconRes() != -1) {
            BitmapFactory.decodeResource(
                context.resources, config.getDefaultIconRes(),
            )
        } else {
            null
        }

        // The big picture has no default. It is loaded only from imageUrl, with the same
        // out-of-memory handling.
        val image: Bitmap? = if (!payload.imageUrl.isNullOrEmpty()) {
            try {
                FImageLoader.fetchBitmap(payload.imageUrl!!)
            } catch (e: OutOfMemoryError) {
                CrashLogger.reportException(e)
                null
            }
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, payload.channelId).apply {
            // A null or empty title is replaced by config.getDefaultChannelId().
            setContentTitle(if (payload.title.isNullOrEmpty()) config.getDefaultChannelId() else payload.title)
            setContentText(payload.body)
            setSmallIcon(config.getSmallIcon(payload))
        }

        val intent = config.createIntent(payload.clickAction)
        // Existing extras are kept, or a new Bundle is started when the intent has none. Non-empty
        // extraData is added as a JSON string under "track_extras".
        val extras = intent.extras ?: Bundle()
        if (!payload.extraData.isNullOrEmpty()) {
            extras.apply {
                val extraData = Gson().toJson(payload.extraData)
                putString("track_extras", extraData)
            }
        }
        // The Bundle returned by extras is a copy or a new object, so the changes reach the intent
        // only through replaceExtras.
        intent.replaceExtras(extras)
        // FLAG_IMMUTABLE exists from API 23 (M); on older versions no mutability flag is set.
        // FLAG_ONE_SHOT limits the tap intent to a single send.
        val flag: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE
            else 0
        // payload.id is both the request code and the notification id, so notifications with
        // different ids get separate tap intents.
        val pIntent = PendingIntent.getActivity(
            context,
            payload.id,
            intent,
            flag or PendingIntent.FLAG_ONE_SHOT
        )

        builder.run {
            setContentIntent(pIntent)
            setAutoCancel(true)
            // Re-posting under the same id updates the notification without alerting again.
            setOnlyAlertOnce(true)

            // Subtext is set only when it has a non-blank character.
            if (payload.subtext != null && !payload.subtext!!.isBlank()) {
                setSubText(payload.subtext)
            }

            // Sound and vibration are applied only when the config returns a value for this
            // channel.
            val sound = config.getNotificationSound(payload.channelId)
            sound?.let { setSound(it) }

            val vPattern = config.getVibrationPattern(payload.channelId)
            vPattern?.let { setVibrate(it) }

            val color = config.getColor(payload)
            // -1 means no colour; any other value is passed through ColorResolver first.
            if (color != -1) setColor(ColorResolver.resolveColor(context, color))

            if (thumbnailBitmap != null) setLargeIcon(thumbnailBitmap)
        }

        // Setting the style based on if its present in the payload
        when {
            // A loaded big picture takes precedence over body text. For example, a payload with
            // both imageUrl and body gets BigPictureStyle, while one with only a body gets
            // BigTextStyle. The thumbnail, possibly null, is shown as the large icon in the
            // expanded view.
            image != null -> builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image).bigLargeIcon(thumbnailBitmap))

            !payload.body.isNullOrEmpty() -> builder.setStyle(NotificationCompat.BigTextStyle().bigText(payload.body))

            else -> {}
        }

        val notificationId = payload.id
        val notification = builder.build()
        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(notificationId, notification)
        // Returns true only when a big picture was loaded; a notification with just a thumbnail or
        // text returns false.
        return image != null
    }

    override fun cancel(id: Int) {
        notificationManager.cancel(id)
    }

    override fun listHandlers(): Iterator<NotificationFilter> {
        return config.listHandlers()
    }
}
