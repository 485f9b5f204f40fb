/*
 * Reads a JSON item into a TypeData that keeps the item's "type" string and a payload whose class
 * that string selects. Through @JsonAdapter, Gson runs TypeDataAdapter whenever it parses a
 * TypeData. The adapter parses the payload with the Gson from SharedResources.cachedModel, so if
 * that model is unset, every payload comes back null.
 */
package com.elnenor.uikit.pills

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.elnenor.uikit.snippets.SnippetResponseData
import shared.SharedResources
import java.lang.reflect.Type

@JsonAdapter(TypeData.TypeDataAdapter::class)
class TypeData(
    val type: String,
    val data: Any? = null
) {
    interface AutoSuggestCard

    /**
     * Two instances are equal when both type and data are equal, with data compared by its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeData) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Combines the same two fields, so equal instances hash alike; with null data the result is 31
     * times the type's hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypeData(type=$type, data=$data)"
    }



    /**
     * Although it is declared over Any?, every path returns a TypeData and none returns null.
     */
    class TypeDataAdapter : JsonDeserializer<Any?> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any? {
            // A null element yields an empty type with no data, and a non-object element makes
            // asJsonObject throw.
            val jsonObject = json?.asJsonObject ?: return TypeData("", null)

            val type = jsonObject.get("type")?.asString ?: ""

            val clazz = when (type) {
                AUTOSUGGEST_GENERIC_CARD -> GenericCard::class.java
                AUTOSUGGEST_DEEPLINK_CARD -> DeeplinkCard::class.java
                AUTOSUGGEST_RESTAURANT_CARD -> ResCard::class.java
                HEADER -> HeaderCard::class.java
                TEXT -> TextCard::class.java
                AUTOSUGGEST_ACTION_BUTTON_CARD -> AutoSuggestActionButtonCard::class.java
                SEPARATOR -> Separator::class.java
                RECOMMENDED_SEARCHES -> RecommendedSearchData::class.java
                SECTION_HEADER -> SectionHeaderCard::class.java
                else -> null
            }
            // The payload sits under a key equal to the type, so {"type":"header","header":{...}}
            // gives a HeaderCard. A missing key, an unknown non-empty type or an unset cachedModel
            // each leave data null while the type string is kept.
            val data = when {
                clazz != null -> {
                    jsonObject.get(type)?.let {
                        SharedResources.cachedModel?.gson()?.fromJson(it, clazz)
                    }
                }
                // Without a type, the whole object is read as a snippet response
                type == "" -> {
                    val snippetResponseData = SharedResources.cachedModel?.gson()?.fromJson(jsonObject, SnippetResponseData::class.java)
                    snippetResponseData
                }
                else -> null
            }

            return TypeData(type, data)

        }
    }

    companion object {
        const val AUTOSUGGEST_GENERIC_CARD = "autosuggest_generic_card"
        const val AUTOSUGGEST_DEEPLINK_CARD = "autosuggest_deeplink_card"
        const val AUTOSUGGEST_RESTAURANT_CARD = "autosuggest_res_card"
        const val HEADER = "header"
        const val TEXT = "text_card"
        const val SEPARATOR = "separator"
        const val AUTOSUGGEST_ACTION_BUTTON_CARD = "autosuggest_action_button_card"
        const val RECOMMENDED_SEARCHES = "recommended_searches"
        const val SECTION_HEADER = "section_header"
    }
}
