/*
 * Turns a header JSON object into SnippetHeaderResponseData: it reads the "type" string and, only
 * for "section_header_type_3", parses the object under that key as SnippetHeaderType3 with the
 * cached model's Gson.
 */
package com.elnenor.uikit.utils

import app.model.bglayout.SnippetHeaderResponseData
import com.elnenor.uikit.organisms.snippets.headers.SnippetHeaderType3
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import shared.SharedResources
import java.lang.reflect.Type

class HeaderJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val typeStr = json?.asJsonObject?.get("type")
        val modelTypeStr = SharedResources.cachedModel?.gson()?.fromJson(typeStr, String::class.java)

        // Any other type, or a null cached model, gives a null modelType and so a null payload.
        val modelType = if(modelTypeStr == "section_header_type_3") {
            SnippetHeaderType3::class.java
        } else {
            null
        }

        // The payload is stored under a key equal to the header type
        val object1 = if(modelType != null) {
            SharedResources.cachedModel?.gson()?.fromJson(json?.asJsonObject?.get(modelTypeStr), modelType)
        } else {
            null
        }
        // The type string is kept even when it is not recognised.
        return SnippetHeaderResponseData(modelTypeStr, object1)
    }
}
