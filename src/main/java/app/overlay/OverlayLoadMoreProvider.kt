/*
 * Default load-more listener. It creates the overlay holder with itself as provider, ignores load
 * requests and reports no more items. Subclasses override the last two.
 */
package app.overlay

import android.content.Context
import app.snippet.holder.BindableViewHolder
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

open class OverlayLoadMoreProvider : UniversalAdapter.LoadMoreListener {
    override fun createLoadMoreView(context: Context): BindableViewHolder {
        return NitroOverlayViewHolder(context, this)
    }

    override fun onLoadMore(data: Any?) {}

    override fun hasMoreItems(): Boolean {
        return false
    }
}
