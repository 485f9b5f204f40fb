/*
 * Subclasses supply only the shape and its paint style. draw fills the shared paint from tint,
 * alpha and filter, then calls setupPaint and drawShape in that order on a canvas moved to the
 * inset bounds. The tint starts as the theme's accent colour when the theme defines one.
 */
package com.elnenor.uikit.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * A drawable that shows its level (0..10000) as a shape drawn by [drawShape]. It keeps the paint,
 * alpha and tint; with [useIntrinsicPadding] the shape is inset by a quarter of its height.
 */
abstract class LevelDrawable(context: Context) : Drawable() {

    /** The thick variant of the shape; the thin one otherwise. */
    var expanded = false
        set(value) {
            field = value
            // Redraws so the next draw uses the new thickness.
            invalidateSelf()
        }

    /**
     * Changing this does not invalidate; it takes effect on the next draw.
     */
    var useIntrinsicPadding = true

    private var alphaValue = 255
    private var tint: ColorStateList? = null
    private var filter: ColorFilter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val accent = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            tint = ColorStateList.valueOf(accent.data)
        }
    }

    protected abstract fun drawShape(canvas: Canvas, width: Int, height: Int, paint: Paint?)

    protected abstract fun setupPaint(paint: Paint)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Empty bounds draw nothing.
        if (bounds.width() == 0 || bounds.height() == 0) return
        // A state list tint gives the colour for the current state; with no tint the paint keeps
        // the colour it already had.
        paint.color = tint?.getColorForState(state, tint!!.defaultColor) ?: paint.color
        paint.alpha = alphaValue
        paint.colorFilter = filter
        setupPaint(paint)
        // Example: bounds 40 high give an inset of 10 at top and bottom, so drawShape gets a
        // height of 20.
        val inset = if (useIntrinsicPadding) bounds.height() / 4 else 0
        val save = canvas.save()
        canvas.translate(bounds.left.toFloat(), (bounds.top + inset).toFloat())
        drawShape(canvas, bounds.width(), bounds.height() - 2 * inset, paint)
        canvas.restoreToCount(save)
    }

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = alphaValue

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        invalidateSelf()
    }

    override fun isStateful(): Boolean = tint?.isStateful == true
}
