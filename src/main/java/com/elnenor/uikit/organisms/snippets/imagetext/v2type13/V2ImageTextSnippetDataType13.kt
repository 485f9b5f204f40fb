/*
 * Gson-mapped model for a snippet with a title, an image, an optional gradient background and an
 * optional right button, rendered by ZV2ImageTextSnippetType13.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type13

import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.TitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ImageDataProvider

/**
 * Title and image have no defaults, so Kotlin callers must pass them, while gradient and button
 * default to null; the view clears its background when the gradient is null.
 */
class V2ImageTextSnippetDataType13(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("button")
    val rightButton: ButtonData? = null,
) : BaseSnippetData(), UniversalRvData, TitleInterface, ImageDataProvider,
    SnippetMarker {
}
