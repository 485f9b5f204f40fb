/*
 * Reports snap changes: on each scroll it asks the owner's SnapHelper which child is snapped and
 * forwards the old and new indices to the owner's PositionListener. It uses the owner's shared
 * fields, so it follows whichever rail was bound last.
 */
package tellatec

import androidx.recyclerview.widget.RecyclerView

class HorizontalScrollListener(val owner: HorizontalRailAdapter) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Notify listener with old/new indices when the snapped view changes
        owner.positionListener?.let { listener ->
            val snap = owner.snapHelper ?: return
            val rv = owner.recyclerView
            val lm = rv?.layoutManager
            val centerView = lm?.let { snap.findSnapView(it) }
            val centerIndex = if (rv != null && lm != null && centerView != null) lm.getPosition(centerView) else RecyclerView.NO_POSITION
            val old = owner.lastPosition
            if (old != centerIndex && centerIndex != RecyclerView.NO_POSITION) {
                listener.onPositionChanged(old, centerIndex)
            }
            // NO_POSITION is stored too, so a later snap back to an earlier index is reported
            // again.
            owner.lastPosition = centerIndex
        }
    }

}
