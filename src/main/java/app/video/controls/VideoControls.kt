package app.video.controls

import com.elnenor.uikit.video.baseViewModels.BaseVideoVM
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1VM
import com.elnenor.uikit.video.customViews.ZExoSeekbar

/**
 * Interface defining the contract for video controls interactions.
 */
interface VideoControls : ZExoSeekbar.Interaction {

    // State checks
    val isPlaying: Boolean
    val isLocked: Boolean
    val isFullscreen: Boolean

    // Control visibility
    val showRunnable: Runnable
    val hideRunnable: Runnable
    fun showControls()
    fun hideControls()

    // Seekbar related
    fun setSeekbarListener(listener: ZExoSeekbar.SeekbarData)
    val seekbarListener: ZExoSeekbar.SeekbarData?
    fun setSeekbarEnabled(enabled: Boolean)

    // Mute / Source
    fun setMuted(muted: Boolean)
    fun setSource(source: String?)

    // Animations
    val animations: ViewAnimations?

    // Utility class for common control operations
    object PlaybackHelper {
        /**
         * Applies play or pause to the controls and tracks the change.
         */
        fun togglePlayback(
            controls: VideoControls,
            play: Boolean,
        ) {
            // The controls must also be a BaseVideoVM and a VideoAllControlsType1VM, or these
            // casts throw ClassCastException.
            val observable = controls as BaseVideoVM
            val videoData = observable.videoData
            // isPaused is stored as the inverse of play; it is skipped when videoData is null.
            videoData?.isPaused = !play

            if (play) {
                observable.exoPlayerHelper?.player?.play()
                (controls as VideoAllControlsType1VM).startPlayback()
                // Tracked with isAutoplay false; trackPlayback also needs a BaseVideoVM and
                // records nothing without videoData.
                VideoTrackingHost.PlaybackTracker.trackPlayback(
                    controls,
                    true,
                    false,
                )
            } else {
                (controls as VideoAllControlsType1VM).pausePlayback()
                VideoTrackingHost.PlaybackTracker.trackPlayback(
                    controls,
                    false,
                    false,
                )
            }
        }

        /**
         * Validates that a seekbar position is present and not negative.
         */
        fun isValidPosition(position: Long?): Boolean = position != null && position >= 0
    }
}
