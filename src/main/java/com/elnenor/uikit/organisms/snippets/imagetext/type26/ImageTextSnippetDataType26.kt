/*
 * Holds the parsed content of an image-and-text snippet row: title, subtitle, image, click action,
 * right icon and background color, which ZImageTextSnippetType26.setData reads to bind its child
 * views. Four of the fields override members of its supertypes, so code typed against those
 * supertypes reads the same values.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type26

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the annotated fields from the JSON keys shown; bgColor alone carries no Gson
 * annotations.
 */
data class ImageTextSnippetDataType26(
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("image") @Expose override val imageData: ImageData?,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    @SerializedName("right_icon") @Expose val iconData: IconData?,
    val bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, SnippetMarker {
    override fun toString(): String {
        return "ImageTextSnippetDataType26(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "imageData=$imageData, " +
                "clickAction=$clickAction, " +
                "iconData=$iconData, " +
                "bgColor=$bgColor)"
    }
}
