/*
 * Holds one parsed push message. Builder fills it either from the raw message data map or from an
 * existing payload. The map constructor parses action buttons, the tracking flag and extra data.
 * build() then places the values into the payload.
 */
package com.elnenor.notifications.notification.data

import android.text.TextUtils
import com.elnenor.commons.helpers.JsonHelper
import notifications.NotificationActionList
import java.util.HashMap

class NotificationPayload private constructor(
    val id: Int,
    val channelId: String,
    val title: String?,
    val subtext: String?,
    val deeplink: String?,
    val text: String?,
    val body: String?,
    var action: String?,
    var uniqueIdentifier: String?,
    val thumbUrl: String?,
    val imageUrl: String?,
    val isTrackingActive: Boolean,
    val extraData: Map<String, String>?,
    val rawData: Map<String, String>?,
    val primaryAction: NotificationAction?,
    val secondaryAction: NotificationAction?,
    val tertiaryAction: NotificationAction?,
    val clickAction: String?
) {

    /**
     * Builder never sets this, so every built payload starts false.
     */
    var isSilent: Boolean = false

    enum class Command(val command: String) {
        PUSH("push"),
        POP("pop"),
        SILENT("silent"),
        NONE("");

        companion object {
            @JvmStatic
            operator fun get(command: String?): Command {
                for (value in Command.values()) {
                    if (value.command.equals(command, ignoreCase = true)) {
                        return value
                    }
                }
                return NONE
            }
        }
    }

    class Builder(val id: Int, var channelId: String?) {

        var title: String? = null
        /**
         * Defaults to push; only the constructors can change it.
         */
        var command: String? = Command.PUSH.command
            private set
        var deeplink: String? = null
        var subtext: String? = null
        var text: String? = null
        var action: String? = null
        var uniqueIdentifier: String? = null
        var thumbUrl: String? = null
        var imageUrl: String? = null
        var isTrackingActive: Boolean = false
        var extraData: Map<String, String>? = null
        /**
         * Starts as an empty map; only the map constructor replaces it.
         */
        var rawData: Map<String, String>? = HashMap()
        var primaryAction: NotificationAction? = null
        var secondaryAction: NotificationAction? = null
        var tertiaryAction: NotificationAction? = null
        var clickAction: String? = null

        /**
         * Inverts build()'s positional mapping, so a round trip keeps each value; rawData keeps
         * its empty map and isSilent is not carried.
         */
        constructor(notificationPayload: NotificationPayload) : this(
            notificationPayload.id,
            notificationPayload.channelId
        ) {
            this.title = notificationPayload.title
            this.subtext = notificationPayload.subtext
            this.text = notificationPayload.body
            this.deeplink = notificationPayload.text
            this.action = notificationPayload.action
            this.uniqueIdentifier = notificationPayload.uniqueIdentifier
            this.thumbUrl = notificationPayload.thumbUrl
            this.imageUrl = notificationPayload.imageUrl
            this.command = notificationPayload.deeplink
            this.isTrackingActive = notificationPayload.isTrackingActive
            this.extraData = notificationPayload.extraData
            this.primaryAction = notificationPayload.primaryAction
            this.secondaryAction = notificationPayload.secondaryAction
            this.tertiaryAction = notificationPayload.tertiaryAction
            this.clickAction = notificationPayload.clickAction
        }

        /**
         * id is the hash code of the map's id string, or 0 when absent; build() replaces a missing
         * channel_id.
         */
        constructor(map: Map<String, String>) : this(
            map["id"]?.hashCode() ?: 0,
            map["channel_id"]
        ) {
            this.title = map["title"]
            this.text = map["text"]
            this.deeplink = map["deeplink"]
            this.subtext = map["subtext"]
            this.action = map["action"]
            this.uniqueIdentifier = map["unique_identifier"]
            this.thumbUrl = map["thumb"]
            this.imageUrl = map["notification_image"]
            command = map["command"] ?: Command.PUSH.command
            // With no action_buttons entry Gson returns null, leaving all three actions null.
            val actions = JsonHelper.gson.fromJson(
                map["action_buttons"],
                NotificationActionList::class.java
            )
            clickAction = map["click_action"]
            primaryAction = actions?.primaryButton
            secondaryAction = actions?.secondaryButton
            tertiaryAction = actions?.tertiaryButton
            try {
                // "1" turns tracking on; a missing value or any other number turns it off, and
                // non-numeric text throws here and counts as off.
                isTrackingActive = map["active_tracking"]?.toInt() == 1
            } catch (e: NumberFormatException) {
                isTrackingActive = false
            }
            // Runs only for a non-empty entry; each parsed value is stored as its toString() form.
            if (!TextUtils.isEmpty(map["notif_extra_data"])) {
                extraData = JsonHelper.fromJsonMap(map["notif_extra_data"]!!).mapValues { it.value.toString() }
            }
            rawData = map
        }

        fun build(): NotificationPayload {
            // Arguments are positional: command lands in deeplink, deeplink in text and text in
            // body; a null channelId falls back to a fixed default.
            return NotificationPayload(
                id,
                channelId ?: "garrania-notification-channel",
                title,
                subtext,
                command,
                deeplink,
                text,
                action,
                uniqueIdentifier,
                thumbUrl,
                imageUrl,
                isTrackingActive,
                extraData,
                rawData,
                primaryAction,
                secondaryAction,
                tertiaryAction,
                clickAction
            )
        }
    }
}
