/*
 * Finds the ZalvoRix pager and its circle indicator under root and drives auto-scrolling through
 * AutoScrollTask. Each run of that task moves one page forward and wraps to the first page.
 */
package app.zalvorix

import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.zalvorix.AutoTransitionViewPager
import com.elnenor.uikit.zalvorix.indicator.CircleIndicator

class ZalvoRixSection(

    val root: View,
    val callback: ZalvoRixActionListener? = null

) {

    val viewPager: AutoTransitionViewPager? =
        root.findViewById<View>(R.id.viewpager_zalvorix) as AutoTransitionViewPager
    val indicator: CircleIndicator = root.findViewById(R.id.indicator_zalvorix)
    val autoScrollTask = AutoScrollTask()

    fun transitToPage(page: Int) {
        // Both pager flags and ZalvoRixManager.visible must allow the move; otherwise the call is
        // skipped.
        if (viewPager!!.mShouldTransit && !viewPager.mStopTransition) {
            if (!ZalvoRixManager.visible) viewPager.setCurrentItem(page, true)
        }
    }

    inner class AutoScrollTask : Runnable {

        val pageCount get() = viewPager!!.adapter?.count ?: 0

        override fun run() {
            val current = viewPager?.currentItem ?: return
            when {
                // With 3 pages: 0 to 1, 1 to 2, 2 to 0; a single page stays put. run does not
                // repost itself.
                current != pageCount - 1 -> transitToPage(current + 1)
                current == pageCount - 1 && pageCount != 1 -> transitToPage(0)
            }
        }
    }

    companion object
}
