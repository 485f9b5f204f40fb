/*
 * Builds one fragment per tab for a view pager from a fixed list of tab data. The page count is
 * the list size, and getItem picks the fragment class from the tab's type. The sports, skill and
 * plans types get a KidsSportsFragment with the tab's type, id, sub-list and scroll flag. The
 * detail and levels types get a KidsSportsPlanFragment. Any other type makes getItem throw.
 */
package com.elnenor.fitsosports.kidsSports

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.action.JsonParser
import app.kids.tabs.KidsTabsCompleteData
import com.elnenor.fitsosports.kidsSportsPlanDetail.view.KidsSportsPlanFragment
import com.elnenor.fitsosports.utils.tabUtils.TabEnum

class KidsSportsPagerAdapter(fragmentManager: FragmentManager, private val tabs: List<KidsTabsCompleteData>) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        val tab = tabs[position]
        // The query parameters are parsed for every tab but passed on only to the plan fragments;
        // the unchecked cast assumes string keys.
        val map = HashMap<String, Any>()
        @Suppress("UNCHECKED_CAST")
        map.putAll(JsonParser.parseMap(tab.kidsTabsData.queryParam) as Map<String, Any>)
        val fragment: Fragment? = when (tab.kidsTabsData.getTabType()) {
            TabEnum.TAB_TYPE_SPORTS -> {
                KidsSportsFragment.newInstance(
                    type = tab.kidsTabsData.type,
                    layoutType = tab.kidsTabsData.id,
                    list = tab.kidsTabsData.subList,
                    shouldDisableScroll = tab.shouldDisableScroll
                )
            }
            TabEnum.TAB_TYPE_KIDS_SPORTS_DETAIL -> {
                // A missing tab id becomes course id 0, in this branch and in the levels branch
                // alike.
                KidsSportsPlanFragment.newInstance(courseId = tab.kidsTabsData.id ?: 0, extraParams = map)
            }
            TabEnum.TAB_TYPE_LEVELS -> {
                KidsSportsPlanFragment.newInstance(courseId = tab.kidsTabsData.id ?: 0, extraParams = map)
            }
            TabEnum.TAB_TYPE_KIDS_SPORTS_SKILL -> {
                KidsSportsFragment.newInstance(
                    type = tab.kidsTabsData.type,
                    layoutType = tab.kidsTabsData.id,
                    list = tab.kidsTabsData.subList,
                    shouldDisableScroll = tab.shouldDisableScroll
                )
            }
            TabEnum.TAB_TYPE_KIDS_SPORTS_PLANS -> {
                KidsSportsFragment.newInstance(
                    type = tab.kidsTabsData.type,
                    layoutType = tab.kidsTabsData.id,
                    list = tab.kidsTabsData.subList,
                    shouldDisableScroll = tab.shouldDisableScroll
                )
            }
            else -> null
        }
        // Reached only for tab types not listed above, which returns no fragment.
        return fragment ?: throw IllegalArgumentException()
    }
}
