/*
 * Zooms an ImageViewTouchBase linearly from startValue by change per elapsed millisecond,
 * reposting itself on the view's handler until duration milliseconds have passed since startTime.
 */
package app.media.crop

import com.elnenor.fitsosports.mediaKit.crop.ImageViewTouchBase

class ImageFlingAnimation(
    private val duration: Float,
    private val startTime: Long,
    private val startValue: Float,
    private val change: Float,
    private val view: ImageViewTouchBase,
    private val pivotX : kotlin.Float,
    private val pivotY: kotlin.Float
) : Runnable {

    override fun run() {
        val now = System.currentTimeMillis()
        // Clamping makes the last frame land exactly on startValue plus change times duration.
        val currentTime = (Math.min(duration, (now - startTime).toFloat()))
        val currentValue = startValue + change * currentTime
        view.zoomTo(currentValue, pivotX, pivotY)
        if (currentTime < duration) {
            view.handler.post(this)
        }
    }
}
