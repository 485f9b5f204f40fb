package com.elnenor.uikit.data.video.timeDependant

import km.a_2
import km.c_2

/**
 * VideoTimeDependantSectionItemDeserializer maps the SIMILAR_RES_LIST type to this model's type
 * token.
 */
class MediaSectionRestaurantModel : VideoTimeDependantSectionItem() {

    @a_2
    @c_2("data")
    val data: VideoSnippetResponseDataWrapper? = null
}
