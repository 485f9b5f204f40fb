package com.elnenor.uikit.video.viewRenderer

import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1DefaultVM
import app.video.controls.PlaybackInfoListener

class VideoSelectiveControlsViewModel(
    videoType1VR: VideoSelectiveControlsType1VR,
    listener: PlaybackInfoListener?
) : VideoAllControlsType1DefaultVM(listener) {

    /**
     * Copied once from the renderer, so a later change to the renderer's autoPlay does not affect
     * this instance.
     */
    private var autoPlay = false

    init {
        autoPlay = videoType1VR.autoPlay
    }

    override fun isAutoPlayEnabled(): Boolean = autoPlay

    override fun pausePlayback() {
        videoData?.paused = true
        super.pausePlayback()
    }

    override fun startPlayback() {
        videoData?.paused = false
        super.startPlayback()
    }

    /**
     * Showing the controls marks the video paused without calling pausePlayback. Hiding them
     * clears that flag.
     */
    override fun showControls() {
        videoData?.paused = true
        fadeControls(false)
    }

    override fun hideControls() {
        videoData?.paused = false
        fadeControls(true)
    }
}
