/*
 * Binds a video showcase item into a card that holds a video player, and passes clicks and video
 * completion to an optional host listener that is held weakly. setData stores the item and fills
 * the title, subtitles, images, rating, top tag and subtitle row. It also hands the media to the
 * view model and sets up the view model's tracking id, playable check and completion callback.
 * Player calls go to the supplied ToroVideoPlayer by delegation. onReset releases the player
 * through the view model, while onRefresh refreshes the player and then sends the stored media
 * again.
 */
package com.elnenor.uikit.video.viewRenderer.videoshowcase

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding2.VideoAllControlsBindingBase
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTagData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.utils.*
import com.elnenor.uikit.video.utils.ToroVideoPlayer
import playback.Playable
import rvbinding.BaseViewHolder
import data.DataReceiver
import java.lang.ref.WeakReference
import kotlin.math.round

class VideoShowcaseVH(
    @JvmField val view: View,
    videoSnippetBinding: VideoAllControlsBindingBase,
    val videoVM: VideoShowcaseVM,
    val toroPlayerImplementation: ToroVideoPlayer,
    val listener: WeakReference<VideoShowcaseVR.VideoPlaybackInteraction>? = null
) : BaseViewHolder<ZVideoShowcaseSnippetData>(view, videoSnippetBinding, null),
    ToroVideoPlayer by toroPlayerImplementation,
    Playable, DataReceiver<ZVideoShowcaseSnippetData> {

    /**
     * Set by setData and read later by click handling and onRefresh, so before the first bind
     * those paths see null values.
     */
    @JvmField var data: ZVideoShowcaseSnippetData? = null
    fun onItemClicked() {
        // The listener is a weak reference, so if the host has been collected the click is dropped
        // silently.
        listener?.get()?.onVideoShowcaseButtonClicked(data?.clickAction, data)
        // Watch time is reported only when the view model has video data: it is the current time
        // minus startWatchTime, for example 5000 ms after the start gives 5000.
        videoVM.videoData?.let {
            listener?.get()?.trackVideoShowcaseClicked(
                data?.trackingDataList,
                System.currentTimeMillis() - it.startWatchTime
            )
        }
    }

    override fun onReset() {
        videoVM.releasePlayer()
    }

    override fun onRefresh() {
        // The player is refreshed first, and then the media is sent again; if there is no data or
        // no media, the method returns after the refresh.
        toroPlayerImplementation.onRefresh()
        videoVM.setItem(data?.media ?: return)
    }

    /**
     * The holder always asks to take part in playback.
     */
    override fun wantsToPlay(): Boolean = true

    override fun setData(item: ZVideoShowcaseSnippetData?) {
        this.data = item
        view.findViewById<ZTextView>(R.id.title).apply {
            bindTextViewDefaults(this, data?.title)
        }

        view.findViewById<ZTextView>(R.id.subtitle1).apply {
            bindTextViewDefaults(this, data?.subtitle1)
        }

        val imageView = view.findViewById<ZRoundedImageView>(R.id.left_image)
        val layoutParams = imageView.layoutParams
        layoutParams.apply {
            height = view.context.resources.getDimensionPixelSize(R.dimen.video_showcase_left_image_height)
            // The width follows the image's aspect ratio times the fixed height, for example a 100
            // px height with no ratio gives 266 px.
            width = ((data?.leftImage?.aspectRatio ?: 2.66f) * height).toInt()
        }
        bindImageDefaults(imageView, data?.leftImage)

        // Without a logo image the logo view is hidden.
        if (data?.image != null) {
            val logoImageView = view.findViewById<ZRoundedImageView>(R.id.showcase_logo_image)
            bindImageIfPresent(logoImageView, data?.image)
        } else {
            view.findViewById<ZRoundedImageView>(R.id.showcase_logo_image).visibility = View.GONE
        }

        data?.media?.let { videoVM.setItem(it) }

        // The tracking id is the adapter position as text, and the title is empty when the item
        // has no id.
        videoVM.trackingId = bindingAdapterPosition.toString()
        videoVM.trackingTitle = data?.id.orEmpty()
        // The view model checks playability through the delegated player's isPlaying.
        val playableCheck = object : SendTrackingDataVM {
            override fun isPlayable(): Boolean {
                return isPlaying()
            }
        }
        videoVM.checkPlayable = playableCheck::isPlayable
        // Remembers the item already reported so the callback fires once per item
        var reportedTrackingId: String? = null
        // The marker is local to this bind and the callback is replaced on each setData, so a
        // rebound holder can report completion again.
        videoVM.onCompleted = {
            if (reportedTrackingId != videoVM.trackingId) {
                reportedTrackingId = videoVM.trackingId
                listener?.get()?.onVideoCompleted(videoVM.trackingId, videoVM.trackingTitle)
            }
        }
        // A tap anywhere on the card container runs onItemClicked.
        view.findViewById<CardView>(R.id.container)?.setOnClickListener { onItemClicked() }

        // An empty rating list is treated like a missing one, and the rating snippet is hidden.
        val ratingData = data?.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
        if (ratingData != null) {
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.VISIBLE
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.bindData(ratingData, null)

        } else {
            view.findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.GONE
        }

        // The stroke width is the half-point dimension rounded to whole pixels.
        view.findViewById<CardView>(R.id.container)?.apply {
            context?.run {
                setSolidBackgroundWithStrokeDefaults(
                    ContextCompat.getColor(this, R.color.sushi_white),
                    getDimenPixels(R.dimen.res_card_corner_radius),
                    ContextCompat.getColor(this, R.color.sushi_grey_300),
                    round(resources.getDimension(R.dimen.dimen_point_five)).toInt()
                )
            }
        }

        view.findViewById<ZTag>(R.id.topTag)?.apply {
            bindData(
                ZTagData.fromTagData(data?.topTag, R.color.sushi_black)
            )
        }


        // Transparency is inverted into the tag's alpha
        val alpha = data?.topTag?.transparency?.toFloat() ?: 0.5f
        // For example, a transparency of 0.3 gives an alpha of 0.7, and a missing value gives 0.5.
        view.findViewById<ZTag>(R.id.topTag)?.alpha = 1 - alpha

        val sides = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        view.findViewById<ZTag>(R.id.topTag)?.setPadding(sides, 0, sides, 0)

        // The row is cleared on every bind so a recycled holder does not keep the previous item's
        // views.
        view.findViewById<LinearLayout>(R.id.horizontal_subtitles).removeAllViews()
        // The horizontal row is used only if at least one entry has a prefix image; otherwise a
        // single subtitle is built from the subtitle's toString text.
        if (data?.horizontalSubtitles?.firstOrNull { it.prefixImage != null } != null) {
            view.findViewById<LinearLayout>(R.id.horizontal_subtitles).visibility = View.VISIBLE
            view.findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
            addHorizontalSubtitles(itemView.context, data?.horizontalSubtitles)
        } else {
            view.findViewById<LinearLayout>(R.id.horizontal_subtitles).visibility = View.GONE
            view.findViewById<ZTextView>(R.id.subtitle).apply {
                bindTextViewDefaults(this,
                    ZTextData.fromTextData(22, textData = data?.subtitle?.let { TextData(it.toString()) }, colorResId = R.color.sushi_grey_800)
                )
            }
        }
    }

    /**
     * Builds the subtitle row with an optional 10-dimension icon before each text, in list order.
     */
    private fun addHorizontalSubtitles(context: Context, horizontalSubtitles: List<TextData>?) {
        val container = view.findViewById<LinearLayout>(R.id.horizontal_subtitles)

        container.removeAllViews()
        horizontalSubtitles?.forEachIndexed { _, subtitleData ->
            if (subtitleData.prefixImage != null) {
                val preview = ImageView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        context.resources.getDimensionPixelSize(R.dimen.dimen_10),
                        context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                    )
                }

                preview.loadZImage(
                    image = ZImageData.fromImageData(
                        data = subtitleData.prefixImage
                    )
                )
                // The icon is added before its text so it appears to the text's left.
                container.addView(preview)
            }
            val itemTextView = ZTextView(context).apply {
                bindTextViewDefaults(
                    this,
                    ZTextData.fromTextData(22, textData = subtitleData, colorResId = R.color.sushi_grey_800)
                )
            }
            // The cast succeeds only after addView, because adding the view gives it the
            // LinearLayout's default layout params.
            container.addView(itemTextView)
            (itemTextView.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                if (subtitleData.prefixImage != null) {
                    // A start margin is added only after an icon, while every text gets an end
                    // margin that separates it from the next entry.
                    params.marginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                }
                params.marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                itemTextView.layoutParams = params
            }

        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
