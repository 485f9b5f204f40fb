/*
 * Renders one tag as a padded, rounded, bordered row, inflated from a layout that holds an image,
 * a title and a subtitle. The constructor inflates the layout and sets the padding, the press
 * scale animator and a click listener. setData then stores the item in boundData, binds the image
 * and the texts, and paints the background shape. A click reaches TagInteraction only after
 * setData has stored a non-null item. Colors missing from the data fall back to the theme's window
 * background and a grey border.
 */
package com.elnenor.uikit.organisms.snippets.imagetext.tag.type2

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.utils.applyShapeBackgroundDefaults
import com.elnenor.uikit.utils.bindImageIfPresent
import com.elnenor.uikit.utils.bindTextViewDefaults
import com.elnenor.uikit.utils.getDimenPixels
import com.elnenor.uikit.utils.getThemeColor
import data.DataReceiver

class ZTagLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TagInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZTagLayoutItemDataType2> {

    var boundData: ZTagLayoutItemDataType2? = null

    var radius = 0f
    /**
     * Border width in pixels, read once at construction and reused by every setData call.
     */
    val strokeWidth = getDimenPixels(context, R.dimen.border_stroke_width)

    interface TagInteraction {
        fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)
    }

    init {
        inflate(context, R.layout.layout_text_tag_type2_item, this)
        radius = resources.getDimensionPixelOffset(R.dimen.corner_radius_nano).toFloat()
        val padding = resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
        setPadding(padding, padding, padding, padding)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener {
            // A click is ignored if no data is bound yet, if null was bound last, or if no
            // interaction was passed to the constructor.
            boundData?.let { interaction?.onTagLayoutType2Clicked(it) }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun setData(data: ZTagLayoutItemDataType2?) {
        boundData = data
        bindImageIfPresent(findViewById<ImageView>(R.id.leftImage), data?.imageData)
        radius = resources.getDimensionPixelOffset(R.dimen.corner_radius_nano).toFloat()

        bindTextViewDefaults(findViewById<ZTextView>(com.razorpay.R.id.title), data?.titleData)
        bindTextViewDefaults(findViewById<ZTextView>(R.id.subtitle), data?.subtitleData)

        // If the data or its background color is null, the fill comes from the theme's window
        // background attribute.
        val bgColor = data?.bgColorData?.getColor(context) ?: getThemeColor(context, android.R.attr.windowBackground)
        val strokeColor = data?.borderColorData?.getColor(context) ?: resources.getColor(R.color.sushi_grey_300)
        // All eight radius values are equal, so every corner of the shape gets the same rounding.
        applyShapeBackgroundDefaults(
            view = this,
            bgColor = bgColor,
            radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            strokeColor = strokeColor,
            strokeWidth = strokeWidth
        )
    }
}
