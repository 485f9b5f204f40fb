package com.elnenor.uikit.data.video.timeDependant

import java.io.Serializable
import km.a_2
import km.c_2

/**
 * Its keys come from VideoTimeDependantSection constants that the item deserializer also uses.
 */
class VideoTimeDependantSectionData(
    @c_2(VideoTimeDependantSection.SECTION_TYPE)
    @a_2
    val sectionType: String? = null,

    @c_2(VideoTimeDependantSection.SECTION_ITEMS)
    @a_2
    val sectionItems: ArrayList<VideoTimeDependantSectionItem>? = null,
) : Serializable {
}
