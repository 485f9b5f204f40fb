/*
 * Describes one notification action button: its label, two click actions and tracking parameters.
 * Gson reads it through NotificationActionJsonDeserializer, and the constants name the JSON keys.
 */
package com.elnenor.notifications.notification.data

import com.elnenor.notifications.notification.parser.NotificationActionJsonDeserializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * Java serialization succeeds only if the values held in primaryAction and secondaryAction are
 * serializable too.
 */
@JsonAdapter(NotificationActionJsonDeserializer::class)
data class NotificationAction(

    @Expose
    @SerializedName(TITLE)
    val title: String? = null,

    @Expose
    @SerializedName(PRIMARY_CLICK_ACTION)
    val primaryAction: Any? = null,

    @Expose
    @SerializedName(SECONDARY_CLICK_ACTION)
    val secondaryAction: Any? = null,

    @Expose
    @SerializedName(TRACK_PARAMS)
    val trackingParams: HashMap<String, String>? = null

) : Serializable {

    companion object {
        const val TITLE = "text"
        const val PRIMARY_CLICK_ACTION = "click_action"
        const val SECONDARY_CLICK_ACTION = "secondary_click_action"
        const val TRACK_PARAMS = "track_params"
        const val NOTIF_ACTION = "notif_action"
    }
}
