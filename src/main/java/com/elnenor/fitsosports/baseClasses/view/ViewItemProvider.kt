/*
 * Gives the span grid layout manager the item at a position, read on each call from a
 * BaseRvViewImpl's adapter.
 */
package com.elnenor.fitsosports.baseClasses.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class ViewItemProvider(private val viewImpl: BaseRvViewImpl<*>): SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int) = viewImpl.rvAdapter.getItemOrNull(position)
}
