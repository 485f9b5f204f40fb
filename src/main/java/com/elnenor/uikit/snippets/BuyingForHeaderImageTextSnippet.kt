/*
 * A header view that inflates its layout once and redraws everything in setData: it hides itself
 * for null data, draws a rounded, bordered background, sizes and binds the right image, and
 * rebuilds the info list with one ZV2ImageTextSnippetType10 per item. Repeated setData calls
 * replace the old content instead of adding to it.
 */
package com.elnenor.uikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZRoundedImageView
import com.elnenor.uikit.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImageIfPresent
import data.DataReceiver

class BuyingForHeaderImageTextSnippet @JvmOverloads constructor(val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(ctx, attrs, defStyleAttr), DataReceiver<BuyingForHeaderImageTextData?> {

    init {
        inflate(context, R.layout.buying_for_header_image_text_snippet_layout, this)
    }

    override fun setData(data: BuyingForHeaderImageTextData?) {
        // Null data only hides the view; the steps below still run, with null values.
        visibility = if (data != null) View.VISIBLE else View.GONE

        val bgColor = AppResources.getColorFromData(data?.bgColor)
        // Eight values are four corners, each with an x and a y radius, all set to the same
        // spacing.
        val cornerRadii = FloatArray(8) { AppResources.getDimension(R.dimen.sushi_spacing_base) }
        val borderColor = AppResources.getColorFromData(data?.borderColor)
        val borderWidth = AppResources.getDimensionPixelOffset(R.dimen.size_1)
        applyShapeBackgroundDefaults(
            this,
            bgColor,
            cornerRadii,
            borderColor,
            borderWidth
        )

        val rightImageParams = findViewById<ZRoundedImageView>(R.id.right_image).layoutParams
        (rightImageParams as? LayoutParams)?.apply {
            // A null or Int.MIN_VALUE viewport width, or no right image at all, falls back to
            // defaultImageSize.
            width = data?.rightImage?.run {
                when {
                    imageDimensionInterface?.viewportWidth == null ||
                            imageDimensionInterface?.viewportWidth == Int.MIN_VALUE -> BuyingForHeaderImageTextData.defaultImageSize
                    else -> imageDimensionInterface?.viewportWidth
                }
            } ?: BuyingForHeaderImageTextData.defaultImageSize
            // This reads the width set just above, so width must be assigned first; for example,
            // width 200 with aspectRatio 2 gives height 100, and a null ratio gives a square.
            height = data?.rightImage?.run {
                when {
                    // Without a viewport height, derive it from the width and the aspect ratio
                    imageDimensionInterface?.viewportHeight == null ||
                            imageDimensionInterface?.viewportHeight == Int.MIN_VALUE -> {
                        (this@apply.width.div(data?.rightImage?.aspectRatio ?: 1f)).toInt()
                    }
                    else -> imageDimensionInterface?.viewportHeight
                }
            } ?: BuyingForHeaderImageTextData.defaultImageSize
        }

        bindImageIfPresent(findViewById<ZRoundedImageView>(R.id.right_image), data?.rightImage)

        // Clearing first keeps items from an earlier setData call from piling up.
        findViewById<LinearLayout>(R.id.info_container).removeAllViews()
        data?.items?.forEach {
            val item = ZV2ImageTextSnippetType10(ctx).apply {
                setData(it)
            }
            findViewById<LinearLayout>(R.id.info_container).addView(item)
        }
    }
}
