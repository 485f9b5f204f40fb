package com.elnenor.uikit.organisms.snippets

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "tag_v2" rating: a coloured pill with a title, an icon and a subtitle beside it. */
class V2TagRatingData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("icon") val iconData: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("show_underline") val showUnderline: Boolean? = null,
    @Expose @SerializedName("tag_size") var tagSize: String? = null
) : Serializable
