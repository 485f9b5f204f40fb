package com.elnenor.uikit.data.video.timeDependant

import java.io.Serializable
import km.a_2
import km.b_2
import km.c_2

/**
 * Base for all section items. Subclasses inherit type and meta, so timing is read from each item.
 */
@b_2(VideoTimeDependantSectionItemDeserializer::class)
open class VideoTimeDependantSectionItem : Serializable {
    @a_2
    @c_2(VideoTimeDependantSection.TYPE)
    val type: String? = null

    @a_2
    @c_2(VideoTimeDependantSection.META)
    val meta: VideoTimeDependantSectionItemMetaData? = null

}
