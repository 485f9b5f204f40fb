/*
 * Turns taps on the video surface into control actions. Both handlers pass any tap to
 * onProgressTap while the progress view is visible. A double tap on a locked player takes the
 * single-tap path; otherwise its x position picks a 10-second seek back, a seek forward or the
 * single-tap path. A single tap while isPlaying is true shows the controls if the player reports
 * playing and hides them otherwise; while paused it fades them in and schedules a hide. The
 * controls object must be castable to VideoAllControlsType1VM and BaseVideoVM, or the casts throw.
 */
package app.video.controls

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.elnenor.uikit.utils.getScreenWidth
import com.elnenor.uikit.video.baseViewModels.BaseVideoVM
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1VM

/**
 * Gesture listener for video controls.
 * Handles single taps and double taps.
 */
class VideoGestureListener(private val controls: VideoControls) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if ((controls as VideoAllControlsType1VM).progressVisibility == View.VISIBLE) {
            controls.onProgressTap()
            return true
        }

        if (controls.isLocked) {
            onSingleTapConfirmed(e)
            return true
        }

        val screenWidth = e.x
        // The thresholds split the screen width, e.g. on a 1080 px screen left is 432 (width /
        // 2.5) and right is about 647 (width / 1.67); taps between them act as single taps.
        val leftThreshold = controls.videoHost?.view?.context?.getScreenWidth()?.div(2.5f) ?: -1f
        val rightThreshold = controls.videoHost?.view?.context?.getScreenWidth()?.div(1.67f) ?: -1f

        when {
            // Double tap on left side - seek backward
            screenWidth < leftThreshold -> {
                val vm = controls as VideoAllControlsType1VM
                vm.fadeInControls()
                vm.animations?.pulseSecondary()

                val currentPos = vm.exoPlayerHelper?.currentPlaybackInfo()?.position ?: 0L
                val backwardOffset = 10000L // 10 seconds
                // Seeking back clamps at 0, e.g. a position of 4000 ms seeks to 0; a missing
                // position counts as 0.
                vm.exoPlayerHelper?.seekTo((currentPos - backwardOffset).coerceAtLeast(0L))

                vm.scheduleHide()
                vm.onResume2()
                return true
            }

            // Double tap on right side - seek forward
            screenWidth > rightThreshold -> {
                val vm = controls as VideoAllControlsType1VM
                vm.fadeInControls()
                vm.animations?.pulsePrimary()

                val currentPos = vm.exoPlayerHelper?.currentPlaybackInfo()?.position ?: 0L
                // Seeking forward is capped at the duration, e.g. 95000 + 10000 with a 100000
                // duration seeks to 100000; without a duration the cap is Long.MAX_VALUE.
                val maxSeconds = vm.exoPlayerHelper?.duration() ?: Long.MAX_VALUE
                val forwardOffset = 10000L // 10 seconds
                vm.exoPlayerHelper?.seekTo(
                    (currentPos + forwardOffset).coerceAtMost(maxSeconds),
                )

                vm.scheduleHide()
                vm.onResume2()
                return true
            }

            // Double tap in middle - single tap behavior
            else -> {
                return onSingleTapConfirmed(e)
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if ((controls as VideoAllControlsType1VM).progressVisibility == View.VISIBLE) {
            controls.onProgressTap()
            return true
        }

        if (controls.isPlaying) {
            // Toggle controls visibility when playing
            val shouldShowControls = (controls as BaseVideoVM).exoPlayerHelper?.isPlaying() == true
            if (shouldShowControls) {
                controls.showControls()
            } else {
                controls.hideControls()
            }
        } else {
            // Show controls when paused
            (controls as VideoAllControlsType1VM).fadeInControls()
            (controls as VideoAllControlsType1VM).scheduleHide()
        }
        return true
    }
}
