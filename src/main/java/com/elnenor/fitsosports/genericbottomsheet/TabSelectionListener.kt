/*
 * Relays tab changes from a TabLayout to the sheet. A selection reports the tab position and
 * tracks the matching tabHost entry. An unselection greys the tab's title and subtitle, and a
 * reselection does nothing.
 */
package com.elnenor.fitsosports.genericbottomsheet

import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.baseClasses.TabPagerAdapter
import com.elnenor.uikit.utils.AppResources
import com.google.android.material.tabs.TabLayout
import shared.SharedResources

class TabSelectionListener(
    private val sheet: GenericBottomSheet,
    private val tabHost: TabPagerAdapter?,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        sheet.onTabSelected(tab, tab?.position ?: 0)
        // A null tab counts as position 0. The stored value then indexes tabHost's list, and
        // getOrNull yields null past its end or when tabHost is null.
        sheet.maxHeight = tab?.position ?: 0
        val f = SharedResources.cachedModel?.getAnalytics()
        f?.trackPurchase(tabHost?.list?.getOrNull(sheet.maxHeight))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)
            ?.setTextColor(AppResources.getColor(R.color.sushi_grey_600))
        tab?.customView?.findViewById<TextView>(R.id.subtitle)
            ?.setTextColor(AppResources.getColor(R.color.sushi_grey_600))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
