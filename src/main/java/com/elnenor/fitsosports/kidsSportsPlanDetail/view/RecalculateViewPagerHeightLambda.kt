/*
 * Recomputes the view pager's height from its sibling views in the fragment's layout.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager
import com.elnenor.uikit.organisms.snippets.footer.ZFooterSnippetType2
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

// Fits the view pager into the space between the tab layout and the footer.
class RecalculateViewPagerHeightLambda(val fragment: KidsSportsPlanFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<WrapContentViewPager>(R.id.view_pager).layoutParams =
            fragment.requireView().findViewById<WrapContentViewPager>(R.id.view_pager).layoutParams.also {
                // The height is the swipe-refresh area minus the tab bar and footer, for example
                // 1600 − 120 − 200 = 1280 px, and assigning layoutParams requests a new layout.
                it.height =
                    fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).height - fragment.requireView().findViewById<SushiTabLayout>(R.id.tab_layout).height - fragment.requireView().findViewById<ZFooterSnippetType2>(R.id.footer).height
            }
    }
}
