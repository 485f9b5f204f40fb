/*
 * Supplies a ViewPager with one KidsSportsFragment per tab entry, titled by the tab's text or
 * untitled when it has none; the resume-only behaviour keeps just the selected page resumed.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elnenor.fitsosports.kidsSports.KidsSportsFragment
import com.elnenor.fitsosports.utils.tabUtils.KidsTabsData

class KidsSportsPlanTabPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabs: List<KidsTabsData>,
    private val courseId: Int
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        // A tab without an id takes the course id as its layoutType; scrolling stays enabled on
        // every page.
        return KidsSportsFragment.newInstance(
            type = tab.type,
            layoutType = tab.id ?: courseId,
            list = tab.subList,
            shouldDisableScroll = false
        )
    }

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].title?.text
}
