/*
 * Gives the grid span lookup the sheet adapter's item at a position, or null when out of range.
 */
package com.elnenor.fitsosports.bookings.selectMembers.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class SelectMembersSpanLookup(private val sheet: BaseSelectMembersBottomSheet) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? =
        (sheet.adapter.items.getOrNull(position))
}
