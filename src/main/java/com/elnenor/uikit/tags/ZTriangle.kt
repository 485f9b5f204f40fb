/*
 * Draws a filled triangle whose tip points in one of four directions, filling the view's bounds.
 * The attribute constructor reads a direction code and a color from styled attributes, then builds
 * the paint. The paint is created in both constructors, so onDraw and setColor can rely on it.
 * onDraw rebuilds the three corner points from the current width and height on every draw.
 */
package com.elnenor.uikit.tags

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.utils.AppResources

class ZTriangle : View {
    private var paint: Paint? = null
    private var direction: Direction = Direction.SOUTH
    private var color = AppResources.getColor(R.color.z_text_color)

    constructor(context: Context?) : super(context) {
        initPaint()
    }

    /**
     * Styled index 1 holds the direction code and index 0 the color. A code outside 0..3 keeps the
     * SOUTH default, whose code 2 is also the fallback when the attribute is absent.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_37)
        when (array.getInt(1, direction.maping)) {
            0 -> direction = Direction.NORTH
            1 -> direction = Direction.EAST
            2 -> direction = Direction.SOUTH
            3 -> direction = Direction.WEST
        }
        color = array.getColor(0, color)
        array.recycle()
        initPaint()
    }

    /**
     * FILL style makes drawPath fill the open three-point path as a closed triangle.
     */
    fun initPaint() {
        paint = Paint()
        paint!!.style = Paint.Style.FILL
        paint!!.color = color

    }

    /**
     * Example for NORTH at width 20 and height 10: the corners are (0,10), (20,10) and (10,0), so
     * the tip is at the top centre.
     */
    override fun onDraw(canvas: Canvas) {
        val start: Point
        val mid: Point?
        val end: Point
        val path = Path()

        start = Point(0, 0)

        when (direction) {
            Direction.NORTH -> {
                start.offset(0, height)
                mid = Point(+start.x + width, start.y)
                end = Point(start.x + width / 2, 0)
            }
            Direction.SOUTH -> {
                mid = Point(+start.x + width, start.y)
                // The tip sits half the width below the top edge.
                end = Point(start.x + width / 2, start.y + width / 2)
            }
            // The base runs down the left edge, and the tip at the right edge's midpoint points
            // east. WEST mirrors this.
            Direction.EAST -> {
                start.offset(width, height / 2)
                mid = Point(0, 0)
                end = Point(0, height)
            }
            Direction.WEST -> {
                start.offset(0, height / 2)
                mid = Point(width, 0)
                end = Point(width, height)
            }
            else -> {
                mid = null
                end = Point()
            }
        }
        path.moveTo(start.x.toFloat(), start.y.toFloat())
        path.lineTo(mid!!.x.toFloat(), mid.y.toFloat())
        path.lineTo(end.x.toFloat(), end.y.toFloat())

        canvas.drawPath(path, paint!!)
    }

    /**
     * Both the field and the live paint are updated, so the new color is used on the redraw that
     * invalidate requests.
     */
    fun setColor(color: Int) {
        this.color = color
        paint!!.color = color
        invalidate()
    }

    enum class Direction(val maping: Int) {
        NORTH(0), EAST(1), SOUTH(2), WEST(3);
    }
}
