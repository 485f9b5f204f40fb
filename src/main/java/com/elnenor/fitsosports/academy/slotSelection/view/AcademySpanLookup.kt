/*
 * Lets the grid layout manager read the view's adapter item at a position, so span size can depend
 * on the item's type.
 */
package com.elnenor.fitsosports.academy.slotSelection.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class AcademySpanLookup(private val view: AcademyPurchaseSlotsView) : SpanLayoutConfigGridLayoutManager.SpanItemProvider{
    override fun getItemAt(index: Int): Any? {
        return view.adapter.getItemOrNull(index)
    }
}
