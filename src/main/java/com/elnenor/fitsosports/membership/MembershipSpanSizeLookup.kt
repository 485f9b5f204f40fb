/*
 * Lets the grid layout manager fetch the adapter item at a position, so that span sizes can follow
 * each item's data.
 */
package com.elnenor.fitsosports.membership

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class MembershipSpanSizeLookup(val fragment: MembershipHomeFragment) :
    SpanLayoutConfigGridLayoutManager.SpanItemProvider {

    override fun getItemAt(position: Int): Any? =
        fragment.adapter.getItem(position)
}
