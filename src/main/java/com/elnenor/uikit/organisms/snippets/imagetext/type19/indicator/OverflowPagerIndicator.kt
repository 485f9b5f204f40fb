package com.elnenor.uikit.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/** Page dots for a ViewPager: one dot per page, the current page's dot in the selected colour. */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val dotSize = (6 * resources.displayMetrics.density).toInt()
    private val dotSpacing = (4 * resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager? = null
    private var selected = 0

    var indicatorType: Int = 0
    var selectedDotColor: Int? = null
        set(value) { field = value; invalidate() }
    var defaultDotColor: Int? = null
        set(value) { field = value; invalidate() }
    var scrollOffset: Int = 0
    var dotSizes: IntArray = IntArray(0)

    fun setSelectedDotColor(color: Int) { selectedDotColor = color }

    fun setDefaultDotColor(color: Int) { defaultDotColor = color }

    fun setViewPager(pager: ViewPager) = attachToViewPager(pager)

    fun attachToViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        selected = pager.currentItem
        dotSizes = IntArray(pageCount()) { dotSize }
        requestLayout()
        invalidate()
    }

    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        val width = if (count == 0) 0 else count * dotSize + (count - 1) * dotSpacing
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        val cy = paddingTop + dotSize / 2f
        for (i in 0 until count) {
            val size = dotSizes.getOrNull(i) ?: dotSize
            paint.color = if (i == selected) selectedDotColor ?: Color.DKGRAY else defaultDotColor ?: Color.LTGRAY
            val cx = paddingLeft + i * (dotSize + dotSpacing) + dotSize / 2f - scrollOffset
            canvas.drawCircle(cx, cy, size / 2f, paint)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        selected = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
