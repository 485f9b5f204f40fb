/*
 * Section item whose only field of its own is an optional snippet wrapper, read from the "data"
 * key.
 */
package com.elnenor.uikit.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName


class MediaSectionRestaurantModel : VideoTimeDependantSectionItem() {

    @Expose
    @SerializedName("data")
    val data: VideoSnippetResponseDataWrapper? = null
}
