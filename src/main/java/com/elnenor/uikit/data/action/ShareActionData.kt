package com.elnenor.uikit.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Text shared through the system share sheet; url, when present, is appended to the text.
 */
data class ShareActionData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("url") val url: String? = null
) : ActionData
