/*
 * Builds a ReversalRequestDismissActionData from JSON by hand, since that class names this
 * deserializer in its JsonAdapter annotation. It reads the type and postback_params members. It
 * then parses the payload kept under the member whose name equals the type value, using the class
 * and Gson instance from SharedResources.cachedModel.
 */
package com.elnenor.uikit.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import shared.SharedResources
import java.lang.reflect.Type

class NoShowDismissActionDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val objectJson = json?.asJsonObject
        val typeJson = objectJson?.get("type")
        val postbackParams = objectJson?.get("postback_params")
        val actionTypeData = typeJson?.asString
        val dataTypeJson = json?.asJsonObject
        val dataTypeData = typeJson?.asString
        // The payload sits under a member named after the action type
        val data: Any? = dataTypeData?.let { dataType ->
            val remoteClass = SharedResources.cachedModel?.resolveType(dataType)
            val dataJson = dataTypeJson?.get(dataType)
            // Data stays null when the type is absent or unresolved, or when no cached model
            // exists.
            remoteClass?.let { SharedResources.cachedModel?.gson()?.fromJson(dataJson, it) }
        }
        // Retry count is set to -1 here, not the class default of 0.
        return ReversalRequestDismissActionData(
            actionTypeData,
            data,
            -1,
            postbackParams?.asString
        )
    }
}
