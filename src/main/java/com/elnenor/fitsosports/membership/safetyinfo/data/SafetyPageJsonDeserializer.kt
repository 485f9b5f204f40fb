/*
 * Decodes a page_data object by reading its type string and parsing the payload stored under the
 * key of the same name into the matching class.
 */
package com.elnenor.fitsosports.membership.safetyinfo.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type
import shared.SharedResources

class SafetyPageJsonDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val typeElement = json?.asJsonObject?.get(PageTypeData.TYPE)
        val type = typeElement?.asString
        val jsonObj = json?.asJsonObject
        val element = typeElement?.asString
        var pageData: Serializable? = null
        element?.apply {
            // The page payload sits under a key named after its type
            val clazz = when (this) {
                "declaration" -> DeclarationData::class.java
                "consent_form" -> MedicalConsentData::class.java
                "emergency_contact" -> EmergencyContactData::class.java
                else -> null
            }
            // An unknown type leaves pageData null. For
            // {"type":"consent_form","consent_form":{...}}, the inner object is parsed as
            // MedicalConsentData with the Gson from SharedResources.cachedModel, and pageData
            // stays null if that model is null.
            clazz?.let { pageClass ->
                pageData = SharedResources.cachedModel?.gson()?.fromJson(jsonObj?.get(this), pageClass)
            }
        }
        // The type string is kept even when no payload was parsed.
        return PageTypeData(type, pageData)
    }
}
