/*
 * Pages through a list of bottom-sheet tabs. For each tab it builds a fresh GenericFragment whose
 * arguments carry that tab's items under "item_list". getItemPosition maps a TabData back to its
 * index in the list, or reports the page as gone.
 */
package com.elnenor.fitsosports.baseClasses

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elnenor.uikit.BaseSnippetInteractionProvider
import com.elnenor.uikit.data.action.GenericBottomSheetData

class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val interaction: BaseSnippetInteractionProvider,
    val list: List<GenericBottomSheetData.TabData>
) : FragmentPagerAdapter(fragmentManager, 1) {

    override fun getItem(position: Int): Fragment {
        // An out-of-range position yields an empty list, so the page still gets an empty
        // "item_list" argument.
        val items = list.getOrNull(position)?.items.orEmpty()
        // FragmentPagerAdapter calls getItem only when its fragment manager has no fragment for
        // that page yet.
        val fragment = GenericFragment(interaction)
        fragment.arguments = Bundle().apply {
            // Wrapped in an ArrayList because Bundle.putSerializable needs a Serializable, and the
            // List interface is not one.
            putSerializable("item_list", ArrayList(items))
        }
        return fragment
    }

    override fun getItemPosition(item: Any): Int {
        // Anything that is not a TabData, such as a page Fragment, gives -1.
        val index = (item as? GenericBottomSheetData.TabData)?.let { list.indexOf(it) } ?: -1
        // -2 tells the pager that the page is gone
        return if (index == -1) -2 else index
    }

    override fun getCount(): Int {
        return list.size
    }
}
