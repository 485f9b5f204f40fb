/*
 * Describes one banner-style snippet as parsed from JSON: the serialized names map server keys
 * onto image, title, three subtitles, a dismiss flag, up to a row of horizontal subtitles and an
 * id. The shared base class and interfaces let the same object flow through generic recycler lists
 * and image, click and span-layout handling.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type24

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

data class ImageTextSnippetDataType24(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitleData2: TextData?,
    @Expose @SerializedName("subtitle3") val subtitleData3: TextData?,
    @Expose @SerializedName("should_show_cross") var shouldShowDismiss: Boolean?,
    @Expose @SerializedName("horizontal_subtitles") val bottomSubtitles: List<TextData>?,
    @Expose @SerializedName("id") val id: String?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
): InteractiveBaseSnippetData(), UniversalRvData, ImageDTInterface, GenericCollectionItem
