package com.elnenor.uikit.nitro.nitroTooltip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import com.elnenor.uikit.utils.ViewHelper

/**
 * whenever view is laid out again, a new Bitmap of overlay
 * is recreated using canvas and a circle/rectangle is cut out of this
 * overlay Bitmap at the position of [anchorView]
 * */
@SuppressLint("ViewConstructor")
internal class NitroTooltipOverlayView(
    context: Context,
    mAnchorView: View,
    private val shape: Int,
    private val padding: Float
) : View(context) {

    /**
     * Set by onLayout or a new anchor, cleared once a bitmap has been built.
     */
    private var needsRedraw = true
    var anchorView: View = mAnchorView
        set(value) {
            field = value
            needsRedraw = true
            invalidate()
        }

    companion object {
        const val SHAPE_CIRCLE = 0
        const val SHAPE_RECT = 1
    }

    private var overlayBitmap: Bitmap? = null

    override fun dispatchDraw(canvas: Canvas) {
        // Create a new Bitmap only if needed
        if (needsRedraw || overlayBitmap == null || overlayBitmap?.isRecycled == true) {
            val width = measuredWidth
            val height = measuredHeight

            // A bitmap cannot be created with zero width or height, so building waits until the
            // view is measured.
            if (width > 0 && height > 0) {
                // Recycle old bitmap if it exists and isn't already recycled
                overlayBitmap?.let { if (!it.isRecycled) it.recycle() }

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                overlayBitmap = bitmap

                val overlayCanvas = Canvas(bitmap)

                val overlayRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
                val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.BLACK
                    isAntiAlias = true
                    // 120 of 255 gives a black layer at roughly 47% opacity.
                    alpha = 120
                }
                overlayCanvas.drawRect(overlayRect, overlayPaint)

                // Draw the cutout area
                val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.TRANSPARENT
                    // With a transparent source, SRC_OUT writes zero alpha wherever the shape is
                    // drawn, which punches a hole in the dim layer.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                }
                val anchorRectGPS = ViewHelper.getRectInWindow(anchorView)
                val myRectGPS = ViewHelper.getRectInWindow(this)

                // Anchor bounds relative to this view, grown by the padding on every side
                val targetRect = anchorRectGPS.apply {
                    // Both rects are in window coordinates, so subtracting this view's origin
                    // moves the anchor into this view's canvas space.
                    offset(-myRectGPS.left, -myRectGPS.top)

                    // right and bottom are set before left and top move. With left 100, padding 8
                    // and width 50, right becomes 158 and left 92, a width of 66 (50 + 2 × 8).
                    right = left + padding + anchorView.measuredWidth
                    bottom = top + padding + anchorView.measuredHeight
                    left = left - padding
                    top = top - padding
                }

                // Draw shape cutout
                when (shape) {
                    SHAPE_RECT -> overlayCanvas.drawRect(targetRect, clearPaint)
                    SHAPE_CIRCLE -> overlayCanvas.drawOval(targetRect, clearPaint)
                }

                needsRedraw = false
            }
        }

        // Nothing is drawn until a bitmap exists.
        overlayBitmap?.takeIf { !it.isRecycled }?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Size or anchor position may have changed, so the overlay is rebuilt on the next draw.
        needsRedraw = true
    }

    override fun isInEditMode(): Boolean {
        return true
    }

}
