/*
 * A frame view that inflates the type 3 video controls layout and exposes its binding and
 * PlayerView. It styles them with rounded corners and the color_black_alpha_fifty background. The
 * VideoControlListener calls are forwarded to the optional videoVM, so they do nothing until a
 * MediaSnippetType1VideoVM is assigned.
 */
package com.elnenor.uikit.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.clipToRoundedCorners
import com.elnenor.uikit.utils.setPaddingFromResourcesDefaults
import com.elnenor.uikit.utils.setRoundedBackground
import com.google.android.exoplayer2.ui.PlayerView
import app.binding2.VideoControlsBindingBase

class MediaSnippetType2VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var videoVM: MediaSnippetType1VideoVM? = null,
) : FrameLayout(context, attrs, defStyleAttr), VideoControlListener {
    val binding: VideoControlsBindingBase
    val playerView: PlayerView

    init {
        setPaddingFromResourcesDefaults(
            startId = R.dimen.sushi_spacing_page_side,
            endId = R.dimen.sushi_spacing_page_side
        )

        // Inflated without a parent, then added with MATCH_PARENT params so the controls fill the
        // frame inside its side padding.
        val view = View.inflate(context, R.layout.layout_video_selective_controls_type3, null)
        addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        binding = VideoControlsBindingBase.bind(view)
        // The included base video layout holds the player.
        playerView = binding.baseVideoBinding.playerView

        // The large radius rounds the player, the root container and its background. The huge
        // radius rounds only the action button, and the bottom-left controls use dimen_8.
        val cornerRadius: Float =  resources.getDimension(R.dimen.sushi_corner_radius_large)
        val fullRounding: Float = resources.getDimension(R.dimen.sushi_corner_radius_huge)
        val backgroundColor: Int = resources.getColor(R.color.color_black_alpha_fifty)

        playerView.clipToRoundedCorners(cornerRadius)
        // The controls' root container is the snippet's parent frame.
        binding.rootContainer.clipToRoundedCorners(cornerRadius)
        binding.rootContainer.setRoundedBackground(backgroundColor, cornerRadius)
        binding.leftBottomControlsContainer.setRoundedBackground(backgroundColor, AppResources.getDimensionPixelSize(R.dimen.dimen_8).toFloat())
        // The action button of the type 3 controls is the mute toggle.
        binding.actionButton.setRoundedBackground(backgroundColor, fullRounding)


    }

    override fun pauseVideo() {
        videoVM?.pausePlayback()
    }

    /**
     * Same steps as the view model's restartVideo: pause, then release.
     */
    override fun restartVideo() {
        videoVM?.let {
            it.pausePlayback()
            it.releasePlayer()
        }
    }

    override fun releasePlayer2() {
        videoVM?.resetOverlay()
    }
}
