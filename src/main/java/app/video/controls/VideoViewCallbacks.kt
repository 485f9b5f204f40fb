package app.video.controls

import app.video.ExoVideoPlayer

/**
 * Callbacks to the video view components.
 */
interface VideoViewCallbacks {
    /**
     * Calls the view side receives for end, fullscreen, loading and binding.
     */
    fun onVideoEnded()
    fun setFullscreen(isFullscreen: Boolean)

    fun showLoading()
    fun hideLoading()

    fun bindVideo(videoPlayer: ExoVideoPlayer)
}
