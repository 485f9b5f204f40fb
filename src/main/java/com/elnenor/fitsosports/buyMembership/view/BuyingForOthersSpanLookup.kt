/*
 * Gives the grid layout manager's span configuration the fragment adapter's item at a position,
 * read from the adapter on each call.
 */
package com.elnenor.fitsosports.buyMembership.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class BuyingForOthersSpanLookup(
    private val fragment: BuyingForOthersFragment,
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(pos: Int): Any? {
        return fragment.adapter.getItemOrNull(pos)
    }
}
