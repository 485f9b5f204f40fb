/*
 * Gson deserializer that picks a BGLayoutModel payload class from the object's "type" string and
 * parses the matching nested object with the shared Gson instance. The payload is read from a key
 * equal to the type string, with "data" as the fallback key. A missing type, an unknown type or no
 * cached model yields a BGLayoutModel wrapping null.
 */
package com.elnenor.uikit.organisms.snippets.models

import app.model.bglayout.BGLayoutModel
import app.model.bglayout.BGLayoutType1Data
import app.model.bglayout.BGLayoutType2Data
import app.model.bglayout.BGLayoutType3Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import shared.SharedResources

import java.lang.reflect.Type
import java.util.Locale

class BGLayoutDeserializer: JsonDeserializer<BGLayoutModel> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): BGLayoutModel? {

        val jsonObject: JsonObject? = json?.asJsonObject
        var model: Any? = null
        if (jsonObject != null) {
            val typeString: String? = jsonObject.get("type")?.asString
            if (typeString != null) {
                // Matching ignores case, but the payload key keeps the original casing: type
                // "BG_Layout_Type_2" selects BGLayoutType2Data and then reads the key
                // "BG_Layout_Type_2".
                val classType: Class<*>? = when (typeString.lowercase(Locale.getDefault())) {
                    "bg_layout_type_1" ->  BGLayoutType1Data::class.java
                    "bg_layout_type_2" ->  BGLayoutType2Data::class.java
                    "bg_layout_type_3" ->  BGLayoutType3Data::class.java
                    else -> { null }
                }
                if (classType != null) {
                    val baseModel = jsonObject.get(typeString) as JsonObject?
                    if (baseModel != null) {
                        model = SharedResources.cachedModel?.gson()?.fromJson(baseModel, classType)
                    } else {
                        model = SharedResources.cachedModel?.gson()?.fromJson(jsonObject.get("data") as JsonObject?, classType)
                    }
                }
            }
        }
        // Always returns a wrapper, even when model is null.
        return BGLayoutModel(model)
    }
}
