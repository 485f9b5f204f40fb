/*
 * Routes each LiveData emission from the list view model to the matching part of a BaseRvViewImpl.
 * The integer type fixes how the value is cast and where it is applied. BaseRvViewImpl registers
 * one instance per stream, with types 0 to 6. Type 6 and any unknown type fall to the else branch.
 */
package com.elnenor.fitsosports.baseClasses.view

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.newbooking.booking.RequestType
import com.elnenor.uikit.overlay.NitroOverlayData
import com.elnenor.uikit.utils.CustomSmoothScroller
import com.elnenor.uikit.utils.rv.adapter.UniversalAdapter
import com.elnenor.uikit.utils.rv.data.UniversalRvData
import footer.FooterData
import app.snippet.data.HeaderSnippetData
import ui.callbacks.AdapterRefreshListener
import ui.callbacks.IdentifiableItem

class BaseRvObserver(
    private val viewImpl: BaseRvViewImpl<*>,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val list = value as List<UniversalRvData>?
                list?.let {
                    // Load-more results are appended to the list, and any other fetch type
                    // replaces the whole list. A null list is ignored.
                    if (viewImpl.viewModel.fetchType == RequestType.LOAD_MORE) {
                        viewImpl.rvAdapter.insertItems(it)
                    } else {
                        viewImpl.rvAdapter.replaceItems(it)
                    }
                }
            }
            1 -> {
                val data = value as HeaderSnippetData
                // Binds only when both a header view and a header binder were given.
                viewImpl.header?.let { viewImpl.headerBinder?.bind(it, data) }
            }
            2 -> {
                val data = value as FooterData?
                viewImpl.footer?.let { viewImpl.footerBinder?.bind(it, data) }
            }
            3 -> {
                val data = value as NitroOverlayData
                viewImpl.overlay?.setItem(data)
            }
            4 -> {
                val data = value as AdapterRefreshListener
                // Hands the listener and the adapter to the view's callback, which by default
                // calls onAdapterRefresh on the adapter.
                viewImpl.onAdapterUpdate.invoke(data, viewImpl.rvAdapter)
            }
            5 -> {
                val data = value as IdentifiableItem
                val scrollProvider = viewImpl.smoothScrollProvider
                // position of the last item with the same id, else the top
                var smoothScrollIndex = 0
                // For example, with items A(id 3), B and C(id 3) and data id 3, the index ends at
                // 2. With no match it stays 0.
                scrollProvider.adapter.items.forEachIndexed { index, universalRvData ->
                    if (universalRvData is IdentifiableItem && universalRvData.id == data.id) {
                        smoothScrollIndex = index
                    }
                }
                val smoothScroller: RecyclerView.SmoothScroller = CustomSmoothScroller(scrollProvider.context)
                smoothScroller.targetPosition = smoothScrollIndex
                (scrollProvider.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
            }
            else -> {
                val data = value as UniversalAdapter.LoadMoreRequestState
                // Reached by type 6, the load-more state stream, and the state is passed on to the
                // adapter.
                viewImpl.rvAdapter.handleLoadMoreState(data)
            }
        }
    }
}
