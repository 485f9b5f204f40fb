/*
 * Turns one rating item into a RatingSnippetItemData: it reads the item's "type" string, picks the
 * data class whose enum name matches it, and parses the member stored under a key equal to that
 * type with the shared Gson. An item such as {"type":"stars","stars":{…}} yields RatingData parsed
 * from the inner object.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.BarRatingData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.organisms.snippets.V2TagRatingData
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import shared.SharedResources
import java.io.Serializable
import java.lang.reflect.Type

class RatingItemJsonDeserializer : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Any {
        // Null input gives a null type, so the result is RatingSnippetItemData(null, null).
        val jsonObject = json?.asJsonObject
        val objectType = jsonObject?.get("type")?.asString
        val jsonObject1 = json?.asJsonObject
        val jsonObject2 = objectType?.let { jsonObject1?.get(it) }
        val className = when (objectType) {
            RATING_SNIPPET_ITEM_TYPE.tag.name -> TagData::class.java
            RATING_SNIPPET_ITEM_TYPE.stars.name -> RatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.text.name -> TextRatingItemData::class.java
            RATING_SNIPPET_ITEM_TYPE.block.name -> BlockRatingItemData::class.java
            RATING_SNIPPET_ITEM_TYPE.bar.name -> BarRatingData::class.java
            RATING_SNIPPET_ITEM_TYPE.tag_v2.name -> V2TagRatingData::class.java
            else -> null
        }
        return RatingSnippetItemData(
            objectType,
            className?.let {
                // An unknown type or a missing cached model leaves the data null while the type
                // string is kept.
                val model = SharedResources.cachedModel
                model?.gson()?.fromJson(
                    jsonObject2,
                    it
                ) as Serializable?
            }
        )
    }
}
