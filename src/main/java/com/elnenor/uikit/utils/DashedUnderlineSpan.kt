/*
 * Draws a range of text with the layout's own paint and strokes a straight dashed line under it.
 * getSize reports the plain text width. The first draw measures the constructor's text and stores
 * that width in the shared config's dashLength, which then sets how long the line is.
 */
package com.elnenor.uikit.utils

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

class DashedUnderlineSpan(
    private val text: String,
    private val config: DashedUnderlineConfig
) : ReplacementSpan() {

    /**
     * Once set, later draws reuse the stored config.dashLength, even if the paint's text size has
     * changed since.
     */
    private var widthMeasured: Boolean = false

    private val paint =
        Paint().apply {
            color = config.color
            style = Paint.Style.STROKE
            // The dash and the gap both take config.dashGap, so dashLength sets the line's total
            // length rather than the dash size.
            pathEffect = DashPathEffect(floatArrayOf(config.dashGap, config.dashGap), 0f)
            strokeWidth = config.strokeWidth
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        xStart: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.drawText(text ?: "", start, end, xStart, y.toFloat(), paint)

        if (!widthMeasured) {
            config.dashLength = paint.measureText(this.text)
            widthMeasured = true
        }

        val path = Path()
        // y is the baseline, so a positive offsetY places the line below it, starting at xStart.
        path.moveTo(xStart, y + config.offsetY)
        path.lineTo(xStart + config.dashLength, y + config.offsetY)
        canvas.drawPath(path, this.paint)
    }
}
