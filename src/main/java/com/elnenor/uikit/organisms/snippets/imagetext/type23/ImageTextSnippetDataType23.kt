/*
 * Holds the Gson-mapped content of one image-and-text card: an image, a title, two subtitles and a
 * click action, each read from its own JSON key. The span layout config and the background colour
 * have no @Expose or @SerializedName, and they stay mutable so they can be set after parsing.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type23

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

/**
 * subtitle2Data is the only field not required by the parent types, and the card view shows it on
 * its bottom description line.
 */
data class ImageTextSnippetDataType23(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
): InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, GenericCollectionItem
