/*
 * Static ContextCompat wrapper that resolves a color resource to its color value and can be called
 * from Java.
 */
package app.color

import android.content.Context
import androidx.core.content.ContextCompat

object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
