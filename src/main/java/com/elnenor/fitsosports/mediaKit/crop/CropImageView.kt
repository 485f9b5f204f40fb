/*
 * Shows a drawable scaled with FIT_CENTER under a fixed-size crop window that the user drags
 * within the shown image. The window is kept in view coordinates, placed lazily by ensureWindow,
 * which every entry point calls first, and reset when the view size changes. getCropRect converts
 * it back to drawable pixels by undoing the padding and the image matrix, and onDraw shades
 * everything outside it.
 */
package com.elnenor.fitsosports.mediaKit.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the image fitted to the view with a movable crop window over it. The crop rect is
 * reported in the coordinates of the drawable's bitmap.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var sampleSize = 1
    private var rotation = 0

    fun getSampleSize(): Int = sampleSize

    fun getOrientation(): Int = rotation

    /**
     * Crop window in view coordinates, padding included; empty means it has not been placed yet.
     */
    private val window = RectF()
    private var lastX = 0f
    private var lastY = 0f
    private val shade = Paint().apply { color = Color.argb(128, 0, 0, 0) }
    private val border = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /**
     * The drawable's intrinsic size from the origin, or an empty rect when there is no drawable.
     */
    fun getImageRect(): Rect {
        val d = drawable ?: return Rect()
        return Rect(0, 0, d.intrinsicWidth, d.intrinsicHeight)
    }

    /** The displayed image bounds in view coordinates. */
    private fun imageBounds(): RectF {
        val bounds = RectF(getImageRect())
        // imageMatrix maps drawable space into the content area, which starts after the padding,
        // hence the offset.
        imageMatrix.mapRect(bounds)
        bounds.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return bounds
    }

    private fun ensureWindow() {
        if (!window.isEmpty) return
        val bounds = imageBounds()
        // Example: shown bounds 0,0 to 1000,600 give an inset of 60 and a window of 60,60 to
        // 940,540, a tenth of the shorter side off every edge.
        val inset = minOf(bounds.width(), bounds.height()) * 0.1f
        window.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
    }

    fun getCropRect(): Rect {
        ensureWindow()
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val r = RectF(window)
        // Reverses imageBounds step by step: padding is removed first, then the rect goes through
        // the inverted matrix.
        r.offset(-paddingLeft.toFloat(), -paddingTop.toFloat())
        inverse.mapRect(r)
        val image = getImageRect()
        // Edges are truncated toward zero; a window that does not overlap the image at all yields
        // the whole image rect.
        val crop = Rect(r.left.toInt(), r.top.toInt(), r.right.toInt(), r.bottom.toInt())
        return if (crop.intersect(image)) crop else image
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Emptying the window makes ensureWindow place it again against the new bounds.
        window.setEmpty()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a drawable, touches are not consumed.
        if (drawable == null) return false
        ensureWindow()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val bounds = imageBounds()
                // Clamping keeps the window inside the shown image: with window.left 60 and
                // bounds.left 0, a drag of -100 moves it only -60. The window moves but is never
                // resized.
                val dx = (event.x - lastX).coerceIn(bounds.left - window.left, bounds.right - window.right)
                val dy = (event.y - lastY).coerceIn(bounds.top - window.top, bounds.bottom - window.bottom)
                window.offset(dx, dy)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        // Returning true for every action, ACTION_DOWN included, keeps the later MOVE events
        // coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null) return
        ensureWindow()
        val w = width.toFloat()
        val h = height.toFloat()
        // Top and bottom bands span the full width and the side bands only the window's height, so
        // no area is shaded twice.
        canvas.drawRect(0f, 0f, w, window.top, shade)
        canvas.drawRect(0f, window.bottom, w, h, shade)
        canvas.drawRect(0f, window.top, window.left, window.bottom, shade)
        canvas.drawRect(window.right, window.top, w, window.bottom, shade)
        canvas.drawRect(window, border)
    }
}
