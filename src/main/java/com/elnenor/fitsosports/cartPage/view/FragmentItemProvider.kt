/*
 * Hands the grid layout manager's span logic the row object at a position, read live from the
 * fragment's adapter.
 */
package com.elnenor.fitsosports.cartPage.view

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class FragmentItemProvider(val fragment: MembershipCartFragment) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {
    override fun getItemAt(position: Int): Any? {
        return fragment.adapter.getItemOrNull(position)
    }
}
