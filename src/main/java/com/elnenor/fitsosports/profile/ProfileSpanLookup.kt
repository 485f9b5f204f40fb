/*
 * Supplies the grid layout manager with the item at a position by returning whatever the profile
 * activity's rvAdapter.getItemOrNull gives.
 */
package com.elnenor.fitsosports.profile

import com.elnenor.uikit.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class ProfileSpanLookup(private val activity: ProfileActivity) : SpanLayoutConfigGridLayoutManager.SpanItemProvider {

    override fun getItemAt(position: Int): Any? {
        with(activity) {
            return rvAdapter.getItemOrNull(position)
        }
    }
}
