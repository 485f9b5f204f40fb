/*
 * Binds a V2ImageTextSnippetDataType23 into an inflated ConstraintLayout and reports stepper
 * events to an optional interaction. setData stores the model in the public data field first and
 * then fills the image, the texts, the rating, the stepper and the bottom separator from it. The
 * stepper listener reads that field when an event fires, so each callback reports the model from
 * the latest setData, or null before any. Views are looked up through a per-instance id cache.
 * Construction runs setupStepper once, and each setData either runs it again or removes the
 * listener.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type23

import android.animation.AnimatorInflater
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZSeparator
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.atom.ZTruncatedTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.ZStepper
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.snippets.SnippetConfigSeparatorType
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setMarginsFromResources
import com.elnenor.uikit.utils.setSaturation

import snippetinteraction.V2EvleTo3Interaction
import compat.ColorResolver
import app.snippet.imagetext6.SnippetClickListener
import data.DataReceiver
import shared.SharedResources

class ZV2ImageTextSnippetType23 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2EvleTo3Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType23> {
    /**
     * Holds only views that were found; it is never cleared, so each id keeps returning the view
     * first found for it.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Read by the stepper callbacks at event time, so replacing it changes what later events
     * report.
     */
    @JvmField var data: V2ImageTextSnippetDataType23? = null

    /**
     * inflate attaches the layout into this view, so setupStepper can only run after it, once the
     * stepper exists.
     */
    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_23, this)
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setupStepper()
    }

    /**
     * Shows the separator first and then styles it for the given type; any other type hides it
     * again. The as? casts skip styling when no ZSeparator has that id.
     */
    private fun setupBottomSeparator(snippetConfigSeparatorType: SnippetConfigSeparatorType) {
        (findCachedView(R.id.bottom_separator) as? ZSeparator)?.visibility = View.VISIBLE
        when (snippetConfigSeparatorType) {
            SnippetConfigSeparatorType.LINE ->
                (findCachedView(R.id.bottom_separator) as? ZSeparator)?.apply {
                    setSeparatorColor(ColorResolver.getColor(context, R.color.sushi_grey_300))
                }
            // Differs from LINE only in the setMarginsFromResources call with all-null arguments.
            SnippetConfigSeparatorType.LINE_END_TO_END ->
                (findCachedView(R.id.bottom_separator) as? ZSeparator)?.apply {
                    setMarginsFromResources(null, null, null, null)
                    setSeparatorColor(ColorResolver.getColor(context, R.color.sushi_grey_300))
                }
            // Sets start and end margins to minus sushi_spacing_base. For example, a 16px
            // dimension gives margins of -16, 0, -16, 0. If context or resources are null, the
            // margins fall back to 0.
            SnippetConfigSeparatorType.THICK ->
                (findCachedView(R.id.bottom_separator) as? ZSeparator)?.apply {
                    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base)
                            ?: 0f).toInt(),
                        0,
                        -(context?.resources?.getDimension(R.dimen.sushi_spacing_base) ?: 0f).toInt(),
                        0
                    )
                    setSeparatorColor(ColorResolver.getColor(context, R.color.sushi_grey_200))
                }
            else -> (findCachedView(R.id.bottom_separator) as? ZSeparator)?.visibility = View.GONE
        }
    }

    /**
     * Each call increments the stepper once and replaces its listener. It runs at construction and
     * again on every setData for an active item.
     */
    fun setupStepper() {
        (findCachedView(R.id.stepper) as ZStepper).increment()
        (findCachedView(R.id.stepper) as ZStepper).setStepperInterface(object : ZStepper.StepperListener {
            override fun onRemove() {
                // data may still be null here if no setData has run yet.
                interaction?.onV2ImageTextSnippetType23Decremented(data)
            }

            override fun onMaxCountReached() {
                interaction?.onV2ImageTextSnippetType23IncrementFailed(data)
            }

            override fun onAdd() {
                interaction?.onV2ImageTextSnippetType23Clicked(data)

                // Tracks the screen only when both a cached model and its analytics are present.
                SharedResources.cachedModel?.getAnalytics()?.let { it.trackScreen(data, "") }
            }
        })
    }

    /**
     * On a cache miss it calls findViewById and caches the result only when it is non-null, so a
     * missing id is searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
        return view
    }

    /**
     * The field is assigned even for null. A null model then returns here and leaves every view as
     * the previous bind left it.
     */
    override fun setData(type: V2ImageTextSnippetDataType23?) {
        data = type
        data?:return
        // With no image URL the image is hidden and the container padding and stepper offset are
        // cleared. With a URL, the container gets bottom padding of sushi_spacing_extra and the
        // stepper is shifted down by the same pixel count.
        if (TextUtils.isEmpty(data?.imageData?.url)) {
            (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView).visibility = View.GONE
            (findCachedView(R.id.imageContainer) as FrameLayout).setPadding(0, 0, 0, 0)
            (findCachedView(R.id.stepper) as ZStepper).translationY = 0f
        } else {
            (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView).bindImageDefaults(data?.imageData)
            (findCachedView(R.id.imageContainer) as FrameLayout).setPadding(
                0,
                0,
                0,
                getDimenPixels(context, R.dimen.sushi_spacing_extra)
            )
            (findCachedView(R.id.stepper) as ZStepper).translationY =
                getDimenPixels(context, R.dimen.sushi_spacing_extra)
                    .toFloat()
        }
        (findCachedView(R.id.leftImage) as ZRoundedImageView).bindImageDefaults(data?.leftImage)
        (findCachedView(com.razorpay.R.id.title) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                34,
                data?.titleData,
                color = R.color.sushi_black
            )
        )
        (findCachedView(R.id.subtitle2) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                13,
                data?.subtitle2Data,
                color = R.color.sushi_black
            )
        )
        // Subtitle is hidden when it has no visible text; with a subtitle2 present it is shown struck through
        data?.subtitleData?.text?.takeIf { it.isNotBlank() }?.let { text ->
            if (TextUtils.isEmpty(data?.subtitle2Data?.text)) {
                (findCachedView(R.id.subtitl1) as ZTextView).bindTextViewDefaults(
                    ZTextData.fromTextData(
                        13,
                        data?.subtitleData,
                        color = R.color.sushi_black
                    )
                )
            } else {
                // The span covers the whole string, because text is this same non-blank value.
                // Colour grey_500 and type 13 are set by hand here because bindTextViewDefaults is
                // not used in this branch.
                val sp = SpannableString(data?.subtitleData?.text)
                sp.setSpan(
                    StrikethroughSpan(),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (findCachedView(R.id.subtitl1) as ZTextView).setTextColor(ColorResolver.getColor(
                    (findCachedView(R.id.subtitl1) as ZTextView).context,
                    R.color.sushi_grey_500
                ))
                (findCachedView(R.id.subtitl1) as ZTextView).setTextViewType(13)
                (findCachedView(R.id.subtitl1) as ZTextView).text = sp
                (findCachedView(R.id.subtitl1) as ZTextView).visibility = View.VISIBLE
            }
        } ?: run {
            (findCachedView(R.id.subtitl1) as ZTextView).visibility = View.GONE
        }

        (findCachedView(R.id.subtitle3) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                21,
                data?.subtitle3Data,
                color = R.color.sushi_blue_400
            )
        )
        // Only an explicit true takes the truncated path. It turns off showFullTextOnClick, routes
        // tail clicks to a SnippetClickListener for this view, and turns null text into an empty
        // string.
        if (true == data?.shouldExpandDescription) {
            (findCachedView(R.id.subtitle4) as ZTruncatedTextView).showFullTextOnClick = false
            (findCachedView(R.id.subtitle4) as ZTruncatedTextView).tailClickListener =
                SnippetClickListener(this)
            (findCachedView(R.id.subtitle4) as ZTruncatedTextView).setTruncatedText(
                data?.subtitle4Data?.text ?: ""
            )
        } else {
            (findCachedView(R.id.subtitle4) as ZTruncatedTextView).bindTextViewDefaults(
                ZTextData.fromTextData(
                    12,
                    data?.subtitle4Data,
                    color = R.color.sushi_grey_600
                )
            )
        }
        (findCachedView(R.id.subtitle4) as ZTruncatedTextView).visibility =
            if (!TextUtils.isEmpty(data?.subtitle4Data?.text)) {
                // Visibility is decided after either branch from the text alone, overriding
                // whatever the binding set.
                View.VISIBLE
            } else {
                // Empty or null subtitle4 text hides the view even when shouldExpandDescription is
                // true.
                View.GONE
            }

        // A non-null ratingData shows and fills the rating view; null hides it.
        data?.ratingData?.let {
            (findCachedView(R.id.rating) as RatingSnippetItem).visibility = View.VISIBLE
            (findCachedView(R.id.rating) as RatingSnippetItem).setRatingSnippetItem(it)
        } ?: run {
            (findCachedView(R.id.rating) as RatingSnippetItem).visibility = View.GONE
        }

        (findCachedView(R.id.subtitle5) as ZTextView).bindTextViewDefaults(
            ZTextData.fromTextData(
                21,
                data?.subtitle5Data,
                color = R.color.sushi_grey_500
            )
        )

        // Inactive items get a greyscale image, one stepper decrement and no listener on the
        // stepper.
        if (data?.isInActive == true) {
            (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView).setSaturation(0f)
            (findCachedView(R.id.stepper) as ZStepper).decrement()
            (findCachedView(R.id.stepper) as ZStepper).setStepperInterface(null)
        } else {
            (findCachedView(com.razorpay.R.id.image) as ZRoundedImageView).setSaturation(1f)
            // Re-attaches the listener that an earlier inactive bind removed, and increments the
            // stepper once more.
            setupStepper()
        }
        (findCachedView(
            R.id.stepper
        ) as ZStepper).findViewById<View>(R.id.button_add)?.setBackgroundResource(0)

        // A missing bottomSeparator or a missing separator type hides the separator instead of
        // styling it.
        data?.bottomSeparator?.snippetConfigSeparatorType?.let { setupBottomSeparator(it) } ?: run {
            (findCachedView(R.id.bottom_separator) as? ZSeparator)?.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
