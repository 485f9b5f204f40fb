/*
 * Sends tab layout selection changes to the fragment, stores the selected position in the shared
 * KidsSportsPlanFragment.instanceCount, and reports the chosen tab for analytics.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager
import com.google.android.material.tabs.TabLayout

import shared.SharedResources

import java.util.ArrayList

class KidsSportsPlanTabListener(val fragment: KidsSportsPlanFragment, val tabsData: ArrayList<KidsTabsData>) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is treated as position 0.
        val position = tab?.let { it.position } ?: 0

        // The analytics lookup indexes tabsData by the stored position, so a position past its end
        // throws.
        fragment.onTabSelected(tab, position, fragment.findCachedViewById(R.id.view_pager) as WrapContentViewPager)
        // Remember the selected tab position
        KidsSportsPlanFragment.instanceCount = tab?.let { it.position } ?: 0

        // analytic event
        SharedResources.cachedModel?.getAnalytics()?.trackPurchase(tabsData[KidsSportsPlanFragment.instanceCount] as? tracking.PageEvent)
    }

    /**
     * Tapping the current tab again does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.onTabUnselected(tab)
    }
}
