/*
 * Returns the item at a grid position by reading it straight from the vertical list view's
 * adapter, so the span layout manager can pick a span for each item.
 */
package com.elnenor.uikit.organisms.snippets.verticallist

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class VerticalListItemProvider(val verticalListView: ZVerticalListViewType1) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return verticalListView.adapter.getItem(position)
    }
}
