/*
 * View holder for the selective controls row that acts as the ToroVideoPlayer by delegating to the
 * DefaultToroPlayerImplementation. It receives row data through setData, which binds it. Most
 * player calls go straight to the implementation, while release and refresh go to its view model
 * instead.
 */
package com.elnenor.uikit.video.viewRenderer

import android.view.View
import app.binding2.VideoAllControlsBindingBase
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1DefaultVM
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1VM
import com.elnenor.uikit.video.data.BaseVideoData
import com.elnenor.uikit.video.data.VideoSelectiveControlsType1Data
import com.elnenor.uikit.video.toro.media.PlaybackInfo
import com.elnenor.uikit.video.toro.widget.Container
import com.elnenor.uikit.video.utils.DefaultToroPlayerImplementation
import com.elnenor.uikit.video.utils.ToroVideoPlayer
import rvbinding.BaseViewHolder
import data.DataReceiver

class VideoSelectiveControlsViewHolder(
    private val implementation: DefaultToroPlayerImplementation,
    view: View,
    binding: VideoAllControlsBindingBase,
    viewModel: VideoAllControlsType1DefaultVM
) : BaseViewHolder<VideoSelectiveControlsType1Data>(view, binding, viewModel),
    ToroVideoPlayer by implementation, DataReceiver<VideoSelectiveControlsType1Data> {

    override fun setData(data: VideoSelectiveControlsType1Data?) = bind(data)

    override fun getVideoData(): BaseVideoData? = implementation.viewModel.videoData

    override fun onAttachContainer(container: Container) = implementation.onAttachContainer(container)

    /**
     * Comes from the lambda the renderer installs, so it is the holder's current adapter position.
     */
    override fun getPlayerOrder(): Int = implementation.getPlayerOrder()

    override fun initialize(container: Container, playbackInfo: PlaybackInfo) =
        implementation.initialize(container, playbackInfo)

    override fun getPlayerView(): View? = implementation.playerView

    override fun play() = implementation.play()

    /**
     * Only the view model's player is released; the implementation's own release is not called
     * here.
     */
    override fun release() {
        implementation.viewModel.releasePlayer()
    }

    override fun isPlaying(): Boolean = implementation.isPlaying()

    override fun getPlaybackInfo(): PlaybackInfo = implementation.getPlaybackInfo()

    override fun onReset() = implementation.onReset()

    /**
     * Refreshing only resets the overlay and leaves the playback state as it is.
     */
    override fun onRefresh() {
        implementation.viewModel.resetOverlay()
    }
}
