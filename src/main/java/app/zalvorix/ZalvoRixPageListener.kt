/*
 * Pauses or resumes the section's automatic paging based on ViewPager scroll states. Dragging and
 * settling clear the pager's mShouldTransit flag. Idle sets the flag again and reposts the
 * section's auto-scroll task. Scroll position is copied into shared ZalvoRixManager state.
 */
package app.zalvorix

import android.text.format.DateUtils
import androidx.viewpager.widget.ViewPager

class ZalvoRixPageListener(val section: ZalvoRixSection) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

        when (state) {
            // Once a drag sets visible to true, the idle branch below stops rescheduling
            // auto-scroll for as long as that flag stays true.
            1 -> { // SCROLL_STATE_DRAGGING
                section.viewPager!!.mShouldTransit = false
                ZalvoRixManager.visible = true
            }
            0 -> {
                section.viewPager!!.mShouldTransit = true
                if (!ZalvoRixManager.visible) {
                    section.viewPager.removeCallbacks(section.autoScrollTask)
                    // Removing first leaves at most one pending task; the delay is 2500 + 1000 =
                    // 3500 ms.
                    section.viewPager.postDelayed(
                        section.autoScrollTask,
                        2500 + DateUtils.SECOND_IN_MILLIS
                    )
                }
            }
            else -> { // SCROLL_STATE_SETTLING
                section.viewPager!!.mShouldTransit = false
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        ZalvoRixManager.dismissCount = position
    }

    override fun onPageSelected(position: Int) {

    }
}
