/*
 * Describes a snippet with a title above a vertical stack of subtitles and an optional tap action,
 * parsed by Gson and usable as UniversalRvData.
 */
package com.elnenor.uikit.utils.rv.data

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * verticalSubtitles keeps the JSON array order and may be null or empty; clickAction overrides the
 * base-class property and is read from "click_action".
 */
data class TextSnippetType3Data(
        @SerializedName("title")
        @Expose
        val titleData: TextData?,

        @SerializedName("vertical_subtitles")
        @Expose
        val verticalSubtitles: List<TextData>? = null,

        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData?

) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker2 {
    override fun toString(): String {
        return "TextSnippetType3Data(titleData=$titleData, verticalSubtitles=$verticalSubtitles, clickAction=$clickAction)"
    }
}
