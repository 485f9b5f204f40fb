/*
 * Supplies one slot tab fragment per scheduling day tab, passing each fragment its position and
 * slot list as arguments.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elnenor.fitsosports.newbooking.booking.slot.data.SchedulingTimeTabData

// Behavior 1: only the current fragment is resumed
class SlotsTabPagerAdapter(fragmentManager: FragmentManager, list: List<SchedulingTimeTabData>) :
    FragmentPagerAdapter(fragmentManager, 1) {

    val schedulingTimeTabs: List<SchedulingTimeTabData> = list

    override fun getItem(position: Int): Fragment {

        // An out-of-range position, or a tab with no list, gives the fragment an empty list.
        val data = schedulingTimeTabs.getOrNull(position)?.list ?: arrayListOf()

        // The pager calls this only when its fragment manager holds no fragment for the position.
        val fragment = SlotsTabFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        // Copied into an ArrayList so the list can be stored as a Serializable argument.
        bundle.putSerializable("list", ArrayList(data))
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return schedulingTimeTabs.size
    }

    // -2 tells the pager the item is gone
    override fun getItemPosition(item: Any): Int {
        return schedulingTimeTabs.indexOf(item).takeIf { it != -1 } ?: -2
    }

}
