/*
 * Holds a timestamp sent as an object whose seconds key Gson reads into time.
 */
package com.elnenor.fitsosports.notifications.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotificationTime(
    @Expose
    @SerializedName("seconds")
    val time: Long?
): Serializable
