/*
 * A list item view that binds an ImageTextSnippetDataType38 into an inflated layout holding an
 * image, a left icon, a title, several subtitles, a truncatable description, two ratings, a corner
 * tag, text tags and a ZStepper. Every child view is reached through findCachedView, which keeps
 * each lookup in viewCache after it first succeeds. setData rebinds every section, hiding each one
 * before it is shown again, so a recycled view keeps nothing from its previous item. Stepper and
 * description events go to the optional Interaction, along with whatever is in the data field when
 * the event fires.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type38

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnenor.commons.imageLoader.FImageLoader
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.atom.ZTruncatedTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.RatingData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.molecules.ZStepper
import com.elnenor.uikit.organisms.snippets.helper.TagsLayoutHelper
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.snippets.ZMenuRating
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextColor
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setAlphaExcept
import com.google.android.flexbox.FlexboxLayout
import data.DataReceiver
import shared.SharedResources

class ZImageTextSnippetType38 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataReceiver<ImageTextSnippetDataType38> {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Each callback gets the data field as it is when the event happens, so it can be null if no
     * item has been bound.
     */
    interface Interaction {
        fun onType38ItemDecremented(item: ImageTextSnippetDataType38?)
        fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?)
        fun onType38ItemClicked(item: ImageTextSnippetDataType38?)
        fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?)
    }

    /**
     * setData assigns this even when the new value is null, so later stepper events then report
     * null.
     */
    @JvmField var data: ImageTextSnippetDataType38? = null

    /**
     * Maps a view id to the view found for it; only lookups that succeed are stored.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * setupStepper must run after inflate, because it reads dish_stepper with !! and would throw
     * if the layout were not in place yet.
     */
    init {
        inflate(context, R.layout.layout_image_text_snippet_type_38, this)
        stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setupStepper()
    }

    /**
     * The listener reads the data field when each event fires, not when it is installed, so one
     * listener keeps serving later items. Each call also steps the stepper up once before
     * replacing its listener.
     */
    private fun setupStepper() {
        val stepper = findCachedView<ZStepper>(R.id.dish_stepper)!!
        stepper.increment()
        stepper.setStepperInterface(object : ZStepper.StepperListener {
            override fun onAdd() {
                interaction?.onType38ItemClicked(data)
                // The purchase is only tracked when SharedResources.cachedModel and its analytics
                // are both non-null.
                SharedResources.cachedModel?.getAnalytics()?.trackPurchase(data)
            }

            override fun onRemove() {
                interaction?.onType38ItemDecremented(data)
            }

            override fun onMaxCountReached() {
                interaction?.onType38ItemIncrementFailed(data)
            }
        })
    }

    /**
     * A null item is stored and the method then returns at once, so the views keep whatever they
     * showed before.
     */
    override fun setData(data: ImageTextSnippetDataType38?) {
        this.data = data
        val data = data ?: return

        // The icon's right margin depends on whether the main image is present. The params are
        // assigned back a few lines below so the new margin takes effect.
        val recommendedIconParams =  findCachedView<ZRoundedImageView>(
            R.id.veg_non_veg_icon
        )!!.layoutParams as FrameLayout.LayoutParams
        if (this.data?.imageData != null) {
            findCachedView<ZRoundedImageView>(R.id.image_view)!!.loadImage(
                this.data?.imageData
            )
            findCachedView<ZRoundedImageView>(R.id.image_view)!!.visibility = View.VISIBLE
            recommendedIconParams.rightMargin = getDimenPixels(
               context,
                R.dimen.sushi_spacing_between
            )
        } else {
            findCachedView<ZRoundedImageView>(R.id.image_view)!!.visibility = View.GONE
            recommendedIconParams.rightMargin = 0
        }

        findCachedView<ZRoundedImageView>( R.id.veg_non_veg_icon)!!.layoutParams = recommendedIconParams
        findCachedView<ZTextView>(R.id.dish_title)!!.bindTextViewDefaults(
            ZTextData.fromTextData(24, data.titleData)
        )

        findCachedView<ZTextView>(R.id.subtitle2)!!.bindTextColor(data.subtitle2Data)

        // Hidden first, and made visible again only for a non-blank subtitle text, so a previous
        // item's subtitle cannot stay on screen.
        findCachedView<ZTextView>(R.id.subtitle1)!!.visibility = GONE
        data.subtitleData?.let {
            if (!it.text.isNullOrBlank()) {
                // Without subtitle2 the subtitle is shown plainly, otherwise it is struck through
                if (TextUtils.isEmpty(data.subtitle2Data?.text)) {
                    findCachedView<ZTextView>(R.id.subtitle1)!!.bindTextColor(
                        TextData(
                            data.subtitleData?.text,
                            ColorData("black", "100"),
                            TextSizeData(
                                "medium",
                                "200"
                            )
                        )
                    )
                } else {
                    val spannableString =
                        SpannableString(data.subtitleData?.text)
                    // The span covers the whole text, for example 0 to 3 for "250".
                    // EXCLUSIVE_EXCLUSIVE means text later inserted at either end is not struck
                    // through.
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        it.text!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    findCachedView<ZTextView>(R.id.subtitle1)!!.setTextColor(
                        ContextCompat.getColor(findCachedView<ZTextView>(R.id.subtitle1)!!.context,
                            R.color.sushi_grey_500)
                    )
                    findCachedView<ZTextView>(R.id.subtitle1)!!.setTextViewType(
                        21
                    )
                    findCachedView<ZTextView>(R.id.subtitle1)!!.text = spannableString
                }

                findCachedView<ZTextView>(R.id.subtitle1)!!.visibility = VISIBLE
            }
        }

        findCachedView<ZTextView>(R.id.subtitle3)!!.bindTextColor(data.subtitle3Data)

        // When expansion is requested, clicking the tail no longer expands the text in place; the
        // click is reported through onMenuItemDescriptionExpanded. A null description becomes an
        // empty string here.
        if (data?.shouldExpandDescription == true) {
            findCachedView<ZTruncatedTextView>(R.id.dish_desc)!!.showFullTextOnClick = false
            findCachedView<ZTruncatedTextView>(R.id.dish_desc)?.tailClickListener = View.OnClickListener {
                interaction?.onMenuItemDescriptionExpanded(
                    this.data
                )
            }
            findCachedView<ZTruncatedTextView>(R.id.dish_desc)?.let {
                it.setTruncatedText(
                    this.data?.subtitle4Data?.text
                        ?: ""
                )
            }
        } else {
            findCachedView<ZTruncatedTextView>(R.id.dish_desc)?.bindTextColor(
                this.data?.subtitle4Data
            )
        }

        // Visibility is decided after both branches. TextUtils.isEmpty is true for both null and
        // "", so text made only of spaces still shows.
        findCachedView<ZTruncatedTextView>(R.id.dish_desc)!!.visibility = if (!TextUtils.isEmpty(
                this.data?.subtitle4Data?.text
            )
        ) VISIBLE else GONE

        // Hidden by default. It is shown only when ratingData.ratingData is a RatingData with a
        // non-null value; any other type fails the as? cast and is skipped.
        findCachedView<ZMenuRating>(R.id.dish_rating_average)!!.visibility = GONE

        (data?.ratingData?.ratingData as? RatingData)?.takeIf { it.value != null }?.let {
            findCachedView<ZMenuRating>(R.id.dish_rating_average)!!.setRatingData(
                it
            )
            findCachedView<ZMenuRating>(R.id.dish_rating_average)!!.visibility = VISIBLE
        }

        // The check is made on the inner RatingData, but the whole previousRatingdata wrapper is
        // what gets passed to the rating item.
        findCachedView<LinearLayout>(R.id.prevRatingLayout)!!.visibility = GONE

        (data.previousRatingdata?.ratingData as? RatingData)
            ?.takeIf { it.value != null }
            ?.let {
                findCachedView<RatingSnippetItem>(R.id.previous_rating_tag)!!.setRatingSnippetItem(
                    data.previousRatingdata!!
                )
                findCachedView<LinearLayout>(R.id.prevRatingLayout)!!.visibility = VISIBLE
            }

        findCachedView<ZTextView>(R.id.dish_customisation)!!.bindTextColor(
            this.data?.subtitle5Data
        )

        if (this.data?.leftImage != null)
        {
            // When the url is null, an empty string is passed to the loader instead.
            FImageLoader.loadUri(findCachedView<ZRoundedImageView>(R.id.veg_non_veg_icon)!!, null, this.data?.leftImage?.url ?: "")

            findCachedView<ZRoundedImageView>( R.id.veg_non_veg_icon)!!.visibility = VISIBLE
        }
        else
            findCachedView<ZRoundedImageView>( R.id.veg_non_veg_icon)!!.visibility = GONE

        // The tag is shown only for non-empty tag text. The let block ends in setPadding, which
        // returns Unit rather than null, so the run branch runs only when there is no usable tag.
        data?.topLeftTagData
            ?.takeIf { !it.tagText?.text.isNullOrEmpty() }
            ?.let {
                // Moves the tag left by the mini spacing and pads the image container by the macro
                // spacing. The run branch below resets both to zero.
                val translation = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                findCachedView<LinearLayout>(R.id.image_tag)!!.translationX = -translation.toFloat()
                findCachedView<LinearLayout>(R.id.image_tag)?.visibility = VISIBLE
                findCachedView<ZTextView>(R.id.image_tag_text)?.text = it.tagText?.text ?: ""
                val cornerRadius = getDimenPixels(
                    context,
                    R.dimen.sushi_spacing_micro
                ).toFloat()
                // When resolveColor returns null the colour falls back to sushi_black. Of the
                // eight radius values, the middle four get the micro spacing and the first and
                // last two stay at zero.
                findCachedView<ZTextView>(R.id.image_tag_text)!!.applyShapeBackgroundDefaults(
                    (resolveColor(
                        context, it.tagColorData
                    ) ?: context.resources.getColor(R.color.sushi_black)),
                    floatArrayOf(
                        0f,
                        0f,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        cornerRadius,
                        0f,
                        0f
                    ),
                    0,
                    0
                )
                findCachedView<FrameLayout>(R.id.imageContainer)!!.setPadding(
                    getDimenPixels(
                        context,
                        R.dimen.sushi_spacing_macro
                    ), 0, 0, 0
                )

            } ?: run {
            // Clears the offset, visibility and padding left by an earlier item that had a tag.
            findCachedView<LinearLayout>(R.id.image_tag)!!.translationX = 0f
            findCachedView<LinearLayout>(R.id.image_tag)?.visibility = GONE
            findCachedView<FrameLayout>(R.id.imageContainer)!!.setPadding(
                0,
                0,
                0,
                0
            )
        }

        // Null and false are handled alike: full alpha, plus setupStepper to put the listener
        // back, which also steps the stepper up once. Only true takes the dimmed path.
        if (this.data?.isInActive == null)
        {
            findCachedView<LinearLayout>(R.id.root_view).setAlphaExcept(1f, null)
            setupStepper()
        }
        else
        {
            if (this.data?.isInActive == true)
            {
                // An inactive item is dimmed to 0.3 alpha, its stepper is stepped down once and
                // the stepper's listener is removed.
                findCachedView<LinearLayout>(R.id.root_view).setAlphaExcept(0.3f, null)
                findCachedView<ZStepper>(R.id.dish_stepper)!!.decrement()
                findCachedView<ZStepper>(R.id.dish_stepper)!!.setStepperInterface(null)
            }
            else
            {
                findCachedView<LinearLayout>(R.id.root_view).setAlphaExcept(1f, null)
                setupStepper()
            }
        }

        (findCachedView<ZStepper>(R.id.dish_stepper))!!.findViewById<View>(
            R.id.button_add
        )?.setBackgroundResource(DEFAULT_VALUE)

        // A null or empty tag list hides the container.
        data.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
            findCachedView<FlexboxLayout>(R.id.textTagsContainer)!!.visibility = VISIBLE

            TagsLayoutHelper.addTags(
                findCachedView<FlexboxLayout>(R.id.textTagsContainer)!!,
                tags,
                2
            )
        } ?: run {
            findCachedView<FlexboxLayout>(R.id.textTagsContainer)!!.visibility = GONE
        }
    }

    /**
     * A cache miss falls back to findViewById, and a null result is not stored, so an id missing
     * from the layout is searched again on every call. The cast returns null instead of throwing
     * when a cached view is not of the requested type.
     */
    fun <T: View> findCachedView(id: Int): T? {
        var view = viewCache[id];

        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache[id] = view;
            }
        }

        return view as? T;
    }
}
