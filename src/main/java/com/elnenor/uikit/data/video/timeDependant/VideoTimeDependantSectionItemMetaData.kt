package com.elnenor.uikit.data.video.timeDependant

import java.io.Serializable
import km.a_2
import km.c_2

/**
 * Both times default to TIME_UNSET, not null, when the constructor defaults are used.
 */
data class VideoTimeDependantSectionItemMetaData(

    @c_2("start_time")
    @a_2
    val startTime: Int? = VideoTimeDependantSection.TIME_UNSET,

    @c_2("end_time")
    @a_2
    val endTime: Int? = VideoTimeDependantSection.TIME_UNSET

): Serializable
