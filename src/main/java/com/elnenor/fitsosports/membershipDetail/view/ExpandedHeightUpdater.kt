/*
 * Stores the bottom edge of the list's first child as the activity's expandedHeight, the header
 * fade range; with no children, it leaves the value unchanged.
 */
package com.elnenor.fitsosports.membershipDetail.view

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_membership_detail.*

class ExpandedHeightUpdater(private val activity: MembershipDetailActivity) : (RecyclerView) -> Unit {
    override fun invoke(v: RecyclerView) {
        activity.rcv_membership_detail.getChildAt(0)?.let { firstItemView ->
            activity.expandedHeight = firstItemView.bottom.toFloat()
        }
    }
}
