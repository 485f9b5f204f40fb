/*
 * Holds the bottom section of a type-6 view pager snippet, with a title, subtitle, button and
 * separators above and below, all read from JSON by Gson.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Not a data class, so equality is by reference; every field is null when its key is absent, and
 * bottom_separator is exposed and mapped like the others although it spans three lines.
 */
class ViewPagerSnippetType6BottomContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable
