/*
 * Renders square avatar tiles into new bitmaps, made of a background color and a centered
 * uppercase letter. Both colors come from resource color arrays and are picked by the hash of a
 * key, so the same key always gives the same colors. The constructor loads the density, the
 * typeface, both arrays and a fallback app icon bitmap. drawLetterTile then creates the bitmap,
 * and drawTile paints it through one shared Canvas and Paint that each call sets up again.
 */
package com.elnenor.uikit.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.content.res.AppCompatResources
import com.elnenor.fitsosports.R

class LetterTileDrawable(context: Context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG)
    private val textBounds = Rect()
    private val canvas = Canvas()
    private val tileColors: TypedArray
    private val letterColors: TypedArray
    private val charBuffer = CharArray(1)
    private var icon: Bitmap? = null
    private var density: Float

    fun drawLetterTile(displayName: String, key: String, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // displayName must not be empty, since index 0 is read; any character other than an ASCII
        // letter or digit, such as 'é' or a space, becomes 'X'.
        var letter = displayName[0]
        if (!isAllowedChar(letter)) {
            letter = 'X'
        }
        drawTile(bitmap, letter, key, width, height)
        return bitmap
    }

    private fun drawTile(bitmap: Bitmap, letter: Char, key: String, width: Int, height: Int) {
        canvas.setBitmap(bitmap)
        // The index is abs(hashCode) mod 13, so only entries 0 to 12 are read; a key hashing to
        // -27 picks entry 1.
        val color = tileColors.getColor(Math.abs(key.hashCode()) % 13, Color.BLACK)
        canvas.drawColor(color)
        if (isAllowedChar(letter)) {
            // One uppercase character is drawn from charBuffer; the text size set below is 16
            // times the display density, so 32 pixels at density 2.0.
            charBuffer[0] = Character.toUpperCase(letter)
            // Draw letter.
            paint.textSize = 16 * density
            paint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY)
            paint.color = letterColors.getColor(
                Math.abs(key.hashCode()) % 13,
                Color.BLACK
            )
            paint.isFakeBoldText = true
            paint.getTextBounds(charBuffer, 0, charBuffer.size, textBounds)
            paint.style = Paint.Style.FILL
            val xOffset = (bitmap.width - textBounds.width()) / 2
            val yOffset = (bitmap.height + textBounds.height()) / 2
            // x is the horizontal middle because textAlign is CENTER; the baseline sits half the
            // glyph height below the vertical middle, so a height of 100 with a bounds height of
            // 20 gives 60.
            canvas.drawText(
                charBuffer,
                0,
                1,
                width / 2.toFloat(),
                height / 2.toFloat() + (textBounds.bottom - textBounds.top) / 2.toFloat(),
                paint
            )
        } else {
            icon?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        }
    }

    init {
        val resources = context.resources
        val metrics = resources.displayMetrics

        density = metrics.density

        paint.typeface = Typeface.create("sans-serif-light", Typeface.BOLD)

        paint.color = Color.BLACK
        paint.textAlign = Paint.Align.CENTER
        paint.isAntiAlias = true
        tileColors = resources.obtainTypedArray(R.array.letter_tile_colors)
        letterColors = resources.obtainTypedArray(R.array.letter_colors)
        val defaultCircleSize =
            resources.getDimensionPixelSize(R.dimen.sushi_textsize_500)
        val iconDrawable = AppCompatResources.getDrawable(
            context, android.R.drawable.sym_def_app_icon
        )
        // A BitmapDrawable's bitmap is reused when it already has the intrinsic size and is scaled
        // to that size otherwise; any other drawable is drawn into a new bitmap.
        icon = if (null != iconDrawable) {

            val width = iconDrawable.intrinsicWidth
            val height = iconDrawable.intrinsicHeight
                if (iconDrawable is BitmapDrawable) {

                (if (width == iconDrawable.bitmap.width && height == iconDrawable.bitmap.height) {
                    iconDrawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(
                        iconDrawable.bitmap, width, height, true
                    )
                })
            } else {
                val bounds = iconDrawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                val circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // The bounds are set to the bitmap size for drawing, then restored afterwards so
                // the drawable keeps the bounds it had.
                iconDrawable.setBounds(0, 0, width, height)
                iconDrawable.draw(Canvas(circleBitmap))
                iconDrawable.setBounds(left, top, right, bottom)
                circleBitmap
            }
        } else {
            null
        }
    }

    companion object {
        /**
         * ASCII-only check: A to Z, a to z and 0 to 9.
         */
        private fun isAllowedChar(c: Char): Boolean {
            return c in 'A'..'Z' || c in 'a'..'z' || c in '0'..'9'
        }
    }
}
