/*
 * Custom Gson deserializer for ActionItemData that reads the "type" string and asks
 * SharedResources.cachedModel to resolve it to a model Type. It then parses the member stored
 * under the key equal to that type string into actionData. It copies is_blocking and
 * postback_params directly, and always sets actionIdentifier to -1.
 */
package com.elnenor.uikit.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import shared.SharedResources
import java.lang.reflect.Type

open class ActionItemJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // asJsonObject throws if the element is not a JSON object.
        val jsonArray = json?.asJsonObject
        val typeElement = jsonArray?.get(ActionItemData.TYPE)
        val isBlockingElement = jsonArray?.get(ActionItemData.IS_BLOCKING)
        val postBackParamsElement = jsonArray?.get(ActionItemData.POSTBACK_PARAMS)
        val actionType = typeElement?.asString
        var actionData : Any? = null
        if (actionType != null) {
            // For {"type":"deeplink","deeplink":{...}}, "deeplink" is resolved and the object
            // under that key is parsed. If no type resolves, actionData stays null but actionType
            // is kept.
            val deserializedType = SharedResources.cachedModel?.resolveType(actionType)
            val jsonData = jsonArray?.get(actionType)

            if (deserializedType != null) {
                actionData = SharedResources.cachedModel?.gson()?.fromJson(jsonData, deserializedType)
                (actionData as? ActionTypeHolder)?.actionType = actionType
            }
        }

        return ActionItemData(
            actionType = actionType, 
            actionData = actionData,
            actionIdentifier = -1,
            postBackParams = postBackParamsElement?.asString,
            isBlocking = isBlockingElement?.asBoolean
        )
    }
}
