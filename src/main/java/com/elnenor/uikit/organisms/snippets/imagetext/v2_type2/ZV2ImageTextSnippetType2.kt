/*
 * Renders V2ImageTextSnippetDataType2 as a vertical LinearLayout. The init block inflates the
 * layout once, and each later setData call binds fields onto the child views it finds by id.
 * setData binds the image, title, subtitle, vertical subtitles, background, toggle button, click
 * behaviour and rating row, then records the data in currentData. A null argument returns at once
 * and leaves the previous binding in place. The toggle binder reads interaction only through a
 * cast to ToggleInteractionListener.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type2

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.snippet.action.ToggleInteractionListener
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.utils.appendSubtitlesDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import imagetextv2type2.SnippetInteraction
import androidx.core.content.ContextCompat
import data.DataReceiver

class ZV2ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: SnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType2> {

    /**
     * This one buffer is reused across binds. setData must clear it first, or subtitles from the
     * last bind would stay ahead of the new ones.
     */
    private val verticalSubtitlesText = SpannableStringBuilder()

    /**
     * setData assigns this only after every child view is bound. It stays null until the first
     * non-null bind, and a null setData does not reset it.
     */
    var currentData: V2ImageTextSnippetDataType2? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v2_image_text_snippet_type_2, this)
        // Attaches a state-driven scale animation to the whole snippet. clipChildren is turned off
        // so that children scaled past the bounds are not cut off.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    /**
     * Any non-null ratingData shows the row and binds it, even an empty list. Only null hides the
     * row with GONE, so it takes no space.
     */
    private fun setUpRatingView(v2ImageTextSnippetDataType: V2ImageTextSnippetDataType2?) {
        v2ImageTextSnippetDataType?.ratingData?.let {
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility =
                View.VISIBLE
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)
                ?.bindData(it, null)
        } ?: run {
            findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility =
                View.GONE
        }
    }

    /**
     * If interaction is null or not a ToggleInteractionListener, the safe cast passes null. The
     * toggle is then bound with no listener.
     */
    private fun setUpToggleActionView(v2ImageTextSnippetDataType2: V2ImageTextSnippetDataType2) {
        val data = v2ImageTextSnippetDataType2.rightToggleButton
        ButtonBinder.applyToggleDefaults(
            findViewById<ZButton>(R.id.rightAction),
            data,
            v2ImageTextSnippetDataType2,
            interaction as? ToggleInteractionListener
        )
    }

    override fun setData(data: V2ImageTextSnippetDataType2?) {
        if (data == null) {
            return
        }
        verticalSubtitlesText.clear()
        findViewById<ZRoundedImageView>(R.id.imageContainer).apply {
            loadImage(data.imageData, 1.0f)
        }
        findViewById<ZTextView>(com.razorpay.R.id.title).apply {
            bindTextViewDefaults(ZTextData.fromTextData(33, data.titleData))
        }
        findViewById<ZTextView>(R.id.subtitle1).apply {
            bindTextViewDefaults(ZTextData.fromTextData(22, data.subtitleData))
        }

        // A null or empty list takes the run branch and hides the subtitles view. A list of one or
        // more entries is appended into the cleared buffer, which is then set as the text.
        data.verticalSubtitles?.takeIf { it.isNotEmpty() }

            ?.let { safeList ->
                findViewById<ZTextView>(R.id.verticalSubtitiles)?.context?.let { context ->
                        findViewById<ZTextView>(R.id.verticalSubtitiles).visibility =
                            View.VISIBLE
                        appendSubtitlesDefaults(
                            verticalSubtitlesText,
                            context,
                            safeList
                        )
                        findViewById<ZTextView>(R.id.verticalSubtitiles).text =
                            verticalSubtitlesText

            }

        } ?: run {
            findViewById<ZTextView>(R.id.verticalSubtitiles)?.visibility =
                View.GONE
        }

        // If bgColor is present but resolveColor returns null, the snippet turns transparent. If
        // bgColor is absent, it uses z_color_background instead.
        data.bgColor?.let {
            setBackgroundColor(
                resolveColor(findViewById<ZRoundedImageView>(R.id.imageContainer).context, it)
                    ?: ContextCompat.getColor(
                        findViewById<ZRoundedImageView>(R.id.imageContainer).context,
                        R.color.color_transparent
                    )
            )
        } ?: run {
            setBackgroundColor(
                ContextCompat.getColor(
                    findViewById<ZRoundedImageView>(R.id.imageContainer).context,
                    R.color.z_color_background
                )
            )
        }

        setUpToggleActionView(data)

        // When there is no click action, only clickability is turned off. The listener from an
        // earlier bind is not removed here.
        if (data.actionitemData != null) {
            setOnClickListener(SnippetClickListener(this))
        } else {
            isClickable = false
        }
        setUpRatingView(data)
        currentData = data
    }

    companion object{
        const val UNSET = 0
    }
}
