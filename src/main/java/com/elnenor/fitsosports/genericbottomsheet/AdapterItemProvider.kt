/*
 * Lets a span-configured grid layout manager read rows from the sheet's adapter; every lookup
 * yields null while the sheet has no adapter.
 */
package com.elnenor.fitsosports.genericbottomsheet

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.elnenor.uikit.utils.rv.data.UniversalRvData

class AdapterItemProvider(private val sheet: GenericBottomSheet) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): UniversalRvData? {
        return sheet.adapter?.getItemOrNull(position)
    }
}
