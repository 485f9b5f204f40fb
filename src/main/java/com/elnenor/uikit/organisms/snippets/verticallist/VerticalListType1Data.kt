/*
 * Holds a vertical list snippet as parsed from JSON: the raw nested snippets, a background color
 * and border data, which ZVerticalListType1Data converts for display.
 */
package com.elnenor.uikit.organisms.snippets.verticallist

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.SnippetResponseData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerticalListType1Data(
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>?,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData?,
    @SerializedName("border_data")
    @Expose
    val borderData: BorderData?
) : Serializable, SnippetMarker, UniversalRvData
