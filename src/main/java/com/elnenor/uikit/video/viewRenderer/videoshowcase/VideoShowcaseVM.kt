/*
 * Drives a showcase video player's controls. The allowed-visibility, expandable and mute controls
 * are all forced to GONE, and loading and play-when-ready changes reach the base class as false.
 * Showing and hiding the controls also pauses and resumes playback by toggling videoData.isPaused.
 * Start and pause record watch times before delegating to the base class. A processed seek reports
 * completion only while checkPlayable returns true. The report goes to onCompleted when that is
 * set, or otherwise to the weakly held completionCallback.
 */
package com.elnenor.uikit.video.viewRenderer.videoshowcase

import android.view.View
import app.ui.callbacks.TouchDispatcher
import app.video.controls.ControlsAnimator
import app.video.controls.PlaybackInfoListener
import app.video.controls.ViewAnimations
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1DefaultVM
import com.elnenor.uikit.video.data.BaseVideoData
import java.lang.ref.WeakReference

class VideoShowcaseVM(
    controlsViewGroup: View,
    rewindIcon: View,
    forwardIcon: View,
    playbackInfoListener: PlaybackInfoListener<BaseVideoData?>? = null,
    val completionCallback: WeakReference<VideoShowcaseVR.VideoCompletionCallback>? = null
) : VideoAllControlsType1DefaultVM(playbackInfoListener) {

    /**
     * Passed with trackingTitle to the completion callback; it stays empty until the caller sets
     * it.
     */
    var trackingId: String = ""
    var trackingTitle: String = ""
    /**
     * Gates completion reporting in onSeekProcessed; the default always allows it.
     */
    var checkPlayable: () -> Boolean = { true }
    var controls: ViewAnimations = ControlsAnimator(controlsViewGroup, rewindIcon, forwardIcon)
    var touchListener2: View.OnTouchListener = TouchDispatcher.CONSUME_TOUCH_ALT
    /** Set by the holder to report completion once per item; without it the listener is called directly. */
    var onCompleted: (() -> Unit)? = null

    // The showcase keeps these controls hidden (View.GONE)
    override fun getVisibilityIfAllowed(): Int {
        return 8
    }

    override fun getExpandableVisibility(): Int {
        return 8
    }

    override fun getMuteVisibility(): Int {
        return 8
    }

    override val animations: ViewAnimations?
        get() = controls

    override fun hideControls() {
        videoData?.isPaused = false
        onPlayStateChanged(true)
    }

    override fun showControls() {
        videoData?.isPaused = true
        onPlayStateChanged(false)
    }

    override fun startPlayback() {
        videoData?.startWatchTime = System.currentTimeMillis()
        videoData?.isPaused = false
        super.startPlayback()
    }

    override fun pausePlayback() {
        videoData?.endWatchTime = System.currentTimeMillis()
        videoData?.isPaused = true
        super.pausePlayback()
    }

    override fun onLoadingChanged(loading: Boolean) {
        // The real loading flag is ignored, so the base class always sees false.
        super.onLoadingChanged(false)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean) {
        super.onPlayWhenReadyChanged(false)
    }

    override fun onSeekProcessed() {
        if (checkPlayable()) {
            // onCompleted?.invoke() yields Unit when set, so the fallback callback is skipped; a
            // cleared weak reference silently drops the report.
            onCompleted?.invoke() ?: completionCallback?.get()?.onVideoCompleted(trackingId, trackingTitle)
        }
        super.onSeekProcessed()
    }

    override fun getTouchListener(): View.OnTouchListener {
        return touchListener2
    }
}
