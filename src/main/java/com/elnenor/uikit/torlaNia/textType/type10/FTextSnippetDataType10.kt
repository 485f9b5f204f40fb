/*
 * Holds one text snippet's content and styling as parsed by Gson, each @Expose field filled from
 * the @SerializedName key beside it. The matching view reads these fields to fill its texts, tags,
 * border, gradient and corner radius, while the interfaces let list and click code handle it as an
 * identifiable, clickable snippet.
 */
package com.elnenor.uikit.torlaNia.textType.type10

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.rescards.Subtitle2Provider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.ElevationProvider
import ui.callbacks.IdentifiableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except borderColor, and id carries no serialization annotations.
 */
data class FTextSnippetDataType10(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData?,
    @SerializedName("subtitle2") @Expose override val subtitle2: TextData?,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData?,
    @SerializedName("top_left_tag") @Expose val topLeftTagData: TagData?,
    @SerializedName("tag") @Expose val tagData: TagData?,
    @SerializedName("gradient") @Expose val gradientColor: GradientColorData?,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int?,
    @SerializedName("border_color") @Expose val borderColor: ColorData,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
    override val id: String?,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    IdentifiableItem,
    Subtitle2Provider,
    SnippetMarker,
    ElevationProvider {
    /**
     * Elevation is a getter with no backing field, so it is always null and takes no part in
     * equals, hashCode or copy.
     */
    override val elevation: Float?
        get() = null
}
