/*
 * Describes the content of a type 42 image-text snippet as read by Gson, with each exposed field
 * tied to a JSON key. ZImageTextSnippetType42 binds it to its views and keeps the last one it
 * bound.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type42

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSnippetDataType42(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData?,
    @Expose @SerializedName("gradient") var gradientColor: GradientColorData?,
    override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData,
    var subtitleMinLines: Int = 1,
    override var visibleCards: Float?
) : BaseSnippetData(), ImageDTInterface, UniversalRvData, SnippetMarker, BackgroundColorProvider, CardVisibility
