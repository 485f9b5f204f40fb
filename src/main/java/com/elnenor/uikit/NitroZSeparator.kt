/*
 * A custom View that draws one of several separator shapes chosen by the integer zSeparatorType:
 * solid lines (0, 5, 6), dotted rows or columns (1, 3), dashes (4), a fixed-size pink bar (2) and
 * a line with a triangular bump (7). onMeasure picks a size for each type. For the full-width
 * horizontal types, it also pushes the start and end spacing into the parent's margin layout
 * params, once, through applyMargins. onDraw then fills the measured box using the shared paint.
 * The setters for the type, bothSideIntented and the color call invalidate so a change is redrawn.
 */
package com.elnenor.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.ViewHelper

class NitroZSeparator : View {

    /**
     * A Paint shared by every onDraw branch except type 7; its color and stroke width are set
     * again on each draw.
     */
    val paint = Paint()
    var zSeparatorType = 0
        set(value) {
            field = value
            invalidate()
        }
    var startIndented: Boolean = false
    var endIndented: Boolean = false
    var bothSideIntented : Boolean = false
        set(value) {
            field = value
            invalidate()
        }
    var separatorColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Ensures applyMargins adds the spacing only once; without it, each measure pass would add the
     * spacing to the margins again.
     */
    var marginsApplied = false

    constructor(context: Context) : super(context)

    constructor(context: Context, separatorType: Int) : super(context) {
        this.zSeparatorType = separatorType
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The color defaults to the z_color_separator resource when the attribute is missing.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_08)
        try {
            // Styleable indices: 0 start indented, 1 end indented, 2 both sides indented, 3 type, 4 color
            zSeparatorType = typedArray.getInt(3, 0)
            startIndented = typedArray.getBoolean(0, false)
            endIndented = typedArray.getBoolean(1, false)
            bothSideIntented = typedArray.getBoolean(2, false)
            separatorColor = typedArray.getColor(4, AppResources.getColor2(R.color.z_color_separator))

        } finally {
            // Runs in finally so the TypedArray is recycled even if one of the reads throws.
            typedArray.recycle()
        }
    }

    /**
     * Builds a fresh stroke paint for type 7 whose color is always the z_color_separator resource,
     * so separatorColor has no effect on that type.
     */
    private fun getMenuSeparatorPaint(): Paint {
        val paint = Paint()
        paint.strokeWidth = AppResources.getDimensionPixelOffset2(R.dimen.separator_height).toFloat()
        paint.pathEffect = null
        paint.color = AppResources.getColor2(R.color.z_color_separator)
        paint.style = Paint.Style.STROKE
        return paint
    }

    /**
     * Traces a baseline at y = triangle height from x = 0 to the side padding, up to an apex at y
     * = 0, down again and on to the view's width. For example, padding 16, half width 8 and height
     * 8 give (0,8) to (16,8) to (24,0) to (32,8) to (width,8). Because it reads width, it is only
     * meaningful after layout.
     */
    private fun getMenuSeparatorPath(): Path {
        val path = Path()
        val pixelMargin = AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
        val xStartPoint = pixelMargin
        val xCenterPoint = AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_half_width) + xStartPoint
        val yValue = AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_height)
        val xEndPoint = AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_half_width) * 2 + xStartPoint
        path.moveTo(0f, yValue.toFloat())
        path.lineTo(xStartPoint.toFloat(), yValue.toFloat())
        path.moveTo(xStartPoint.toFloat(), yValue.toFloat())
        path.lineTo(xCenterPoint.toFloat(), 0f)
        path.moveTo(xCenterPoint.toFloat(), 0f)
        path.lineTo(xEndPoint.toFloat(), yValue.toFloat())
        path.moveTo(xEndPoint.toFloat(), yValue.toFloat())
        path.lineTo(width.toFloat(), yValue.toFloat())
        return path
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var desiredWidth = 0
        var desiredHeight = 0

        // An indent flag replaces the view's own paddingStart with nitro_side_padding; it is not
        // added on top of it.
        val startSpacing = if(startIndented || bothSideIntented) {
            AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
        } else {
            paddingStart
        }

        val endSpacing = if(endIndented || bothSideIntented) {
            AppResources.getDimensionPixelOffset2(R.dimen.nitro_side_padding)
        } else {
            paddingEnd
        }

        // Full-width types (0, 1, 4, 5, 7, 8) keep the parent's width and add the spacing as
        // margins. Type 2 builds the spacing into its own width. Types 3 and 6 are narrow columns.
        // Any other type value falls through and measures 0 by 0.
        when (zSeparatorType) {
            0,4,5 -> {
                desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
                // Type 5 is taller, using nitro_vertical_padding_8; types 0 and 4 use
                // straight_separator_height.
                desiredHeight = AppResources.getDimensionPixelSize2(if (zSeparatorType == 5) R.dimen.nitro_vertical_padding_8 else R.dimen.straight_separator_height)
                desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec)
                applyMargins(startSpacing, endSpacing)
            }

            1 -> {
                desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
                desiredHeight = AppResources.getDimensionPixelOffset2(R.dimen.dotted_separator_height)
                desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec)
                applyMargins(startSpacing, endSpacing)
            }

            2 -> {
                desiredWidth = startSpacing + AppResources.getDimensionPixelOffset2(R.dimen.pink_separator_width) + endSpacing
                desiredHeight = paddingTop + AppResources.getDimensionPixelOffset2(R.dimen.pink_separator_height) + paddingBottom
                desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec)
            }

            3 -> {
                desiredWidth = AppResources.getDimensionPixelOffset2(R.dimen.vertical_dotted_separator_width)
                desiredWidth = View.resolveSize(desiredWidth, widthMeasureSpec)
                // resolveSize returns the spec size under EXACTLY, caps the sum at it under
                // AT_MOST, and returns the sum (just the padding if the spec size is 0) under
                // UNSPECIFIED.
                desiredHeight = View.resolveSize(paddingTop + paddingBottom + View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec)
            }

            6 -> {
                desiredWidth = AppResources.getDimensionPixelOffset2(R.dimen.straight_separator_height)
                desiredWidth = View.resolveSize(desiredWidth, widthMeasureSpec)
                desiredHeight = View.resolveSize(paddingTop + paddingBottom + View.MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec)
            }
            7 -> {
                desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
                desiredHeight = AppResources.getDimensionPixelOffset2(R.dimen.menu_triangle_height)
                desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec)
                applyMargins(startSpacing, endSpacing)
            }
            8 -> {
                desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
                desiredHeight = AppResources.getDimensionPixelSize2(R.dimen.sushi_spacing_micro)
                desiredHeight = View.resolveSize(desiredHeight, heightMeasureSpec)
                applyMargins(startSpacing, endSpacing)
            }
        }

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * This only acts when the view has MarginLayoutParams; otherwise the flag stays false and the
     * call repeats on each measure. requestLayout makes the parent lay the view out again with the
     * wider margins.
     */
    fun applyMargins(leftMargin: Int, rightMargin: Int) {
        if (!marginsApplied && layoutParams is ViewGroup.MarginLayoutParams) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(
                params.leftMargin + leftMargin,
                params.topMargin,
                params.rightMargin + rightMargin,
                params.bottomMargin
            )
            requestLayout()
            marginsApplied = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        val p = paint

        // Dots have diameter 2r and gaps of r, so each one takes 3r of length.
        val circleRadius = ViewHelper.dpToPx(context, 1.5f)
        val circleSpacing = circleRadius * 2
        when (zSeparatorType) {
            // With a stroke as thick as the view, centered at height/2, the line fills the whole
            // height band.
            0,5 -> {
                p.color = separatorColor
                p.strokeWidth = height.toFloat()
                canvas.drawLine(0f, (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat(), p)
            }

            1 -> {
                p.color = separatorColor
                // Fits count dots and the gaps between them, then splits the leftover evenly on
                // both ends. Example: width 96 and r 3 give count 99/9 = 11 and startPaddingX (96
                // - 66 - 30)/2 = 0, so centers run 3, 12, … 93, making 11 dots.
                val count = (width + circleRadius) / (circleSpacing + circleRadius)
                val startPaddingX = (width - circleSpacing * count - (count - 1) * circleRadius) / 2
                var index = startPaddingX + circleRadius
                while (index <= width - startPaddingX - circleRadius) {
                    canvas.drawCircle(
                            index.toFloat(),
                            (measuredHeight / 2).toFloat(),
                            circleRadius.toFloat(),
                            p
                    )
                    index += circleRadius + circleRadius + circleRadius
                }
            }

            2 -> {
                // Always takes its color from color_pink_separator, not from separatorColor.
                p.color = AppResources.getColor2(R.color.color_pink_separator)
                p.strokeWidth = height.toFloat()
                canvas.drawLine(0f, (height / 2).toFloat(), width.toFloat(), (height / 2).toFloat(), p)
            }

            3 -> {
                p.color = separatorColor
                // This is the type 1 dot layout turned on its side: dots are centered on
                // measuredWidth/2 and spaced along the height.
                val verticalCount = (height + circleRadius) / (circleSpacing + circleRadius)
                val verticalSpacing = (height - circleSpacing * verticalCount - (verticalCount - 1) * circleRadius) / 2
                var verticalIndex = verticalSpacing + circleRadius
                while (verticalIndex <= height - verticalSpacing - circleRadius) {
                    canvas.drawCircle(
                            (measuredWidth / 2).toFloat(),
                            verticalIndex.toFloat(),
                        circleRadius.toFloat(),
                            p
                    )
                    verticalIndex += circleRadius + circleRadius + circleRadius
                }
            }

            4 -> {
                p.color = separatorColor
                p.strokeWidth = height.toFloat()
                // Uses the same fitting as type 1, but each step draws a dash of length 2r
                // starting at index. For width 96 and r 3, dashes start at 0, 9, … 90, giving 11
                // dashes.
                val count = (width + circleRadius) / (circleSpacing + circleRadius)
                val startPaddingX = (width - count * circleSpacing - (count - 1) * circleRadius) / 2
                var index = startPaddingX
                while (index <= width - startPaddingX - circleRadius) {
                    canvas.drawLine(
                            index.toFloat(),
                            (height / 2).toFloat(),
                            (index + circleRadius + circleRadius).toFloat(),
                            (height / 2).toFloat(),
                            p
                    )
                    index += circleRadius + circleRadius + circleRadius
                }
            }

            6 -> {
                p.color = separatorColor
                // The stroke is as wide as the view and drawn down its vertical center, so it
                // fills the view's width.
                p.strokeWidth = width.toFloat()
                canvas.drawLine( (width / 2).toFloat(), 0f,  (width / 2).toFloat(), height.toFloat(), p)
            }
            7 -> {
                canvas.drawPath(getMenuSeparatorPath(), getMenuSeparatorPaint())
            }
        }
    }
}
