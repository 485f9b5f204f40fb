/*
 * Draws an indeterminate circular spinner as a single stroked arc. One animator set changes the
 * arc's trimmed start, end and offset in a 1333 ms loop. A separate, slower animator spins the
 * whole ring. draw() turns the current values of RingPathTransform and RingRotation into a canvas
 * rotation, a start angle and a sweep.
 */
package com.elnenor.uikit.utils.progressView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import androidx.annotation.Keep
import kotlin.math.roundToInt

class IndeterminateProgressDrawable(context: Context) : BaseProgressDrawable(context) {
    companion object {
        /**
         * The model boxes are 42 and 48 units square. The radius-19 arc, stroked 4 wide, reaches
         * radius 21 and so exactly fills the default box.
         */
        private val defaultBounds = RectF(-21f, -21f, 21f, 21f)
        private val largeBounds = RectF(-24f, -24f, 24f, 24f)
        private val arcBounds = RectF(-19f, -19f, 19f, 19f)
    }

    private val ringPath = RingPathTransform()
    private val ringRotation = RingRotation()
    private val smallSize: Int
    private val largeSize: Int

    init {
        val dp = context.resources.displayMetrics.density
        smallSize = (3.2f * dp).roundToInt()
        largeSize = (dp * 16f).roundToInt()

        val animatorSet = AnimatorSet()
        val trimPathStartAnimator =
            ObjectAnimator.ofFloat(ringPath, "trimPathStart", 0f, 0.75f)
        trimPathStartAnimator.duration = 1333L
        trimPathStartAnimator.interpolator = TrimStartInterpolator.interpolator
        trimPathStartAnimator.repeatCount = ValueAnimator.INFINITE
        val trimPathEndAnimator =
            ObjectAnimator.ofFloat(ringPath, "trimPathEnd", 0f, 0.75f)
        trimPathEndAnimator.duration = 1333L
        trimPathEndAnimator.interpolator = TrimEndInterpolator.interpolator
        trimPathEndAnimator.repeatCount = ValueAnimator.INFINITE
        val trimPathOffsetAnimator =
            ObjectAnimator.ofFloat(ringPath, "trimPathOffset", 0f, 0.25f)
        trimPathOffsetAnimator.duration = 1333L
        trimPathOffsetAnimator.interpolator = LinearProgressInterpolator.interpolator
        trimPathOffsetAnimator.repeatCount = ValueAnimator.INFINITE
        animatorSet.playTogether(trimPathStartAnimator, trimPathEndAnimator, trimPathOffsetAnimator)
        val ringAnimator =
            ObjectAnimator.ofFloat(ringRotation, "rotation", 0f, 720f)
        ringAnimator.duration = 6665L
        ringAnimator.interpolator = LinearProgressInterpolator.interpolator
        ringAnimator.repeatCount = ValueAnimator.INFINITE
        animators = arrayOf(animatorSet, ringAnimator)
    }

    override fun draw(canvas: Canvas, drawableWidth: Int, drawableHeight: Int, paint: Paint) {
        if (useLargeSize) {
            canvas.scale(
                drawableWidth / largeBounds.width(),
                drawableHeight / largeBounds.height()
            )
            canvas.translate(largeBounds.width() / 2f, largeBounds.height() / 2f)
        } else {
            canvas.scale(
                drawableWidth / defaultBounds.width(),
                drawableHeight / defaultBounds.height()
            )
            canvas.translate(defaultBounds.width() / 2f, defaultBounds.height() / 2f)
        }
        // Save and restore limit the rotation to this arc, so it does not stay on the canvas.
        val save = canvas.save()
        canvas.rotate(ringRotation.rotation)
        val degreesPerFullPath = 360f
        // Angles start at -90, which is twelve o'clock. Example: start 0.1, end 0.5 and offset 0.1
        // give a start angle of -90 + 360×0.2 = -18 and a sweep of 360×0.4 = 144 degrees.
        canvas.drawArc(
            arcBounds,
            -90f + degreesPerFullPath * (ringPath.trimPathStart + ringPath.trimPathOffset),
            degreesPerFullPath * (ringPath.trimPathEnd - ringPath.trimPathStart),
            false,
            paint
        )
        canvas.restoreToCount(save)
    }

    override fun preparePaint(paint: Paint?) {
        // The stroke width of 4 is in model units, because draw() scales the canvas first.
        paint?.style = Paint.Style.STROKE
        paint?.strokeWidth = 4f
        paint?.strokeCap = Paint.Cap.SQUARE
        paint?.strokeJoin = Paint.Join.MITER
    }

    override fun getIntrinsicWidth(): Int {
        return if (useLargeSize) largeSize else smallSize
    }

    override fun getIntrinsicHeight(): Int {
        return if (useLargeSize) largeSize else smallSize
    }

    /**
     * Every nonzero alpha, even 255, reports TRANSLUCENT, because the arc leaves most of its box
     * unpainted.
     */
    override fun getOpacity(): Int {
        return when (alphaLevel) {
            0 -> PixelFormat.TRANSPARENT
            255 -> PixelFormat.TRANSLUCENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    class RingPathTransform {
        @set:Keep
        var trimPathStart: Float = 0f

        @set:Keep
        var trimPathEnd: Float = 0.toFloat()

        @set:Keep
        var trimPathOffset: Float = 0.toFloat()
    }

    class RingRotation {
        @set:Keep
        var rotation: Float = 0.toFloat()
    }
}
