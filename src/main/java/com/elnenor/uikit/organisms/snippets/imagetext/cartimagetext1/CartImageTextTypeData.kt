/*
 * Holds one cart image-text row as read from JSON by Gson and drawn by CartImageTextType1. It is
 * also a BaseSnippetData and a UniversalRvData. Only the fields marked @Expose have JSON names.
 * spanLayoutConfig and horizontalPadding have no @Expose, so a Gson instance set to require
 * @Expose skips them.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.cartimagetext1

import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from the property names: "subtitle" maps to subtitleData, "right_subtitle"
 * to rightSubtitleData and "right_button" to buttonData. The two vars can be changed after
 * parsing.
 */
data class CartImageTextTypeData(
    @Expose @SerializedName("left_icon") val leftIcon: IconData?,
    @Expose @SerializedName("subtitle") val subtitleData: TextData?,
    @Expose @SerializedName("right_subtitle") val rightSubtitleData: TextData?,
    @Expose @SerializedName("right_button") val buttonData: ButtonData?,
    @Expose @SerializedName("title_button") val titleButton: ButtonData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("state") val state: String?,
    @Expose @SerializedName("code") val code: String?,
    @Expose @SerializedName("right_title") val rightTitle: TextData?,
    var spanLayoutConfig: SpanLayoutConfig?,
    var horizontalPadding: Int? = null) : BaseSnippetData(), UniversalRvData
