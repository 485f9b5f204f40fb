/*
 * Gson model for the type-3 text-button snippet that ZTextButtonSnippetType3 binds. Keys map
 * through @SerializedName, and each field is null when absent.
 */
package com.elnenor.uikit.organisms.snippets.textbutton.type3

import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * imageData and bgColor are var overrides of ImageDataProvider and BackgroundColorProvider
 * members, so they can be reassigned after parsing; ZTextButtonSnippetType3.setData binds only
 * title, subtitle and button, not image or bg_color.
 */
data class TextButtonSnippetDataType3(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("image")
    @Expose
    override var imageData: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, DescriptiveTitleInterface, BackgroundColorProvider, ImageDataProvider
