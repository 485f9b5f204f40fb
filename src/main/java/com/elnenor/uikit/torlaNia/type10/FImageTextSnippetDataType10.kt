/*
 * Describes an image-and-text snippet built from optional texts, images, colors, a click action
 * and a bottom button, each read from the JSON key in its annotation. bgColor, spanLayoutConfig
 * and visibleCards override interface properties. Only bgColor of these three has a JSON key and
 * Expose annotation. imagesList, click_action and the three overridden properties have no default
 * values, so Kotlin callers must pass them explicitly.
 */
package com.elnenor.uikit.torlaNia.type10

import ui.callbacks.CardVisibility
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.BaseTrackingData
import com.elnenor.uikit.organisms.snippets.helper.GenericCollectionItem
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfig
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * borderColor, bgColor, spanLayoutConfig and visibleCards are var, so they can change after
 * construction, while the other fields stay fixed.
 */
data class FImageTextSnippetDataType10(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("right_image") @Expose val imageData: ImageData? = null,
    @SerializedName("images") @Expose val imagesList: List<ImageData>?,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose val click_action: ActionItemData?,
    @SerializedName("bottom_button") @Expose val button: ButtonData? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var visibleCards: Float?
) : BaseTrackingData(),
    UniversalRvData, GenericCollectionItem, CardVisibility, SnippetMarker
