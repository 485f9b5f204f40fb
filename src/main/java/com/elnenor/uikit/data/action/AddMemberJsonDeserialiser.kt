package com.elnenor.uikit.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import actiontypes.AgeType
import actiontypes.MobileType
import actiontypes.NameType
import actiontypes.PreferredCenterType
import actiontypes.StartDateType
import actiontypes.TextType
import shared.SharedResources
import java.lang.reflect.Type

class AddMemberJsonDeserialiser: JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any? {
        val jsonArray = json?.asJsonObject
        val typeElement = jsonArray?.get(ActionItemData.TYPE)
        val actionType = typeElement?.asString
        var sectionType: SectionType<*>? = null
        if (actionType != null) {
            // Only these six type strings decode a payload; any other type yields a
            // SectionJsonImpl with a null section.
            val deserializedType =when (actionType) {
                "text" -> TextType().type
                "name" -> NameType().type
                "mobile" ->
                    MobileType().type
                "preferred_center" ->
                    PreferredCenterType().type
                "age" -> AgeType().type
                "start_date" -> StartDateType().type
                else -> null
            }
            // The payload sits under the key named by the type, e.g. {"type":"age","age":{...}}.
            val jsonData = jsonArray?.get(actionType)

            if (deserializedType != null) {
                // sectionType stays null when SharedResources.cachedModel is null.
                sectionType = SharedResources.cachedModel?.gson()?.fromJson(jsonData, deserializedType)
            }
        }
        return SectionJsonImpl(actionType, sectionType)
    }

}
