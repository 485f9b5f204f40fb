package com.elnenor.uikit.torlaNia.textType.type7

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This is the network form. The view takes GarraniaTextSnippetDataType7, which fromNetwork builds
 * from this.
 */
data class FTextSnippetDataType7(
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitles_list") @Expose val subtitleList: List<DescriptionItemSnippetData>?,
) : BaseSnippetData(), UniversalRvData, SnippetMarker
