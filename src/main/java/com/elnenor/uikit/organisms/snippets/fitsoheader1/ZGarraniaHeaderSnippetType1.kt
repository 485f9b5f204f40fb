/*
 * Renders a vertical, horizontally centred header over a gradient background, driven by
 * ZGarraniaHeaderSnippetType1Data. The constructor inflates the layout and attaches click
 * listeners once. setData then rebinds every view on each call, so null data is bound to each view
 * in turn. The bottom tag is shown either as a ZTag or as an outlined text view, and the unused
 * one of the pair gets null or is hidden.
 */
package com.elnenor.uikit.organisms.snippets.fitsoheader1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.fitsosports.referral.ReferralClickListener
import com.elnenor.uikit.ClickActionHandler
import com.elnenor.uikit.atom.ZButton
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.atom.ZTag
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyPaddingFromConfig
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.bindTextViewWithSequenceDefaults
import com.elnenor.uikit.utils.setGradientColorBackground
import data.DataReceiver
import app.uikit.header.ZGarraniaHeaderClickListener
import spans.MarkupFormatter

class ZGarraniaHeaderSnippetType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    val interactionClickHandler: ClickActionHandler? = null
) : LinearLayout(context, attributeSet, defStyle), DataReceiver<ZGarraniaHeaderSnippetType1Data> {

    /**
     * Maps view ids to views already looked up; only findView fills it, and nothing clears it.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflate(context, R.layout.layout_garrania_header_snippet_type_1, this)
        findViewById<ZButton>(R.id.button).setOnClickListener(
            ReferralClickListener(
                this
            )
        )
        // The third argument tells the two bottom-tag views apart: 0 for the ZTag and 1 for the
        // text-only form.
        findViewById<ZTag>(R.id.bottom_tag).setOnClickListener(
            ZGarraniaHeaderClickListener(
                this,
                context,
                0
            )
        )
        findViewById<ZTextView>(R.id.bottom_tag_text).setOnClickListener(
            ZGarraniaHeaderClickListener(
                this,
                context,
                1
            )
        )
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        this.background = null
    }

    /**
     * Holds the last value passed to setData, null included, and is assigned before any view is
     * bound.
     */
    var currentData: ZGarraniaHeaderSnippetType1Data? = null

    override fun setData(data: ZGarraniaHeaderSnippetType1Data?) {
        currentData = data
        findView<ZTextView>(com.razorpay.R.id.title)!!.bindTextViewDefaults(data?.title)
        findView<ZTextView>(R.id.subtitle1)!!.bindTextViewDefaults(data?.subtitle1)
        val cs = data?.subtitle2?.text?.let {
            MarkupFormatter.instance.renderMarkup(
                it,
                false,
                context
            )
        }
        findView<ZTextView>(R.id.subtitle2)!!.bindTextViewWithSequenceDefaults(
            data?.subtitle2,
            text = cs
        )
        findView<ZRoundedImageView>(com.razorpay.R.id.image)!!.bindImageIfPresent(data?.imageData)
        // This lookup is served from the cache. If the dimension resolved to 90 px and no aspect
        // ratio were given, the width would be 2.2 × 90 = 198 px. When layoutParams is null, no
        // size is set but a layout pass is still requested.
        val imageView = findView<ZRoundedImageView>(com.razorpay.R.id.image)
        if (imageView != null) {
            // Fixed height; width follows the image's aspect ratio (2.2 when none is given)
            val height = AppResources.getDimensionPixelOffset(R.dimen.size_30)
            val width = (data?.imageData?.aspectRatio ?: 2.2f) * height
            imageView.layoutParams?.let { params ->
                params.width = width.toInt()
                params.height = height
                imageView.layoutParams = params
            }
            imageView.requestLayout()
        }
        findView<ZTag>(R.id.tagView)!!.bindData(data?.tag)
        findView<ZTag>(R.id.right_tag)!!.bindData(data?.rightTag)
        // The title row is hidden only when both the title text and the right tag text are null or
        // empty, which includes null data.
        if (data?.title?.text.isNullOrEmpty() && data?.rightTag?.zTextData?.text.isNullOrEmpty()) {
            findView<LinearLayout>(R.id.title_layout)!!.visibility = GONE
        } else {
            findView<LinearLayout>(R.id.title_layout)!!.visibility = VISIBLE
        }

        val bottomTagData = data?.bottomTag
        // A null bottom tag fails this test and takes the else branch, where the ZTag is bound
        // with null. In this branch the ZTag is only hidden, not rebound.
        if (bottomTagData?.tagColor?.colorData?.transparency == 1.0 && bottomTagData.tagType == 2) {
            findView<ZTag>(R.id.bottom_tag)!!.visibility = GONE
            findView<ZTextView>(R.id.bottom_tag_text)!!.bindTextViewDefaults(bottomTagData.zTextData)
            // Eight equal values give every corner the same radius, and the transparent fill
            // leaves the stroke in the tag's border color as the visible outline.
            findView<ZTextView>(R.id.bottom_tag_text)!!.applyShapeBackgroundDefaults(
                color = AppResources.getColor(R.color.color_transparent),
                radii = FloatArray(8) { AppResources.getDimension(R.dimen.sushi_tag_rounded_corner_radius) },
                strokeColor = AppResources.getColorFromData(bottomTagData.borderColor),
                strokeWidth = AppResources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            )
        } else {
            // Binds null to the text-only form on this path, the counterpart of hiding the ZTag in
            // the first branch.
            findView<ZTextView>(R.id.bottom_tag_text)!!.bindTextViewDefaults(null)
            findView<ZTag>(R.id.bottom_tag)!!.bindData(data?.bottomTag)
        }
        findViewById<ZButton>(R.id.button).bindData(
            data = data?.button, horizontalPaddingResource = R.dimen.sushi_spacing_macro
        )
        setGradientColorBackground(
            data?.gradientColorData,
            colorResource = R.color.sushi_white,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        )
        applyPaddingFromConfig(data?.layoutConfigData)
    }

    /**
     * Returns the cached view when present; otherwise it calls findViewById and caches a non-null
     * result. A missing id yields null and is looked up again on the next call.
     */
    private fun <T : View> findView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache[id] as? T ?: findViewById<T>(id)
            ?.apply { viewCache[id] = this }
    }
}
