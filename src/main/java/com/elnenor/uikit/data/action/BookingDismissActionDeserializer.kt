/*
 * Turns an action object into BookingDismissActionData by reading its "type" string, then parsing
 * the sibling field with that name into the class the shared cached model resolves for it.
 */
package com.elnenor.uikit.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import shared.SharedResources

class BookingDismissActionDeserializer: JsonDeserializer<Any> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any {
        // Throws if json is not a JSON object; null json yields null type, data and postback.
        val customObject = json?.asJsonObject
        val typeName = customObject?.get("type")
        val postback = customObject?.get("postback_params")
        val typeString = typeName?.asString
        val dataJson = json?.asJsonObject
        // For {"type":"t","t":{...}}, resolveType("t") picks the class and the "t" object is
        // parsed into it; a missing cache, type or class leaves data null.
        val dataName = typeName?.asString
        // The nested payload is stored under a key equal to the action type
        val data: Any? =
            if (dataName != null) {
                (SharedResources.cachedModel?.resolveType(dataName)?.let { modelItem ->
                    SharedResources.cachedModel?.gson()?.fromJson<Any>(
                        dataJson?.get(dataName),
                        modelItem
                    )
                })
            } else null
        val postBackString = postback?.asString
        // Index is always -1 here.
        return BookingDismissActionData(typeString, data, index = -1, postBackString)
    }
}
