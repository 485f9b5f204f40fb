/*
 * Holds shimmer count, duration and color read from JSON; each defaults to null, so a missing key
 * leaves that field null.
 */
package com.elnenor.uikit.data

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShimmerData(
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("duration")
    @Expose
    var duration: Long? = null,
    @SerializedName("color")
    @Expose
    var color: ColorData? = null
) : Serializable
