/*
 * On each onDrawOver pass, decides which header row the StickyHeadContainer should mirror, finds
 * the row under the container, and shows, hides or slides the container. Header rows are
 * recognised by view type headerType. Subclasses can override findStickyPosition and isStickyView
 * to recognise them another way. It registers a StickyAdapterObserver on whichever adapter the
 * RecyclerView holds, so data changes clear the cached sticky position. A reset dereferences the
 * layout manager, so adapter changes must not fire while the RecyclerView has none.
 */
package app.sticky

import android.graphics.Canvas
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elnenor.uikit.sticky.StickyHeadContainer
import kotlin.math.min

open class StickyHeadDecoration(
    private val stickyHeadContainer: StickyHeadContainer,
    private val headerType: Int,
    private val filter: StickyHeadFilter?
) :
    RecyclerView.ItemDecoration() {

    /**
     * Last adapter seen while drawing, compared by reference to detect a swap.
     */
    var adapter: RecyclerView.Adapter<*>? = null
    /**
     * Adapter position of the header being mirrored. A value of -1 or NO_POSITION means none.
     */
    private var stickyPosition = 0
    /**
     * First visible position after skipping rows covered by the container.
     */
    private var firstVisiblePosition = 0
    private var stickyVisible = true
    /**
     * When true, the container's child is moved vertically so that the next header seems to push
     * it up.
     */
    var translateHeader = false

    constructor(
        stickyHeadContainer: StickyHeadContainer,
        headerType: Int,
        translateHeader: Boolean
    ) : this(stickyHeadContainer, headerType, null) {
        // Set after the primary constructor runs, which leaves the filter null.
        this.translateHeader = translateHeader
    }

    /**
     * Per-span scratch array, reallocated on every staggered draw.
     */
    private var staggeredPositions: IntArray? = null
    /**
     * This adapter and observer pair is kept so the observer can be removed when the adapter is
     * swapped.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null
    private var registeredObserver: RecyclerView.AdapterDataObserver? = null

    override fun onDrawOver(canvas: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        // Observe a new adapter so the sticky state is reset when its data changes
        if (adapter != recyclerView.adapter) {
            // Unregisters from the previous adapter first; otherwise that adapter's changes would
            // keep resetting this decoration.
            registeredObserver?.let { observedAdapter?.unregisterAdapterDataObserver(it) }
            adapter = recyclerView.adapter
            // The old position referred to the previous adapter's items.
            stickyPosition = RecyclerView.NO_POSITION
            val adapterObserver: RecyclerView.AdapterDataObserver =
                StickyAdapterObserver(
                    this,
                    recyclerView
                )
            adapter?.registerAdapterDataObserver(adapterObserver)
            observedAdapter = adapter
            registeredObserver = adapterObserver
        }

        // With no adapter, the container is left untouched for this frame.
        if (adapter == null) return

        var headerTop = 0
        var currentFirstVisiblePosition = 0
        val layoutManager = recyclerView.layoutManager

        // Any other layout manager leaves the position at 0.
        when (layoutManager) {
            is GridLayoutManager -> {
                currentFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            }

            is LinearLayoutManager -> {
                currentFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            }

            is StaggeredGridLayoutManager -> {
                staggeredPositions = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(staggeredPositions)

                // The smallest first visible position over all spans
                currentFirstVisiblePosition = Int.MAX_VALUE
                staggeredPositions!!.forEach { visibleItemPosition ->
                    currentFirstVisiblePosition =
                        min(visibleItemPosition, currentFirstVisiblePosition)
                }
            }
        }
        // Rows whose bottom is at or above the header height are hidden behind it. For example,
        // with a 100px header, rows 3 and 4 ending at 40 and 95 and row 5 ending at 180 give
        // position 4.
        if (stickyHeadContainer.visibility == View.VISIBLE && layoutManager != null) {
            val headerHeight = stickyHeadContainer.childHeight

            // indicates which item position to check for the sticky header display
            var adapterPosition = currentFirstVisiblePosition

            // move the adapter pointer to point the one that indicates the "real" sticky header
            for (i in currentFirstVisiblePosition until layoutManager.itemCount) {
                val child = layoutManager.findViewByPosition(i)
                if (child != null && child.bottom <= headerHeight) {
                    adapterPosition = i
                } else {
                    // Stops at the first row that extends below the header or is not laid out.
                    break
                }
            }
            currentFirstVisiblePosition = adapterPosition
        }
        this.firstVisiblePosition = currentFirstVisiblePosition

        val newStickyPosition = findStickyPosition(firstVisiblePosition)

        // A result of -1 keeps the previous stickyPosition instead of clearing it.
        if (newStickyPosition >= 0 && stickyPosition != newStickyPosition) {
            stickyPosition = newStickyPosition
        }
        // The header shows only when a header row exists at or before the first visible row.
        if (stickyVisible && firstVisiblePosition > -1
            && (firstVisiblePosition >= stickyPosition) && stickyPosition > -1
        ) {
            // Finds the row just below the container's bottom edge, at the horizontal centre.
            val stickyView =
                recyclerView.findChildViewUnder(
                    (canvas.width / 2).toFloat(),
                    stickyHeadContainer.childHeight + 0.01f
                )
            if (isStickyView(recyclerView, stickyView)) {
                // calculate y of sticky view
                headerTop = if (stickyView!!.top > 0) {
                    stickyView.top - stickyHeadContainer.childHeight
                } else {
                    0
                }
            }

            // Hide sticky header if the filter does not allow showing it
            var visibility = View.VISIBLE
            // A filter that refuses makes the container invisible, yet the position tracking and
            // onVisibilityChanged(true) below still run.
            if (filter != null && !filter.canShow()) visibility = View.INVISIBLE

            val listener = stickyHeadContainer.listener
            // The listener hears only of an actual change of position.
            if (listener != null && stickyHeadContainer.dataPosition != stickyPosition) {
                listener.onPositionChanged(stickyPosition)
            }
            stickyHeadContainer.dataPosition = stickyPosition
            if (translateHeader) {
                // Offsets are applied as deltas: going from lastOffset -10 to offset -40 moves the
                // child by -30.
                if (stickyHeadContainer.lastOffset != headerTop) {
                    stickyHeadContainer.offset = headerTop
                    // Move the header by the change in offset
                    ViewCompat.offsetTopAndBottom(
                        stickyHeadContainer.getChildAt(0),
                        stickyHeadContainer.offset - stickyHeadContainer.lastOffset
                    )
                }
                // Recorded on every pass, so the next delta starts from the current offset.
                stickyHeadContainer.lastOffset = stickyHeadContainer.offset
            }
            stickyHeadContainer.visibility = visibility
            stickyHeadContainer.listener?.onVisibilityChanged(true)
            // Brought to the front only on the change from hidden to shown, not on every frame.
            if (!stickyHeadContainer.headVisible) {
                stickyHeadContainer.bringToFront()
            }
            stickyHeadContainer.headVisible = true
        } else {
            // Int.MIN_VALUE never equals a valid position, so the next shown header always fires
            // onPositionChanged.
            stickyHeadContainer.dataPosition = Int.MIN_VALUE
            stickyHeadContainer.visibility = View.INVISIBLE
            stickyHeadContainer.listener?.onVisibilityChanged(false)
            stickyHeadContainer.headVisible = false
        }
    }

    // Checks for existence of another sticky header type at lower indices
    open fun findStickyPosition(firstVisiblePosition: Int): Int {
        // Scans down to 0 and returns the first position whose view type is headerType. A start of
        // -1 returns -1 at once. The scan grows with the distance back to the previous header.
        var i = firstVisiblePosition
        while (-1 < i) {
            val viewInAdapterType: Int = adapter!!.getItemViewType(i)
            if (headerType == viewInAdapterType) return i // Position has been found
            i--
        }

        // No sticky header or item is not visible
        return -1
    }

    open fun isStickyView(recyclerView: RecyclerView, stickyView: View?): Boolean {
        // Null views, and views without an adapter position, are never sticky.
        val adapterPosition = recyclerView.getChildAdapterPosition(stickyView ?: return false)
        if (adapterPosition == -1) return false // No valid view to check at adapterPosition
        val viewInAdapterType: Int = adapter!!.getItemViewType(adapterPosition)
        return headerType == viewInAdapterType // View and sticky header are equal
    }

    /**
     * The decoration consults this before showing the container on each pass.
     */
    interface StickyHeadFilter {
        fun canShow(): Boolean
    }

    companion object {
        /**
         * Makes the old sticky row visible if it is laid out, then clears the container's data
         * position and the cached sticky position so that the next draw recomputes both. Throws if
         * the RecyclerView has no layout manager.
         */
        fun resetStickyState(
            stickyHeadContainer: StickyHeadDecoration,
            recyclerView: RecyclerView
        ) {
            // Reset sticky header
            val layoutManager = recyclerView.layoutManager
            val stickyHeader = layoutManager!!.findViewByPosition(stickyHeadContainer.stickyPosition)
            if (stickyHeader != null) {
                stickyHeader.visibility = View.VISIBLE
            }
            stickyHeadContainer.stickyHeadContainer.dataPosition = Int.MIN_VALUE
            stickyHeadContainer.stickyPosition = -1
        }
    }
}
