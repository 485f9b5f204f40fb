/*
 * Draws one star whose left part, up to a set fraction of its width, is in the filled colour and
 * the rest in the default colour. Each onDraw builds a five-point star path, paints the star into
 * a mask bitmap and a split rectangle into a fill bitmap. It then draws the fill and keeps only
 * the pixels under the star through a DST_IN pass.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class RatingItem(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    View(context, attrs, defStyleAttr, defStyleRes) {
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        ctx,
        attrs,
        defStyleAttr,
        0
    )

    /**
     * Created on the first draw at the star's size and reused after, so later draws keep the first
     * size.
     */
    private var maskBitmap: Bitmap? = null
    private var fillBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    private var fillCanvas: Canvas? = null

    /**
     * Share of the bitmap width painted in filledColor, counted from the left; for a 40 px bitmap,
     * 0.3 fills columns 0 to 12. Setting it directly does not redraw, while fillAll and clearAll
     * also call invalidate.
     */
    var fillFraction = 0.0

    internal var layerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * DST_IN keeps the destination only where the source is opaque, which clips the fill to the
     * star.
     */
    private val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    private var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    private var starPath: Path? = Path()
    var filledColor: Int = 0
    var defaultColor: Int = 0

    init {
        attrs?.let {
            val a =
                context.obtainStyledAttributes(it, com.elnenor.fitsosports.R.styleable.RatingItem, 0, 0)
            // Index 1 sets the filled colour and index 0 the default colour, each with a resource
            // fallback; recycle sits in finally so it runs even if a read throws.
            try {
                filledColor =
                    a.getColor(
                        1,
                        ContextCompat.getColor(
                            getContext(),
                            R.color.z_red
                        )
                    )
                defaultColor =
                    a.getColor(
                        0,
                        ContextCompat.getColor(
                            getContext(),
                            R.color.sushi_grey_400
                        )
                    )
            } finally {
                a.recycle()
            }
        }
    }

    fun fillAll() {
        fillFraction = 1.0
        invalidate()
    }

    fun clearAll() {
        fillFraction = 0.0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // Under the path's default winding rule, FILL_AND_STROKE also fills the inner pentagon of
        // the self-crossing star, and the corner effect rounds each point.
        paint?.style = Paint.Style.FILL_AND_STROKE
        paint?.isAntiAlias = true
        paint?.pathEffect = CornerPathEffect(6.5f)

        // Compute the max width/height of a pentagon contained within the amount of width and height we have.
        val diameter = min(
            width - paddingLeft - paddingRight,
            height - paddingTop - paddingBottom
        )
        // For a content size of 100: half_side_1 = 100 / cos 18° ≈ 105.15, half_side_2 = 100 · tan
        // 18° ≈ 32.49, ratio = 2 + 2 · cos 72° ≈ 2.618 and side_length ≈ 40.16, giving half_minor
        // ≈ 12.41 and full_minor ≈ 38.19.
        val diameter_d = diameter.toDouble()
        val half_side_1 = diameter_d / cos(Math.toRadians(18.0))
        val half_side_2 = tan(Math.toRadians(18.0)) * diameter_d
        val ratio = 2 + cos(Math.toRadians(72.0)) + cos(Math.toRadians(72.0))
        val side_length = half_side_1 / ratio

        val half_minor = cos(Math.toRadians(72.0)) * side_length
        val full_minor = sin(Math.toRadians(72.0)) * side_length

        // Shadows the view's width and holds half the content width, the x of the top vertex; for
        // 100 it is 50.
        val width = (width - paddingLeft - paddingRight) / 2
        val top = paddingTop

        // Each draw builds the star afresh.
        starPath?.reset()
        // A starting point, the top vertex of the star, horizontally centred
        starPath?.moveTo(width.toFloat(), top.toFloat())
        // The bottom right point of the star
        starPath?.lineTo(
            (width + half_side_2).toInt().toFloat(),
            (top + diameter_d).toInt().toFloat()
        )
        // From the top the path visits bottom right, far left, far right and bottom left; with
        // content 100 the far left x is 50 − 12.41 − 38.19 ≈ −0.6, which toInt truncates to 0.
        starPath?.lineTo(
            (width - half_minor - full_minor).toInt().toFloat(),
            (top + full_minor).toInt().toFloat()
        )
        starPath?.lineTo(
            (width + half_minor + full_minor).toInt().toFloat(),
            (top + full_minor).toInt().toFloat()
        )
        starPath?.lineTo(
            (width - half_side_2).toInt().toFloat(),
            (top + diameter_d).toInt().toFloat()
        )
        starPath?.lineTo(width.toFloat(), top.toFloat())
        starPath?.close()

        val bounds = RectF()
        starPath?.computeBounds(bounds, true)
        // The bitmaps are the size of the star, so the star is drawn into them from their corner
        // and they are drawn back at the star's place in the view.
        starPath?.offset(-bounds.left, -bounds.top)

        if (maskBitmap == null) {
            maskBitmap =
                Bitmap.createBitmap(
                    bounds.width().toInt(),
                    bounds.height().toInt(),
                    Bitmap.Config.ARGB_8888
                )
        }
        if (maskCanvas == null) {
            maskCanvas = Canvas(maskBitmap.let { it!! })
        }
        // Only the alpha of defaultColor shapes the mask, since DST_IN reads the source's alpha
        // and not its colour.
        paint?.color = defaultColor
        maskCanvas?.drawPath(starPath!!, paint!!)
        paint?.color = filledColor

        if (fillBitmap == null) {
            fillBitmap =
                Bitmap.createBitmap(
                    bounds.width().toInt(),
                    bounds.height().toInt(),
                    Bitmap.Config.ARGB_8888
                )
        }
        if (fillCanvas == null) {
            fillCanvas = Canvas(fillBitmap.let { it!! })
        }

        // Split at floor(width × fillFraction), so the two rectangles meet at one column and
        // together cover the whole bitmap.
        val leftFillRect =
            Rect(
                0,
                0,
                floor(fillBitmap.let { it!!.width * fillFraction }).toInt(),
                fillBitmap.let { it!!.height }
            )
        val rightFillRect =
            Rect(
                floor(fillBitmap.let { it!!.width * fillFraction }).toInt(),
                0,
                fillBitmap.let { it!!.width },
                fillBitmap.let { it!!.height }
            )

        fillCanvas?.drawRect(leftFillRect, paint!!)

        paint?.color = defaultColor
        fillCanvas?.drawRect(rightFillRect, paint!!)
        // A hardware layer gives the view its own offscreen buffer, so the DST_IN pass below
        // combines only with this view's pixels.
        setLayerType(LAYER_TYPE_HARDWARE, layerPaint)
        canvas.drawBitmap(fillBitmap!!, bounds.left, bounds.top, layerPaint)
        layerPaint.xfermode = xfermode

        canvas.drawBitmap(maskBitmap!!, bounds.left, bounds.top, layerPaint)
        // Cleared so that the next draw's fill bitmap goes down with normal drawing.
        layerPaint.xfermode = null
    }

    companion object
}
