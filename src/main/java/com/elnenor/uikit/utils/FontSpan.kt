/*
 * A span that draws its range with a fixed typeface, colour and size. Measuring applies the same
 * typeface and size, so the measured widths match the drawn glyphs.
 */
package com.elnenor.uikit.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan(
    private val typeface: Typeface,
    private val color: Int,
    private val textSize: Float
) : MetricAffectingSpan() {

    /**
     * Colour applies only when drawing; measuring changes the typeface and size.
     */
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
        paint.color = color
        paint.textSize = textSize
        // OR keeps the paint's existing flags and only adds subpixel positioning.
        paint.flags = paint.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
        paint.textSize = textSize
        paint.flags = paint.flags or Paint.SUBPIXEL_TEXT_FLAG
    }

    companion object
}
