/*
 * Converts between dp and px with the system density: 2.5 dp at density 3 rounds 7.5 to 8 px.
 */
package units

import android.content.res.Resources
import kotlin.math.roundToInt

object DpUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun toDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density
}
