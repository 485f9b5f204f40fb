package com.elnenor.fitsosports.membershipDetail.view

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_membership_detail.*
import kotlin.math.min

class HeaderFadeScrollListener(private val activity: MembershipDetailActivity) :
    RecyclerView.OnScrollListener() {
    /**
     * The offset changes by dy on each scroll event.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.apply {
            // Accumulate the scroll offset
            scrollOffset += dy
            // Fade in the header overlay and title as the list scrolls
            val scrollBgRatio = min(scrollOffset / expandedHeight * 6, 1f)
            overlay_view.alpha = scrollBgRatio
            page_title.alpha = scrollBgRatio
        }
    }
}
