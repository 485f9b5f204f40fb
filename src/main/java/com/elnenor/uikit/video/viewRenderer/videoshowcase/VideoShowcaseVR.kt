/*
 * Creates video showcase view holders and drives their playback from lifecycle payloads.
 * createViewHolder inflates the card, binds the included video controls, builds the view model and
 * the default player around the player view, and then builds the holder. It gives the player an
 * order lambda that reads the holder's adapter position. bindPayloads starts or pauses playback
 * when a payload is a lifecycle state.
 */
package com.elnenor.uikit.video.viewRenderer.videoshowcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.binding2.VideoAllControlsBindingBase
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.action.ActionItemData
import com.elnenor.uikit.uitracking.TrackingData
import com.elnenor.uikit.video.utils.DefaultToroPlayerImplementation
import tracking.PageEvent
import tellatec.BaseDataBindingRenderer
import rvbinding.BaseViewHolder
import java.lang.ref.WeakReference

class VideoShowcaseVR(
    var interaction: VideoPlaybackInteraction? = null
) : BaseDataBindingRenderer<ZVideoShowcaseSnippetData, VideoShowcaseVH>(
    ZVideoShowcaseSnippetData::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): VideoShowcaseVH {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_video_showcase,
            parent, false
        )
        val view1 = view.findViewById<View>(R.id.layoutVideoIncludeId)
        val binding: VideoAllControlsBindingBase = VideoAllControlsBindingBase.bind(view1)
        // The view model only gets a listener when the host handles video completion
        val completionListener = if (interaction is VideoCompletionCallback) {
            WeakReference<VideoCompletionCallback>(interaction as VideoPlaybackInteraction)
        } else {
            null
        }
        val videoVM = VideoShowcaseVM(view1.findViewById(R.id.controls_container), view1.findViewById(R.id.rewindIcon), view1.findViewById(R.id.forwardIcon), completionCallback = completionListener)
        val player = DefaultToroPlayerImplementation(binding.videoControls.playerView, videoVM)
        // The holder always gets a weak reference, and that reference simply returns null when
        // there is no interaction.
        val holder = VideoShowcaseVH(view, binding, videoVM, player, listener = WeakReference(interaction))
        // This is set after the holder exists because the lambda reads the holder's position each
        // time it is called.
        player.playerOrder = { holder.bindingAdapterPosition }
        binding.setControlsModel(videoVM)
        return holder
    }

    override fun getFooterView(view: View): View? {
        return view.rootView
    }

    /**
     * The item itself serves as the payload decoration, which relies on the snippet data being a
     * PageEvent.
     */
    override fun getPayloadDecoration(data: ZVideoShowcaseSnippetData?): PageEvent? = data

    override fun bindPayloads(
        item: ZVideoShowcaseSnippetData,
        holder: VideoShowcaseVH?,
        payloads: List<Any>
    ) {
        super.bindPayloads(item, holder, payloads)
        payloads.forEach {
            if (it is Lifecycle.State && holder is VideoShowcaseVH) {
                // RESUMED starts playback, STARTED without RESUMED pauses it, and lower states
                // such as CREATED do nothing.
                if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                    holder.videoVM.startPlayback()
                } else if (it.isAtLeast(Lifecycle.State.STARTED)) {
                    holder.videoVM.pausePlayback()
                }
            }
        }
    }

    /**
     * The host handles button clicks, time-spent tracking and, through the parent interface,
     * completion.
     */
    interface VideoPlaybackInteraction : VideoCompletionCallback {
        fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, elementData: ZVideoShowcaseSnippetData?)
        fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, timeSpent: Long)
    }

    interface VideoCompletionCallback {
        fun onVideoCompleted(trackingId: String?, trackingTitle: String?)
    }
}
