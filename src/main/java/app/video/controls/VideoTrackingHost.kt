/*
 * Reports play and pause events for a video view model. trackPlayback sends the video data,
 * position and duration (each defaulting to 0) and the sound setting to the play or pause tracker,
 * then records a play or pause screen event through the shared analytics model.
 */
package app.video.controls

import com.elnenor.uikit.video.baseViewModels.BaseVideoVM
import com.elnenor.uikit.video.utils.VideoPreferences
import shared.SharedResources

/**
 * Interface for analytics and tracking within the View layer.
 */
interface VideoTrackingHost {
    /**
     * Object for playback tracking related methods.
     */
    object PlaybackTracker {
        /**
         * Track play/pause events via analytics service.
         */
        fun trackPlayback(
            host: VideoTrackingHost,
            isPlaying: Boolean,
            isAutoplay: Boolean,
        ) {
            // Throws ClassCastException if the host is not a BaseVideoVM.
            val vm = host as BaseVideoVM
            // Without video data nothing is tracked, not even the analytics event.
            val videoData = vm.videoData ?: return
            val videoUrl = vm.videoData?.url
            // The analytics event sends this position in whole seconds, e.g. 12500 becomes 12; a
            // null or non-positive position sends 0.
            val currentPos = vm.exoPlayerHelper?.currentPlaybackInfo()?.position
            val duration = vm.exoPlayerHelper?.duration()
            val sound = VideoPreferences.isSoundEnabled()

            if (isPlaying) {
                vm.playTracker?.invoke(
                    videoData,
                    currentPos ?: 0L,
                    duration ?: 0L,
                    isAutoplay,
                    sound,
                )
            } else {
                vm.pauseTracker?.invoke(
                    videoData,
                    currentPos ?: 0L,
                    duration ?: 0L,
                    isAutoplay,
                    sound,
                )
            }

            // Analytics tracking through SharedResources model
            SharedResources.cachedModel?.getAnalytics()?.trackScreen(
                vm.videoData?.baseTrackingData,
                if (isPlaying) "play" else "pause",
                mapOf(
                    "var3" to sound,
                    "var4" to (currentPos?.takeIf { it > 0 }?.div(1000)?.toInt() ?: 0),
                ),
            )
        }
    }
}
