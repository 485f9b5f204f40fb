/*
 * Holds the lower section of a type-1 saving snippet: a title, two subtitles, a background color
 * and a button. Gson fills each field from its JSON key, and views read the text and color through
 * Subtitle2Interface and BackgroundColorProvider.
 */
package com.elnenor.uikit.organisms.snippets.savings.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.interfaces.Subtitle2Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves that field null; bgColor
 * is a var to match the property it overrides, and the generated equals and copy cover all five
 * fields.
 */
data class SavingSnippetBottomContainer(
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
    @SerializedName("button")
    val button: ButtonData? = null
) : Serializable, Subtitle2Interface, BackgroundColorProvider
