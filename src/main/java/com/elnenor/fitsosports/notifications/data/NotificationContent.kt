/*
 * Describes one notification as it arrives in the server's JSON. Gson maps each snake_case key
 * onto a property, and timestamps come as NotificationTime objects. Instances are delivered inside
 * NotificationData lists and, being Serializable, can be passed whole wherever Java serialization
 * is used.
 */
package com.elnenor.fitsosports.notifications.data

import com.elnenor.uikit.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isRead is the only var, so a caller can change the read state on this object in place; every
 * other property stays fixed after parsing.
 */
data class NotificationContent(
    @Expose
    @SerializedName("notification_id")
    val notificationId: String? = null,
    @Expose
    @SerializedName("is_read")
    var isRead: Boolean? = false,
    @Expose
    @SerializedName("user_id")
    val userId: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("action_id")
    val actionId: String?,
    @Expose
    @SerializedName("cta_text")
    val ctaText: String?,
    @Expose
    @SerializedName("action")
    val action: String?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,
    @Expose
    @SerializedName("action_icon")
    val actionIcon: String?,
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("created_at")
    val createdAt: NotificationTime?,
    @Expose
    @SerializedName("last_updated")
    val modifiedAt: NotificationTime?
): Serializable
