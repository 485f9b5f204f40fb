/*
 * Draws a ticket-shaped outline on a FrameLayout, with straight top and bottom edges and a row of
 * circular notches down each side. onMeasure stores the view's bounds in clipRect. onDraw reads
 * those bounds to build ticketPath and calls drawPerforatedEdge once for each side. That helper
 * adds each notch circle to the path and erases it from the canvas. offerViewBackgroundColor only
 * recolours the stroked outline.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.getDimenPixels

open class TicketOfferView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var clipRect = Rect()
    private var notchRadius: Int =
        getDimenPixels(context, R.dimen.sushi_spacing_micro)
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_200)

    var offerViewBackgroundColor: Int
        get() = backgroundColor
        set(value) {
            backgroundColor = value
            borderPaint.color = value
            invalidate()
        }

    private val ticketPath = Path()
    private val cutoutPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var borderPaint: Paint = Paint()

    init {
        borderPaint = Paint().apply {
            color = backgroundColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            // Must match lineThickness in onDraw, which insets the top and bottom lines by half of
            // it.
            strokeWidth = 3f
        }
        // Gives the view its own layer, so the CLEAR-mode cutoutPaint erases only this view's
        // pixels.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // FrameLayout skips onDraw by default, so without this nothing is drawn.
        setWillNotDraw(false)
        cutoutPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        cutoutPaint.isAntiAlias = true

        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    // Draws a vertical edge at startX with circular notches cut out along it
    private fun drawPerforatedEdge(str: Path, h: Float, startX: Float, startY: Float, canvas: Canvas) {
        var currentY = startY
        val totalHHeight = (h-startY).toInt()
        val solidVerticalGap = notchRadius / 2
        // Each notch takes its diameter and a solid gap on either side: three radii.
        val notchSpacing = notchRadius * 3.0
        // Example: notchRadius 4 gives a spacing of 12, so a height of 100 yields (100 - 8) / 12 =
        // 7 notches.
        val numberOfNotches = ((totalHHeight-notchRadius * 2)/ notchSpacing).toInt()
        // With notchRadius 4, the first pass draws a 4 px lead, centres the notch at 8 and ends at
        // 14. Each later pass adds 2 + 4 + 4 + 2 = 12, which matches notchSpacing.
        for (i in 0 until numberOfNotches) {
            str.moveTo(startX, currentY)
            if (i == 0) {
                str.lineTo(startX, currentY + notchRadius)
                currentY += notchRadius
            } else {
                str.lineTo(startX, currentY + solidVerticalGap)
                currentY += solidVerticalGap
            }

            val nrx = startX
            val nry = currentY + notchRadius
            // The circle is centred on the edge line, so only its inner half falls inside the
            // view. It is stroked as the rim and cleared as the hole.
            str.addCircle(nrx, nry, notchRadius.toFloat(), Path.Direction.CW)
            canvas.drawCircle(nrx, nry, notchRadius.toFloat(), cutoutPaint)
            currentY += notchRadius
            // Moving the pen here keeps the edge line from crossing the hole.
            str.moveTo(nrx, currentY + notchRadius)
            currentY += notchRadius
            str.lineTo(startX, currentY + solidVerticalGap)
            currentY += solidVerticalGap
        }
    }

    // Inside with, left, top, right and bottom refer to clipRect. Holes are cleared after
    // super.onDraw and before drawPath, so the background is punched but the rim stroke is not.
    override fun onDraw(canvas: Canvas) = with(clipRect) {
        super.onDraw(canvas)
        ticketPath.reset()

        val mh = bottom
        val lineThickness = 3f
        val halfLineThickness = lineThickness / 2

        //Top Edge line
        ticketPath.moveTo(left.toFloat(), top.toFloat() + halfLineThickness)
        ticketPath.lineTo(right.toFloat(), top.toFloat() + halfLineThickness)

        //Right Edge Line
        ticketPath.moveTo(right.toFloat(), top.toFloat())
        drawPerforatedEdge(ticketPath, mh.toFloat(), right.toFloat(), top.toFloat(), canvas)
        ticketPath.lineTo(right.toFloat(), bottom.toFloat())

        //Bottom Edge Line
        ticketPath.moveTo(right.toFloat(), bottom.toFloat() - halfLineThickness)
        ticketPath.lineTo(left.toFloat(), bottom.toFloat() - halfLineThickness)

        //Left Edge Line
        ticketPath.moveTo(left.toFloat(), top.toFloat())
        drawPerforatedEdge(ticketPath, mh.toFloat(), left.toFloat(), top.toFloat(), canvas)
        ticketPath.lineTo(left.toFloat(), bottom.toFloat())

        canvas.drawPath(ticketPath, borderPaint)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Before the first measure, clipRect is empty, so the notch count comes out negative and
        // truncates to zero.
        clipRect.set(0, 0, measuredWidth, measuredHeight)
    }
}
