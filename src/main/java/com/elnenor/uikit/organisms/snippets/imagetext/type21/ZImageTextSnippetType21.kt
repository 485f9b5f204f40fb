/*
 * Builds a vertical card entirely in code: a framed image layered over a decorative stack
 * background, with a translucent subtitle strip across its bottom and a title of up to two lines
 * beneath. The init block builds the layout once. setData fills the image and texts from an
 * ImageTextSnippetDataType21 and stores it. The click listener reads that stored data when tapped.
 * Impressions go to the interaction only the first time a given data object is bound, because each
 * data object's isTracked flag is kept across rebinds.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type21

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZImageData
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getThemeColor
import com.elnenor.uikit.utils.loadZImage
import data.DataReceiver

class ZImageTextSnippetType21 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: ImageTextInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType21> {

    /**
     * Callbacks to the host. The click callback fires on each tap once data is set. The impression
     * callback fires from setData, and only for data not yet marked as tracked.
     */
    interface ImageTextInteraction {
        fun onEvleTo1Click(snippetData: ImageTextSnippetDataType21?)
        fun onEvleTo1Impression(snippetData: ImageTextSnippetDataType21?)
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }

    /**
     * Assigned from the constructor argument in init. The click listener reads this property at
     * tap time, so a later reassignment takes effect.
     */
    var interaction: ImageTextInteraction? = null

    /**
     * Last bound data, written at the end of setData. It stays null until the first bind, so taps
     * before then do nothing.
     */
    @JvmField var data: ImageTextSnippetDataType21? = null

    private val imageView = ZRoundedImageView(context)
    private val stackImageView = ZRoundedImageView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val subtitleView: ZTextView = ZTextView(context)

    /**
     * Shared spacing unit, used for the stack view's side margins, the title's top padding and the
     * subtitle's vertical padding.
     */
    private val miniSpacing =  resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    private val cornerRadius =
        resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
    init {
        this.interaction = interaction

        orientation = VERTICAL
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        // Uses this.interaction, the property, rather than the constructor parameter. A later
        // reassignment of the property is therefore honoured.
        setOnClickListener { data?.let { this.interaction?.onEvleTo1Click(it) } }


        val frameLayout =  FrameLayout(context)
        val stackImageViewParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Insets the stack layer by miniSpacing on each side, so it is narrower than the main
        // image that covers it.
        stackImageViewParams.marginStart = miniSpacing
        stackImageViewParams.marginEnd = miniSpacing
        stackImageView.background = ContextCompat.getDrawable(
            stackImageView.context,
            R.drawable.ic_image_stack_top
        )
        stackImageView.aspectRatio = 1f
        // Added first, so it draws beneath imageView in the FrameLayout.
        frameLayout.addView(stackImageView, stackImageViewParams)


        val imageViewParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Only the main image is pushed down, so the top strip of the stack layer stays uncovered
        // above it.
        imageViewParams.topMargin = resources.getDimensionPixelSize(R.dimen.z_spacing_10)
        imageView.aspectRatio = 0.88f
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setCornerRadius(imageView.resources.getDimension(R.dimen.corner_radius_base))

        frameLayout.elevation = frameLayout.resources.getDimension(R.dimen.elevation_medium)
        frameLayout.addView(imageView, imageViewParams)

        val subtitleParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        subtitleParams.gravity = Gravity.BOTTOM
        subtitleView.gravity = Gravity.CENTER
        // Example: with miniSpacing at 6px, the padding is 6 / 1.5 = 4px above and below. toInt
        // drops any fraction, so 7px gives 4, not 4.67.
        val padding: Int = (miniSpacing / 1.5f).toInt()
        subtitleView.setPadding(0, padding, 0, padding)
        // Only the last four radius values are non-zero. In the usual eight-value corner layout
        // these are the two bottom corners, so the strip rounds at the bottom and stays square at
        // the top.
        applyShapeBackgroundDefaults(subtitleView,resources.getColor(R.color.color_black_alpha_fifty),floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius), 0,)
        // Added last, so it draws over the image. Its gravity pins it to the frame's bottom edge.
        frameLayout.addView(subtitleView, subtitleParams)
        addView(frameLayout)

        val titleViewParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Type 14 matches the text type that setData passes when it binds the title.
        titleView.setTextViewType(14)
        titleView.maxLines = 2
        titleView.ellipsize = TextUtils.TruncateAt.END
        titleView.setTextColor(getThemeColor(titleView.context, android.R.attr.textColorPrimary))
        titleView.setPadding(0,miniSpacing,0,0)
        addView(titleView, titleViewParams)
    }

    /**
     * Reports an impression only for non-null data whose isTracked is false, and sets the flag
     * first. Rebinding the same object therefore never reports twice. Null data is still passed to
     * each binder below with null fields, and it clears the stored data.
     */
    override fun setData(data: ImageTextSnippetDataType21?) {
        if (data != null && !data.isTracked) {
            data.isTracked = true
            interaction?.onEvleTo1Impression(data)
        }
        imageView.loadZImage(ZImageData.fromImageData(data?.imageData, android.R.attr.colorBackground))
        titleView.bindTextViewDefaults(ZTextData.fromTextData(14,data?.titleData, defaultColorID = android.R.attr.textColorPrimary))
        subtitleView.bindTextViewDefaults(ZTextData.fromTextData(12,data?.subtitleData, defaultColorID = android.R.attr.textColorSecondary))
        this.data = data
    }
}
