/*
 * Declares the data model for one snippet row: a left image or icon, a title, two subtitles, a
 * button, a click action and layout and background settings. Gson annotations map JSON keys onto
 * the properties. The interfaces let the same object act as list-row data, carry spacing and an
 * id, and expose its subtitles and click action to shared snippet code.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type15

import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.Subtitle2Interface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.InteractiveBaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.utils.rv.data.SpacingConfiguration
import com.elnenor.uikit.utils.rv.data.SpacingConfigurationHolder
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import ui.callbacks.IdentifiableItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * amount, bgColor, layoutConfig, spacingConfiguration, id and networkData carry no serialization
 * annotations. layoutConfig defaults to a fresh LayoutConfigData, so setData finds a config unless
 * it is set to null. The generated equals and hashCode cover every constructor property,
 * networkData included.
 */
data class V2ImageTextSnippetDataType15(
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIconData: IconData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("state")
    @Expose
    val state: String? = null,

    @SerializedName("code")
    @Expose
    val code: String? = null,
    val amount: BigDecimal? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    var bgColor: ColorData? = null,

    var layoutConfig: LayoutConfigData? = LayoutConfigData(),

    override val spacingConfiguration: SpacingConfiguration? = null,
    override val id: String? = null,

    var networkData: Any? = null
) : InteractiveBaseSnippetData(), Subtitle2Interface, UniversalRvData, SnippetMarker, SpacingConfigurationHolder, IdentifiableItem
