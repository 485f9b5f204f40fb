package viewutils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/** Grows the view's touch target by [extraPx] on each side, through its parent's TouchDelegate. */
fun View.increaseClickableArea(extraPx: Int = (12 * resources.displayMetrics.density).toInt()) {
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-extraPx, -extraPx)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}
