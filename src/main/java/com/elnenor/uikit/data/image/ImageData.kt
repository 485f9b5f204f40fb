/*
 * Describes an image as it arrives in JSON: its URL, size or aspect ratio, background colour,
 * optional animation, shape, border, overlay icon, grey flag, filter, tap action and accessibility
 * text. Gson fills the fields through their serialized keys. The tap action and description are
 * exposed through provider interfaces, and tracking data is inherited from the base class.
 */
package com.elnenor.uikit.data.image

import app.uikit.accessibility.ContentDescriptionProvider
import app.snippet.action.ClickActionProvider
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.interfaces.BaseInterface
import com.elnenor.uikit.organisms.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ui.callbacks.ViewportProvider

/**
 * url is the only required argument; url and animationData are vars, so code can replace them
 * after parsing.
 */
open class ImageData(
        @SerializedName("url")
        @Expose
        var url: String,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("aspect_ratio")
        @Expose
        val aspectRatio: Float? = null,
        @SerializedName("id")
        @Expose
        val id: String? = null,
        @SerializedName("height")
        @Expose
        val height: Int? = null,
        @SerializedName("width")
        @Expose
        val width: Int? = null,
        @SerializedName("bg_color_hex")
        @Expose
        val backgroundColorHex: String? = null,
        @SerializedName("animation")
        @Expose
        var animationData: AnimationData? = null,
        @SerializedName("type")
        @Expose
        val type: ImageType? = null,
        @SerializedName("click_action")
        @Expose
        override val clickAction: ActionItemData? = null,
        @SerializedName("accessibility_text")
        @Expose
        override val contentDescription: String? = null,
        @SerializedName("border")
        @Expose
        val border: Border? = null,
        @SerializedName("overlay_icon")
        @Expose
        val overlayIcon: IconData? = null,
        @SerializedName("is_grey")
        @Expose
        val isGrey: Boolean = false,
        @SerializedName("placeholder_color")
        @Expose
        private val placeHolderColorValue: ColorData? = null,
        @SerializedName("filter")
        @Expose
        val imageFilter: ImageFilter? = null

): BaseTrackingData(), BaseInterface, ContentDescriptionProvider, ClickActionProvider {
    // Open so a subclass can return another colour; by default it passes through the private
    // placeholder_color value.
    open val placeHolderColor: ColorData?
        get() = placeHolderColorValue

    // Arguments follow the primary constructor order, with false for isGrey and null for the rest,
    // which matches the defaults.
    constructor(url: String): this(
            url, null, null, null,
            null, null, null, null, null,
            null, null, null, null, false, null, null)

    // Has no @Expose, so a Gson limited to exposed fields skips it; it starts null and is assigned
    // by code.
    var imageDimensionInterface: ViewportProvider? = null
}
