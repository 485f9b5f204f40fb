/*
 * Holds the JSON-mapped content of one image-and-text card: an image, a title, a subtitle and a
 * click action, plus layout and background settings set in code. Gson fills the four annotated
 * fields from the keys "image", "title", "subtitle1" and "click_action", and the card view reads
 * the image, title and subtitle when it binds.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type4

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ExtraSnippetData

data class ImageTextSnippetDataType4(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    var extraData: ExtraSnippetData? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, GenericCollectionItem
