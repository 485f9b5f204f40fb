/*
 * Describes the type-9 image-and-text snippet as Gson parses it from JSON. Each exposed field is
 * mapped to a snake_case key such as "bg_color" or "corner_radius".
 * FImageTextDataType9.fromSnippetData then copies these values into the display model.
 * spanLayoutConfig has no @Expose, so a Gson instance set to honor only @Expose skips it, and it
 * stays null until assigned.
 */
package com.elnenor.uikit.torlaNia.type9

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * Every field is nullable, so a JSON object that lacks any key still parses, with that field left
 * null. SnippetMarker is implemented here but not by the display model.
 */
data class FImageTextSnippetDataType9(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadiusData: Int? = null,
    @Expose
    @SerializedName("placeholder_format")
    val placeholderFormat: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseTrackingData(), UniversalRvData, SnippetMarker, BackgroundColorProvider, GenericCollectionItem, ImageDataProvider
