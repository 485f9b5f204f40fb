package theme

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object ThemeUtils {
    /** The colour a theme attribute points at (a colour value or a colour resource); 0 when unset. */
    @JvmStatic
    fun getThemeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int = getThemeColor(context, attr)

    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int): Int = getThemeColor(context, attr)

    @JvmStatic
    fun getThemeAttrColor(context: Context, attr: Int): Int = getThemeColor(context, attr)

    /** The font a theme attribute points at; null when the attribute is unset or is not a font. */
    @JvmStatic
    fun getTypeface(context: Context, attr: Int): Typeface? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
        return try {
            ResourcesCompat.getFont(context, value.resourceId)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getTypefaceFromAttr(context: Context, attr: Int): Typeface? = getTypeface(context, attr)
}
