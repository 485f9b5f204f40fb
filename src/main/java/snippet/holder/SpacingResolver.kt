/*
 * Reads a dimension resource as pixels, getDimensionPixelOffset truncating any fraction.
 */
package snippet.holder

import android.view.View

object SpacingResolver {
    @JvmStatic
    fun resolveDimenPixels(view: View, name: String, dimenRes: Int): Int =
        view.context.resources.getDimensionPixelOffset(dimenRes)
}
