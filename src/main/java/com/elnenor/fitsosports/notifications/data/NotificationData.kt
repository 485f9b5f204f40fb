/*
 * Wraps one page of notifications: the list comes under the sport_notification key, and has_more
 * says whether more remain.
 */
package com.elnenor.fitsosports.notifications.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationData(
    @Expose
    @SerializedName("sport_notification")
    val results: ArrayList<NotificationContent>?,
    @Expose
    @SerializedName("has_more")
    val hasMore: Boolean?
) : Serializable {

}
