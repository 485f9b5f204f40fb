/*
 * Describes an image for display: a remote URL or local image resource, a background colour, a
 * click action, sizing, border, animation, placeholder colour and filter. The companion factory
 * first folds its alias parameters into one positional call, then copies the fields of an
 * ImageData, adding the caller's option, scale type, description, filter and resource. getBgColor
 * later uses a Context to turn the stored hex string or ZColorData into a colour int. Instances
 * are Serializable, so every value stored in them must be serializable too.
 */
package com.elnenor.uikit.data.text

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.uikit.accessibility.ContentDescriptionProvider
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.SimpleImageDimension
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.data.image.AnimationData
import com.elnenor.uikit.data.image.Border
import com.elnenor.uikit.data.image.ImageData
import com.elnenor.uikit.data.image.ImageFilter
import com.elnenor.uikit.data.image.ImageType
import com.elnenor.uikit.utils.dpToPx
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.parseColorOrDefault
import ui.callbacks.ViewportProvider
import java.io.Serializable

data class ZImageData(
    val url: String?,
    val bgColor: ZColorData,
    val bgColorHex: String?,
    val clickAction: ActionItemData? = null,
    val option: Int,
    val imageDimensionInterface: ViewportProvider? = null,
    val scaleType: ImageView.ScaleType? = null,
    override val contentDescription: String? = null,
    val border: Border? = null,
    val animationData: AnimationData? = null,
    val placeHolderColor: ColorData? = null,
    val aspectRatio: Float? = null,
    val type: ImageType? = null,
    val imageFilter: ImageFilter? = null,
    val id: String?,
    var isSelected: Boolean? = true,
    var imageRes : Int? = null
): ContentDescriptionProvider, Serializable {

    companion object {
        // Without a dimension interface on the data, the image is sized from its width and height in dp.
        @JvmOverloads
        fun fromImageData(
            data: ImageData? = null,
            colorMin: Int = Int.MIN_VALUE,
            colorMax: Int = Int.MIN_VALUE,
            option: Int = 0,
            type: ImageView.ScaleType? = null,
            contentDescription: String? = null,
            filter: ImageFilter? = null,
            imageRes: Int? = null,
            // The names other callers use: imageData is data, imageUrl a local image resource,
            // placeholderColor/placeholderRes the background colour resource and
            // defaultColorResId/defaultPlaceHolderDrawableColorAttr its theme attribute.
            imageData: ImageData? = null,
            imageUrl: Int? = null,
            placeholderColor: Int? = null,
            placeholderRes: Int? = null,
            defaultColorResId: Int? = null,
            defaultPlaceHolderDrawableColorAttr: Int? = null,
            placeholderResId: Int? = null,
            placeholderResource: Int? = null,
            // Loader options (roundingStyle / imageType) are the same thing as [option].
            roundingStyle: Int? = null,
            imageType: Int? = null,
        ): ZImageData {
            // Any alias argument sends the call back through the positional form. data beats
            // imageData, and defaultColorResId then the attribute fill colorMin. The four
            // placeholder names, in order, fill colorMax, roundingStyle then imageType replace
            // option, and imageRes beats imageUrl. The recursive call passes no aliases, so it
            // takes the main path once and cannot loop.
            if (imageData != null || imageUrl != null || placeholderColor != null || placeholderRes != null ||
                defaultColorResId != null || defaultPlaceHolderDrawableColorAttr != null || placeholderResId != null ||
                placeholderResource != null || roundingStyle != null || imageType != null) {
                return fromImageData(
                    data ?: imageData,
                    defaultColorResId ?: defaultPlaceHolderDrawableColorAttr ?: colorMin,
                    placeholderColor ?: placeholderRes ?: placeholderResId ?: placeholderResource ?: colorMax,
                    roundingStyle ?: imageType ?: option, type, contentDescription, filter, imageRes ?: imageUrl
                )
            }
            val bgColor = ZColorData.create(data?.bgColor, colorMin, colorMax)
            val url = data?.url
            val bgColorHex = data?.backgroundColorHex
            val clickAction = data?.clickAction
            // A missing side becomes Int.MIN_VALUE, and a null data gives Int.MIN_VALUE for both
            // sides. For example, width 40 with no height yields 40 dp in pixels and
            // Int.MIN_VALUE.
            val iDInterface = data?.imageDimensionInterface
                ?: SimpleImageDimension(data?.width?.dpToPx() ?: Int.MIN_VALUE, data?.height?.dpToPx() ?: Int.MIN_VALUE)
            val border = data?.border
            val animationData = data?.animationData
            val placeHolderColor = data?.placeHolderColor
            val aspectRatio = data?.aspectRatio
            val dataType = data?.type
            // An explicit filter argument overrides the filter carried by data.
            val imageFilter = filter ?: data?.imageFilter
            val id = data?.id
            // isSelected is not passed, so it keeps its default of true; option and scaleType come
            // from the arguments, never from data.
            return ZImageData(
                url = url, bgColorHex = bgColorHex, bgColor = bgColor,
                clickAction = clickAction, option = option, imageDimensionInterface = iDInterface,
                scaleType = type, contentDescription = contentDescription,
                border = border, animationData = animationData, placeHolderColor = placeHolderColor, aspectRatio = aspectRatio, type = dataType, imageFilter = imageFilter,
                id = id, imageRes = imageRes
            )
        }
    }

    // The hex colour wins when set; otherwise the ZColorData colour, attribute or resource, or
    // transparent when it has none.
    fun getBgColor(context: Context): Int {
        // A blank hex string counts as unset, the same as null.
        return if (bgColorHex.isNullOrBlank()) {
            if (bgColor.colorData == null) {
                // With no colorData, transparent is handed to getColor as the fallback colour.
                bgColor.getColor(context, ContextCompat.getColor(context, R.color.color_transparent))
            } else {
                bgColor.getColor(context)
            }
        } else {
            // A hex string that fails to parse yields the theme's colorBackground rather than
            // transparent.
            bgColorHex.parseColorOrDefault(context.getThemeColor(android.R.attr.colorBackground))
        }
    }
}
