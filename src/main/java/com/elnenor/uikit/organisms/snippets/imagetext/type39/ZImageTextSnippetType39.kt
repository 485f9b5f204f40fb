/*
 * Binds an ImageTextSnippetDataType39 into a card built from one inflated layout. The sections are
 * the main image or a fallback left icon, the tag row, a struck-through subtitle, further
 * subtitles, a stepper, a top-left tag, a rating row and a calorie card. The init block applies
 * the card styling, click handling, press animation and rounded backgrounds once. After that, each
 * setData call shows or hides each section from the new item, so a reused card drops the previous
 * item's content. Interaction callbacks get an impression after every bind and a click when the
 * stepper's add fires. viewWidth picks the calorie card size and decides whether a title layout
 * listener is attached.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type39

import android.animation.AnimatorInflater
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZIconFontTextView
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.molecules.TextImageTagData
import com.elnenor.uikit.molecules.ZStepper
import com.elnenor.uikit.organisms.snippets.helper.CalorieInfoCardView
import com.elnenor.uikit.organisms.snippets.helper.TagsLayoutHelper
import com.elnenor.uikit.organisms.snippets.rescards.ZResCardBaseHelper
import com.elnenor.uikit.snippets.RatingSnippetItem
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextColor
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.loadZImage
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setOutlineExtendBottom
import com.elnenor.uikit.utils.setRoundedBackground
import com.google.android.flexbox.FlexboxLayout

import app.snippet.click2.SnippetClickListener
import layoutlisteners.TitleLayoutListener
import data.DataReceiver

import java.lang.ref.WeakReference

/**
 * viewWidth defaults to 1. Any other value makes the calorie card SMALL, is passed to
 * TagsLayoutHelper, and attaches a TitleLayoutListener in setData.
 */
class ZImageTextSnippetType39 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Type39Interaction? = null,
    val viewWidth: Int = 1
) : CardView(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType39> {

    /**
     * Assigned at the very start of setData, before the null check, so it also holds null after
     * setData(null); later in setData it is read for the tag count.
     */
    @JvmField var currentData: ImageTextSnippetDataType39? = null
    val helper: ZResCardBaseHelper

    companion object {
        /**
         * Serves both as the fallback tag count when tags is null and as the threshold it is
         * compared against.
         */
        const val DEFAULT_VALUE = 0
    }

    interface Type39Interaction {
        fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)
        fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    }

    init {
        // attachToRoot is true, so the layout's views become children of this card, and every
        // findViewById in this class depends on that.
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_39, this, true)
        setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.sushi_white))
        radius = resources.getDimension(R.dimen.sushi_spacing_macro)
        elevation = resources.getDimension(R.dimen.sushi_spacing_micro)
        clipChildren = true
        clipToPadding = true
        setOutlineExtendBottom(
            view = findViewById(R.id.image),
            heightPx = context.getDimenPixels(R.dimen.sushi_spacing_macro)
        )
        helper = ZResCardBaseHelper(this)

        // rootView walks up the parent chain, and in the constructor the card has no parent yet,
        // so the click listener and the scale animator land on this card itself. The stepper is
        // made non-clickable so a press reaches the card.
        findViewById<ZStepper>(R.id.stepper).setClickable(false)
        rootView.setOnClickListener(SnippetClickListener(this))
        rootView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.scale_animator
        )
        findViewById<ZIconFontTextView>(R.id.rightImageIcon).setRoundedBackground(
            colorValue = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                .toFloat()
        )
        findViewById<ConstraintLayout>(R.id.rootContainerView).setRoundedBackground(
            colorValue = ContextCompat.getColor(context, R.color.sushi_white),
            cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                .toFloat()
        )
    }

    /**
     * Returns without effect if the layout has no calorie card. For example, viewWidth 1 gives
     * MEDIUM and viewWidth 2 gives SMALL.
     */
    private fun setImageTagData(imageTag: TextImageTagData?) {
        val calorieInfoCardView: CalorieInfoCardView =
            findViewById(R.id.calorie_info_card_layout) ?: return
        calorieInfoCardView.setData(imageTag)
        calorieInfoCardView.setType(
            if (viewWidth == 1) CalorieInfoCardView.Size.MEDIUM else CalorieInfoCardView.Size.SMALL
        )
    }

    override fun setData(item: ImageTextSnippetDataType39?) {
        currentData = item
        with(item ?: return) {
            // The flag is true when bgColor is null or its type is "white", because takeIf yields
            // null in both cases. Any other type gives false.
            helper.setData(this, bgColor?.takeIf { it.type != "white" } == null, secondaryClickAction)
            // The main image is used only when imageData exists and its url is non-empty;
            // otherwise leftImageData moves from the overlay icon to the left icon.
            if (imageData != null && !TextUtils.isEmpty(imageData.url)) {
                findViewById<ZRoundedImageView>(R.id.image).loadImage(imageData, sizeRatio = 1.68f)
                findViewById<ZRoundedImageView>(R.id.leftImageIcon).visibility = View.GONE
                findViewById<ZRoundedImageView>(R.id.overlayImageIcon).bindImageIfPresent(
                    ZImageData.fromImageData(leftImageData, placeholderColor = R.color.color_transparent)
                )
                findViewById<ZRoundedImageView>(R.id.image).visibility = View.VISIBLE
                // The gradient appears only when something is drawn over the image: an overlay
                // icon or at least one tag.
                findViewById<View>(R.id.imageGradient).visibility =
                    if (leftImageData != null || !tags.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                findViewById<ZRoundedImageView>(R.id.overlayImageIcon).visibility = View.GONE
                findViewById<ZRoundedImageView>(R.id.leftImageIcon).visibility = View.VISIBLE
                findViewById<ZRoundedImageView>(R.id.leftImageIcon).loadZImage(
                    ZImageData.fromImageData(leftImageData, placeholderColor = R.color.color_transparent)
                )
                findViewById<ZRoundedImageView>(R.id.image).visibility = View.GONE
                findViewById<View>(R.id.imageGradient).visibility = View.GONE
            }

            // A non-null but empty tags list still takes this branch, so the tag layout and right
            // icon are shown.
            tags?.let {
                findViewById<FlexboxLayout>(R.id.tagLayout).visibility = View.VISIBLE
                findViewById<ZIconFontTextView>(R.id.rightImageIcon).visibility = View.VISIBLE
                TagsLayoutHelper.addTags(
                    findViewById<FlexboxLayout>(R.id.tagLayout),
                    it,
                    viewWidth,
                    R.layout.snippet_39_healthy_meal_tag
                )
            } ?: run {
                // Old tag views are cleared only on this path, so a card reused for an item
                // without tags shows none.
                findViewById<FlexboxLayout>(R.id.tagLayout).removeAllViews()
                findViewById<FlexboxLayout>(R.id.tagLayout).visibility = View.GONE
                findViewById<ZIconFontTextView>(R.id.rightImageIcon).visibility = View.GONE
            }

            if (subtitle == null) {
                findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
            } else {
                // The strikethrough spans the whole text. A blank or null text hides the
                // subtitle.
                subtitle.text?.takeIf { it.isNotBlank() }?.let {
                    findViewById<ZTextView>(R.id.subtitle).visibility = View.VISIBLE
                    val spannable = SpannableString(it)
                    spannable.setSpan(
                        StrikethroughSpan(),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    findViewById<ZTextView>(R.id.subtitle).text = spannable
                } ?: run {
                    findViewById<ZTextView>(R.id.subtitle).visibility = View.GONE
                }
            }
            findViewById<ZTextView>(R.id.subtitle2).bindTextColor(subtitle2)
            findViewById<ZTextView>(R.id.subtitle3).bindTextColor(subtitle3)
            findViewById<ZTextView>(R.id.subtitle4).bindTextColor(subtitle4)
            // With no stepper data the size type is left as it was from the previous bind.
            stepper?.let {
                findViewById<ZStepper>(R.id.stepper).setZStepperSizeType(it.sizeType)
            }
            // The listener is replaced on each bind, and only onAdd reports, passing the item
            // captured by this call.
            findViewById<ZStepper>(R.id.stepper).setStepperInterface(object : ZStepper.StepperListener {
                override fun onMaxCountReached() {

                }

                override fun onAdd() {
                    interaction?.onType39ItemClicked(item)
                }

                override fun onRemove() {

                }
            })
            // The tag is shown only when its text is non-empty, and it is shifted left by
            // sushi_spacing_mini. The shape array sets its first and last pairs to 0 and the
            // middle four values to the border width. When resolveColor returns null, the colour
            // falls back to sushi_black.
            topLeftTagData?.takeIf { !it.tagText?.text.isNullOrEmpty() }?.let { topLeftTagData ->
                findViewById<LinearLayout>(R.id.image_tag).translationX =
                    -resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat()
                findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.VISIBLE
                findViewById<ZTextView>(R.id.image_tag_text)?.text = topLeftTagData.tagText?.text ?: ""
                val borderWidth = context.getDimenPixels(R.dimen.sushi_spacing_micro)
                findViewById<ZTextView>(R.id.image_tag_text).applyShapeBackgroundDefaults(
                    context.resolveColor(topLeftTagData.tagColorData)
                        ?: context.resources.getColor(R.color.sushi_black),
                    floatArrayOf(
                        0f, 0f,
                        borderWidth.toFloat(),
                        borderWidth.toFloat(),
                        borderWidth.toFloat(),
                        borderWidth.toFloat(),
                        0f, 0f
                    ),
                    0,
                    0
                )
            } ?: run {
                // Resets the shift so a reused card that earlier showed a tag is not left offset.
                findViewById<LinearLayout>(R.id.image_tag).translationX = 0f
                findViewById<LinearLayout>(R.id.image_tag)?.visibility = View.GONE
            }
            // A null or empty rating list hides the rating row.
            ratingSnippetItemData?.takeIf { it.isNotEmpty() }?.let {
                findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.visibility = View.VISIBLE
                findViewById<RatingSnippetItem>(R.id.ratingSnippet)?.bindData(it, null)
            } ?: run {
                findViewById<FrameLayout>(R.id.ratingSnippet)?.visibility = View.GONE
            }
            // For example, three tags give a top margin of 0, while null tags give a count of 0,
            // which is not above 0, so the margin is size_20.
            setImageTagData(imageTag)
            // extra top margin only when no tags are present
            val imageTagsTopMargin =
                if ((currentData?.tags?.size ?: DEFAULT_VALUE) > DEFAULT_VALUE) 0
                else resources.getDimensionPixelSize(R.dimen.size_20)
            // Each call with viewWidth other than 1 adds a new listener to the title's view tree
            // observer; nothing here removes earlier ones.
            if (viewWidth != 1) {
                findViewById<ZTextView>(R.id.title).viewTreeObserver.addOnGlobalLayoutListener(
                    TitleLayoutListener(this@ZImageTextSnippetType39, imageTagsTopMargin)
                )
            }
            // Sent after all sections are bound. The receiver gets only a weak reference to the
            // container, so holding it does not keep the view alive.
            interaction?.onType39ViewImpression(
                WeakReference(findViewById(R.id.rootContainerView)),
                this
            )
            // The suffix icon's code is set as the text of the icon-font view, and a missing icon
            // hides that view.
            item?.subtitle4?.suffixIcon?.let {
                findViewById<ZIconFontTextView>(R.id.subtitle4_suffix_icon)?.visibility = View.VISIBLE
                findViewById<ZIconFontTextView>(R.id.subtitle4_suffix_icon)?.text = it.code
            }?:run{
                findViewById<ZIconFontTextView>(R.id.subtitle4_suffix_icon)?.visibility = View.GONE
            }
            // subtitle5 is bound last and independently of the other subtitles.
            findViewById<ZTextView>(R.id.subtitle5).bindTextColor(item?.subtitle5)
        }
    }
}
