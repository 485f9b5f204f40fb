/*
 * Draws a horizontal level bar: an optional faint track plus a fill whose width follows the level.
 * The expanded flag picks both the coordinate box that drawShape maps onto and the intrinsic
 * height.
 */
package com.elnenor.uikit.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import androidx.core.content.res.use
import kotlin.math.roundToInt

class LevelRectDrawable(context: Context) : LevelDrawable(context) {

    /**
     * 3.2dp and 16dp in pixels; at density 2.0 these are 6 and 32 px.
     */
    private val compactHeight: Int =
        (3.2f * context.resources.displayMetrics.density).roundToInt()
    private val expandedHeight: Int =
        (16f * context.resources.displayMetrics.density).roundToInt()
    var showTrack: Boolean = true

    /**
     * Fades the track; if the attribute is absent it reads 0f, which hides the track.
     */
    private val disabledAlpha: Float = context.obtainStyledAttributes(
        null,
        intArrayOf(
            android.R.attr.disabledAlpha
        )
    ).let { styledAttributes ->
        styledAttributes.use {
            it.getFloat(0, 0f)
        }
    }


    override fun drawShape(canvas: Canvas, width: Int, height: Int, paint: Paint?) {
        // Map the canvas onto the bounds' coordinate space, with its origin at the centre
        val bounds = if (expanded) THICK_BOUNDS else THIN_BOUNDS
        // Expanded at 720x10 px: scale 2x1 over the 360x10 box, then the translate centres the
        // origin.
        canvas.scale(width / bounds.width(), height / bounds.height())
        canvas.translate(bounds.width() / 2, bounds.height() / 2)
        if (showTrack) {
            // Alpha 255 times 0.3 gives 77, and alpha is restored below for the fill.
            paint!!.alpha = (alpha * disabledAlpha).roundToInt()
            canvas.drawRect(THIN_BOUNDS, paint)
            paint.alpha = alpha
        }

        // Draw the filled part horizontally in proportion to the level (0..10000)
        if (level != 0) {
            val upSave = canvas.save()
            // Scales about the left edge: level 5000 gives a factor of 0.5, filling x from -180 to
            // 0.
            canvas.scale(level / 10000.0f, 1f, THIN_BOUNDS.left, 0f)
            canvas.drawRect(THIN_BOUNDS, paint!!)
            canvas.restoreToCount(upSave)
        }
    }

    override fun setupPaint(paint: Paint) {
        paint.style = Paint.Style.FILL
    }

    override fun onLevelChange(newLevel: Int): Boolean {
        // Returning true tells setLevel that the appearance changed.
        invalidateSelf()
        return true
    }

    override fun getOpacity(): Int = when {
        alpha == 0 -> PixelFormat.TRANSPARENT
        // Opaque only when the track cannot show as translucent.
        alpha == 255 && (!showTrack || disabledAlpha == 1f) -> PixelFormat.OPAQUE
        else -> PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        return if (expanded) expandedHeight else compactHeight
    }

    companion object {
        val THIN_BOUNDS = RectF(-180f, -1f, 180f, 1f)
        val THICK_BOUNDS = RectF(-180f, -5f, 180f, 5f)
    }


}
