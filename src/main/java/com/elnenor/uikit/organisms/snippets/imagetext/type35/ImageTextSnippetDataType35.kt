/*
 * Holds the fields for a snippet made of an image and a title. Gson fills it from JSON keys for
 * title, image, click action, background color, border color, corner radius and corner type.
 * spanLayoutConfig and bgColor carry no Gson annotations. ZImageTextSnippetType35.setData reads it
 * to draw the image, title, clickability and background.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type35

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageTextInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.CornerType
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imageData is the only non-nullable property, so every instance must carry an image. Every other
 * setting may be null, and cornerType defaults to NONE when it is left out of a Kotlin constructor
 * call.
 */
data class ImageTextSnippetDataType35(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData?,
    @Expose
    @SerializedName("bg_color")
    val snippetBg: ColorData?,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData?,
    @Expose
    @SerializedName("bg_corner_radius")
    var cornerRadius: Int?,
    @Expose
    @SerializedName("bg_corner_type")
    var cornerType: CornerType = CornerType.NONE,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : BaseSnippetData(), GenericCollectionItem, ImageTextInterface, UniversalRvData
