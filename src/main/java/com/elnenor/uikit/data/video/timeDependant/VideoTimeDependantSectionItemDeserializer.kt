/*
 * Turns one section item's JSON object into the concrete subclass named by its "type" field. The
 * type string selects a type token. The shared Gson from SharedResources then parses the same
 * object into that subclass, and anything that does not match yields null.
 */
package com.elnenor.uikit.data.video.timeDependant

import app.uikit.typetokens.MediaSectionRestaurantModelTypeToken
import app.uikit.typetokens.MediaSectionTitleDescriptionButtonModelTypeToken
import app.uikit.typetokens.StickyCtaDataTypeToken
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import shared.SharedResources
import java.lang.reflect.Type

class VideoTimeDependantSectionItemDeserializer : JsonDeserializer<VideoTimeDependantSectionItem?> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): VideoTimeDependantSectionItem? {
        // Values that are not objects, and objects without "type", fall straight through to the
        // null return.
        if (json is JsonObject && json.has(VideoTimeDependantSection.TYPE)) {
            val itemType = json.get(VideoTimeDependantSection.TYPE).asString
            // For example, "ORDER_ITEM_ACTION_ACTIVE" yields StickyCtaData; any other string,
            // including one that differs only in letter case, leads to null.
            val typeToken = when (itemType) {
                VideoTimeDependantSection.TYPE_TITLE_DESCRIPTION_BUTTON -> MediaSectionTitleDescriptionButtonModelTypeToken().type
                VideoTimeDependantSection.ORDER_ITEM_ACTION_ACTIVE -> StickyCtaDataTypeToken().type
                VideoTimeDependantSection.SIMILAR_RES_LIST -> MediaSectionRestaurantModelTypeToken().type
                else -> null
            }
            typeToken?.let {
                // Parses the same object with the subclass token; the @JsonAdapter annotation sits
                // only on the base class and is not inherited, so this call does not re-enter this
                // deserializer. A missing cached Gson also ends in null.
                SharedResources.cachedModel?.gson()?.fromJson<VideoTimeDependantSectionItem>(json, it)?.let { item ->
                    return item
                }
            }
        }
        // A null returned here becomes a null element in sectionItems.
        return null
    }
}
