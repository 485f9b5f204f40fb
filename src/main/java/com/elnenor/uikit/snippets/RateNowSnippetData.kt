/*
 * Holds a rate-now snippet as Gson reads it: background colour, title, button, rating label and
 * rating items, each under its SerializedName key.
 */
package com.elnenor.uikit.snippets

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so an absent key leaves that property null.
 */
data class RateNowSnippetData(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("rating_label")
    @Expose
    val ratingLabel: TextData? = null,

    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemDataList: List<RatingSnippetItemData>? = null
) : Serializable
