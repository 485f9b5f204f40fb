/*
 * Keeps a StickyHeadDecoration in step with its adapter's data. Every change callback calls
 * resetStickyState, whether it reports a full change or an inserted, removed, moved or changed
 * range, and it ignores the positions and any payload. The reset shows the cached sticky row again
 * and forgets the sticky position, so the decoration's next draw recomputes the position from
 * scratch.
 */
package app.sticky

import androidx.recyclerview.widget.RecyclerView

class StickyAdapterObserver(
    private val decoration: StickyHeadDecoration,
    private val recyclerView: RecyclerView
) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        StickyHeadDecoration.resetStickyState(
            decoration,
            recyclerView
        )
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        StickyHeadDecoration.resetStickyState(
            decoration,
            recyclerView
        )
    }

    /**
     * Changes that carry a payload also reset, even partial rebinds.
     */
    override fun onItemRangeChanged(
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) {
        StickyHeadDecoration.resetStickyState(
            decoration,
            recyclerView
        )
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        StickyHeadDecoration.resetStickyState(
            decoration,
            recyclerView
        )
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        StickyHeadDecoration.resetStickyState(
            decoration,
            recyclerView
        )
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        StickyHeadDecoration.resetStickyState(
            decoration,
            recyclerView
        )
    }
}
