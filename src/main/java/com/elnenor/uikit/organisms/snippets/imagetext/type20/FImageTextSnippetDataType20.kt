/*
 * Gson-mapped model for an image-and-text snippet: the JSON keys title, image, bg_color,
 * border_color and subtitle fill the five constructor properties, and three of them implement
 * properties required by the interfaces it extends.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type20

import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode and copy cover all five fields, and every field is
 * nullable, so a missing JSON key leaves null.
 */
data class FImageTextSnippetDataType20(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?
) : BaseSnippetData(), DescriptiveTitleInterface, ImageDataProvider, UniversalRvData,
    SnippetMarker
