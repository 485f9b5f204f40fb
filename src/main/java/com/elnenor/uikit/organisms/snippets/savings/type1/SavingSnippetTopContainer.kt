/*
 * Holds the upper section of a type-1 saving snippet: a title, two subtitles and a background
 * color, read through the same interfaces as the bottom container, plus a separator setting in
 * place of the button.
 */
package com.elnenor.uikit.organisms.snippets.savings.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.interfaces.Subtitle2Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so an absent key leaves that field null; bgColor stays mutable
 * because it overrides a var.
 */
data class SavingSnippetTopContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null
) : Serializable, Subtitle2Interface, BackgroundColorProvider
