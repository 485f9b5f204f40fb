/*
 * Holds the data for one calculation cell, read by Gson: top and bottom text containers, an
 * optional separator config, and left and right icons, all nullable. It extends BaseSnippetData
 * and also has the UniversalRvData and SnippetMarker types.
 */
package com.elnenor.uikit.organisms.snippets.calculation

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalculationsSnippetDataType1(
    @Expose @SerializedName("top_container") val topContainer: CalculationDataContainer?,
    @Expose @SerializedName("bottom_container") val bottomContainer: CalculationDataContainer?,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator?,
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("right_icon") val rightIcon: IconData?,
) : BaseSnippetData(), UniversalRvData, SnippetMarker
