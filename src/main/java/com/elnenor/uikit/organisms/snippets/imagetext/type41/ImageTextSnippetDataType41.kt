/*
 * Holds one image-and-text list item decoded from JSON. Each @SerializedName maps a wire key to a
 * property, and @Expose keeps that property when Gson is set to skip unannotated fields. Besides
 * the left image, title and subtitle, the item carries a second image read from "right_image". Its
 * base class and shared interfaces expose it to list, selection, title and image code without
 * naming the concrete type.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type41

import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.TagData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.interfaces.SelectableItem
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImageTextSnippetDataType41(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("is_selected")
    @Expose
    override var isSelected: Boolean?,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SelectableItem, DescriptiveTitleInterface, ImageDataProvider, SnippetMarker, SpanLayoutProvider
