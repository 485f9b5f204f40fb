/*
 * Holds the JSON-mapped settings for an animation: its source, its size as strings, whether and
 * how often it repeats, and a height ratio, plus a playback state kept in code.
 */
package com.elnenor.uikit.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use,
 * leaving animate true and heightRatio 1 when the JSON omits them.
 */
data class AnimationData(
        @SerializedName("url")
        @Expose var url: String?=null,
        @SerializedName("height")
        @Expose var height: String?=null,
        @SerializedName("width")
        @Expose val width: String? = null,
        @SerializedName("image_name")
        @Expose val imageName: String? = null,
        @SerializedName("animate")
        @Expose val animate: Boolean? = true,
        @SerializedName("repeat")
        @Expose val repeat: Boolean? = null,
        @SerializedName("repeat_count")
        @Expose val repeatCount: Int? = null,
        @SerializedName("height_ratio")
        @Expose val heightRatio: Float = 1f,

    ) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts at
     * DEFAULT.
     */
    var currentState = DEFAULT
    companion object {
        /**
         * Values for currentState, though nothing here limits it to them.
         */
        const val DEFAULT = 0
        const val LOADED = 1
        const val PLAYED = 2
    }
}
