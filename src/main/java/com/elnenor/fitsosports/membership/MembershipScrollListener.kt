/*
 * Turns list scrolling into a parallax header. Scroll deltas add up in the fragment, and the
 * header image moves up by a fraction of that total. The fragment's app bar listener then gets the
 * image height and the offset.
 */
package com.elnenor.fitsosports.membership

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView

class MembershipScrollListener(val fragment: MembershipHomeFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.scrollOffset += dy

        // Header image moves at a fraction of the scroll distance
        val zoomFactor = 0.6f
        // A total offset of 100 px gives a translationY of -60, so the image lags behind the
        // content.
        val translationY = -zoomFactor * fragment.scrollOffset

        fragment.view?.findViewById<View>(R.id.image_frame)?.translationY = translationY

        fragment.appBarLayoutOffsetChangedListener.invoke(
            fragment.requireView().findViewById<ZRoundedImageView>(R.id.image_frame).height,
            fragment.scrollOffset.toInt()
        )

        recyclerView.layoutManager?.apply {
            // When every item is attached as a child, the whole list fits on screen, so the
            // floating button is hidden.
            if (itemCount==recyclerView.childCount){
                fragment.requireView().findViewById<ZIconFontTextView>(R.id.floating_button).visibility=View.GONE
            }
        }

    }
}
