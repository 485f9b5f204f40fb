/*
 * Gives the grid layout manager the home adapter's item at a position, or null, for its span
 * decisions.
 */
package com.elnenor.fitsosports.home.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class HomeSpanItemProvider(
    private val fragment: HomeFragment,
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
