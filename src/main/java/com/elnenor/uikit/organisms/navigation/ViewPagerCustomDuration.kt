/*
 * Reflection swaps ViewPager's private mScroller for a FactorScroller, whose startScroll
 * multiplies each requested duration by factor; setScrollDurationFactor changes factor for later
 * scrolls.
 */
package com.elnenor.uikit.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A pager whose page change animation runs [setScrollDurationFactor] times as long as usual.
 */
open class ViewPagerCustomDuration @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val scroller = FactorScroller(context)

    init {
        try {
            ViewPager::class.java.getDeclaredField("mScroller").apply {
                isAccessible = true
                set(this@ViewPagerCustomDuration, scroller)
            }
        } catch (e: ReflectiveOperationException) {
            // The pager keeps its own scroller and its usual duration.
        }
    }

    fun setScrollDurationFactor(factor: Double) {
        scroller.factor = factor
    }

    private class FactorScroller(context: Context) : Scroller(context, Interpolator { t ->
        val x = t - 1f
        x * x * x * x * x + 1f
    }) {
        var factor = 1.0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Example: a 600 ms scroll with factor 2.5 runs for 1500 ms.
            super.startScroll(startX, startY, dx, dy, (duration * factor).toInt())
        }
    }
}
