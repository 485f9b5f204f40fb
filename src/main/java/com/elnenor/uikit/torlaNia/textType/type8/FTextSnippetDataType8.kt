/*
 * Holds the display fields of one text snippet, which Gson fills from the JSON keys named in each
 * SerializedName annotation. As a data class, its equality and copies use all constructor values.
 * It extends BaseTrackingData and implements UniversalRvData and SnippetMarker, so it can be
 * passed wherever those types are expected.
 */
package com.elnenor.uikit.torlaNia.textType.type8

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves any key missing from the JSON as null. That
 * includes the Boolean flags, so callers must treat a null isSelectable or isSelected as unset
 * rather than false. Expose only takes effect when Gson is built to exclude fields without that
 * annotation.
 */
data class FTextSnippetDataType8(
    @Expose @SerializedName("id") val snippetId: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData?,
    @Expose @SerializedName("info_icon") val infoIcon: IconData?,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData?,
    @Expose @SerializedName("right_title") val rightTitle: TextData?,
    @Expose @SerializedName("right_subtitle") val rightSubtitle: TextData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer?,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("tag") val tag: TagData?,
    @Expose @SerializedName("tag1") val tag2: TagData?,
    @Expose @SerializedName("right_tag") val rightTag: TagData?,
    @Expose @SerializedName("bottom_info") val bottomInfo: DescriptionItemSnippetData?,
    @Expose @SerializedName("info_text") val infoText: TextData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("is_selectable") val isSelectable: Boolean?,
    @Expose @SerializedName("is_selected") val isSelected: Boolean?,
) : BaseTrackingData(), UniversalRvData, SnippetMarker
