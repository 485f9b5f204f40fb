/*
 * Describes one image-and-text snippet. The fields marked @Expose and @SerializedName are filled
 * by Gson from the JSON keys image, title, click_action, id, is_inactive and tag.
 * spanLayoutConfig, bgColor, isGridItem and bottomSpacing carry no annotations; they hold layout
 * state that the code sets through the grid, span, color and bottom-spacing interfaces.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type1

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageTextInterface
import com.elnenor.uikit.data.interfaces.TagInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BottomSpacingAware
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.GridItemAware
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData


import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.IdentifiableItem

/**
 * spanLayoutConfig and bgColor have no defaults, so every constructor call must pass them, even if
 * only as null.
 */
data class ImageTextSnippetDataType1(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?,
    override var isGridItem: Boolean = false,
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("is_inactive")
    val isInactive: Boolean = false,
    @Expose
    @SerializedName("tag")
    override var tagData: TagData? = null
): InteractiveBaseSnippetData(), UniversalRvData, ImageTextInterface, GenericCollectionItem, GridItemAware, IdentifiableItem, TagInterface,
    BottomSpacingAware {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and toString. It starts at 0 for every new instance.
     */
    override var bottomSpacing: Int = 0
}
