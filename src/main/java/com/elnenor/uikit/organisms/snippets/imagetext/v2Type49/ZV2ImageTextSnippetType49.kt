/*
 * Renders a rounded card with a left image, a right image, a title, a subtitle, a stack of
 * description rows and a bottom button, all filled from one data object. The constructor inflates
 * the layout and clips the whole view to a rounded outline. Each setData call resizes the images,
 * rebinds the text and rebuilds the description rows. When line data is present, it also fixes the
 * text block's height. Button clicks go through an inner listener, which passes the bottom button
 * data of the most recently bound object to the optional interaction callback.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2Type49

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.config.LayoutConfigData
import com.elnenor.uikit.snippets.DescriptionItemSnippet
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.setCornerRadiusByType
import data.DataReceiver
import kotlinx.android.synthetic.main.v2_image_text_snippet_type_49.view.*

class ZV2ImageTextSnippetType49 @JvmOverloads constructor(
    val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: BottomButtonListener? = null,
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataReceiver<ZV2ImageTextSnippetDataType49> {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var data : ZV2ImageTextSnippetDataType49? = null
    private var cornerRadius : Float? = null
    init {
        // The layout has to be inflated first, because the synthetic view properties used below,
        // such as bottom_button, resolve against the inflated children.
        inflate(ctx, R.layout.v2_image_text_snippet_type_49, this)
        cornerRadius = getDimenPixels(context,R.dimen.corner_radius).toFloat()
        val imageBorderStroke = getDimenPixels(context,R.dimen.size_1)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val width = view.width
                val height = view.height
                // The outline is read each time the view is laid out, so the rounded rectangle
                // follows the current size; a null radius gives square corners.
                outline.setRoundRect(0, 0, width , height , cornerRadius ?: 0f)
            }
        }
        // Without clipping to the outline, child images would draw over the rounded corners.
        clipToOutline = true
        bottom_button.setOnClickListener(SnippetClickListener())
    }
    override fun setData(data: ZV2ImageTextSnippetDataType49?) {
        // A null argument leaves the previously bound content and the stored data unchanged.
        if (data == null) return
        this.data = data
            data.leftImage?.let {
                val cons = left_image.layoutParams as? ConstraintLayout.LayoutParams
                cons?.apply {
                    // A missing viewport size and the Int.MIN_VALUE sentinel both fall back to the
                    // data class default.
                    height = data.leftImage?.imageDimensionInterface?.viewportHeight.takeIf { it != Int.MIN_VALUE } ?: ZV2ImageTextSnippetDataType49.defaultHeight
                    width = data.leftImage?.imageDimensionInterface?.viewportWidth.takeIf { it != Int.MIN_VALUE } ?: ZV2ImageTextSnippetDataType49.defaultHeight
                }
                it.setCornerRadiusByType(left_image, ctx)
            }
        left_image.bindImageIfPresent(data?.leftImage)
        data?.rightImage?.let { imageData ->
            right_image.layoutParams.apply {
                width = ZV2ImageTextSnippetDataType49.imageWidth.toInt()
                // The height keeps the aspect ratio and adds base spacing; for example, a width of
                // 100 and a ratio of 2 give 50 plus the spacing, and a null ratio gives a square
                // plus the spacing.
                height =
                    ((ZV2ImageTextSnippetDataType49.imageWidth / (imageData.aspectRatio
                        ?: 1f)) + AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)).toInt()
            }
        }

        right_image.bindImageIfPresent(data?.rightImage)
        title.bindTextViewDefaults(data?.title)
        subtitle.bindTextViewDefaults(data?.subtitle)

        bottom_button.bindData(data?.bottomButton,R.dimen.sushi_spacing_micro)
        // Old rows are cleared first, so rebinding does not stack duplicate description items.
        description_container.removeAllViews()
        data.subtitlesList?.forEachIndexed { index, snippet ->
            val item = DescriptionItemSnippet(ctx)
            item.setData(snippet)
            item.setMarginAndPadding(LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_mini))
            description_container.addView(item)
        }
        // Text block height: the minimum line heights plus spacing between them and around the block
        if (data.minLineData != null) {
            val lp = text_content_layout.layoutParams
            var subTextHeight = 0
            data.minLineData?.forEach {
                subTextHeight += it.second
            }
            // For example, line heights of 20, 20 and 30 sum to 70, and with mini spacing 4 and
            // base spacing 8 the margin is 2×4+2×8=24, giving 94; an empty list gives a margin of
            // −mini plus two base spacings.
            val margin = ((data.minLineData?.size?.minus(1) ?: 0) * AppResources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_mini
            )) + AppResources.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2
            val subtitleHeight = subTextHeight + margin
            lp.height = subtitleHeight
            text_content_layout.layoutParams = lp
        }
    }
    interface BottomButtonListener {
        fun onV2ImageTextType49BottomButtonClicked(buttonData: ButtonData?)
    }
    inner class SnippetClickListener: OnClickListener {
        override fun onClick(action : View?) {
            when (action?.id) {
                R.id.bottom_button -> {
                    // The data is read at click time, so the click reports the last bound button;
                    // nothing happens when no listener was passed in.
                    interaction?.onV2ImageTextType49BottomButtonClicked(data?.bottomButton)
                }
            }
        }

    }
}
