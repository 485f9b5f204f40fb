package com.elnenor.uikit.data.text

import android.text.TextUtils
import com.elnenor.uikit.data.GradientColorData
import com.elnenor.uikit.data.IconData
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.organisms.BaseTrackingData
import d.AdapterItemUtils
import android.content.Context

class ZIconData private constructor(val icon: String?, val size: Int?, private val textColorData: ZColorData,
             val clickAction: ActionItemData? = null, val gradient: GradientColorData? = null) : BaseTrackingData() {
    companion object {
        // iconData is data, iconCode/defaultIcon the fallback code, colorId/colorResId/defaultColor
        // the colour resource and defaultSize the size, under the names other callers use.
        @JvmOverloads
        fun create(data: IconData? = null, fallbackIcon: String? = null,
                   colorAttr: Int = Int.MIN_VALUE, colorRes: Int = Int.MIN_VALUE,
                   size: Int? = null,
                   iconData: IconData? = null, iconCode: String? = null, defaultIcon: String? = null,
                   colorId: Int? = null, colorResId: Int? = null, defaultColor: Int? = null,
                   defaultSize: Int? = null, code: String? = null, color: Int? = null, textSize: Int? = null): ZIconData {
            if (iconData != null || iconCode != null || defaultIcon != null || colorId != null ||
                colorResId != null || defaultColor != null || defaultSize != null || code != null ||
                color != null || textSize != null) {
                return create(
                    data ?: iconData, fallbackIcon ?: iconCode ?: defaultIcon ?: code, colorAttr,
                    colorId ?: colorResId ?: defaultColor ?: color ?: colorRes, size ?: defaultSize ?: textSize
                )
            }
            // The icon code of the data wins over the fallback code.
            val iconText = when {
                // TextUtils.isEmpty treats null and "" alike, so an empty data code falls through
                // to the fallback. With neither, the icon is "".
                !TextUtils.isEmpty(data?.code) -> AdapterItemUtils.iconFromCode(data?.code)
                !TextUtils.isEmpty(fallbackIcon) -> AdapterItemUtils.iconFromCode(fallbackIcon)
                else -> ""
            }
            // A size in the data beats the size argument. The click action and gradient come only
            // from the data.
            return ZIconData(iconText, data?.size ?: size, ZColorData.create(data?.color, colorAttr, colorRes),
                    data?.clickAction, data?.gradient)
        }

        /** An icon from its font [code] in the colour resource [color]. */
        fun createIconData(code: String?, color: Int = Int.MIN_VALUE): ZIconData =
            create(fallbackIcon = code, colorRes = color)

        /** The icon of [data], tinted with the colour resource [tintId] when the data has no colour. */
        fun fromIconData(data: IconData?, tintId: Int = Int.MIN_VALUE, colorAttr: Int = Int.MIN_VALUE): ZIconData =
            create(data = data, colorAttr = colorAttr, colorRes = tintId)
    }

    /**
     * Uses the theme's primary text colour when no colour source is set.
     */
    fun getColor(context: Context): Int {
        return textColorData.getColor(context)
    }

    fun getColor(context: Context, defaultColor: Int): Int {
        return textColorData.getColor(context, defaultColor)
    }
}
