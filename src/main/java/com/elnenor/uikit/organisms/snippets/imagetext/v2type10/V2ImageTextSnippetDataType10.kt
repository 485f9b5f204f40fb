/*
 * Holds an image-and-text snippet whose server fields Gson fills from the JSON keys named in each
 * annotation, plus two unannotated fields, corner/stroke data and an app-side background colour.
 * The class overrides titleData, subtitleData, imageData, bgColor and bottomSeparatorData to
 * satisfy its provider interfaces. Background colour is resolved through getBgColor(), which
 * containerBgColor also calls. So appSideBgColor must be set before either is read to affect the
 * result.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type10

import ui.callbacks.BottomSeparatorProvider
import ui.callbacks.ImageDataProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.interfaces.CornerRadiusBackgroundStrokeData
import com.elnenor.uikit.data.interfaces.DescriptiveTitleInterface
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.organisms.BaseSnippetData
import com.elnenor.uikit.organisms.snippets.helper.BackgroundColorProvider
import com.elnenor.uikit.organisms.snippets.helper.SnippetMarker
import com.elnenor.uikit.snippets.SnippetConfigSeparator
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode and copy cover every constructor property,
 * including the unannotated appSideBgColor. bgColor, clickAction and appSideBgColor are var, so
 * they can be changed after parsing.
 */
data class V2ImageTextSnippetDataType10(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("separator_color")
    @Expose
    val separatorColor: ColorData? = null,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    @SerializedName("bottom_button")
    @Expose
    val button: ButtonData? = null,

    @SerializedName("bottom_separator")
    @Expose
    override val bottomSeparatorData: SnippetConfigSeparator? = null,

    val cornerRadiusBackgroundStrokeData: CornerRadiusBackgroundStrokeData? = null,

    var appSideBgColor: Int? = null

) : BaseSnippetData(), ImageDataProvider, DescriptiveTitleInterface, UniversalRvData, SnippetMarker, BackgroundColorProvider, BottomSeparatorProvider {
    // Falls back to the app-side colour, or white, when no server colour is set
    fun getBgColor(): ZColorData {
        // The elvis picks the default before create runs: with appSideBgColor null, default_bg is
        // the white resource id, and any set Int is passed unchanged. bgColor is passed as it is,
        // even when null.
        return ZColorData.create(this.bgColor, default_bg = appSideBgColor ?: R.color.sushi_color_white)
    }

    // The container's colour as the view reads it: the same value getBgColor() gives, recomputed on
    // each read and never serialized (it has no backing field).
    val containerBgColor: ZColorData
        get() = getBgColor()
}
