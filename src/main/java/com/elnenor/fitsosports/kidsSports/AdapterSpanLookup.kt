/*
 * Hands the grid layout manager whichever item the fragment's adapter holds at a position when it
 * asks, so replaced item lists are seen.
 */
package com.elnenor.fitsosports.kidsSports

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

internal class AdapterSpanLookup(private val fragment: KidsSportsFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }

}
