/*
 * Turns a JSON object into MediaContent by reading its media_type string and then parsing the
 * object stored under a key of that same name. The value of media_type picks the data class that
 * object is parsed into. Parsing uses the Gson instance from SharedResources.cachedModel. An
 * unknown type, a null input or a missing model gives null instead of an object.
 */
package com.elnenor.uikit.organisms.snippets.media

import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.video.NetworkVideoData
import com.elnenor.uikit.torlaNia.type9.FImageTextSnippetDataType9
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import shared.SharedResources

class MediaSnippetType1Deserializer : JsonDeserializer<MediaContent> {

    override fun deserialize(
        json: JsonElement?,
        pyeOfT: Type?,
        context: JsonDeserializationContext?,
    ): MediaContent? =
        json?.asJsonObject?.let { jsonObject ->
            val mediaType = jsonObject.get("media_type").asString
            mediaType?.let {
                // For example, {"media_type":"image","image":{...}} makes the object under the
                // image key the one parsed as ImageData.
                val mediaValue = jsonObject.get(mediaType).asJsonObject

                // The media type decides which data class the nested object is parsed into
                val mediaClass: Class<out BaseTrackingData>? = when (mediaType) {
                    "video" -> NetworkVideoData::class.java
                    "image" -> ImageData::class.java
                    "type_9" -> FImageTextSnippetDataType9::class.java
                    else -> null
                }

                mediaClass?.let { clazz ->
                    val data = SharedResources.cachedModel?.gson()?.fromJson(mediaValue, clazz)
                    data?.let { MediaContent(mediaType, it) }
                }
            }
        }

    companion object
}
