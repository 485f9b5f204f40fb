/*
 * Describes the content and layout of one image-and-text snippet that Gson builds from JSON. The
 * image, title, two subtitles, button, click action and colours are read from the JSON keys given
 * in @SerializedName. The layout fields have no @Expose, so a Gson instance set to require @Expose
 * leaves them for code to set.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type43

import android.widget.ImageView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.ImageDTInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutProvider
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two separate background fields exist: backgroundColor is filled from "bg_color", while the
 * overriding bgColor has no JSON key. Nothing here copies one into the other. The defaults,
 * including FIT_CENTER scaling, apply when the class is built from Kotlin code.
 */
data class ImageTextSnippetDataType43(
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") var backgroundColor: ColorData?,
    override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") val borderColor: ColorData,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var backgroundCornerRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var imageLayoutConfigData: LayoutConfigData? = null,
    var containerFullWidth: Boolean? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
    var imageAspectRatio: Float? = null,
) : BaseSnippetData(), ImageDTInterface, UniversalRvData, BackgroundColorProvider,
    SpanLayoutProvider, SnippetMarker
