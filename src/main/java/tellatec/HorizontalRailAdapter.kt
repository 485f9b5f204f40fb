/*
 * Renders a horizontal rail: a nested RecyclerView whose children are drawn by the renderers in
 * items, wrapped in a HorizontalListViewHolder. createViewHolder inflates the rail and wires in
 * the shared view pool, plus a HorizontalScrollListener when a position listener is set. bindItem
 * then configures snapping, the layout manager, decoration and child data from HorizontalRvData.
 * bindPayloads applies RailEvent updates in place without a full rebind. recyclerView, snapHelper
 * and lastPosition are shared with HorizontalScrollListener and are overwritten on each create or
 * bind, so they describe only the most recently handled rail.
 */
package tellatec

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elnenor.fitsosports.R
import com.elnenor.uikit.RecyclerViewLifecycleListener
import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.rv.SushiRecyclerView
import com.elnenor.uikit.utils.rv.data.BaseHorizontalData
import com.elnenor.uikit.utils.rv.data.HorizontalRvData
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import com.elnenor.uikit.utils.rv.viewrenderer.viewholder.HorizontalListViewHolder
import app.feedback.ViewInflater

class HorizontalRailAdapter(
    val items: List<BaseHorizontalRenderer<*, *>>,
    val impressionListener: ImpressionListener? = null,
    val positionListener: PositionListener? = null,
    val attachListener: RecyclerViewLifecycleListener? = null,
) : BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>(HorizontalRvData::class.java) {

    /**
     * The pool is applied to each nested list in createViewHolder, so it must be assigned before
     * holders are created for the lists to share it.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    var snapHelper: SnapHelper? = null
    var recyclerView: RecyclerView? = null
    /**
     * Holds the last snapped child index seen by HorizontalScrollListener, with -1 meaning none
     * yet. bindItem resets it, so the first snap after a bind is always reported.
     */
    var lastPosition: Int = -1


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, "parent", R.layout.item_horizontal_list, parent, false)
        (view as? ViewGroup)?.clipChildren = false
        recyclerView = view.findViewById<RecyclerView?>(R.id.recyclerView)?.apply {
            setRecycledViewPool(this@HorizontalRailAdapter.recycledViewPool)
        }
        if (positionListener != null) {
            // A new listener is added for each created holder. It reads the adapter's shared
            // fields rather than this holder's views.
            recyclerView?.addOnScrollListener(HorizontalScrollListener(this))
        }
        @Suppress("UNCHECKED_CAST")
        return HorizontalListViewHolder(view, items as List<BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>>, attachListener)
    }

    override fun bindItem(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val itemData = item as HorizontalRvData
        val h = (holder as HorizontalListViewHolder?)
        super.bindItem(itemData, h)
        // Because isTracked lives on the data, the impression fires once per data object, however
        // often that item is rebound.
        if (itemData.isTracked.not()) {
            impressionListener?.onHorizontalRailImpression(itemData, h?.itemView)
            itemData.isTracked = true
        }
        // Each bind points the shared field at this holder's nested list, which the scroll
        // listener reads.
        recyclerView = h?.itemView?.findViewById<RecyclerView?>(R.id.recyclerView)
        if (itemData.snapHelperObject != null) {
            snapHelper = itemData.snapHelperObject
            // onFlingListener is cleared first because SnapHelper.attachToRecyclerView throws when
            // the list already has a different fling listener.
            recyclerView?.onFlingListener = null
            snapHelper?.attachToRecyclerView(recyclerView)
        } else {
            recyclerView?.onFlingListener = null
            // With no snap helper in the data, the last stored helper is detached from whatever
            // list it was on, but the field keeps its reference.
            snapHelper?.attachToRecyclerView(null)
        }
        lastPosition = -1
        h?.run {
            if (itemData.shouldUseStaggeredGridLayoutManager) {
                val staggeredGridLayoutManager = layoutManager
                val spanCount = (staggeredGridLayoutManager as? StaggeredGridLayoutManager)?.spanCount
                // A new manager is built only when the type or the span count differs. For
                // example, a holder with a 2-span staggered manager bound to data needing 3 spans
                // gets a replacement, while a matching one is reused.
                if (layoutManager !is StaggeredGridLayoutManager || spanCount != itemData.totalStaggeredGridLayoutManagerSpan) {
                    layoutManager = StaggeredGridLayoutManager(itemData.totalStaggeredGridLayoutManagerSpan, StaggeredGridLayoutManager.HORIZONTAL)
                }
            } else {
                // Any existing SpanLayoutConfigGridLayoutManager is kept; only another type is
                // replaced.
                if (layoutManager !is SpanLayoutConfigGridLayoutManager) {
                    layoutManager = createLayoutManager()
                }
            }
            val recyclerView: SushiRecyclerView = itemView.findViewById(R.id.recyclerView)!!
            recyclerView.layoutManager = layoutManager

            // Reattaches the holder's adapter without removing and recycling the existing child
            // views.
            recyclerView.swapAdapter(adapter, false)
            // clearing and setting the data
            adapter.replaceItems(itemData.horizontalListItems ?: mutableListOf())
            // isDecorationAdded on the data stops spacingDecoration from being added twice.
            // Removing it before adding covers a holder that still carries it from another item.
            if (itemData.shouldAddDecoration == true && itemData.isDecorationAdded != true) {
                recyclerView.removeItemDecoration(spacingDecoration)
                recyclerView.addItemDecoration(spacingDecoration)
                itemData.isDecorationAdded = true
            } else if (itemData.shouldAddDecoration == false) {
                recyclerView.removeItemDecoration(spacingDecoration)
                itemData.isDecorationAdded = false
            }
            // Posted, so it runs after this bind has returned.
            itemView.post(PostBindRunnable(itemData, recyclerView))
            // The scroll listener is always removed first, so rebinding never stacks duplicates;
            // it is re-added only when the data asks for it.
            itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)!!.removeOnScrollListener(scrollListener)

            if(itemData.shouldAddBaseAnimControllerImpl){
                itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)!!.addOnScrollListener(scrollListener)
            }

            attachListener?.onRecyclerAttached(itemView.findViewById<SushiRecyclerView>(R.id.recyclerView)!!)
        }
    }

    override fun bindPayloads(
        item: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?,
        payloads: List<Any>
    ) {
        val itemData = item as HorizontalRvData
        val holder = viewHolder as HorizontalListViewHolder?
        super.bindPayloads(itemData, holder, payloads)
        // Events are applied in list order. A scroll after an insert in the same list sees the
        // synced item count.
        payloads.forEach { payload ->
            when (payload) {
                is RailEvent.ItemUpdate -> {
                    holder?.run {
                        val data = payload.data
                        // A null position appends; with 5 children, the new item goes in at index
                        // 5.
                        val index = payload.position ?: adapter.itemCount
                        adapter.insertItem(data, index)
                        // Keep stored data in sync
                        val newItems = adapter.items
                        // The data's list is replaced with a copy only when it already exists, so
                        // a null list stays null.
                        if (newItems != null) {
                            if (itemData.horizontalListItems != null) {
                                itemData.horizontalListItems = ArrayList(newItems)
                            }
                        }
                    }
                }
                is RailEvent.ItemRemoved -> {
                    holder?.run {
                        val index = payload.position
                        adapter.removeItemAt(index)
                        // Keep stored data in sync
                        val newItems = adapter.items
                        if (newItems != null) {
                            if (itemData.horizontalListItems != null) {
                                itemData.horizontalListItems = ArrayList(newItems)
                            }
                        }
                    }
                }
                is RailEvent.ItemPayloadChanged -> {
                    holder?.run {
                        val index = payload.position
                        val pl = payload.payload
                        // Only the child at index is notified, and it carries the event's payload
                        // to that child's partial bind.
                        adapter.notifyItemRangeChanged(index, 1, pl)
                    }
                }
                is RailEvent.ScrollToPosition -> {
                    val itemCount = itemData.horizontalListItems?.size ?: 0
                    // Out-of-range positions, and any position on an empty list, are ignored. For
                    // example, with 4 stored items only 0 through 3 scroll. The count comes from
                    // the data, not the adapter.
                    if (itemCount != 0 && payload.position in 0 until itemCount) {
                        val rv = (holder?.itemView as? View)?.findViewById<RecyclerView>(R.id.recyclerView)
                        if (payload.smooth) rv?.smoothScrollToPosition(payload.position) else rv?.scrollToPosition(payload.position)
                    }
                }
                is RailEvent.ScrollWithOffset -> {
                    // Aligns the position to the start edge with zero offset. A rail using a
                    // StaggeredGridLayoutManager ignores this event, and unlike ScrollToPosition
                    // no range check is made.
                    val rv = (holder?.itemView as? View)?.findViewById<RecyclerView>(R.id.recyclerView)
                    (rv?.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.scrollToPositionWithOffset(payload.position, 0)
                }
            }
        }
    }

    /**
     * Called once per data object, when its rail is first bound.
     */
    interface ImpressionListener {
        fun onHorizontalRailImpression(data: BaseHorizontalData, view: View?)
    }

    /**
     * Receives the previous and new snapped child index; old is -1 for the first report after a
     * bind.
     */
    interface PositionListener {
        fun onPositionChanged(oldPosition: Int, newPosition: Int)
    }

    /**
     * Payload events understood by bindPayloads; other payload types are skipped.
     */
    sealed class RailEvent {
        class ItemUpdate(val data: UniversalRvData, val position: Int? = null) : RailEvent()
        class ItemRemoved(val position: Int) : RailEvent()
        class ItemPayloadChanged(val position: Int, val payload: Any? = null) : RailEvent()
        class ScrollToPosition(val position: Int, val smooth: Boolean = true) : RailEvent()
        class ScrollWithOffset(val position: Int) : RailEvent()
    }
}
