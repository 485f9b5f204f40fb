/*
 * Hides fab_root once the list has scrolled down from its start, never showing it again here, and
 * rechecks the footer's enabled state on every scroll event.
 */
package com.elnenor.fitsosports.membership.safetyinfo.fragment

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R

class SafetyInfoScrollListener(private val fragment: SafetyInfoFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A running sum of dy: 80 then -30 gives 50.
        fragment.selectedIndex += dy
        if (fragment.selectedIndex > 0)
            if ((fragment.findCachedView<FrameLayout>(R.id.fab_root))!!.visibility != View.GONE) {
                (fragment.findCachedView<FrameLayout>(R.id.fab_root))!!.visibility = View.GONE
            }
        fragment.checkFooterEnable()
    }
}
