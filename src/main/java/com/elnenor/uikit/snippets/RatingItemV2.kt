/*
 * Draws one rating star into an offscreen bitmap, which onDraw then copies onto the view's canvas.
 * First a rectangle is painted in defaultColor, then its left fillRatio share is painted in
 * filledColor, and a tinted star is drawn on top. The decoded star image lives in
 * SharedResources.cachedBitmap, where all instances share it, and onLayout decodes it again when
 * the stored density differs. onLayout must run with a size change before onDraw, because it
 * creates mainBitmap, mainCanvas and the scaled starBitmap that onDraw dereferences.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import shared.SharedResources

/**
 * Renders a single star over a background whose filled part follows the fill ratio.
 */
class RatingItemV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Backs overlayCanvas and is sized from bounds in onLayout.
     */
    private var overlayBitmap: Bitmap? = null

    /**
     * Target for all painting in onDraw, bound to mainBitmap, whose pixels are then copied to the
     * view's canvas.
     */
    private var mainCanvas: Canvas? = null
    private var mainBitmap: Bitmap? = null

    /**
     * View size as of the last layout change, compared with new sizes to detect a resize.
     */
    private var bounds: RectF? = null
    private var overlayCanvas: Canvas? = null

    internal var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * One paint is reused for every fill, so its color is set to defaultColor or filledColor right
     * before each drawRect.
     */
    private var fillPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Fraction of the width painted in filledColor, read as 0 to 1; 0.45 on a 100 px bitmap fills
     * 45 px.
     */
    var fillRatio: Double = 0.0

    /**
     * -1 leaves the star image untinted, because tintBitmap returns its input unchanged for -1.
     */
    var starColor: Int = -1

    /**
     * Used in place of starColor only when fillRatio is exactly 0.0.
     */
    var starUnfilledColor: Int = -1

    var filledColor: Int = 0

    var defaultColor: Int = 0

    private var path = Path()

    private var starBitmap: Bitmap? = null

    /**
     * Unscaled star from the shared cache; starBitmap is its copy scaled to the view.
     */
    private var starDrawable: Bitmap? = null


    init {
        fillPaint?.isAntiAlias = true
        fillPaint?.pathEffect = CornerPathEffect(5f)

        // Decodes the star into the shared cache only when nothing is cached yet.
        var value = 0f
        SharedResources.cachedBitmap?.let {
            if (value == 0f || value == SharedResources.cachedValue) {
                // ready to use
            } else {
                SharedResources.cachedBitmap = null
                SharedResources.cachedBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
                SharedResources.cachedValue = value
            }
        } ?: run {
            SharedResources.cachedBitmap = null
            SharedResources.cachedBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
            SharedResources.cachedValue = value
        }

        starDrawable = SharedResources.cachedBitmap

        // Attribute index 1 gives filledColor and index 0 gives defaultColor; without attrs both
        // stay 0, which is fully transparent.
        if (null != attrs) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.RATING_ITEM_V2, 0, 0)
            try {
                filledColor = a.getColor(1, ContextCompat.getColor(getContext(), R.color.z_red))
                defaultColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.sushi_grey_300))
            } finally {
                // Recycled in finally so the TypedArray is released even if reading a color
                // throws.
                a.recycle()
            }
        }
    }

    fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        if (color == -1) {
            return bitmap
        }
        val paint = Paint()
        // SRC_IN keeps each pixel's alpha from the bitmap but takes the color from the filter, so
        // the star keeps its shape in a single color.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        // Draws into a new ARGB_8888 bitmap, leaving the input bitmap unmodified.
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvasResult = Canvas(bitmapResult)
        canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        try {

            var starsFilled: Rect
            var starsEmpty: Rect?
            fillPaint?.color = defaultColor
            bounds?.let { overlayCanvas?.drawRect(it, fillPaint!!) }
            fillPaint?.color = filledColor
            // Floor keeps the filled part from overshooting; width 100 and ratio 0.456 give 45.
            val levelWidth = Math.floor(mainBitmap!!.width * fillRatio).toInt()
            starsFilled = Rect(0, 0, levelWidth, mainBitmap!!.height)
            starsEmpty = Rect(0, 0, mainBitmap!!.width, mainBitmap!!.height)
            fillPaint?.color = defaultColor
            // The full rectangle goes down first so the filled part drawn next covers its left
            // side.
            mainCanvas?.drawRect(starsEmpty, fillPaint!!)
            fillPaint?.color = filledColor
            mainCanvas?.drawRect(starsFilled, fillPaint!!)


            fillPaint?.color = filledColor

            val tintedBitmap = tintBitmap(starBitmap!!, if (fillRatio == 0.0) starUnfilledColor else starColor)

            mainCanvas?.let {
                // Offsets of one ninth; for a 90 px wide view the star starts at x = 10, and at 68
                // px wide it ends at 78.
                var left: Float = width/9f
                var top: Float = height/9f
                it.drawBitmap(tintedBitmap, left, top, fillPaint!!)
            }

        } catch (e: Exception) {
            SharedResources.cachedModel?.let {
                it.logError(e)
            }
        }

        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        canvas.drawBitmap(mainBitmap!!, 0f, 0f, paint)
    }

    /**
     * Bitmaps and canvases are rebuilt only when the layout changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {

            if (null == bounds || (bounds != null && right - left != bounds!!.width().toInt() || (bounds != null && bottom - top != bounds!!.height().toInt()))) {
                bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())


                // Screen density serves as the cache key, so a different density leads to a fresh
                // decode.
                val size = resources.displayMetrics.density
                SharedResources.cachedBitmap?.let {
                    if (size == 0f || size == SharedResources.cachedValue) {
                        // ready to use
                    } else {
                        SharedResources.cachedBitmap = null
                        SharedResources.cachedBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
                        SharedResources.cachedValue = size
                    }
                } ?: run {
                    SharedResources.cachedBitmap = null
                    SharedResources.cachedBitmap = BitmapFactory.decodeResource(resources, R.drawable.starr)
                    SharedResources.cachedValue = size
                }

                starDrawable = SharedResources.cachedBitmap
            }
            if (null == overlayBitmap || (null != overlayBitmap && overlayBitmap!!.width != width || (null != overlayBitmap && overlayBitmap!!.height != height))) {
                overlayBitmap = null
                overlayBitmap = Bitmap.createBitmap(if (null != bounds) bounds!!.width().toInt() else 0, if (null != bounds) bounds!!.height().toInt() else 0, Bitmap.Config.ARGB_8888)
            }
            if (null == overlayCanvas || (null != overlayCanvas && overlayCanvas!!.width != width || (null != overlayCanvas && overlayCanvas!!.height != height))) {
                overlayCanvas = null
                overlayCanvas = Canvas(overlayBitmap!!)
            }
            if (null == starBitmap || (null != starBitmap && starBitmap!!.width != width || (null != starBitmap && starBitmap!!.height != height))) {
                starBitmap = null
                // Scaled to three quarters per side using integer division: 90 becomes 90 - 22 =
                // 68; false turns off filtering.
                starBitmap = Bitmap.createScaledBitmap(starDrawable!!, width - width / 4, height - height / 4, false)
            }

            if (mainBitmap != null) {
                // Recreated whenever the view size no longer matches, so the earlier contents are
                // dropped.
                if (null == mainBitmap || mainBitmap!!.width != width || mainBitmap!!.height != height) {
                    mainBitmap = null
                    mainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                }
            } else {
                mainBitmap = null
                mainBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }


            // A new mainBitmap needs a new canvas, and a size mismatch here triggers that rebind.
            if (null == mainCanvas || (null != mainCanvas && mainCanvas!!.width != width || (null != mainCanvas && mainCanvas!!.height != height))) {
                mainCanvas = null
                mainCanvas = Canvas(mainBitmap!!)
            }
        }
    }

}
