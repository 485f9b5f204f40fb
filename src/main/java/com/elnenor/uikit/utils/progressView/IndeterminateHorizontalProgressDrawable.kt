/*
 * Draws an indeterminate horizontal bar: an optional faint track and two segments that slide and
 * stretch across it. Each segment is a RectTransformX whose translateX and scaleX are driven by
 * looping ObjectAnimators that follow ProgressPaths curves. draw() reads those current values on
 * every frame. The geometry lives in a 360-unit-wide model space centred on the origin, which is
 * scaled to the drawable's size at draw time.
 */
package com.elnenor.uikit.utils.progressView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import androidx.annotation.Keep
import app.ui.attrs.resolveFloatAttr
import kotlin.math.roundToInt

class IndeterminateHorizontalProgressDrawable(context: Context) : BaseProgressDrawable(context) {
    companion object {
        /**
         * The short bar is 360×2 model units, the tall bar 360×10, and the segment template 288×2,
         * all centred on the origin.
         */
        private val shortBounds = RectF(-180f, -1f, 180f, 1f)
        private val tallBounds = RectF(-180f, -5f, 180f, 5f)
        private val innerBounds = RectF(-144f, -1f, 144f, 1f)
        private val startTransform: RectTransformX = RectTransformX(-522.6f, 0.1f)
        private val endTransform: RectTransformX = RectTransformX(-197.6f, 0.1f)

        /**
         * Translate comes before scale, so scaleX stretches the template about its own centre and
         * translateX then places it. Save and restore keep one segment's transform off the next.
         */
        private fun drawSegment(canvas: Canvas, transform: RectTransformX, paint: Paint) {
            val save = canvas.save()
            canvas.translate(transform.translateX, 0f)
            canvas.scale(transform.scaleX, 1f)
            canvas.drawRect(innerBounds, paint)
            canvas.restoreToCount(save)
        }
    }

    override var showBackground = true
    private val firstSegment: RectTransformX = RectTransformX(startTransform)
    private val secondSegment: RectTransformX = RectTransformX(endTransform)
    private val smallSize: Int
    private val largeSize: Int
    override val trackAlpha: Float

    init {
        val dp = context.resources.displayMetrics.density
        // Example at density 2.5: smallSize = round(8.0) = 8 px, and largeSize = 40 px.
        smallSize = (3.2f * dp).roundToInt()
        largeSize = (dp * 16f).roundToInt()
        trackAlpha = context.resolveFloatAttr(android.R.attr.disabledAlpha)

        val startSegmentAnimatorSet = AnimatorSet()
        // This four-argument ofFloat walks a Path. The path's x coordinate feeds the named x
        // property, and the null name discards y, so wavePath x values drive translateX.
        val startTranslateAnimator = ObjectAnimator.ofFloat(
            firstSegment,
            "translateX",
            null,
            ProgressPaths.wavePath as Path?
        )
        startTranslateAnimator.duration = 2000L
        startTranslateAnimator.interpolator = StartTranslateInterpolator.interpolator
        startTranslateAnimator.repeatCount = ValueAnimator.INFINITE
        // Here the x name is null, so only the path's y coordinate is used, and it drives scaleX.
        val startScaleAnimator = ObjectAnimator.ofFloat(
            firstSegment,
            null as String?,
            "scaleX",
            ProgressPaths.dotPath as Path?
        )
        startScaleAnimator.duration = 2000L
        startScaleAnimator.interpolator = StartScaleInterpolator.interpolator
        startScaleAnimator.repeatCount = ValueAnimator.INFINITE
        startSegmentAnimatorSet.playTogether(startTranslateAnimator, startScaleAnimator)
        val endSegmentAnimatorSet = AnimatorSet()
        val endTranslateAnimator = ObjectAnimator.ofFloat(
            secondSegment,
            "translateX",
            null,
            ProgressPaths.secondWavePath as Path?
        )
        endTranslateAnimator.duration = 2000L
        endTranslateAnimator.interpolator = EndTranslateInterpolator.interpolator
        endTranslateAnimator.repeatCount = ValueAnimator.INFINITE
        val endScaleAnimator = ObjectAnimator.ofFloat(
            secondSegment,
            null as String?,
            "scaleX",
            ProgressPaths.zigzagPath as Path?
        )
        endScaleAnimator.duration = 2000L
        endScaleAnimator.interpolator = EndScaleInterpolator.interpolator
        endScaleAnimator.repeatCount = ValueAnimator.INFINITE

        endSegmentAnimatorSet.playTogether(endTranslateAnimator, endScaleAnimator)
        // There are two independent sets, one per segment. Each lasts 2000 ms, repeats forever and
        // is handed to the base class through animators.
        animators = arrayOf(startSegmentAnimatorSet, endSegmentAnimatorSet)
    }

    override fun draw(canvas: Canvas, drawableWidth: Int, drawableHeight: Int, paint: Paint) {
        // Scaling maps the model size onto the drawable, and translating by half the model size
        // moves the origin to the centre. Example: 720×8 px with the short bounds scales by 2 and
        // 4, and translate(180, 1) lands at (360, 4).
        if (useLargeSize) {
            canvas.scale(
                drawableWidth / tallBounds.width(),
                drawableHeight / tallBounds.height()
            )
            canvas.translate(tallBounds.width() / 2f, tallBounds.height() / 2f)
        } else {
            canvas.scale(
                drawableWidth / shortBounds.width(),
                drawableHeight / shortBounds.height()
            )
            canvas.translate(shortBounds.width() / 2f, shortBounds.height() / 2f)
        }

        if (showBackground) {
            // Track alpha is alphaLevel times trackAlpha, e.g. 255 × 0.3 = 76.5, which rounds to
            // 77. Alpha is then reset so the segments draw at full alphaLevel.
            paint.alpha = (alphaLevel * trackAlpha).roundToInt()
            canvas.drawRect(shortBounds, paint)
            paint.alpha = alphaLevel
        }

        // The second segment is drawn first, so the first one paints over it where they overlap.
        drawSegment(canvas, secondSegment, paint)
        drawSegment(canvas, firstSegment, paint)
    }

    override fun preparePaint(paint: Paint?) {
        paint?.style = Paint.Style.FILL
    }

    /**
     * Only the height depends on size mode in this class.
     */
    override fun getIntrinsicHeight() = if (useLargeSize) largeSize else smallSize

    /**
     * Zero alpha is TRANSPARENT. OPAQUE needs alpha 255 with the track hidden or trackAlpha
     * exactly 1, and every other case is TRANSLUCENT.
     */
    override fun getOpacity() = when {
        alphaLevel == 0 -> PixelFormat.TRANSPARENT
        alphaLevel == 255 && (!showBackground || trackAlpha == 1f) -> PixelFormat.OPAQUE
        else -> PixelFormat.TRANSLUCENT
    }

    class RectTransformX(
        translateX: Float,
        scaleX: Float
    ) {
        @set:Keep
        var translateX: Float = 0.toFloat()

        @set:Keep
        var scaleX: Float = 0.toFloat()

        init {
            this.translateX = translateX
            this.scaleX = scaleX
        }

        /**
         * Copies a transform, so each drawable animates its own segments rather than the
         * companion's start transforms, which every instance shares.
         */
        constructor(that: RectTransformX) : this(that.translateX, that.scaleX)
    }
}
