/*
 * Holds the JSON-mapped content of an image-text snippet, which ZImageTextSnippetType16.setData
 * reads to fill its views. Most fields are nullable and bound from the keys in @SerializedName.
 * layoutConfig and spacingConfiguration carry no Gson annotations, so their values come from code
 * rather than from those keys.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type16

import ui.callbacks.ImageDataProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every serialized field may be null, and the view supplies its own fallbacks. A null rightIcon
 * hides the icon. A null bgImageData selects the solid, bordered background. bgColor, layoutConfig
 * and spacingConfiguration are vars, so they can be changed after parsing.
 */
data class ImageTextSnippetDataType16(
    @Expose
    @SerializedName("title")
    val titleData: TextData?,
    @Expose
    @SerializedName("subtitle1")
    val subtitleData1: TextData?,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?,
    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData?,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData?,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData?,
    @Expose
    @SerializedName("bg_image")
    val bgImageData: ImageData?,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Int? = null,
    @Expose
    @SerializedName("aspect_ratio")
    val aspectRatio: Float? = null,
    var layoutConfig: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetMarker, SpacingConfigurationHolder,
    ImageDataProvider
