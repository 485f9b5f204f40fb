/*
 * Draws a custom seek bar over the player library's time bar and routes scrub gestures to the
 * type-1 controls view model. Sizes and colors come from shared dimensions and styled attributes
 * at construction. onLayout then fixes the bar geometry, while setSeekbarData and setMarkerData
 * feed playback state and marker times. Marker pixel offsets are derived once layout, duration and
 * markers are all known. onDraw paints the track, the buffered span and the markers before the
 * base class draws its own parts.
 */
package com.elnenor.uikit.video.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1VM
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import shared.SharedResources

class ZExoSeekbar(
        context: Context,
        set: AttributeSet? = null
) : DefaultTimeBar(context, set) {

    /**
     * Last snapshot given to setSeekbarData; its duration scales the marker offsets.
     */
    private var seekbarData: SeekbarData? = null
    private var markerData: MarkerData? = null
    /**
     * Pixel x positions of the markers; null until computed, and once set they are never
     * recomputed.
     */
    private var markerOffsets: MutableList<Float>? = null

    private var barWidth = 0
    private var startX = 0f
    private var endX = 0f
    private var progressX = 0f
    private var barY = 0f
    private var barHeight = 0f
    private var markerHeight = 0
    private var markerWidth = 0
    /**
     * Extra inset added on both sides of the drawn bar; 0 when no cached model is available.
     */
    private val horizontalPadding: Int =
            SharedResources.cachedModel?.getDimension(R.dimen.sushi_spacing_macro) ?: 0

    private var playedPaint: Paint

    private var bufferedPaint: Paint

    private var markerPaint: Paint

    var interaction: Interaction? = null

    init {
        // Fallbacks used when the styled attributes don't set a value; each is 0 without a cached
        // model.
        val barHeightDefault = SharedResources.cachedModel?.getDimension(R.dimen.sushi_spacing_micro) ?: 0
        val markerHeightDefault = SharedResources.cachedModel?.getDimension(R.dimen.sushi_spacing_micro) ?: 0
        val markerWidthDefault = SharedResources.cachedModel?.getDimension(R.dimen.sushi_spacing_micro) ?: 0
        val yellow = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_yellow_500)
        val white = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_white)
        val pink = androidx.core.content.ContextCompat.getColor(context, R.color.sushi_pink_400)

        barHeight = barHeightDefault.toFloat()
        markerHeight = markerHeightDefault
        markerWidth = markerWidthDefault

        playedPaint = Paint()
        bufferedPaint = Paint()
        markerPaint = Paint()

        context?.theme?.obtainStyledAttributes(
                set,
                StyleableAttrIds.ATTRS_21,
                /* defStyleAttr = */ 0,
                /* defStyleRes = */ 0)?.apply {
            // The TypedArray is recycled in finally so it is released even if a read throws.
            try {
                // Indices into the styleable attribute array above
                barHeight =
                        getDimensionPixelSize(0, barHeightDefault).toFloat()
                markerHeight = getDimensionPixelSize(4, markerHeightDefault)
                markerWidth = getDimensionPixelSize(4, markerWidthDefault)
                markerPaint.color = getColor(3, yellow)
                playedPaint.color =
                        getColor(2, pink)
                bufferedPaint.color =
                        getColor(1, white)
            } finally {
                recycle()
            }
        }
        // Each callback casts interaction to VideoAllControlsType1VM, so any other Interaction
        // implementation makes the cast throw as soon as a scrub event arrives.
        addListener(
                object : TimeBar.OnScrubListener {
                    override fun onScrubMove(timeBar: TimeBar, position: Long) {
                        interaction?.let { (it as VideoAllControlsType1VM).setTimeFromMillis(position) }
                    }

                    // A canceled scrub skips the seek but still clears the scrubbing flag and
                    // refreshes the timers; auto-hide is re-armed only while the player is
                    // playing.
                    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                        if (!canceled) {
                            interaction?.let { (it as VideoAllControlsType1VM).exoPlayerHelper?.seekTo(position) }
                        }
                        interaction?.let {
                            val vm = it as VideoAllControlsType1VM
                            vm.setSeekbarEnabled(false)
                            vm.updateTimers()
                            if (vm.exoPlayerHelper?.isPlaying == true) {
                                vm.scheduleHide()
                            }
                        }
                    }

                    // Keeps the controls on screen during a scrub by fading them in and cancelling
                    // any pending hide, which onScrubStop may schedule again.
                    override fun onScrubStart(timeBar: TimeBar, position: Long) {
                        interaction?.let {
                            val vm = it as VideoAllControlsType1VM
                            vm.setSeekbarEnabled(true)
                            vm.fadeInControls()
                            vm.cancelScheduledHide()
                        }
                    }
                }
        )
    }

    /**
     * Needs seekbar data, marker data, a laid-out bar (nonzero width and start) and a positive
     * duration; until then offsets stay null so a later call can retry. Example: startX 16,
     * barWidth 1000, duration 60000 and a marker at 30000 give 16 + 30000*1000/60000 = 516.
     */
    private fun updateMarkerOffsets() {
        val data = seekbarData ?: return
        val markers = markerData ?: return
        if (markerOffsets != null) return
        if (barWidth != 0 && startX != 0f && data.duration > 0) {
            markerOffsets = mutableListOf()
            markers.positions.forEach {
                markerOffsets?.add(startX + ((it * barWidth).toFloat() / data.duration))
            }
        }
    }

    /**
     * The track spans startX to endX, then the span up to progressX, then the marker rectangles,
     * all before super.onDraw so the base time bar's own drawing ends up on top.
     */
    override fun onDraw(canvas: Canvas) {
        if (canvas != null) {
            canvas.drawRect(startX, barY, endX, barY + barHeight, playedPaint)
        }
        // A progressX at or before startX draws no second span.
        if (progressX > startX) {
            if (canvas != null) {
                canvas.drawRect(startX, barY, progressX, barY + barHeight, bufferedPaint)
            }
        }
        markerOffsets?.forEach { position ->
            canvas?.drawRect(position, barY, position + markerWidth, barY + markerHeight, markerPaint)
        }
        super.onDraw(canvas)
    }

    /**
     * Geometry depends on the final size, so it is recomputed on every layout. Example: width 400,
     * height 40, no padding, horizontalPadding 8 and barHeight 4 give startX 8, endX 392, barY 18
     * and barWidth 400. Marker offsets are attempted afterwards because layout may be the last
     * input to arrive.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        startX = paddingStart.toFloat() + horizontalPadding
        endX = width.toFloat() - paddingEnd.toFloat() - horizontalPadding
        barY = (height - barHeight) / 2
        barWidth = width - paddingStart - paddingEnd
        updateMarkerOffsets()
    }

    /**
     * Null is ignored and keeps earlier markers; new markers take effect only if offsets have not
     * yet been computed.
     */
    fun setMarkerData(markerData: MarkerData?) {
        if (markerData == null) return
        this.markerData = markerData
        updateMarkerOffsets()
    }

    fun setScrubInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    /**
     * Null is ignored. Position, buffered and duration go to the base time bar, then buffered is
     * scaled to pixels: buffered 30000, barWidth 400 and duration 60000 give progressX 200. Before
     * the first layout barWidth is 0, so progressX is 0. The division is in float, so a zero
     * duration gives an infinite or NaN value.
     */
    fun setSeekbarData(seekbarData: SeekbarData?) {
        if (seekbarData == null) return
        this.seekbarData = seekbarData
        setPosition(seekbarData.position)
        setBufferedPosition(seekbarData.buffered)
        setDuration(seekbarData.duration)
        progressX = (seekbarData.buffered * barWidth).toFloat() / seekbarData.duration
        updateMarkerOffsets()
    }

    /**
     * Marker times, scaled against SeekbarData.duration in updateMarkerOffsets.
     */
    data class MarkerData(
        var positions: LongArray
    )

    /**
     * Marker type for the scrub target; the scrub listener requires implementations to be
     * VideoAllControlsType1VM.
     */
    interface Interaction

    /**
     * Playback snapshot in the same time unit the base time bar uses for position and duration.
     */
    data class SeekbarData(
            var position: Long,
            var buffered: Long,
            var duration: Long
    )
}
