/*
 * Lets the grid layout manager look up the adapter item at a position when deciding its span.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class KidsSportsPlanSpanSizeLookup(val fragment: KidsSportsPlanFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
