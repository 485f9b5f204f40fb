/*
 * Thin ContextCompat wrappers that resolve a color value and, through the nested DrawableProvider,
 * a drawable resource.
 */
package app.uikit.colors

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ColorResolver {
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    object DrawableProvider {
        // The result is nullable because ContextCompat may return no drawable.
        fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
    }
}
