/*
 * Network model for the type 14 image-text snippet, read by Gson: each property maps to the JSON
 * key named in its SerializedName, and Expose marks it for Gson setups that skip unexposed fields.
 * Every property is nullable, so a payload missing any key still yields an instance, which
 * ZFImageTextSnippetDataType14.fromNetworkData then converts for display.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.garrania.type14

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.headers.TitleSubtitleContainer
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FImageTextDataType14(
    @Expose @SerializedName("image")
    val image: ImageData?,
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle1: TextData?,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose @SerializedName("container1")
    val container1: TitleSubtitleContainer?,
    @Expose @SerializedName("container2")
    val container2: TitleSubtitleContainer?,
) : BaseSnippetData(), UniversalRvData, SnippetMarker
