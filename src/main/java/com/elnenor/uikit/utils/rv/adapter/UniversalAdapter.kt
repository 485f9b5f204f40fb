/*
 * Adds paged loading and a footer row on top of the renderer adapter. Each bind posts a check for
 * its position to a Handler. checkLoadMore compares that position with loadMoreThreshold and, once
 * the previous load is FINISHED, appends a load-more row and asks the listener for more.
 * handleLoadMoreState adds, updates or removes that trailing row, and loadMoreState is the state
 * it shares with checkLoadMore. Attaching a view also flushes a one-time page impression and
 * installs a touch listener.
 */
package com.elnenor.uikit.utils.rv.adapter

import android.content.Context
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.elnenor.location.search.view.ViewTouchListener
import com.elnenor.uikit.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.elnenor.uikit.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import tracking.PageEvent
import app.snippet.holder.BaseViewHolder
import app.snippet.holder.BindableViewHolder
import shared.SharedResources
import tellatec.BaseHorizontalRenderer

/**
 * Adapter to be used for lists backed by UniversalRvData data.
 */
open class UniversalAdapter(list: List<Any?>) : RendererAdapter<UniversalRvData>(list) {
    /**
     * A no-argument Handler uses the looper of the thread that first touches this lazy property,
     * normally the one doing the first bind.
     */
    private val handler by lazy { Handler() }
    var loadMoreListener: LoadMoreListener? = null
        private set
    var footerProvider: FooterProvider? = null

    var loadMoreState: LoadMoreRequestState? = null
        private set

    /**
     * Distance from the end that triggers the checks: with 20 items and threshold 4, position 16
     * qualifies (20 - 16 = 4) but position 15 does not.
     */
    var loadMoreThreshold = 4

    /**
     * Also registers the load-more renderer; registerRenderer throws if that renderer's data type
     * is already registered.
     */
    @Suppress("UNCHECKED_CAST")
    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
        registerRenderer(UniversalLoadMoreRenderer(listener) as BaseHorizontalRenderer<UniversalRvData, RecyclerView.ViewHolder>)
    }

    /**
     * Detects whether this adapter has an item wrapping the loadMore costume.
     */
    fun hasLoadMoreItem(): Boolean {
        // Only the last position is checked, because handleLoadMoreState appends the load-more row
        // at the end.
        return if (itemCount > 0) getItemOrNull(itemCount - 1) is UniversalLoadMoreRenderer.LoadMoreRendererData else false
    }

    fun isLoadMoreEnabled(): Boolean = loadMoreListener != null

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // Runs the work for this position later on the handler's looper, after the bind has
        // returned.
        handler.post(AdapterRunnable(this, position))
    }

    /**
     * Calls the adapter to add, update or remove the "Load More..." item at bottom of this adapter
     **/
    fun handleLoadMoreState(
        state: LoadMoreRequestState,
        payload: Any? = null,
        trackingErrorMessage: String? = null
    ) {
        if (!isLoadMoreEnabled())
            return
        // Stored even for FINISHED, which is what lets checkLoadMore start the next load.
        loadMoreState = state
        when (state) {
            LoadMoreRequestState.STARTED,
            LoadMoreRequestState.ERROR -> if (isLoadMoreEnabled() && state != LoadMoreRequestState.FINISHED) {
                // The existing trailing row is reused; changing its data and notifying without a
                // payload makes it rebind fully.
                if (hasLoadMoreItem()) {
                    val index = itemCount - 1
                    val rendererData = getItem(index) as UniversalLoadMoreRenderer.LoadMoreRendererData
                    rendererData.state = state
                    rendererData.payload = payload
                    rendererData.trackingErrorMessage = trackingErrorMessage
                    notifyItemChanged(index)
                } else {
                    insertItem(UniversalLoadMoreRenderer.LoadMoreRendererData(state, payload).also {
                        it.trackingErrorMessage = trackingErrorMessage
                    })
                }
            }

            // Removes only when the last item is a load-more row, so a trailing content or footer
            // item stays.
            LoadMoreRequestState.FINISHED -> if (isLoadMoreEnabled() && hasLoadMoreItem()) {
                // removing last item which is expected to be the load more
                removeItemAt(itemCount - 1)
            }
        }
    }

    /**
     * Call to load more items if the callback is available, and to add the footer
     * if a footer provider is available
     */
    fun checkLoadMore(position: Int) {
        loadMoreListener?.takeIf {
            itemCount - position <= loadMoreThreshold
        }?.takeIf {
            it.hasMoreItems()
        }?.takeIf {
            // loadMoreState starts null, so nothing loads until handleLoadMoreState(FINISHED) has
            // been called once; STARTED blocks repeat requests while one is pending.
            loadMoreState == LoadMoreRequestState.FINISHED
        }?.let {
            // The load-more row is added before the listener is notified.
            handleLoadMoreState(LoadMoreRequestState.STARTED)
            it.onLoadMore(null)
        }

        footerProvider?.takeIf {
            itemCount - position <= loadMoreThreshold
        }?.takeIf {
            it.isFooterVisible()
        }?.takeIf {
            footerProvider != null
        }?.let {
            val lastItemIsFooter = itemCount > 0 && getItemOrNull(itemCount - 1) is UniversalFooterViewRenderer.FooterRendererData
            // A footer is appended only when the list ends in neither a footer nor a load-more
            // row, so repeated binds near the end add no duplicates.
            if (!lastItemIsFooter && !hasLoadMoreItem()) {
                insertItem(UniversalFooterViewRenderer.FooterRendererData(null))
            }
        }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val adapterPosition = holder.adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition != Int.MIN_VALUE && adapterPosition >= 0 && adapterPosition < items.size) {
            val item = items[adapterPosition]
            val renderer = getRenderer(item)
            // The renderer's payload decoration takes priority; the item itself is used only if it
            // is a PageEvent.
            var pageEvent = renderer.getPayloadDecoration(items[adapterPosition])
            if (pageEvent == null) {
                pageEvent = items[adapterPosition] as? PageEvent
            }
            if (pageEvent != null) {
                // isTracked is set before flushing so later attaches of the same event skip it;
                // analytics comes from the cached model and is skipped when that is absent.
                if (!pageEvent.isTracked && !pageEvent.disableImpressionTracking()) {
                    pageEvent.isTracked = true
                    val cachedModel = SharedResources.cachedModel
                    val analytics = cachedModel?.getAnalytics()
                    analytics?.flush(pageEvent)
                }
                var view = holder.itemView
                // Touches are observed on the renderer's footer view when it supplies one,
                // otherwise on the whole item view.
                val footerView = getRenderer(items[holder.getAdapterPosition()]).getFooterView(holder.itemView)
                if (footerView != null) {
                    view = footerView
                }
                view?.setOnTouchListener(ViewTouchListener(pageEvent))
            }
        }
    }

    /**
     * hasMoreItems gates checkLoadMore, which then calls onLoadMore with a null payload.
     */
    interface LoadMoreListener {
        fun hasMoreItems(): Boolean
        fun onLoadMore(payload: Any?)
        fun createLoadMoreView(context: Context): BindableViewHolder
    }

    interface FooterProvider {
        fun isFooterVisible(): Boolean
        fun createFooterView(context: Context): BaseViewHolder
    }

    /**
     * STARTED and ERROR add or update the trailing load-more row; FINISHED removes it and allows
     * the next load.
     */
    enum class LoadMoreRequestState {
        STARTED,
        ERROR,
        FINISHED
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
