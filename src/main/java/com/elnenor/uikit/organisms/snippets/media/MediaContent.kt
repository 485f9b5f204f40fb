package com.elnenor.uikit.organisms.snippets.media

import km.a_2
import km.b_2
import km.c_2

/**
 * Built by MediaSnippetType1Deserializer; mediaData's class depends on mediaType.
 */
@b_2(MediaSnippetType1Deserializer::class)
data class MediaContent(
    @a_2 @c_2("media_type") val mediaType: String?,
    val mediaData: Any?
) {

    override fun toString(): String {
        return "Media(mediaType=$mediaType, mediaData=$mediaData)"
    }
}
