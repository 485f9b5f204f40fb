/*
 * Circular image view that can force an aspect ratio, taken as width divided by height, on top of
 * the parent's measurement.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.imageviews.SushiCircleImageView

class ZCircularImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SushiCircleImageView(context, attrs, defStyleAttr, defStyleRes) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // -1 means no aspect ratio is enforced
        val ratio: Float? = if (aspectRatio == -1f) null else aspectRatio

        ratio?.let {
            val widthSize = measuredWidth
            val heightSize = measuredHeight
            // If the parent measured nothing, its result stays. A known width drives the height:
            // width 300 with ratio 1.5 gives height 200; otherwise height 120 with ratio 1.5 gives
            // width 180.
            if (widthSize == 0 && heightSize == 0) return

            if (widthSize > 0) {
                val newHeight: Int = (widthSize / aspectRatio).toInt()
                setMeasuredDimension(widthSize, newHeight)
            } else {
                val newWidth: Int = (heightSize * aspectRatio).toInt()
                setMeasuredDimension(newWidth, heightSize)
            }
        }
    }

    var aspectRatio: Float = -1f
        set(value) {
            field = value
            requestLayout()
        }

    companion object
}
