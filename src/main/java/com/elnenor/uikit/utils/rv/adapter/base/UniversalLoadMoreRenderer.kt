/*
 * Renders the load-more row of a horizontal list. The view holder comes from the load-more
 * listener, and each bind resets the holder and then binds it according to the row's request
 * state.
 */
package com.elnenor.uikit.utils.rv.adapter.base

import android.view.ViewGroup

import app.snippet.holder.BindableViewHolder

import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData

import tellatec.BaseHorizontalRenderer

class UniversalLoadMoreRenderer(
        private val provider: UniversalAdapter.LoadMoreListener
) : BaseHorizontalRenderer<UniversalLoadMoreRenderer.LoadMoreRendererData, BindableViewHolder>(
        LoadMoreRendererData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): BindableViewHolder {
        return provider.createLoadMoreView(parent.context)
    }

    override fun bindItem(item: LoadMoreRendererData, holder: BindableViewHolder?) {
        super.bindItem(item, holder)
        // Clears the holder before binding, so every bind starts from whatever state clear()
        // leaves.
        holder?.clear()

        // Only ERROR passes the tracking error message along with the payload. Every other state
        // binds the payload alone.
        when (item.state) {
            UniversalAdapter.LoadMoreRequestState.ERROR -> {
                holder?.bind(item.payload, item.trackingErrorMessage)
            }

            else -> holder?.bindItem(item.payload)
        }
    }

    data class LoadMoreRendererData(
            var state: UniversalAdapter.LoadMoreRequestState,
            var payload: Any? = null,
            var trackingErrorMessage: String? = "",
    ) : UniversalRvData
}
