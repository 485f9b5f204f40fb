/*
 * Holds a media snippet's type string and its parsed payload. Gson builds it through
 * MediaSnippetType1Deserializer, and toString prints both fields under the name Media.
 */
package com.elnenor.uikit.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName


@JsonAdapter(MediaSnippetType1Deserializer::class)
data class MediaContent(
    @Expose @SerializedName("media_type") val mediaType: String?,
    val mediaData: Any?
) {

    override fun toString(): String {
        return "Media(mediaType=$mediaType, mediaData=$mediaData)"
    }
}
