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
import km.a_2
import km.c_2

/**
 * Every field is nullable. A null value is passed on to the view's binders as it is, and the view
 * decides what to show for it.
 */
data class ImageTextSnippetDataType26(
    @c_2("title") @a_2 override val titleData: TextData?,
    @c_2("subtitle1") @a_2 override val subtitleData: TextData?,
    @c_2("image") @a_2 override val imageData: ImageData?,
    @c_2("click_action") @a_2 override val clickAction: ActionItemData?,
    @c_2("right_icon") @a_2 val iconData: IconData?,
    val bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, SnippetMarker {
    /**
     * Replaces the generated toString. A field added to the constructor will not appear here
     * unless it is also added to this string.
     */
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
