/*
 * Shows a NitroOverlay as a list's load-more row, full width with wrapped height. Binding switches
 * the overlay type, and clear resets it. Retry clicks go to the provider given at construction.
 */
package app.overlay

import android.content.Context
import android.view.ViewGroup
import app.snippet.holder.BindableViewHolder
import com.elnenor.uikit.overlay.NitroOverlay
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter

class NitroOverlayViewHolder(context: Context, val provider: UniversalAdapter.LoadMoreListener) :
    BindableViewHolder(NitroOverlay<NitroOverlayData>(context, 3)) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * The cast holds because the constructor always passes a NitroOverlay as itemView.
     */
    val overlay: NitroOverlay<NitroOverlayData> =
        itemView as NitroOverlay<NitroOverlayData>

    init {
        overlay.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun clear() {
        // Resets with fresh data: type 3, the same value given at construction, and width zero.
        overlay.setItem(NitroOverlayData().apply {
            overlayType = 3
            width = 0
        })
    }

    override fun bind(data: Any?, clientId: String?) {
        overlay.setOverlayType(1)

        // A retry on this row asks the provider for the next page, on every bind anew.
        overlay.setOverlayClickInterface(NitroOverlay.OverlayRetryListener { provider.onLoadMore(it) })
    }

    override fun bindItem(item: Any?) {
        // Unlike bind, this sets type 2 and registers no retry listener.
        overlay.setOverlayType(2)
    }
}
