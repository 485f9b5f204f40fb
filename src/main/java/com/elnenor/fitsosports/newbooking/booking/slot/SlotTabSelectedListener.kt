/*
 * Reacts to day tab changes. An unselected tab's title and subtitle turn grey. A selected tab
 * updates the fragment's selection and day index, reports that tab to analytics when a cached
 * model exists, and refreshes session visibility.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.ResourceUtils
import com.google.android.material.tabs.TabLayout
import shared.SharedResources

class SlotTabSelectedListener(private val slotFragment: SlotFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
        tab?.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        slotFragment.updateTabSelection(tab, tab?.position ?: 0)
        // A null tab means day index 0. The analytics lookup below reads this index, so it must be
        // set first.
        slotFragment.selectedDayIndex = tab?.position ?: 0
        SharedResources.cachedModel?.getAnalytics()?.let {
            it.trackPurchase(slotFragment.clickListener!!.schedulingTimeTabs[slotFragment.selectedDayIndex])
        }
        slotFragment.updateSessionsVisibility()
    }

}
