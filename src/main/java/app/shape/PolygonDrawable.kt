/*
 * Fills a triangle in one paint color within the drawable's width and height. shapeType decides
 * which edge holds the base and which way the apex points. The path is rebuilt on every bounds
 * change, or lazily on the first draw. Opacity is derived from the paint's alpha and its filter.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable

class PolygonDrawable(color: Int, val shapeType: Int) : ColorDrawable() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var path: Path? = null

    init {
        paint.color = color
    }

    @Synchronized
    fun buildPath(bounds: Rect) {
        // A shapeType outside 0–3 leaves the path empty, so nothing is drawn.
        path = Path()
        when (shapeType) {
            // Base on the right edge, apex at the middle of the left edge. For 100×40 the points
            // are (100,40), (0,20) and (100,0). The halving is integer division, so a height of 41
            // also gives 20.
            0 -> {
                path?.apply {
                    moveTo(bounds.width().toFloat(), bounds.height().toFloat())
                    lineTo(0F, (bounds.height() / 2).toFloat())
                    lineTo(bounds.width().toFloat(), 0F)
                    lineTo(bounds.width().toFloat(), bounds.height().toFloat())
                }
            }
            // Base along the bottom, apex at the top centre.
            1 -> {
                path?.apply {
                    moveTo(0F, bounds.height().toFloat())
                    lineTo((bounds.width() / 2).toFloat(), 0F)
                    lineTo(bounds.width().toFloat(), bounds.height().toFloat())
                    lineTo(0F, bounds.height().toFloat())
                }
            }
            // Base on the left edge, apex at the middle of the right edge.
            2 -> {
                path?.apply {
                    moveTo(0F, 0F)
                    lineTo(bounds.width().toFloat(), (bounds.height() / 2).toFloat())
                    lineTo(0F, bounds.height().toFloat())
                    lineTo(0F, 0F)
                }
            }
            // Base along the top, apex at the bottom centre.
            3 -> {
                path?.apply {
                    moveTo(0F, 0F)
                    lineTo((bounds.width() / 2).toFloat(), bounds.height().toFloat())
                    lineTo(bounds.width().toFloat(), 0F)
                    lineTo(0F, 0F)
                }
            }
        }

        path?.close()

    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        // Covers a draw that happens before any bounds change has built a path.
        if (path == null) {
            buildPath(bounds)
        }
        canvas.drawPath(path!!, paint)
    }

    /**
     * Any color filter forces TRANSLUCENT. Otherwise the top byte of the color is the alpha: 0xFF
     * gives OPAQUE, 0 gives TRANSPARENT, and 0x80 gives TRANSLUCENT.
     */
    override fun getOpacity(): Int {
        return if (paint.colorFilter != null) {
            PixelFormat.TRANSLUCENT
        } else when (paint.color ushr 24) {
            255 -> PixelFormat.OPAQUE
            0 -> PixelFormat.TRANSPARENT
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        buildPath(bounds)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * The color includes its alpha byte, so this also replaces any alpha set earlier through
     * setAlpha.
     */
    override fun setColor(color: Int) {
        paint.color = color
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    companion object {
    }
}
