/*
 * Resolves a colour in a fixed order: ColorData first, then theme attribute, then colour resource,
 * then a caller default. create folds several fallback parameter names into one resource id.
 */
package com.elnenor.uikit.data.text

import android.content.Context
import androidx.core.content.ContextCompat
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.utils.getTextColorPrimary
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.resolveColorWithAlpha
import java.io.Serializable

// Int.MIN_VALUE marks an unset colour attribute or resource.
class ZColorData private constructor(private val colorRes: Int, private val colorAttr: Int,
              val colorData: ColorData? = null) : Serializable {
    companion object {
        @JvmOverloads
        fun create(data: ColorData?,
                   colorAttr: Int = Int.MIN_VALUE,
                   colorRes: Int = Int.MIN_VALUE,
                   // Other callers' names for the fallback colour resource.
                   colorResId: Int? = null, defaultColor: Int? = null, default_bg: Int? = null, white: Int? = null): ZColorData {
            // Takes the first argument that is neither null nor Int.MIN_VALUE. With colorRes
            // unset, colorResId null and defaultColor 5, res is 5.
            val res = listOf(colorRes, colorResId, defaultColor, default_bg, white)
                .firstOrNull { it != null && it != Int.MIN_VALUE } ?: Int.MIN_VALUE
            // Callers also pass theme attributes (android.R.attr.textColorPrimary) as the resource.
            if (colorAttr == Int.MIN_VALUE && (res ushr 16) and 0xff == 0x01) return ZColorData(Int.MIN_VALUE, res, data)
            return ZColorData(res, colorAttr, data)
        }
    }

    fun getColor(context: Context): Int {
        return getColor(context, getTextColorPrimary(context))
    }

    fun getColor(context: Context, defaultColor: Int): Int {
        // The first set source decides the result. If it returns null, defaultColor is used and
        // later sources are not tried.
        return when {
            colorData != null -> resolveColorWithAlpha(context, colorData)
            colorAttr != Int.MIN_VALUE -> context.getThemeColor(colorAttr)
            colorRes != Int.MIN_VALUE -> ContextCompat.getColor(context, colorRes)
            else -> null
        } ?: defaultColor
    }
}
