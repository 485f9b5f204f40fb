/*
 * Holds the data for the type 15 image-text snippet as Gson reads it. Each property maps to its
 * SerializedName key, for example "progress_bar" to progressBarData, and every field is nullable
 * so absent keys leave null.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type15

import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.ProgressBarData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSnippetDataType15(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle1") val subtitleData1: TextData?,
    @Expose @SerializedName("subtitle2") val subtitleData2: TextData?,
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("progress_bar") val progressBarData: ProgressBarData?
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker
