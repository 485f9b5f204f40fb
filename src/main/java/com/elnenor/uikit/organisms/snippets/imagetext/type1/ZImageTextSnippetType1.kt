/*
 * Builds a tappable card that stacks an image, a full-size gradient overlay and a bottom-aligned
 * white title inside a FrameLayout with rounded, clipped corners. The init block creates the three
 * children once and adds them in drawing order. setData then rebinds them from an
 * ImageTextSnippetDataType1: it stretches the image to fill the card and shows the gradient only
 * when there is title text. Clicks go to a SnippetClickListener built on this view, and the last
 * bound data is kept in snippetData.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type1

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.loadImage
import data.DataReceiver
import snippet.click.ImageTextType1ClickListener
import app.snippet.click2.SnippetClickListener
import shape.CornerRadiusOwner

class ZImageTextSnippetType1
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextType1ClickListener? = null
) : FrameLayout(context, attrs, defStyle), CornerRadiusOwner, DataReceiver<ImageTextSnippetDataType1> {

    // Holds the last non-null data passed to setData; it is assigned only after all views are
    // bound and stays unchanged when setData gets null.
    var snippetData: ImageTextSnippetDataType1? = null

    /** The card's corner radius in pixels; the card is clipped to it. */
    var cornerRadius: Int = 0
        set(value) {
            field = value
            // Setting both the outline and clipToOutline cuts everything the card draws, including
            // the image, to the rounded rectangle.
            outlineProvider = com.elnenor.uikit.utils.RoundRectOutlineProvider(value.toFloat())
            clipToOutline = true
        }

    private val imageView = AppCompatImageView(context)

    private val titleView = ZTextView(context)

    private val gradientView = View(context)

    // The same pixel value serves as the title's side and bottom padding.
    private val spacing = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    init {
        // Do some initialisation specific to the FrameLayout here
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(SnippetClickListener(this))

        // Inside this apply, cornerRadius and addView resolve to this FrameLayout, because
        // ImageView has neither. So this step sets the card's own radius and adds the image as the
        // first, bottom-most child.
        imageView.apply {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            cornerRadius = context.getDimenPixels(R.dimen.v1_type1_corner_radius)
            addView(imageView)
        }

        // The gradient is added second, so it draws above the image and below the title.
        gradientView.apply {
            this.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            background = ContextCompat.getDrawable(context, R.drawable.gradient_bottom_rounded)
            addView(gradientView)
        }

        // These LayoutParams pin the title to the bottom edge; inside run, this is the params
        // object handed to addView.
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.BOTTOM }.run {
            titleView.setTextViewType(24)
            titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.sushi_white))
            titleView.setPadding(spacing, 0, spacing, spacing)
            addView(titleView, this)
        }
    }

    override fun setData(data: ImageTextSnippetDataType1?) {
        // Null data returns early and leaves the previous content on screen.
        data ?: return
        imageView.loadImage(data.imageData, 1f)
        setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        elevation = context.getDimenPixels(R.dimen.sushi_spacing_macro).toFloat()
        // The image starts as WRAP_CONTENT height in init; from the first bind on it fills the
        // card, and CENTER_CROP trims whatever overflows.
        imageView.layoutParams = imageView.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.requestLayout()
        // The gradient is visible only when titleData exists and its text is neither null nor
        // empty. For example, a title of "" hides it, and so does a missing titleData.
        data.titleData?.run {
            if (text.isNullOrEmpty()) {
                gradientView.visibility = View.GONE
            } else {
                gradientView.visibility = View.VISIBLE
            }
        } ?: run {
            gradientView.visibility = View.GONE
        }
        titleView.bindTextViewDefaults(ZTextData.fromTextData(24, textData = data.titleData, textColor = R.color.sushi_white))
        val gravity = data.titleData?.alignment.getGravityForAlignment()
        titleView.gravity = gravity
        // Padding is applied again after binding, with the same values used in init.
        titleView.setPadding(spacing, 0, spacing, spacing)
        snippetData = data
    }

}
