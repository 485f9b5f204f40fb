/*
 * Keeps the pager and the tab titles in step with tab selection. The selected title turns red and
 * the unselected one grey. The selected position is stored on KidsSportsActivity and used to pick
 * the tab data sent to analytics.
 */
package com.elnenor.fitsosports.kidsSports

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData
import com.elnenor.uikit.utils.AppResources
import com.google.android.material.tabs.TabLayout
import shared.SharedResources

class TabSelectionListener(private val activity: KidsSportsActivity, private val tabsData: ArrayList<KidsTabsData>) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // With no tab, the activity's last request code stands in as the position.
        var position = tab?.position ?: KidsSportsActivity.lastRequestCode
        val viewPager = activity.findViewById<ViewPager>(R.id.view_pager)
        viewPager.currentItem = position
        tab?.customView?.findViewById<TextView>(R.id.course_title)?.setTextColor(AppResources.getColor2(R.color.sushi_red_600))
        KidsSportsActivity.lastResultCode = tab?.position ?: KidsSportsActivity.lastRequestCode


        val model =
            SharedResources.cachedModel
        val analytics = model?.getAnalytics()
        // Indexes tabsData by the stored position, so tabsData must be ordered like the tabs and
        // cover every tab position.
        analytics?.trackPurchase(
            tabsData[KidsSportsActivity.lastResultCode]
        )

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.course_title)?.setTextColor(AppResources.getColor2(R.color.sushi_grey_600))
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
