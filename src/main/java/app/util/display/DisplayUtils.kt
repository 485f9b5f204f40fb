/*
 * Converts dp to pixels. The added 0.5 rounds the value when it is truncated.
 */
package app.util.display

import android.content.Context

object DisplayUtils {

    fun dpToPx(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp.times(density).plus(0.5f)
    }
}
