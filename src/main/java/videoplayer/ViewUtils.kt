/*
 * Computes the share of a view's area that is on screen as a 0..1 ratio, clipped by a parent view
 * or by the window; visibleFractionOf only passes a ViewContainer's view and its Container to the
 * first function.
 */
package videoplayer

import android.graphics.Rect
import android.view.View
import android.view.ViewParent
import com.elnenor.uikit.video.toro.widget.Container

object ViewUtils {
    /** Fraction (0..1) of [view]'s area that lies inside [parent] (its visible rect when parent is null). */
    @JvmStatic
    fun visibleFraction(view: View?, parent: ViewParent?): Float {
        if (view == null || view.width == 0 || view.height == 0) return 0f
        val rect = Rect()
        val visible = if (parent is View) {
            parent.getChildVisibleRect(view, rect, null)
        } else {
            view.getGlobalVisibleRect(rect)
        }
        if (!visible) return 0f
        // Example: a 100×200 view whose visible rect is 100×50 gives 5000 / 20000 = 0.25; the
        // clamp keeps the result within 0..1.
        val shown = rect.width().toFloat() * rect.height()
        return (shown / (view.width.toFloat() * view.height)).coerceIn(0f, 1f)
    }

    @JvmStatic
    fun visibleFractionOf(item: ViewContainer, container: Container): Float =
        visibleFraction(item.getAsView(), container)
}
