/*
 * Carries the content of a text snippet with up to three text lines, an optional right button and
 * an optional rating block; ZTextSnippetType8.setData shows or hides the button and rating parts
 * by whether their fields are null.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type26

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except ratingData defaults to null, so ratingData must always be passed when
 * constructing in code, even if only as null.
 */
data class TextSnippetType8Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_button") @Expose val rightAction: ButtonData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData?) : UniversalRvData, SnippetMarker{
    override fun toString(): String {
        return "TextSnippetType8Data(title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, clickAction=$clickAction, rightAction=$rightAction, ratingData=$ratingData)"
    }
}
