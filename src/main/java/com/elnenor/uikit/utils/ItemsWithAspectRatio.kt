package com.elnenor.uikit.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A list of items that share one aspect ratio (width / height), as the server sends header carousels. */
data class ItemsWithAspectRatio<T>(
    @Expose @SerializedName("items")
    val items: List<T>? = null,
    @Expose @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
) : Serializable
