/*
 * Keeps a row of page dots in step with a ViewPager. Page selection and adapter changes both
 * rebuild the dots from scratch at the pager's current item.
 */
package com.elnenor.uikit.zalvorix.indicator

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Dots under a pager, one per page, with the current page's dot selected.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCircleIndicator(context, attrs) {

    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = showDots(position)
    }

    fun setViewPager(pager: ViewPager?) {
        // Detaching from the previous pager first means only the latest pager moves the dots; a
        // null pager clears them.
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager?.addOnPageChangeListener(pageListener)
        showDots(pager?.currentItem ?: 0)
    }

    /** Redraws the dots when the pager's adapter changes its page count. */
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() = showDots(viewPager?.currentItem ?: 0)
    }

    /**
     * setViewPager does not register this observer; callers add it to the pager's adapter.
     */
    fun getDataSetObserver(): DataSetObserver = dataSetObserver

    private fun showDots(position: Int) {
        // Rebuilds every dot; a missing pager or adapter gives a count of 0 and leaves the row
        // empty.
        removeAllViews()
        val count = viewPager?.adapter?.count ?: 0
        if (count > 0) createIndicators(count, position)
        mLastPosition = position
    }
}
