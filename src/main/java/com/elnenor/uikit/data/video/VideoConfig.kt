/*
 * Gives the player settings as nullable Int flags and Long bitrates, all defaulting to 0 except
 * orientation, which defaults to landscape.
 */
package com.elnenor.uikit.data.video

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor. When Gson uses it,
 * keys missing from the JSON keep these defaults.
 */
class VideoConfig(
    @SerializedName("show_seekbar")
    @Expose
    var showSeekbar: Int? = 0,
    @SerializedName("show_mute")
    @Expose
    var showMute: Int? = 0,
    @SerializedName("expandable")
    @Expose
    var expandable: Int? = 0,
    @SerializedName("autoplay")
    @Expose
    var autoplay: Int? = 0,
    @SerializedName("orientation")
    @Expose
    val orientation: Int? = VIDEO_ORIENTATION_LANDSCAPE,
    @SerializedName("force_full_screen")
    @Expose
    var forceFullScreen: Int? = 0,
    @SerializedName("initial_bitrate")
    @Expose
    val initialBitrate: Long? = 0,
    @SerializedName("max_bitrate")
    @Expose
    val maxBitrate: Long? = 0
) : Serializable {
    /**
     * These are the values expected in orientation: 1 for landscape and 2 for portrait.
     */
    companion object {
        const val VIDEO_ORIENTATION_LANDSCAPE = 1
        const val VIDEO_ORIENTATION_PORTRAIT: Int = 2
    }
}
