/*
 * Turns a JSON object shaped like {"type": tag, tag: payload} into a DefaultJsonGenericDataImpl.
 * The tag is read first and looked up in a fixed table of Gson types. The sibling member named by
 * the tag is then decoded to the type the table gives. Both reads go through the Gson instance
 * held by SharedResources.cachedModel.
 */
package com.elnenor.uikit.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import shared.SharedResources
import java.lang.reflect.Type

class DefaultJsonDeserializer :
    JsonDeserializer<DefaultJsonGenericDataImpl?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DefaultJsonGenericDataImpl {
        JsonUtils()
        // Several tags share SectionData or BookingHeaderData, so the returned tag is what tells
        // those payloads apart.
        val hashMap = mapOf<String, Type>(
            "icon" to IconTypeToken().type,
            "button" to ButtonTypeToken().type,
            "custom_header_type_1" to BookingHeaderTypeToken().type,
            "start_date" to StartDateSectionTypeToken().type,
            "preferred_center" to PreferredCenterSectionTypeToken().type,
            "name" to NameSectionTypeToken().type,
            "age" to AgeSectionTypeToken().type,
            "mobile" to MobileSectionTypeToken().type,
            "custom_header_type_2" to CustomHeaderTypeTwoBookingHeaderTypeToken().type,
            "open_reason_picker_sheet" to RequestReversalReasonTypeToken().type
        )

        val jsonObject = json?.asJsonObject
        val typeElement = jsonObject?.get("type")
        // If cachedModel or its gson() is null, typeValue is null, and the result carries neither
        // a tag nor data.
        val typeValue = SharedResources.cachedModel?.gson()?.fromJson(typeElement, String::class.java)
        val type = typeValue?.let { StringValueExtractor(it) }

        val pair = if (type == null) {
            Pair(type, null)
        } else {
            // Example: {"type":"age","age":{...}} reads the "age" member as SectionData. A tag
            // missing from the table, or a missing member, gives the tag with null data.
            hashMap[type]?.let { dataType ->
                val dataElement = jsonObject?.get(type)
                Pair(type, SharedResources.cachedModel?.gson()?.fromJson<Any>(dataElement, dataType))
            } ?: Pair(type, null)
        }
        return DefaultJsonGenericDataImpl(pair.first, pair.second)
    }

    companion object
}
