/*
 * Section payload made of a section type string and its list of items.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoTimeDependantSectionData(
    @SerializedName(VideoTimeDependantSection.SECTION_TYPE)
    @Expose
    val sectionType: String? = null,

    @SerializedName(VideoTimeDependantSection.SECTION_ITEMS)
    @Expose
    val sectionItems: ArrayList<VideoTimeDependantSectionItem>? = null,
) : Serializable {
}
