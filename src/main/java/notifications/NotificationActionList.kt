/*
 * Gson model holding up to three optional notification action buttons, read from the primary,
 * secondary and tertiary JSON keys. Any missing key leaves its button null.
 */
package notifications

import com.elnenor.notifications.notification.data.NotificationAction
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationActionList(
    @Expose
    @SerializedName("primary_action_button")
    val primaryButton: NotificationAction? = null,

    @Expose
    @SerializedName("secondary_action_button")
    val secondaryButton: NotificationAction? = null,

    @Expose
    @SerializedName("tertiary_action_button")
    val tertiaryButton: NotificationAction? = null
) {
    /**
     * The empty companion object lets extension functions be declared on NotificationActionList
     * itself.
     */
    companion object
}
