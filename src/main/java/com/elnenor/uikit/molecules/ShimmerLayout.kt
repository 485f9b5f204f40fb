/*
 * While attached with autoStart set, or after startShimmerAnimation, a ValueAnimator runs with a
 * ShimmerUpdateListener and dispatchDraw paints a tilted linear gradient over the children at
 * maskOffset. Stopping, also on detach, drops the animator and resets the offset, and no band is
 * painted while the animator is null. Setters clamp their inputs and redraw.
 */
package com.elnenor.uikit.molecules

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils

/**
 * A container that sweeps a band of light over its content while it is attached, to show that
 * the content is loading. The band is [maskWidth] of the view wide, brightest over the middle
 * [gradientCenterColorWidth] of it, tilted by [shimmerAngle] degrees.
 */
open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var maskWidth = 0.5f
    private var gradientCenterColorWidth = 0.1f
    private var shimmerAngle = 0
    private var shimmerColor = Color.argb(90, 255, 255, 255)
    private var autoStart = false
    private var duration = 1500L
    /** Where the shimmer band is, in thousandths of the width; ShimmerUpdateListener moves it. */
    @JvmField var maskOffset = DEFAULT_VALUE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
    }

    fun setMaskWidth(width: Float) {
        maskWidth = width.coerceIn(0.01f, 1f)
        invalidate()
    }

    fun setGradientCenterColorWidth(width: Float) {
        gradientCenterColorWidth = width.coerceIn(0f, 1f)
        invalidate()
    }

    fun setShimmerAngle(angle: Int) {
        shimmerAngle = angle
        invalidate()
    }

    fun setShimmerColor(color: Int) {
        shimmerColor = color
        invalidate()
    }

    fun setAutoStart(start: Boolean) {
        autoStart = start
        // Attached already means onAttachedToWindow has passed, so the animation starts here
        // instead.
        if (start && isAttachedToWindow) startShimmerAnimation()
    }

    fun setShimmerAnimationDuration(durationMs: Int) {
        duration = durationMs.toLong()
        // A running animation restarts so the new duration applies; a stopped one keeps it for the
        // next start.
        if (animator != null) {
            stopShimmerAnimation()
            startShimmerAnimation()
        }
    }

    fun startShimmerAnimation() {
        // Only one animator runs at a time; a second start is ignored.
        if (animator != null) return
        // Example: maskWidth 0.5 runs the value from -1000 to 1500 every duration milliseconds,
        // forever.
        animator = ValueAnimator.ofInt(-1000, (1000 * (1f + maskWidth)).toInt()).apply {
            this.duration = this@ShimmerLayout.duration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener(ShimmerUpdateListener(this@ShimmerLayout, 0, 1000))
            start()
        }
    }

    fun stopShimmerAnimation() {
        animator?.cancel()
        animator = null
        maskOffset = DEFAULT_VALUE
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoStart) startShimmerAnimation()
    }

    override fun onDetachedFromWindow() {
        stopShimmerAnimation()
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // With no animator or no width there is no band to paint over the children.
        if (animator == null || width == 0) return
        val band = width * maskWidth
        // Example: a centre width of 0.1 puts the colour stops at 0, 0.45, 0.55 and 1, fading from
        // transparent to the full colour and back.
        val edge = (1f - gradientCenterColorWidth) / 2f
        val transparent = ColorUtils.setAlphaComponent(shimmerColor, 0)
        paint.shader = LinearGradient(
            0f, 0f, band, 0f,
            intArrayOf(transparent, shimmerColor, shimmerColor, transparent),
            floatArrayOf(0f, edge, 1f - edge, 1f),
            Shader.TileMode.CLAMP
        ).apply {
            shaderMatrix.reset()
            shaderMatrix.setRotate(shimmerAngle.toFloat())
            // Example: width 1000, maskWidth 0.5 and maskOffset 500 shift the band by 500 - 500 =
            // 0, so it starts at the left edge.
            shaderMatrix.postTranslate(maskOffset / 1000f * width - band, 0f)
            setLocalMatrix(shaderMatrix)
        }
        // The gradient clamps to its transparent end colours outside the band, so this full-view
        // rect only lightens inside the band.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
