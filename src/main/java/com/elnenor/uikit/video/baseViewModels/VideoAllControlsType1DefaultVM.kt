/*
 * Gives the type-1 video controls a default view model: the show and hide runnables and the resume
 * and buffering hooks do nothing, the seekbar enable flag is kept in scrubbing, and each finished
 * seek also notifies the player listener through isReady.
 */
package com.elnenor.uikit.video.baseViewModels

import android.view.View
import com.elnenor.uikit.video.customViews.ZExoSeekbar
import app.video.controls.PlaybackInfoListener
import com.elnenor.uikit.video.data.BaseVideoData

open class VideoAllControlsType1DefaultVM(
    private val playerInteraction: PlaybackInfoListener<BaseVideoData?>?
) : VideoAllControlsType1VM(playerInteraction) {

    /**
     * Set only through setSeekbarEnabled, which the seekbar calls with true when a scrub starts
     * and false when it stops.
     */
    var scrubbing: Boolean = false

    var durationText = "00:00"
        set(value) {
            field = value
        }

    override val listener: PlaybackInfoListener<BaseVideoData?>?
        get() = playerInteraction

    override val showRunnable: Runnable = Runnable {}

    override val hideRunnable: Runnable = Runnable {}

    override fun onResume2() {}

    override fun onBuffering() {}

    override val isFullscreen: Boolean
        get() = scrubbing

    override fun setSeekbarEnabled(enabled: Boolean) {
        scrubbing = enabled
    }

    override fun setSeekbarListener(seekbarData: ZExoSeekbar.SeekbarData) {
        this.seekbarData = seekbarData
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
        playerInteraction?.isReady()
    }

    override val seekbarListener: ZExoSeekbar.SeekbarData?
        get() = seekbarData

    /**
     * A null video config counts as not expandable, so the result is GONE unless controls are
     * allowed and expandable is exactly 1.
     */
    open fun getExpandableVisibility(): Int {
        return if (isControlsAllowed() && getVideoConfig()?.expandable == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * A null duration text is stored as an empty string.
     */
    override fun setSource(durationText: String?) {
        this.durationText = durationText.orEmpty()
    }
}
