/*
 * A FrameLayout inflates the type-31 layout and fills its subtitle, title, button, image and
 * overlay children from ImageTextSnippetDataType31 each time setData receives non-null data. Each
 * child is looked up by id on every bind. Each branch sets both a visible and a hidden state, so a
 * reused view does not keep the previous item's look. A click on the whole view goes to a
 * SnippetClickListener built with this view.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.type31

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.text.ZTextData
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getGravityForAlignment
import com.elnenor.uikit.utils.loadImage
import com.elnenor.uikit.utils.rv.viewrenderer.ImageTextType31ClickListener
import data.DataReceiver
import app.snippet.click2.SnippetClickListener

class ZImageTextSnippetType31 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextType31ClickListener? = null
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataReceiver<ImageTextSnippetDataType31> {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        // The children must be inflated here, before any setData call, because every findViewById
        // below looks them up inside this view.
        inflate(context, R.layout.layout_image_text_snippet_type_31, this)
        setOnClickListener(SnippetClickListener(this))
    }

    @JvmField var data: ImageTextSnippetDataType31? = null

    override fun setData(data: ImageTextSnippetDataType31?) {
        // With null input, both the views and the stored data keep their earlier state.
        if (data == null) return
        this.data = data
        findViewById<ZTextView>(R.id.subtitle).bindTextViewDefaults(
            ZTextData.fromTextData(
                13,
                data.subtitleData
            )
        )
        findViewById<ZTextView>(com.razorpay.R.id.title).bindTextViewDefaults(
            ZTextData.fromTextData(
                16,
                data.titleData
            )
        )

        // A missing or empty alignment falls back to Gravity.START. For example, an alignment of
        // "" is dropped by takeIf, so the title gets START rather than a gravity left over from an
        // earlier item.
        var hasRtlAlignmentApplied = false
        data.titleData?.alignment?.takeIf { it.isNotEmpty() }?.let { alignment ->
            findViewById<ZTextView>(com.razorpay.R.id.title)?.gravity = alignment.getGravityForAlignment()
            hasRtlAlignmentApplied = true
        }
        if (!hasRtlAlignmentApplied) {
            findViewById<ZTextView>(com.razorpay.R.id.title)?.gravity = Gravity.START
        }

        val buttonData = data?.buttonData
        if (buttonData != null) {
            findViewById<ZButton>(R.id.seeAll)?.visibility = View.VISIBLE
            findViewById<ZButton>(R.id.seeAll)?.bindData(data = buttonData)
        } else {
            findViewById<ZButton>(R.id.seeAll)?.visibility = View.GONE
            // With no button, the container also stops taking clicks.
            findViewById<FrameLayout>(R.id.container).isClickable = false
        }

        // Without an image, the view uses aspect ratio 1 and is set to INVISIBLE rather than GONE,
        // so it still takes up its space.
        data.imageData?.let {
            findViewById<ZRoundedImageView>(com.razorpay.R.id.image)?.visibility = View.VISIBLE
            findViewById<ZRoundedImageView>(com.razorpay.R.id.image)?.loadImage(
                imageData = it,
            )
        } ?: run {
            findViewById<ZRoundedImageView>(com.razorpay.R.id.image)?.aspectRatio = 1F
            findViewById<ZRoundedImageView>(com.razorpay.R.id.image)?.visibility = View.INVISIBLE

        }
        // The overlay needs both a title and an image. For example, with a title, an image and a
        // null flag, it is VISIBLE, and with the flag set to false it is GONE.
        if (data.titleData!=null && data.imageData!=null && data.isImageOverlayRequired != false){
            findViewById<ZRoundedImageView>(R.id.imageOverlay)?.visibility = View.VISIBLE
        }else{
            findViewById<ZRoundedImageView>(R.id.imageOverlay)?.visibility = View.GONE
        }
    }
}
