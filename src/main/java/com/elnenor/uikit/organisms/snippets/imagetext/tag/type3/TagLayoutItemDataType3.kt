/*
 * Holds the data for one tag snippet: a title, a subtitle, an image, a right button, a list of
 * tags and a background color. Gson fills each field from the JSON key named in its
 * @SerializedName. ZTagLayout3.setData reads every field. A null items list hides the pill row
 * there, and a null bgColorData falls back to a teal default. spanLayoutConfig has no
 * serialization annotations, unlike the other fields.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type3

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * Every property defaults to null, so a missing JSON key leaves that property null. bgColorData
 * and spanLayoutConfig are var, so they can be changed after parsing.
 */
data class TagLayoutItemDataType3(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("items")
    @Expose
    val items: List<TagData>? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColorData: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null

) : BaseSnippetData(), UniversalRvData, SnippetMarker, DescriptiveTitleInterface, ImageDataProvider, SpanLayoutProvider
