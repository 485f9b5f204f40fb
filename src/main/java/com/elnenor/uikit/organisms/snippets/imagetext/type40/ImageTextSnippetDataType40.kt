/*
 * Holds the content of one image-and-title snippet tile: an image, a title, an icon, a border
 * color, a background color, a click action and an outlined flag. Each field is read from the JSON
 * key in its Gson annotation. spanLayoutConfig and bgColor carry no @Expose or @SerializedName,
 * unlike the other fields.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type40

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A tile built in code with default arguments is outlined unless isBackgroundOutlined is passed as
 * false or null. In the view, a bg_color value takes precedence over this flag.
 */
data class ImageTextSnippetDataType40(@Expose @SerializedName("image") val imageData: ImageData? = null,
                                      @Expose @SerializedName("title") val titleData: TextData? = null,
                                      @Expose @SerializedName("icon") val iconData: IconData? = null,
                                      @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
                                      @Expose @SerializedName("bg_color") val snippetBgColorData: ColorData? = null,
                                      @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
                                      override var spanLayoutConfig: SpanLayoutConfig? = null,
                                      override var bgColor: ColorData? = null,
                                      @Expose @SerializedName("is_outlined") var isBackgroundOutlined : Boolean?=true) : InteractiveBaseSnippetData(), UniversalRvData,GenericCollectionItem
