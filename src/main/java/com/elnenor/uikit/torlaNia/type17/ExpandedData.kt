/*
 * Gson-mapped extra content: background, border and corner radius styling plus a list of nested
 * snippet responses, reachable through the collection item and background color interfaces it
 * implements.
 */
package com.elnenor.uikit.torlaNia.type17

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ExpandedData(
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose
    val cornerRadius: Float?,
    @SerializedName("items") @Expose
    val items: ArrayList<SnippetResponseData>?,
    override var spanLayoutConfig: SpanLayoutConfig?
) : Serializable, GenericCollectionItem, BackgroundColorProvider
