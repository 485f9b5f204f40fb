/*
 * Carries a list of text items read from the JSON key "horizontal_subtitles"; when the key is
 * absent the list stays null, which is different from an empty array.
 */
package com.elnenor.uikit.data.listing

import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerticalSubtitleListingData(
        @Expose
        @SerializedName("horizontal_subtitles")
        val horizontalSubtitles: List<TextData>? = null) : Serializable {
        override fun toString(): String {
                return "VerticalSubtitleListingData(horizontalSubtitles=$horizontalSubtitles)"
        }
}
