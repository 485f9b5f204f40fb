/*
 * Reads one float attribute from the context's theme, returning 0 when it is unset, and recycles
 * the TypedArray even when reading throws.
 */
package app.ui.attrs

import android.content.Context
import androidx.annotation.AttrRes

fun Context.resolveFloatAttr(@AttrRes attr: Int): Float {
    val array = obtainStyledAttributes(null, intArrayOf(attr))
    return try {
        array.getFloat(0, 0f)
    } finally {
        array.recycle()
    }
}
