/*
 * In a horizontal list, claims a down touch that hits no child and lets the parent intercept
 * touches again. Every other touch passes through untouched.
 */
package app.ui.toggle

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.atom.ZTouchInterceptRecyclerView

class TouchInterceptListener(val touchView: ZTouchInterceptRecyclerView) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        // The orientation is read from the view's XML attributes on every event, not from the
        // layout manager currently attached.
        val layoutManager = RecyclerView.LayoutManager.getProperties(touchView.ctx, touchView.attrs, touchView.defStyleAttr, 0)
        return if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
            if (recyclerView.findChildViewUnder(e.x, e.y) == null
                    && e.action == MotionEvent.ACTION_DOWN) {
                recyclerView.parent.requestDisallowInterceptTouchEvent(false)
                true
            } else false
        } else false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
