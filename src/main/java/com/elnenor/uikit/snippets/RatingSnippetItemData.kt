/*
 * Holds a rating snippet's type string and untyped payload, which RatingItemJsonDeserializer fills
 * from JSON.
 */
package com.elnenor.uikit.snippets

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData (
     var ratingType: String? = null,
     var ratingData: Any? = null
        ) : Serializable {
         companion object {
             const val TYPE: String = "type"
         }
}
