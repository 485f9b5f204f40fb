/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, so the lines they
 * count stay in step: a child starts a new line when it would pass the inner width and is not
 * first on its line. Lines past maxLines are dropped, and the spacing setters and setMaxLines
 * request a new layout.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its children out left to right, wrapping to a new line when a row is full. */
open class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var horizontalSpacing: Int = 0
        set(value) { field = value; requestLayout() }
    var verticalSpacing: Int = 0
        set(value) { field = value; requestLayout() }
    private var maxLines: Int = Int.MAX_VALUE

    fun setMaxLines(lines: Int) {
        // Zero or a negative count means no line limit.
        maxLines = if (lines > 0) lines else Int.MAX_VALUE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An UNSPECIFIED width never wraps, so all children share one line.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var lineHeight = 0
        var height = 0
        var lines = 1
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            // A child wider than the whole row still takes a line of its own, since x is 0 there.
            if (x > 0 && x + w > maxWidth) {
                if (lines == maxLines) break
                lines++
                height += lineHeight + verticalSpacing
                x = 0
                lineHeight = 0
            }
            // Example: children 100 and 80 wide, spacing 8, maxWidth 200: x becomes 108, then 108
            // + 80 = 188 fits, so x is 196 and widest is 188.
            x += w + horizontalSpacing
            widest = maxOf(widest, x - horizontalSpacing)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        height += lineHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        var lines = 1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            if (x > 0 && x + w > maxWidth) {
                if (lines == maxLines) {
                    // Children past the last allowed line are laid out at zero size.
                    for (j in i until childCount) getChildAt(j).layout(0, 0, 0, 0)
                    return
                }
                lines++
                y += lineHeight + verticalSpacing
                x = 0
                lineHeight = 0
            }
            // Each child is placed from the left padding at the top of its line, so a taller
            // neighbour leaves shorter children top-aligned.
            child.layout(paddingLeft + x, y, paddingLeft + x + w, y + child.measuredHeight)
            x += w + horizontalSpacing
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
