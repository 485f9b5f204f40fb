/*
 * Base class of every time-dependent section item, carrying the item's type tag and its start and
 * end timing.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Parsing into this base type goes through VideoTimeDependantSectionItemDeserializer, which
 * chooses the concrete subclass from the "type" field.
 */
@JsonAdapter(VideoTimeDependantSectionItemDeserializer::class)
open class VideoTimeDependantSectionItem : Serializable {
    @Expose
    @SerializedName(VideoTimeDependantSection.TYPE)
    val type: String? = null

    @Expose
    @SerializedName(VideoTimeDependantSection.META)
    val meta: VideoTimeDependantSectionItemMetaData? = null

}
