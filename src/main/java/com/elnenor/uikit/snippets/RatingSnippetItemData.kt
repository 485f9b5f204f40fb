package com.elnenor.uikit.snippets

import km.b_2
import java.io.Serializable

@b_2(RatingItemJsonDeserializer::class)
data class RatingSnippetItemData (
     var ratingType: String? = null,
     var ratingData: Any? = null
        ) : Serializable {
         companion object {
             /**
              * Compile-time constant, so uses of TYPE are inlined as the literal.
              */
             const val TYPE: String = "type"
         }
}
