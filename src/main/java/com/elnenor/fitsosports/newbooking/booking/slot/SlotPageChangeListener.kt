/*
 * Limits pager swiping by page: on the locked page only right swipes are allowed, and on any other
 * page all directions are. Scroll callbacks do nothing.
 */
package com.elnenor.fitsosports.newbooking.booking.slot

import androidx.viewpager.widget.ViewPager
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.navigation.SwipeDirection
import com.elnenor.uikit.organisms.navigation.WrapContentViewPager

class SlotPageChangeListener(
    private val lockedPosition: Int,
    private val slotFragment: SlotFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // For example, with lockedPosition 2, landing on page 2 allows only right swipes, and
        // moving to page 1 allows all directions again.
        if (position == lockedPosition) {
            (slotFragment.getCachedView(R.id.viewPager) as WrapContentViewPager).setAllowedSwipeDirection(
                SwipeDirection.RIGHT
            )
        } else {
            (slotFragment.getCachedView(R.id.viewPager) as WrapContentViewPager).setAllowedSwipeDirection(
                SwipeDirection.ALL
            )
        }
    }

}
