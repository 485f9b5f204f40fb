/*
 * Renders a V2ImageTextSnippetDataType3 into an inflated vertical layout: image, title, subtitle,
 * vertical subtitles, background, toggle button, click handling and rating list. Each bind goes
 * through setData, which fills every child view and stores the data last. The click listener and
 * toggle binder report user actions back through interaction, and the reused subtitle builder is
 * state that setData clears before refilling.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type3

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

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

import app.snippet.action.ToggleInteractionListener
import data.DataReceiver
import imagetextv2type3.V2ImageTextType3Interaction

class ZV2ImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V2ImageTextType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType3> {

    /**
     * Assigned only at the end of setData and read by the click listener at click time, so a click
     * acts on the most recent bind.
     */
    @JvmField var snippetData: V2ImageTextSnippetDataType3? = null
    private val verticalSubtitlesText: SpannableStringBuilder = SpannableStringBuilder()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_v2_image_text_snippet_type_3, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
    }

    private inner class SnippetClickListener: View.OnClickListener {
        override fun onClick(view: View?) {
            // If interaction is null nothing happens; a null action is still passed to
            // performAction.
            interaction?.performAction(snippetData?.actionitemData?.actionData)

        }
    }

    private fun setUpRatingView(type: V2ImageTextSnippetDataType3?) {
      // A null list hides the rating view, while an empty list still shows it and is bound as it
      // is.
      type?.ratingData?.let { ratingData ->
          findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.VISIBLE
          findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.bindData( ratingData,null)
      } ?: run {
          findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.GONE
      }

    }

    private fun setUpToggleActionView(type: V2ImageTextSnippetDataType3) {
        // The block runs even when rightToggleButton is null, so ButtonBinder then receives null
        // data. interaction is passed only if it implements ToggleInteractionListener; otherwise
        // null is passed.
        type.rightToggleButton.let {
            ButtonBinder.applyToggleDefaults(
                button = findViewById<ZButton>(R.id.rightAction),
                data = it,
                parentData = type,
                interaction = interaction as? ToggleInteractionListener
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType3?) {
        // Null data returns at once and leaves the previous bind on screen.
        data ?: return
        // The builder is reused across binds, so without clearing it each rebind would append to
        // the previous subtitles.
        verticalSubtitlesText.clear()
        findViewById<ZRoundedImageView>(R.id.imageContainer)?.loadImage(data.imageData, 1.0f)
        findViewById<ZTextView>(R.id.title)?.bindTextViewDefaults(ZTextData.fromTextData(33, data.titleData))
        findViewById<ZTextView>(R.id.subtitle)?.bindTextViewDefaults(ZTextData.fromTextData(22, data.subtitleData))
        // A null or empty list hides the subtitle view.
        data.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { verticalSubtitles ->
            findViewById<ZTextView>(R.id.verticalSubtitiles)?.context?.let { context ->
                findViewById<ZTextView>(R.id.verticalSubtitiles).visibility = View.VISIBLE
                verticalSubtitlesText.appendSubtitlesDefaults(context, verticalSubtitles)
                findViewById<ZTextView>(R.id.verticalSubtitiles).text = verticalSubtitlesText
            }
        } ?: run {
            findViewById<ZTextView>(R.id.verticalSubtitiles)?.visibility = View.GONE
        }

        // If resolveColor cannot turn bgColor into a color, the background falls back to
        // transparent; a missing bgColor uses z_color_background instead.
        data.bgColor?.let { bgData ->
            val color = findViewById<ZRoundedImageView>(R.id.imageContainer).context.resolveColor(bgData)
                ?: ContextCompat.getColor(
                    findViewById<ZRoundedImageView>(R.id.imageContainer).context,
                    R.color.color_transparent
                )
            setBackgroundColor(color)
        } ?: setBackgroundColor(
            ContextCompat.getColor(
                findViewById<ZRoundedImageView>(R.id.imageContainer).context,
                R.color.z_color_background
            )
        )

        setUpToggleActionView(data)
        // When an action exists a new listener is set, which also makes the view clickable;
        // otherwise only isClickable is cleared.
        data.actionitemData?.let { setOnClickListener(SnippetClickListener()) } ?: run { isClickable = false }
        setUpRatingView(data)
        snippetData = data

    }

    companion object{
      const val DEFAULT_VALUE = 0
    }


}
