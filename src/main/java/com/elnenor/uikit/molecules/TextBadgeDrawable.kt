/*
 * Draws a text label on a rounded background, with the text height following the drawable's
 * bounds. The nested Builder fills both paints from theme attributes and sets padding and corner
 * radius from one spacing dimension. draw then sizes the text, centers it, and paints the
 * background before the text. Intrinsic width and height both come from size.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.razorpay.R
import theme.ThemeUtils

class TextBadgeDrawable : Drawable() {
    val textPaint = Paint()
    val backgroundPaint = Paint()
    /**
     * Used for both intrinsic width and height; the default of -1 means the drawable has no
     * intrinsic size.
     */
    var size = -1
    var text: String = ""
    private var cornerRadius = 0f
    private var padding = 0f

    class Builder(val context: Context) {
        val drawable = TextBadgeDrawable()

        init {
            drawable.textPaint.apply {
                typeface = ThemeUtils.getTypefaceFromAttr(
                    context,
                    R.attr.fontFamily,
                )
                textAlign = Paint.Align.CENTER
                isUnderlineText = false
                color = ThemeUtils.getColorFromAttr(
                    context,
                    android.R.attr.textColorPrimary,
                )
                isAntiAlias = true
            }
            drawable.backgroundPaint.apply {
                textAlign = Paint.Align.CENTER
                isUnderlineText = false
                color = ThemeUtils.getColorFromAttr(
                    context,
                    android.R.attr.textColorSecondary,
                )
                isAntiAlias = true
            }
            drawable.apply {
                padding = this@Builder.context.resources.getDimensionPixelSize(
                    com.elnenor.fitsosports.R.dimen.sushi_spacing_nano,
                ).toFloat()
                cornerRadius = this@Builder.context.resources.getDimensionPixelSize(
                    com.elnenor.fitsosports.R.dimen.sushi_spacing_nano,
                ).toFloat()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // Text size equals the bounds height, so the glyphs scale with the badge.
        textPaint.textSize = bounds.height().toFloat()
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // Baseline that vertically centers the text inside the bounds
        val y = (bounds.height() - rect.height()) / 2f + rect.height() - rect.bottom
        // The background extends padding past the bounds on each side and is drawn first so the
        // text sits on top.
        canvas.drawRoundRect(
            -padding,
            -padding,
            bounds.right + padding,
            bounds.bottom + padding,
            cornerRadius,
            cornerRadius,
            backgroundPaint,
        )
        canvas.drawText(text, bounds.width() / 2f, y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.apply {
            this.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(filter: ColorFilter?) {}

    override fun getOpacity(): Int {
        // Only the text paint's alpha decides opacity; the background paint is not considered.
        return when (textPaint.alpha) {
            0 -> PixelFormat.TRANSPARENT
            255 -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }
}
