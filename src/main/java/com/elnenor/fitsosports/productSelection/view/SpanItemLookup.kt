/*
 * Gives the grid layout manager the sheet adapter's item at a position, or null when there is
 * none.
 */
package com.elnenor.fitsosports.productSelection.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SpanItemLookup(private val sheet: BaseSelectItemBottomSheet) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return sheet.adapter.getItemOrNull(position)
    }
}
