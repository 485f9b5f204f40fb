package com.elnenor.uikit.data.video

import java.io.Serializable
import km.Expose
import km.SerializedName

/**
 * type is a plain String, not DIMENSION_RATIO_TYPE; both fields may be null.
 */
data class DimenRatioData(
        @Expose
        @SerializedName("type")
        val type: String?,
        @Expose
        @SerializedName("ratio")
        val ratio: Float?
) : Serializable
