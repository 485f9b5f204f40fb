/*
 * Renders a type-28 image-and-text snippet as a ConstraintLayout, with white title and subtitle
 * text over a background image. The constructor inflates the layout, makes the view full width
 * with wrapped height and attaches a press scale animator. setData then binds a
 * V2ImageTextSnippetDataType28 into those views, looking each one up by id on every call, so the
 * same view can be bound again when it is reused.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.v2type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.uikit.click.SnippetClickListener
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindImageDefaults
import com.elnenor.uikit.utils.bindTextViewDefaults
import data.DataReceiver
import app.ui.imagetextv2type28.V2EvleTo8ClickListener

class ZV2ImageTextSnippetType28 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V2EvleTo8ClickListener? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr),
    DataReceiver<V2ImageTextSnippetDataType28> {

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_28, this)
        // Because the params are set here, a snippet added to a parent without params of its own
        // still spans the parent's width.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val animator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        stateListAnimator = animator
    }

    override fun setData(data: V2ImageTextSnippetDataType28?) {
        findViewById<ZTextView>(R.id.title).bindTextViewDefaults(
            ZTextData.fromTextData(
                textData = data?.title,
                textColorId = R.color.sushi_white,
                textSizeType = 44
            )
        )
        val subtitle = findViewById<ZTextView>(R.id.subtitle)
        subtitle.bindTextViewDefaults(
            ZTextData.fromTextData(
                textData = data?.subtitle,
                suffixIcon = data?.subtitle?.suffixIcon?.code,
                textSizeType = 11,
                textColorId = R.color.sushi_white
            )
        )
        // This runs after binding, so the subtitle's compound drawables sit size_8 away from its
        // text.
        subtitle.compoundDrawablePadding = subtitle.context.resources.getDimensionPixelOffset(
            R.dimen.size_8
        )
        findViewById<ZRoundedImageView>(R.id.bgImage).bindImageDefaults(
            data?.imageData
        )
        // With no data there is nothing to report, so the old listener is removed.
        data?.let { setOnClickListener(SnippetClickListener(this, it)) } ?: setOnClickListener(null)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
