/*
 * Runs after the list lays out new rows. It sizes the overlay to the header, records the second
 * row's top as topSpacing and resizes the image frame, sets scrollRange from the first two row
 * tops, and binds the background image.
 */
package com.elnenor.fitsosports.membership

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.utils.bindImageIfPresent
import kotlinx.android.synthetic.main.layout_membership_home.*

internal class MembershipRecyclerLaidOutAction (private val fragment: MembershipHomeFragment) : Function1<RecyclerView, Unit> {
    override fun invoke(laidOutRecyclerView: RecyclerView) {
        // The posted layout action can run after the fragment is gone. Below CREATED, or with
        // no view, it does nothing.
        if(!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) || fragment.view == null) {
            return
        }
        fragment.overlay_view.layoutParams
            ?.apply { height = fragment.header_root.height }
            ?.let {
                fragment.overlay_view.layoutParams = it
            }
        val imageHeight = fragment.recyclerView
            .getChildAt(1)?.top
        // With fewer than two attached rows, topSpacing and the image frame keep their earlier
        // values.
        imageHeight?.let {
            fragment.topSpacing = it.toFloat()
            MembershipHomeFragment.updateImageFrameHeight(fragment)
        }
        val headerHeight = fragment.recyclerView
            .getChildAt(0)?.top
        if(headerHeight != null && imageHeight != null) {
            // Midpoint of the two row tops, in integer division; for example, tops 0 and 401 give
            // 200.
            fragment.scrollRange = ((headerHeight + imageHeight) / 2).toFloat()
        }
        fragment.image_frame.bindImageIfPresent(
            ZImageData.fromImageData(
                fragment.viewModel.bgImageData
            )
        )
    }
}
