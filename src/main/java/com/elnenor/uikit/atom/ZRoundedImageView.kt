/*
 * Extends SushiRoundedImageView with an optional width-to-height ratio, taken from the first
 * attribute of StyleableAttrIds.ATTRS_28 or set in code. Setting it requests a new layout, and the
 * sentinel -1 leaves the base measurement as it is.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import com.elnenor.uikit.StyleableAttrIds
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView

open class ZRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiRoundedImageView(context, attrs, defStyleAttr, defStyleRes) {

    var aspectRatio = DEFAULT
        set(value) {
            field = value
            requestLayout()
        }

    init {
        val typedArray = this.context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.ATTRS_28,
            defStyleAttr,
            defStyleRes
        )

        aspectRatio = typedArray.getFloat(0, DEFAULT)

        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        aspectRatio.takeIf { it != DEFAULT }?.let {
            var width = measuredWidth
            var height = measuredHeight
            if (width == 0 && height == 0) return
            // Width takes priority: a measured width of 300 with ratio 1.5 gives a height of 200,
            // and height drives only when width is 0.
            if (width > 0) {
                height = (width / aspectRatio).toInt()
            } else {
                width = (height * aspectRatio).toInt()
            }
            setMeasuredDimension(width, height)
        }
    }

    companion object {
        private const val DEFAULT = -1f
    }
}
