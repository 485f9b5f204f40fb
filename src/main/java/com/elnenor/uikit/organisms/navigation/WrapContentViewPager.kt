/*
 * onMeasure measures each child with unbounded height and fixes the pager at the tallest, and both
 * touch entry points pass events to ViewPager only while isSwipeAllowed agrees. For LEFT or RIGHT
 * it remembers the down position and rejects moves in the direction not allowed.
 */
package com.elnenor.uikit.organisms.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * A pager as tall as its tallest page, whose swipes can be limited to one direction.
 */
open class WrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var allowedSwipeDirection = SwipeDirection.ALL
    private var initialX = 0f

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        allowedSwipeDirection = direction
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height lets each page report its full height; only pages ViewPager
            // has already added as children count.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // With no children, or only zero-height ones, the parent's height spec is used unchanged.
        val spec = if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isSwipeAllowed(ev) && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isSwipeAllowed(ev) && super.onInterceptTouchEvent(ev)

    private fun isSwipeAllowed(event: MotionEvent): Boolean {
        when (allowedSwipeDirection) {
            SwipeDirection.ALL -> return true
            SwipeDirection.NONE -> return false
            else -> Unit
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            initialX = event.x
            return true
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            // Example: down at x 200 and a move to 260 give 60, which LEFT rejects.
            val diffX = event.x - initialX
            // A finger moving right shows the previous page, moving left the next one.
            if (diffX > 0 && allowedSwipeDirection == SwipeDirection.LEFT) return false
            if (diffX < 0 && allowedSwipeDirection == SwipeDirection.RIGHT) return false
        }
        // In the limited modes, down, up and other events pass, so taps still reach the pager.
        return true
    }

}
