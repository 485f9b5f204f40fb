package com.elnenor.uikit.torlaNia.textType.type7

import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.DescriptionItemSnippetData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2

/**
 * This is the network form. The view takes GarraniaTextSnippetDataType7, which fromNetwork builds
 * from this.
 */
data class FTextSnippetDataType7(
    @c_2("title") @a_2 val title: TextData?,
    @c_2("subtitles_list") @a_2 val subtitleList: List<DescriptionItemSnippetData>?,
) : BaseSnippetData(), UniversalRvData, SnippetMarker
