/*
 * Binds a V2ImageTextSnippetDataType1 onto a ConstraintLayout inflated from a fixed layout: an
 * image, title, subtitle, vertical subtitles, multi tags, a right toggle button, ratings, a top
 * tag and a bottom-right tag. The init block inflates the layout and applies fixed styling once.
 * setData then rebinds each part on every call and hides optional parts that the new data lacks.
 * Child views come through findCachedView, which memoises id lookups in viewCache.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2_type1

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.snippet.imagetext6.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.academy.slotSelection.view.SlotSelectionHelper
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.organisms.snippets.helper.ButtonBinder
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.snippets.ZMultiTagView
import com.elnenor.uikit.utils.appendSubtitlesDefaults
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import compat.ColorResolver
import data.DataReceiver
import snippet.click.v2.ImageTextType1V2ClickListener
import app.snippet.action.ToggleInteractionListener

class ZV2ImageTextSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType1V2ClickListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType1> {

    /**
     * setData sets this before any binding, so its later tag steps read the same object as the
     * data argument.
     */
    @JvmField var currentData: V2ImageTextSnippetDataType1? = null
    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, android.view.View>()

    /**
     * Only successful lookups are cached. If findViewById yields null, the return inside the
     * inline lambda exits with null before getOrPut stores anything, so that id is tried again on
     * the next call.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_1, this)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val imageContainer = findCachedView(R.id.imageContainer) as ZRoundedImageView
        // Same ratio as the loadImage call in setData.
        imageContainer.aspectRatio = 1.5f
        // With clipChildren off, children can draw beyond this view's bounds instead of being
        // clipped.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        clipChildren = false
        val cornerDimen = context.getDimenPixels(R.dimen.v2_type1_corner_radius).toFloat()

        val imageTagText = findCachedView(R.id.image_tag_text) as ZTextView
        // Fill and stroke share one colour. Of the eight radius values, the first and last pairs
        // are 0 and the middle four are cornerDimen, so only two corners are rounded.
        imageTagText.applyShapeBackgroundDefaults(
            ColorResolver.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(
                0f, 0f, cornerDimen, cornerDimen, cornerDimen, cornerDimen, 0f, 0f
            ),
            ColorResolver.getColor(context, R.color.tag_background_transparency),
            context.getDimenPixels(R.dimen.sushi_spacing_femto)
        )

        val tagLayout = findCachedView(R.id.tag_layout) as LinearLayout
        tagLayout.translationX = -(resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat())
    }

    /**
     * This is initialised after init runs, so init must not touch it. setData clears it before
     * appending; otherwise each bind would add its subtitles after the previous ones.
     */
    private val subtitleBuilder = SpannableStringBuilder()

    /**
     * Null or empty ratingData hides the rating view; otherwise the view is shown and bound. The
     * safe casts skip both steps when the view is absent or of another type.
     */
    private fun setUpRatingView(data: V2ImageTextSnippetDataType1?) {
        val ratingDataList = data?.ratingData.takeIf { !it.isNullOrEmpty() } ?: run {
            (findCachedView(R.id.ratingSnippet) as? RatingSnippetItem)?.visibility = View.GONE
            return
        }
        (findCachedView(R.id.ratingSnippet) as? RatingSnippetItem)?.apply {
            visibility = View.VISIBLE
            bindData(ratingDataList, null)
        }
    }

    /**
     * interaction is passed only if it implements ToggleInteractionListener; otherwise null is
     * passed.
     */
    private fun setUpToggleActionView(data: V2ImageTextSnippetDataType1) {
        val toggleButtonData = data.rightToggleButton
        ButtonBinder.applyToggleDefaults(
            findCachedView(R.id.rightAction) as ZButton,
            toggleButtonData,
            data,
            interaction as? ToggleInteractionListener
        )
    }

    /**
     * Null data returns at once and leaves the previous bind on screen.
     */
    override fun setData(data: V2ImageTextSnippetDataType1?) {
        data ?: return
        subtitleBuilder.clear()
        currentData = data
        (findCachedView(R.id.imageContainer) as ZRoundedImageView).loadImage(data.imageData, 1.5f)
        (findCachedView(R.id.title) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                24,
                data.titleData
            )
        )

        (findCachedView(R.id.subtitle1) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                21,
                data.subtitleData
            )
        )

        // The else branch hides the view when the list is null or empty. It also runs when the
        // view is absent or not a TextView, because the inner let then yields null.
        data.verticalSubtitles.takeIf { !it.isNullOrEmpty() }?.let { subtitles ->
            (findCachedView(R.id.verticalSubtitiles) as? TextView)?.context?.let { context ->
                (findCachedView(R.id.verticalSubtitiles) as ZTextView).visibility = View.VISIBLE
                appendSubtitlesDefaults(subtitleBuilder, context, subtitles, divider = " ")
                (findCachedView(R.id.verticalSubtitiles) as ZTextView).text = subtitleBuilder
            }
        } ?: run {
            val verticalSubtitlesView = findCachedView(R.id.verticalSubtitiles) as? TextView
            verticalSubtitlesView?.visibility = View.GONE
        }

        // The multi tag view is shown only when multiTagData exists and its tagDataList is
        // non-empty; otherwise it is hidden.
        data.multiTagData?.takeIf { !it.tagDataList.isNullOrEmpty() }?.let { multiTagData ->
            (findCachedView(R.id.multitag_view) as ZMultiTagView).setMultiTagData(multiTagData)
            (findCachedView(R.id.multitag_view) as ZMultiTagView).visibility = View.VISIBLE
        } ?: run {
            (findCachedView(R.id.multitag_view) as ZMultiTagView).visibility = View.GONE
        }

        setUpToggleActionView(data)

        // A bgColor that resolveColor cannot resolve falls back to transparent, while a missing
        // bgColor uses z_color_background.
        if (data.bgColor != null) {
            setBackgroundColor(
                (findCachedView(R.id.imageContainer) as ZRoundedImageView).context.resolveColor(data.bgColor)
                    ?: ColorResolver.getColor((findCachedView(R.id.imageContainer) as ZRoundedImageView).context, R.color.color_transparent)
            )
        } else {
            setBackgroundColor(
                ColorResolver.getColor(
                    (findCachedView(R.id.imageContainer) as ZRoundedImageView).context,
                    R.color.z_color_background
                )
            )
        }

        // Setting isClickable to false stops taps but leaves any listener from an earlier bind
        // attached.
        if (data.actionitemData != null) {
            setOnClickListener(SnippetClickListener(this))
        } else {
            isClickable = false
        }

        setUpRatingView(data)

        // A missing topTag hides the whole tag row. The bottom-right tag steps that follow run
        // even when bottomRightTag is null. Its alpha is one minus its transparency, so a
        // transparency of 0.25 gives alpha 0.75, and no transparency gives 1.
        if (currentData?.topTag == null) {
            (findCachedView(R.id.tag_layout) as LinearLayout).visibility = View.GONE
        } else {
            (findCachedView(R.id.tag_layout) as LinearLayout).visibility = View.VISIBLE
            (findCachedView(R.id.image_tag_text) as ZTextView).bindTextViewDefaults(
                ZTextData.fromTextData(
                    23,
                    currentData?.topTag?.tagText,
                    defaultColor = R.color.sushi_white
                )
            )
        }

        (findCachedView(R.id.bottomRightTag) as? ZTag)?.updateTag(
            currentData?.bottomRightTag,
            R.color.sushi_white,
            R.color.sushi_black
        )
        (findCachedView(R.id.bottomRightTag) as? ZTag)?.alpha = 1f - (currentData?.bottomRightTag?.transparency?.toFloat() ?: 0f)
        (findCachedView(R.id.bottomRightTag) as? ZTag)?.setPadding(
            context.getDimenPixels(R.dimen.sushi_spacing_nano),
            context.getDimenPixels(R.dimen.sushi_spacing_pico),
            context.getDimenPixels(R.dimen.sushi_spacing_pico),
            context.getDimenPixels(R.dimen.sushi_spacing_nano)
        )
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

}
