/*
 * Holds the server JSON for a type-49 image-and-text snippet, as Gson parses it, before it is
 * turned into its display model. Only fields marked with Expose and a SerializedName key map to
 * JSON keys; visibleCards has neither annotation here.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2Type49

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null, and the display conversion must supply
 * any defaults.
 */
data class V2ImageTextSnippetDataType49(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("left_image") val leftImage: ImageData?,
    @Expose @SerializedName("right_image") val rightImage: ImageData?,
    @Expose @SerializedName("subtitles_list") val subtitleList: List<DescriptionItemSnippetData>?,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    override var visibleCards: Float?
) : BaseSnippetData(), UniversalRvData, SnippetMarker, CardVisibility
