/*
 * Describes one tag. Gson reads the image, title, border colour and click action from JSON under
 * their serialized names, while betweenSpacing has no Gson annotations.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ZTagLayout1 reads only the title's text and prefix icon code from this item, and it passes the
 * whole item to its click listener, so callers reach the other fields through it.
 */
data class TagLayoutItemDataType1(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    val betweenSpacing: Int? = null
) : BaseSnippetData(), UniversalRvData, SnippetMarker {

}
