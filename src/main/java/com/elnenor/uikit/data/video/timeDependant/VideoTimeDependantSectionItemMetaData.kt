/*
 * Start and end times of a section item, both defaulting to TIME_UNSET.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoTimeDependantSectionItemMetaData(

    @SerializedName("start_time")
    @Expose
    val startTime: Int? = VideoTimeDependantSection.TIME_UNSET,

    @SerializedName("end_time")
    @Expose
    val endTime: Int? = VideoTimeDependantSection.TIME_UNSET

): Serializable
