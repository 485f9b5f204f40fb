package com.elnenor.uikit.organisms.snippets.verticallist

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import km.a_2
import km.c_2
import java.io.Serializable

data class VerticalListType1Data(
    @c_2("items")
    @a_2
    val items: List<SnippetResponseData>?,
    @c_2("bg_color")
    @a_2
    val bgColorData: ColorData?,
    @c_2("border_data")
    @a_2
    val borderData: BorderData?
) : Serializable, SnippetMarker, UniversalRvData
