/*
 * Adapts a PlayerView and its BaseVideoVM to the ToroVideoPlayer contract, so the playback manager
 * drives the view model through prepare, play, pause and release. prepare stores this host, the
 * container, the playback info and a progress runnable on the view model. It builds a new
 * ExoVideoPlayer only when none exists or the video id has changed, then prepares that player with
 * the autoplay setting. Later calls read state back from the view model's exoPlayerHelper.
 */
package com.elnenor.uikit.video.utils

import android.net.Uri
import android.view.View
import com.elnenor.uikit.video.baseViewModels.BaseVideoVM
import com.elnenor.uikit.video.baseViewModels.VideoActionRunnable
import com.elnenor.uikit.video.data.BaseVideoData
import com.elnenor.uikit.video.toro.media.PlaybackInfo
import com.elnenor.uikit.video.toro.widget.Container
import com.google.android.exoplayer2.ui.PlayerView
import app.video.ExoVideoPlayer
import app.video.controls.VideoTrackingHost
import videoplayer.ViewUtils

open class DefaultToroPlayerImplementation(
    val playerView: PlayerView,
    val viewModel: BaseVideoVM
) :
    ToroVideoPlayer {

    /**
     * Read on every currentOrder call, so the lambda can report a value that changes over time.
     */
    var playerOrder: () -> Int = { 0 }

    override fun prepare(container: Container, initParams: PlaybackInfo) {
        // The whole prepare step is skipped when the view model has no video data.
        viewModel.videoData?.let {
            viewModel.videoHost = this
            viewModel.container = container
            viewModel.playbackInfo = initParams
            viewModel.progressRunnable = VideoActionRunnable(viewModel, 0)
            val autoPlayEnabled = viewModel.isAutoPlayEnabled()
            // title holds the id of the video the helper was built for, so an item rebound from id
            // "a" to "b" gets a new player, while the same id reuses the existing one.
            val shouldInitHelper = viewModel.exoPlayerHelper == null ||
                viewModel.title != viewModel.videoData?.id
            if (shouldInitHelper) {
                val builder = ExoVideoPlayer.Builder()
                builder.playbackContainer = this
                builder.uri = Uri.parse(viewModel.videoData?.url)
                builder.videoConfig = viewModel.videoData?.snippetVideoConfig
                viewModel.exoPlayerHelper = builder.build()
                viewModel.getStatusFlow()
                viewModel.showLoading()
            }
            // Updated after the check so the next prepare compares against this video's id.
            viewModel.title = viewModel.videoData?.id
            viewModel.exoPlayerHelper?.apply {
                this.container = container
                prepare(initParams, autoPlayEnabled)
            }
            viewModel.setFullscreen(VideoPreferences.isSoundEnabled())
        }
    }

    /**
     * Falls back to a fresh PlaybackInfo when no player helper exists yet.
     */
    override fun getPlaybackInfo(): PlaybackInfo = viewModel.exoPlayerHelper?.getPlaybackInfo() ?: PlaybackInfo()

    override fun currentOrder(): Int = playerOrder.invoke()

    override fun getVideoData(): BaseVideoData? {
        return viewModel.videoData
    }

    override fun isPlaying(): Boolean {
        return viewModel.exoPlayerHelper?.isPlaying ?: false
    }

    override fun pause() {
        // Playback tracking is reported first, and then playback is paused through the view model.
        VideoTrackingHost.PlaybackTracker.trackPlayback(viewModel, false, true)
        viewModel.pausePlayback()
    }

    override fun onRefresh() {
        viewModel.resetOverlay()
    }

    override fun release() {
        viewModel.releasePlayer()
    }

    override fun play() {
        viewModel.markAutoPlayTracked()
        viewModel.startPlayback()
    }

    override fun getAsView(): View {
        return playerView
    }

    override fun onAttachContainer(container: Container) {
        // no-op
    }

    override fun onReset() {
        // no-op
    }

    override fun isPlayerVisible(): Boolean {
        // Counts as visible when at least 65% of the player view shows within its parent, a lower
        // bar than the 0.85 that NestedContainer uses.
        return ViewUtils.visibleFraction(getAsView(), playerView.parent) >= 0.65f
    }
}
