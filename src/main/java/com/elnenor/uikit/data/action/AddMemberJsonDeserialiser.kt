/*
 * Gson deserializer for add-member form sections. It reads the "type" string and maps one of six
 * known values to a TypeToken type. It then parses the member stored under that same key with the
 * shared Gson and wraps the type string and parsed value in SectionJsonImpl.
 */
package com.elnenor.uikit.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.elnenor.uikit.utils.json.AgeSectionTypeToken
import com.elnenor.uikit.utils.json.MobileSectionTypeToken
import com.elnenor.uikit.utils.json.NameSectionTypeToken
import com.elnenor.uikit.utils.json.PreferredCenterSectionTypeToken
import com.elnenor.uikit.utils.json.StartDateSectionTypeToken
import com.elnenor.uikit.utils.json.TextSectionTypeToken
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
        var sectionType: Any? = null
        if (actionType != null) {
            // Any other type string gives null, so no data is parsed and only the raw type reaches
            // the result.
            val deserializedType =when (actionType) {
                "text" -> TextSectionTypeToken().type
                "name" -> NameSectionTypeToken().type
                "mobile" ->
                    MobileSectionTypeToken().type
                "preferred_center" ->
                    PreferredCenterSectionTypeToken().type
                "age" -> AgeSectionTypeToken().type
                "start_date" -> StartDateSectionTypeToken().type
                else -> null
            }
            val jsonData = jsonArray?.get(actionType)

            if (deserializedType != null) {
                // Nothing is parsed if cachedModel or its gson() is null.
                sectionType = SharedResources.cachedModel?.gson()?.fromJson<Any?>(jsonData, deserializedType)
            }
        }
        // Returned even for null json or a missing "type", in which case both arguments are null.
        return SectionJsonImpl(actionType, sectionType)
    }

}
