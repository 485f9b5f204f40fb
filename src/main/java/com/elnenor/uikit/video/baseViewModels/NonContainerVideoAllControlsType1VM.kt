/*
 * Gives the controls view model ownership of a single ExoVideoPlayer. The full constructor binds
 * the data, builds the player, then applies load, autoplay and volume settings in that order.
 * bindVideo swaps in another player and carries over the old one's position. Lifecycle callbacks
 * release the player on pause and destroy, and restart playback on resume when the data is still
 * marked playing. Showing the controls pauses playback and hiding them resumes it, and each change
 * is reported through the playback tracker.
 */
package com.elnenor.uikit.video.baseViewModels

import app.video.controls.VideoTrackingHost
import com.elnenor.uikit.video.data.BaseVideoData
import android.media.AudioManager
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.video.ExoVideoPlayer
import app.video.PlaceholderPlayable
import app.video.controls.PlaybackInfoListener
import com.elnenor.uikit.video.data.VideoAllControlsType1Data
import com.elnenor.uikit.video.toro.media.PlaybackInfo
import com.elnenor.uikit.video.utils.VideoPreferences
import com.google.android.exoplayer2.ui.PlayerView

open class NonContainerVideoAllControlsType1VM : VideoAllControlsType1VM, LifecycleObserver {

    /**
     * Subclasses can return false to skip the autoplay branch of applyPlayerState, even when the
     * config's autoplay is 1.
     */
    open val isAutoPlay: Boolean = true

    constructor(playbackInfoListener: PlaybackInfoListener<BaseVideoData?>?) : super(playbackInfoListener)

    constructor(
        playerView: PlayerView,
        videoData: VideoAllControlsType1Data,
        playbackInfo: PlaybackInfo,
        playbackInfoListener: PlaybackInfoListener<BaseVideoData?>?
    ) : this(playbackInfoListener) {
        // Order matters here: setItem supplies the videoData whose url and config createPlayer
        // reads, videoHost becomes the builder's playbackContainer, and playbackInfo must be set
        // before applyPlayerState loads it.
        setItem(videoData)
        videoHost = PlaceholderPlayable(playerView)
        this.playbackInfo = playbackInfo
        exoPlayerHelper = createPlayer(playerView)
        applyPlayerState()
        showLoading()
    }

    override fun bindVideo(player: ExoVideoPlayer) {
        pausePlayback()
        // Read before releasePlayer so the new player resumes where the old one was; with no
        // previous player this is null and applyPlayerState falls back to playbackInfo.
        val current = exoPlayerHelper?.currentPlaybackInfo
        releasePlayer()
        exoPlayerHelper = player
        applyPlayerState(info = current)
        startPlayback()
    }

    fun applyPlayerState(info: PlaybackInfo? = null, fullscreen: Boolean = false) {
        val player = exoPlayerHelper ?: return
        player.load(info ?: playbackInfo, true)
        player.attach(this)
        // Autoplay needs both the overridable isAutoPlay flag and a config autoplay of 1; the data
        // is marked playing, which is the flag onResume checks to restart.
        if (isAutoPlay) {
            if (getVideoConfig()?.autoplay == 1) {
                videoData?.isPlaying = true
                markAutoPlayTracked()
                startPlayback()
            }
        }
        // The sound preference sets both volume and audio focus: full volume with a transient
        // focus request, or silence with focus abandoned so a muted player holds no focus.
        if (VideoPreferences.isSoundEnabled()) {
            player.setVolume(1f)
            player.audioFocusListener?.let {
                it.audioManager.requestAudioFocus(it, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            }
        } else {
            player.setVolume(0f)
            player.audioFocusListener?.let {
                it.audioManager.abandonAudioFocus(it)
            }
        }
    }

    override fun resetOverlay() {
        // Rebuilds the player only when none exists, taking the host view as the PlayerView; an
        // existing player is kept and only the overlay is hidden.
        if (exoPlayerHelper == null) {
            exoPlayerHelper = createPlayer(playerView = videoHost?.view as? PlayerView)
            applyPlayerState()
            showLoading()
        }
        setOverlayVisible(false)
    }

    override fun showControls() {
        // Unlike the base class, showing controls here pauses playback and hiding them resumes it,
        // with the data flags updated to match.
        videoData?.apply { isPaused = true; isPlaying = false }
        pausePlayback()
        VideoTrackingHost.PlaybackTracker.trackPlayback(this, false, false)
    }

    override fun hideControls() {
        videoData?.apply { isPaused = false; isPlaying = true }
        startPlayback()
        VideoTrackingHost.PlaybackTracker.trackPlayback(this, true, false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        releasePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Calls releasePlayer on the player object while exoPlayerHelper keeps its reference;
        // onBuffering then stops the progress loop and actionPause receives the current data.
        exoPlayerHelper?.releasePlayer()
        onBuffering()
        actionPause.invoke(videoData)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Restarts only when the data is still marked playing, a flag that autoplay and
        // hideControls set and showControls clears.
        if (videoData?.isPlaying == true) {
            markAutoPlayTracked()
            startPlayback()
        }
    }

    /**
     * Skips the base class's showControls step: schedules the hide first, then reports the
     * player's current playback info to listener when both data and player exist.
     */
    override fun onPlaybackReleased() {
        scheduleHide()
        videoData?.let {
            exoPlayerHelper?.let { player -> listener?.onPlaybackInfoUpdated(it, player.currentPlaybackInfo) }
        }
    }

    override fun toggleSound() {
        super.toggleSound()
        setFullscreen(VideoPreferences.isSoundEnabled())
    }

    open fun createPlayer(playerView: PlayerView?): ExoVideoPlayer = ExoVideoPlayer.Builder().apply {
        playbackContainer = videoHost
        uri = Uri.parse(videoData?.url)
        videoConfig = videoData?.snippetVideoConfig
    }.build()
}
