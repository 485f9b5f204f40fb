/*
 * Lets the grid layout manager look up items by position, returning whatever the fragment
 * adapter's getItemOrNull gives.
 */
package com.elnenor.fitsosports.newbooking.booking

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SportsSpanItemProvider(
    val fragment: SportsFragment
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return (fragment.adapter.getItemOrNull(position))
    }
}
