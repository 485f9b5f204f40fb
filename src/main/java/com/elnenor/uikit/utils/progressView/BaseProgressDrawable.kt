/*
 * Runs a frame loop on top of Drawable invalidation. Each draw fills the shared paint from tint,
 * alpha and colour filter, lets the subclass adjust it, moves the canvas to the bounds' origin and
 * calls the subclass's frame draw. It then invalidates again while any animator runs. start()
 * launches only the animators present at that moment, so subclasses fill animators before it is
 * called.
 */
package com.elnenor.uikit.utils.progressView

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * An animated progress drawable: subclasses set [animators] and draw one frame in
 * [draw] (canvas, width, height, paint); this class keeps the paint, alpha and tint and runs the
 * animators while the drawable is started.
 */
abstract class BaseProgressDrawable(context: Context) : Drawable(), Animatable {

    protected var animators: Array<Animator> = emptyArray()

    /** The large (thick) variant; the small one otherwise. */
    var useLargeSize = false
        set(value) {
            field = value
            invalidateSelf()
        }

    /** Whether the track behind the progress is drawn, dimmed by [trackAlpha]. */
    open var showBackground = true

    /**
     * Kept apart from the paint and reapplied on each draw, because setting the paint colour also
     * resets its alpha.
     */
    protected var alphaLevel = 255
    protected open val trackAlpha: Float = TypedValue().let { value ->
        if (context.theme.resolveAttribute(android.R.attr.disabledAlpha, value, true)) value.float else 0.3f
    }
    private var tint: ColorStateList? = null
    private var filter: ColorFilter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val accent = TypedValue()
        // Starts tinted with the theme's accent colour; if the theme lacks it, tint stays null and
        // the paint keeps its default colour until setTintList.
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, accent, true)) {
            tint = ColorStateList.valueOf(accent.data)
        }
    }

    protected abstract fun draw(canvas: Canvas, drawableWidth: Int, drawableHeight: Int, paint: Paint)

    protected abstract fun preparePaint(paint: Paint?)

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // Empty bounds draw nothing, and the early return also skips the invalidate at the end,
        // which ends the redraw loop.
        if (bounds.width() == 0 || bounds.height() == 0) return
        // Takes the colour for the current state, or the list default when no state matches; with
        // no tint the previous colour stays.
        paint.color = tint?.getColorForState(state, tint!!.defaultColor) ?: paint.color
        paint.alpha = alphaLevel
        paint.colorFilter = filter
        preparePaint(paint)
        val save = canvas.save()
        // Subclasses draw in local coordinates from (0,0) to width by height; save and
        // restoreToCount keep this shift off the host canvas.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        draw(canvas, bounds.width(), bounds.height(), paint)
        canvas.restoreToCount(save)
        // Asking for another frame while animators run is what keeps the animation moving; once
        // none runs, drawing stops.
        if (isRunning) invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        alphaLevel = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = alphaLevel

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filter = colorFilter
        invalidateSelf()
    }

    override fun setTintList(tint: ColorStateList?) {
        this.tint = tint
        invalidateSelf()
    }

    override fun isStateful(): Boolean = tint?.isStateful == true

    override fun start() {
        // Keeps running animators from being restarted; the invalidate draws the first frame that
        // starts the loop.
        if (isRunning) return
        animators.forEach { it.start() }
        invalidateSelf()
    }

    override fun stop() {
        // end() jumps each animator to its final value, so isRunning turns false and the loop
        // stops at the next draw.
        animators.forEach { it.end() }
    }

    override fun isRunning(): Boolean = animators.any { it.isRunning }
}
