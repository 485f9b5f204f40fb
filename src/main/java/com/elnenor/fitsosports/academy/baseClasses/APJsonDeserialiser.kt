/*
 * Gson deserializer for APSectionJsonImpl. It reads the "type" string and picks a target Type for
 * it from one of three section item classes. It then parses the JSON member whose name equals that
 * type value into that Type, using the Gson from SharedResources.cachedModel. An unknown or
 * missing type gives a section with null data.
 */
package com.elnenor.fitsosports.academy.baseClasses

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import shared.SharedResources

class APJsonDeserialiser : JsonDeserializer<APSectionJsonImpl> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): APSectionJsonImpl {
        // Gson's asJsonObject throws if the element is not a JSON object.
        val jsonObj = json?.asJsonObject

        var type: String? = null
        var dataObj: Any? = null

        type = jsonObj?.get(APSectionJsonImpl.TYPE)?.asString
        type?.let {
            // Any type without a branch, recommended_plan included, gets no target class and so
            // null data.
            val clazz = when(type){
                APSectionJsonImpl.START_DATE -> {
                    SectionItemsTypeOne().type
                }
                APSectionJsonImpl.PERSONAL_INFO -> {
                    SectionItemsTypeTwo().type
                }
                APSectionJsonImpl.CENTER_TIME -> {
                    SectionItemsTypeThree().type
                }
                else -> {
                    null
                }
            }
            clazz?.let {data->
                val dataElement = jsonObj?.get(type)
                // If cachedModel or its gson is null, dataObj stays null and only the type is
                // kept.
                dataObj = SharedResources.cachedModel?.gson()?.fromJson<Any>(dataElement, data)
            }
        }
        return APSectionJsonImpl(type, dataObj)
    }
}
