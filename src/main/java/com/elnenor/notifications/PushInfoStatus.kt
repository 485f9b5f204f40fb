/*
 * Inner response status; PushTokenUploader accepts only the value success.
 */
package com.elnenor.notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PushInfoStatus(
    @Expose
    @SerializedName("status")
    val status: String?
) : Serializable
