package com.elnenor.uikit.organisms.snippets.imagetext.type26

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.RatingSnippetItemData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * ratingData has no default value, so every constructor call must pass it, even if only as null.
 */
data class TextSnippetType8Data(
    @c_2("title") @a_2 val title: TextData? = null,
    @c_2("subtitle1") @a_2 val subtitle1: TextData? = null,
    @c_2("subtitle2") @a_2 val subtitle2: TextData? = null,
    @c_2("click_action") @a_2 val clickAction: ActionItemData? = null,
    @c_2("right_button") @a_2 val rightAction: ButtonData? = null,
    @c_2("rating_snippet") @a_2 val ratingData: RatingSnippetItemData?) : UniversalRvData, SnippetMarker{
    /**
     * Replaces the generated toString. Keep this in step with the constructor fields.
     */
    override fun toString(): String {
        return "TextSnippetType8Data(title=$title, subtitle1=$subtitle1, subtitle2=$subtitle2, clickAction=$clickAction, rightAction=$rightAction, ratingData=$ratingData)"
    }
}
