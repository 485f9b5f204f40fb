/*
 * Builds FeedbackDismissActionData from JSON by reading "type" and "postback_params". It then
 * decodes the payload stored under the key named by type, using SharedResources.cachedModel.
 */
package com.elnenor.uikit.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import shared.SharedResources
import java.lang.reflect.Type

class FeedbackDismissActionDeserializer: JsonDeserializer<Any?> {

    override fun deserialize(json: JsonElement?, typeOfData: Type?, context: JsonDeserializationContext?): Any? {

        // Input that is not a JSON object makes asJsonObject throw.
        val jsonObject = json?.asJsonObject

        val type = jsonObject?.get("type")
        val postbackParams = jsonObject?.get("postback_params")

        return FeedbackDismissActionData(
            type = type?.asString,
            // The payload is stored under the key named by "type"
            data = type?.asString?.let { key ->
                SharedResources.cachedModel?.resolveType(key)?.let { resolvedType ->
                    val element = json?.asJsonObject?.get(key)
                    SharedResources.cachedModel?.gson()?.fromJson<Any?>(element, resolvedType)
                }
            },
            immediateFlush = -1,
            postbackParams = postbackParams?.asString
        )
    }
}
