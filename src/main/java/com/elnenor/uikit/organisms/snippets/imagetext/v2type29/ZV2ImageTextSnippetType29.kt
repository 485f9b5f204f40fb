/*
 * Renders a type-29 image-and-text snippet as a rounded card with a data-driven background color,
 * a title, a subtitle and a left image inside a bordered container. The constructor inflates the
 * layout, paints the image container's fixed border once and attaches the press scale animator.
 * setData then restyles the root container and binds the texts, the image and the click listener
 * on every call. Because the card color is applied again on each bind, a reused view does not keep
 * the previous item's color.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type29

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.setSolidBackgroundWithStrokeDefaults
import data.DataReceiver
import v2imagetextclick.V2ImageTextClickListener

class ZV2ImageTextSnippetType29 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2ImageTextClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<V2ImageTextSnippetDataType29> {

    init {
        // inflate with this as root attaches the layout and returns this same view, so the white
        // background is set on the snippet itself and not only on the inflated child.
        val view = inflate(context, R.layout.layout_v2_image_text_snippet_type_29, this)
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_white))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val animator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        stateListAnimator = animator
        // The container's pale red fill, size_8 corners and grey border do not depend on data, so
        // they are set once here and not in setData.
        findViewById<FrameLayout>(R.id.imageContainer).run {
            setSolidBackgroundWithStrokeDefaults(
                color = ContextCompat.getColor(context, R.color.sushi_red_050),
                cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_8),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
                strokeDimen = context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            )
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType29?) {
        findViewById<LinearLayout>(R.id.rootContainer).run {
            // If bgColor is null or resolveColor yields null, the card falls back to white; the
            // corners use size_12 and the thin grey stroke uses dimen_point_five.
            setSolidBackgroundWithStrokeDefaults(
                color = context.resolveColor(data?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.size_12),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                strokeDimen = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        }
        // The title is drawn dark grey at size type 23, while the subtitle below uses size type 11
        // in a lighter grey.
        findViewById<ZTextView>(R.id.title).bindTextViewDefaults(
            ZTextData.fromTextData(
                textData = data?.title,
                textColorId = R.color.sushi_grey_900,
                textSizeType = 23
            )
        )
        val subtitle = findViewById<ZTextView>(R.id.subTitle)
        subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                textData = data?.subtitle,
                suffixIcon = data?.subtitle?.suffixIcon?.code,
                textSizeType = 11,
                textColorId = R.color.sushi_grey_500
            )
        )
        findViewById<ZRoundedImageView>(R.id.leftImage).bindImageDefaults(
            data?.imageData
        )
        // Unlike type 28, the listener goes on this view itself.
        // With no data there is nothing to report, so the old listener is removed.
        data?.let { setOnClickListener(SnippetClickListener(this, it)) } ?: setOnClickListener(null)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
