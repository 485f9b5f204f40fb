/*
 * Lets a span-configured grid layout fetch the item at a position from the bottom sheet's adapter
 * through its getItemOrNull call.
 */
package com.elnenor.fitsosports.refund

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class RefundSpanSizeLookup(
    val sheet: RefundMembershipBottomSheet
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return sheet.adapter.getItemOrNull(position)
    }
}
