/*
 * Holds the content of an image-and-text snippet that Gson fills from the JSON keys "image",
 * "bg_color", "title", "subtitle1", "button" and "click_action". The two trailing properties have
 * no serialized name and are mutable, so they are set in code after parsing rather than read from
 * JSON. The class implements several provider interfaces, so one instance can be passed to both
 * list code and snippet helper code.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type30

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * bgColor and spanLayoutConfig are var and can change after parsing. Data class equality and copy
 * cover all eight constructor properties.
 */
data class ImageTextSnippetDataType30(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var horizontalPadding: Int? = null
) : BaseSnippetData(),
    UniversalRvData,
    ImageDataProvider,
    DescriptiveTitleInterface,
    BackgroundColorProvider,
    GenericCollectionItem
