/*
 * Gson model for one type-4 text snippet, handed to FTextSnippetType4.setData. The title, subtitle
 * and subtitle1 to subtitle4 each fill their own text view. topSpacing becomes the view's top
 * margin. The presence of bottomSeparatorDataData decides whether the separator shows, and the
 * presence of expandedData decides whether the chevron icon shows.
 */
package com.elnenor.uikit.torlaNia.textType.type4

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FTextSnippetDataType4(
        @Expose @SerializedName("title") val titleData: TextData?,
        @Expose @SerializedName("subtitle") val subtitleData: TextData?,
        @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
        @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
        @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    @Expose @SerializedName("vertical_expanded_subtitles") val verticalExpandedSubtitles: ArrayList<TextData>? = null,
        @Expose @SerializedName("expanded_data") val expandedData: SnippetResponseData? = null,
        @Expose @SerializedName("top_spacing") val topSpacing: Int? = null,
        @Expose @SerializedName("bottom_separator_data") val bottomSeparatorDataData: BottomSeparatorData? = null,
        override var bgColor: ColorData? = null,
        override var spanLayoutConfig: SpanLayoutConfig? = null
) : Serializable, UniversalRvData, GenericCollectionItem
