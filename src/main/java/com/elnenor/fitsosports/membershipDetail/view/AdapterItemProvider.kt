/*
 * Supplies the grid layout manager with adapter items by position, returning whatever the
 * activity's adapter gives, possibly null.
 */
package com.elnenor.fitsosports.membershipDetail.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class AdapterItemProvider(
    private val activity: MembershipDetailActivity,
) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return activity.adapter.getItemOrNull(position)
    }
}
