package com.elnenor.uikit.organisms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A model for a basic API response.
 */
data class BasicApiResponseData(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,

    @SerializedName("url")
    @Expose
    val url: String? = null
) : Serializable
