/*
 * A vertical LinearLayout that shows ImageTextSnippetDataType18 as a rounded, center-cropped image
 * inside an elevated FrameLayout, followed by a title and a subtitle. All child views are created
 * and styled once in init. setData then only loads content into them, reports an impression, and
 * records the bound object in data. Clicks on the whole layout go to a SnippetClickListener that
 * wraps this view.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type18

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.snippet.click2.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.loadZImage
import data.DataReceiver
import app.ui.snippets.ImageTextType18Listener

class ZImageTextSnippetType18 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    defStyleRes: Int = defaultValue,
    var interaction: ImageTextType18Listener? = null
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType18> {

    /**
     * Holds the last object passed to setData, including null; it is assigned only after binding
     * finishes.
     */
    @JvmField
    var data: ImageTextSnippetDataType18? = null
    val imageView = ZRoundedImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    /**
     * Used as the top padding of the title and the bottom padding of the subtitle.
     */
    val spacing: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    companion object {
        const val defaultValue = 0
    }

    init {
        orientation = LinearLayout.VERTICAL
        // Gives the whole snippet a scale animation driven by its pressed state.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(SnippetClickListener(this))

        val imageFixedSize = FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        imageFixedSize.marginStart = spacing
        imageFixedSize.marginEnd = spacing
        val frameLayout = FrameLayout(context, )
        val dimensions = FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        imageView.aspectRatio = 0.75f
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.corner_radius_base))
        // Elevation is set on the wrapping FrameLayout, not on the image view itself.
        frameLayout.elevation = frameLayout.resources.getDimension(R.dimen.elevation_medium)
        frameLayout.addView(imageView, dimensions)
        addView(frameLayout)

        val dimensionParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Text type 14 and the primary colour match what setData passes for the title, so the
        // style stays the same after binding.
        titleView.setTextViewType(14)
        titleView.setTextColor(titleView.context.getThemeColor(android.R.attr.textColorPrimary))
        titleView.setPadding(0, spacing, 0, 0)
        addView(titleView, dimensionParams)

        subtitleView.setTextColor(subtitleView.context.getThemeColor(android.R.attr.textColorSecondary))
        // Type 12 matches the subtitle binding in setData.
        subtitleView.setTextViewType(12)
        subtitleView.setPadding(0, 0, 0, spacing)
        addView(subtitleView, dimensionParams)
    }

    override fun setData(e: ImageTextSnippetDataType18?) {
        // The impression fires once per data object, because isTracked is set on the object
        // itself; a null e or an object that was bound before is skipped.
        if (e != null && !e.isTracked) {
            e.isTracked = true
            interaction?.onImageTextType18Impression(e)
        }

        // When e is null, null image data is passed along with colorBackground as the placeholder
        // colour attribute.
        imageView.loadZImage(
            ZImageData.fromImageData(
                data = e?.imageData,
                defaultPlaceHolderDrawableColorAttr = android.R.attr.colorBackground
            )
        )
        titleView.bindTextViewDefaults(
            ZTextData.fromTextData(
                14,
                e?.titleData,
                colorAttr = android.R.attr.textColorPrimary
            )
        )
        subtitleView.bindTextViewDefaults(
            ZTextData.fromTextData(
                12,
                e?.subtitleData,
                colorAttr = android.R.attr.textColorSecondary
            )
        )

        // Assigned after the views are bound, so data always holds the object that was last
        // displayed.
        data = e
    }
}
