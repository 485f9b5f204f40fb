/*
 * Builds a VideoSnippetResponseDataWrapper by hand, because the payload's type depends on another
 * field. The layout config is parsed first, and its snippet type then chooses a target type. Only
 * after that is the payload parsed into that type. Every parse goes through the shared Gson from
 * SharedResources, so both fields stay null when no cached model is available.
 */
package com.elnenor.uikit.data.video.timeDependant

import app.uikit.typetokens.ImageTextType10ListTypeToken
import com.elnenor.uikit.organisms.snippets.models.LayoutData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import shared.SharedResources
import java.lang.reflect.Type

class SnippetJsonDeserializerVideo : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? {

        val layoutData = SharedResources
            .cachedModel
            ?.gson()
            ?.fromJson(
                json?.asJsonObject?.get(VideoSnippetResponseDataWrapper.LAYOUT_DATA_KEY),
                LayoutData::class.java
            )

        val jsonObject = json?.asJsonObject
        val key = layoutData?.snippetType

        // Only "image_text_snippet_type_10" maps to a type; any other snippet type, or a missing
        // one, leaves dataType null, so snippetData ends up null.
        val dataType = key?.let {
            when (it) {
                "image_text_snippet_type_10" -> ImageTextType10ListTypeToken().type
                else -> null
            }
        }

        return VideoSnippetResponseDataWrapper(
            layoutData = layoutData,
            snippetData = dataType?.let {
                // The payload is taken from "data" first, and otherwise from a member named after
                // the snippet type itself, such as "image_text_snippet_type_10".
                SharedResources.cachedModel?.gson()?.fromJson(
                    jsonObject?.get(VideoSnippetResponseDataWrapper.DATA_KEY)
                        ?: jsonObject?.get(key), dataType
                )
            }
        )
    }
}
