/*
 * Handles incoming Firebase messages: builds a NotificationPayload from the data map, marks it
 * silent, lets registered filters claim it, then shows or cancels a notification according to its
 * deeplink command. Tracked pushes that were shown are recorded in the shared
 * TrackRegistry.pendingTracks map. When the service is destroyed, each recorded entry becomes a
 * persisted TrackNotificationJob reporting "received", and the map is emptied. A new non-empty
 * token schedules the add-device work.
 */
package com.elnenor.notifications.services

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.text.TextUtils
import com.elnenor.notifications.DeviceWorkScheduler
import com.elnenor.notifications.NotificationsKit
import com.elnenor.notifications.notification.data.NotificationPayload
import com.elnenor.notifications.services.track.TrackAction
import com.elnenor.notifications.services.track.TrackNotificationJob
import com.elnenor.notifications.services.track.TrackRegistry
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import app.notification.NotificationHelper
import app.notification.NotificationFilter

/**
 * Base firebase notification listener
 * performs some preprocessing over incoming payload to make it more friendly to handle
 */
class ZomatoFirebaseMessagingService : FirebaseMessagingService() {

    override fun onDestroy() {
        super.onDestroy()
        // Shared static map filled by onMessageReceived; key is the notification's unique
        // identifier, value whether it was shown.
        val pendingTracks = TrackRegistry.pendingTracks
        if (pendingTracks.isNotEmpty()) {
            // Iterate over a copy so entries can be removed inside the loop
            for ((key, value) in HashMap(pendingTracks)) {
                val trackExtras = Gson().toJson(HashMap<String, String>())
                val scheduler = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

                val jobExtras = PersistableBundle()
                jobExtras.putString("track_id", key)
                jobExtras.putString("track_extras", trackExtras)
                // A value of true becomes 1, which TrackNotificationJob reads back as its
                // displayed flag.
                jobExtras.putInt("notification_displayed", if (value) 1 else 0)
                // The job treats this value as the required action; a missing action makes it
                // finish without sending.
                jobExtras.putString("action", TrackAction.ACTION_RECEIVED.action)

                // Each entry uses a job id derived from its track id, since JobScheduler replaces
                // an already scheduled job that has the same id.
                scheduler.schedule(
                    JobInfo.Builder(key.hashCode(), ComponentName(this, TrackNotificationJob::class.java))
                        .setExtras(jobExtras)
                        .setBackoffCriteria(30000L, JobInfo.BACKOFF_POLICY_LINEAR)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPersisted(true)
                        .build()
                )
                TrackRegistry.pendingTracks.remove(key)
            }
            TrackRegistry.pendingTracks.clear()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        message.data.toString()

        val payload = message.data

        // If the kit is not initialized, the message is dropped without being shown or tracked.
        NotificationsKit.instance?.let { platformKit ->
            val controller: NotificationHelper = platformKit.notificationController

            var notification = NotificationPayload.Builder(payload).build()
            // Silent means both title and body are empty and the deeplink equals the PUSH command,
            // ignoring case; such a message is neither shown nor tracked. For example, data with
            // no title or body and a push deeplink returns early.
            notification.isSilent = TextUtils.isEmpty(notification.title) && TextUtils.isEmpty(notification.body)
                    && notification.deeplink.equals(NotificationPayload.Command.PUSH.command, true)

            var handled = false
            // A null sink gives an empty iterator, so nothing counts as handled; the first
            // matching filter stops the loop and the service then does nothing more with the
            // message.
            for (filter in controller.sink?.listHandlers() ?: emptyList<NotificationFilter>().iterator()) {
                if (filter.matches(notification)) {
                    handled = true
                    break
                }
            }

            if (notification.isSilent || handled) return

            // Any command other than PUSH or POP falls through to the empty else branch.
            when (NotificationPayload.Command[notification.deeplink]) {
                NotificationPayload.Command.PUSH -> {
                    // An empty channel or the named default channel is replaced by the provider's
                    // channel id; the payload is rebuilt through a copying Builder because it is
                    // replaced rather than edited.
                    if (TextUtils.isEmpty(notification.channelId)
                        || notification.channelId == "garrania-notification-channel"
                    ) {
                        val builder = NotificationPayload.Builder(notification)
                        builder.channelId = controller.notificationChannelInfoProvider.channelId
                        notification = builder.build()
                    }

                    controller.sink?.show(notification)
                    // A tracked push is reported as received by TrackNotificationJob once this service ends.
                    if (notification.isTrackingActive) notification.uniqueIdentifier?.let { TrackRegistry.pendingTracks[it] = true }
                }
                NotificationPayload.Command.POP -> {
                    // POP removes an already shown notification by its id and records no tracking.
                    controller.sink?.cancel(notification.id)
                }
                else -> { // Ignore unknown commands
                }
            }
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // An empty token schedules nothing.
        if (!TextUtils.isEmpty(newToken)) {
            DeviceWorkScheduler.scheduleAddDeviceWork(applicationContext, "firebase_update")
        }
    }

}
