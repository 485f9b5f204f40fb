/*
 * View model for the selective controls row. After each base-class player event it runs super
 * first, then passes the current video data and playback figures to the matching callback,
 * skipping the call when videoData or the callback is null. It also keeps videoData.isPaused in
 * line with playback, and showing or hiding the controls counts as pausing or resuming.
 */
package com.elnenor.uikit.video.viewRenderer

import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1DefaultVM
import app.video.controls.PlaybackInfoListener
import com.google.android.exoplayer2.Player
import com.elnenor.uikit.video.data.BaseVideoData

class VideoSelectiveControlsViewModel(
    videoType1VR: VideoSelectiveControlsType1VR,
    listener: PlaybackInfoListener<BaseVideoData?>?
) : VideoAllControlsType1DefaultVM(listener) {

    private var autoPlay = false

    init {
        autoPlay = videoType1VR.autoPlay
    }

    override fun isAutoPlayEnabled(): Boolean = autoPlay

    var seekRequestedCallback: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    var progressUpdateCallback: ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)? = null
    var videoClickCallback: ((BaseVideoData) -> Unit)? = null
    var playerStateCallback: ((BaseVideoData, Long) -> Unit)? = null
    var resolutionChangedCallback: ((BaseVideoData, Long, String) -> Unit)? = null

    /**
     * Each reader falls back when no player helper exists: position and duration become 0, and
     * playing becomes false.
     */
    private fun position() = exoPlayerHelper?.currentPlaybackInfo?.position ?: 0L
    private fun duration() = exoPlayerHelper?.duration ?: 0L
    private fun playWhenReady() = exoPlayerHelper?.isPlaying == true
    private fun buffering() = playbackState == Player.STATE_BUFFERING

    override fun onSeekProcessed() {
        super.onSeekProcessed()
        videoData?.let { seekRequestedCallback?.invoke(it, position(), duration(), playWhenReady(), buffering()) }
    }

    override fun updateTimers() {
        super.updateTimers()
        videoData?.let { progressUpdateCallback?.invoke(it, position(), duration(), playWhenReady(), buffering()) }
    }

    override fun onControlsTouched() {
        super.onControlsTouched()
        videoData?.let { videoClickCallback?.invoke(it) }
    }

    override fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlaybackStateChanged(playWhenReady, playbackState)
        videoData?.let { playerStateCallback?.invoke(it, position()) }
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
        // A null resolution is passed on as an empty string.
        videoData?.let { resolutionChangedCallback?.invoke(it, position(), resolution.orEmpty()) }
    }

    /**
     * isPaused is set before delegating, so the base playback code runs with the flag already
     * updated.
     */
    override fun pausePlayback() {
        videoData?.isPaused = true
        super.pausePlayback()
    }

    override fun startPlayback() {
        videoData?.isPaused = false
        super.startPlayback()
    }

    /**
     * super is not called here. Showing the controls marks the video paused and reports a stopped
     * play state through onPlayStateChanged(false), and hideControls does the reverse.
     */
    override fun showControls() {
        videoData?.isPaused = true
        onPlayStateChanged(false)
    }

    override fun hideControls() {
        videoData?.isPaused = false
        onPlayStateChanged(true)
    }
}
