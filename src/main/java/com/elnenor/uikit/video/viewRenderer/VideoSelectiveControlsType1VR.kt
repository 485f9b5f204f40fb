/*
 * Creates the view holder for video rows that carry VideoSelectiveControlsType1Data. It inflates
 * the layout, sets the row's width from a dimension resource and itemsPerScreen, and binds a
 * VideoSelectiveControlsViewModel to it. Each player event the view model reports goes through a
 * callback to the optional listener. The view model, the DefaultToroPlayerImplementation around
 * the bound PlayerView and the view holder are built in that order, since each one takes the one
 * before it. The player order is set last because it needs the finished holder.
 */
package com.elnenor.uikit.video.viewRenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.VideoAllControlsBindingBase
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.utils.setWidthFromFraction
import com.elnenor.uikit.video.data.BaseVideoData
import com.elnenor.uikit.video.data.VideoSelectiveControlsType1Data
import com.elnenor.uikit.video.utils.DefaultToroPlayerImplementation
import com.elnenor.uikit.video.utils.VideoPreferences
import com.google.android.exoplayer2.ui.PlayerView
import app.video.controls.ControlsAnimator
import app.video.controls.PlaybackInfoListener
import tellatec.BaseDataBindingRenderer

class VideoSelectiveControlsType1VR(
    private var listener: VideoSelectiveControlsListener?,
    private val itemsPerScreen: Int = 1,
    var autoPlay: Boolean = false
) : BaseDataBindingRenderer<VideoSelectiveControlsType1Data, VideoSelectiveControlsViewHolder>(
    VideoSelectiveControlsType1Data::class.java
) {

    override fun createViewHolder(parent: ViewGroup): VideoSelectiveControlsViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_video_selective_controls_type1, parent, false)
        view.setWidthFromFraction(R.dimen.items_per_screen_video_type_1, itemsPerScreen)
        val binding: VideoAllControlsBindingBase = VideoAllControlsBindingBase.bind(view)
        // The view model copies autoPlay when it is constructed, so changing autoPlay later only
        // affects holders created afterwards.
        val viewModel =
            VideoSelectiveControlsViewModel(this, listener)
        // These lookups are assigned to non-null types, so a layout that lacks any of the three
        // ids throws here rather than later inside ControlsAnimator.
        val controlsViewGroup: ConstraintLayout = view.findViewById(R.id.controls_container)
        val rewindIcon: ZIconFontTextView = view.findViewById(R.id.rewindIcon)
        val forwardIcon: ZIconFontTextView = view.findViewById(R.id.forwardIcon)
        viewModel.controlsAnimator = ControlsAnimator(controlsViewGroup, rewindIcon, forwardIcon)
        // The callbacks read the listener when they fire, so a later listener change is picked up
        viewModel.seekRequestedCallback = { baseVideoData, position, duration, playWhen, isBuffering ->
            listener?.onSeekRequested(baseVideoData, position, duration, playWhen, isBuffering)
        }
        viewModel.progressUpdateCallback = { baseVideoData, position, duration, playWhen, isBuffering ->
            listener?.onProgressUpdate(baseVideoData, position, duration, playWhen, isBuffering)
        }
        viewModel.videoClickCallback = { video ->
            listener?.onVideoClicked(video)
        }
        // The boolean passed on is the negated sound preference, read again on each state change.
        viewModel.playerStateCallback = { baseVideoData, position ->
            listener?.onPlayerStateChanged(baseVideoData, !VideoPreferences.isSoundEnabled(), position)
        }
        viewModel.resolutionChangedCallback = { baseVideoData, position, resolution ->
            listener?.onResolutionChanged(baseVideoData, position, resolution)
        }
        binding.setControlsModel(viewModel)
        val playerView: PlayerView = binding.videoControls.playerView
        val implementation = DefaultToroPlayerImplementation(playerView, viewModel)
        val viewHolder = VideoSelectiveControlsViewHolder(
            implementation,
            view,
            binding,
            viewModel
        )
        // The lambda runs on each call, so the order follows the holder's current adapter
        // position, which is RecyclerView.NO_POSITION (-1) while the holder has none.
        implementation.playerOrder = { viewHolder.bindingAdapterPosition }
        return viewHolder
    }

    interface VideoSelectiveControlsListener : PlaybackInfoListener<BaseVideoData?> {

        fun onResolutionChanged(video: BaseVideoData, position: Long, resolution: String)

        fun onVideoClicked(video: BaseVideoData)

        /**
         * Called once the player has processed a seek, with the position and duration read at that
         * moment, or 0 for both when no player helper exists.
         */
        fun onSeekRequested(
            video: BaseVideoData,
            position: Long,
            duration: Long,
            playWhen: Boolean,
            isBuffering: Boolean
        )

        fun onProgressUpdate(
            video: BaseVideoData,
            position: Long,
            duration: Long,
            playWhen: Boolean,
            isBuffering: Boolean
        )

        fun onPlayerStateChanged(video: BaseVideoData, isPlaying: Boolean, position: Long)
    }
}
