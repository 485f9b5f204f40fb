/*
 * Placeholder block for shimmer layouts, colored and optionally rounded from styled attributes.
 * init reads a color at index 0 and a dimension at index 1 of SHIMMER_CHILD_VIEW. Setting
 * cornerRadius there also configures the outline. The color then falls back to a resource color.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import corners.CornerRadiusOwner

class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes), CornerRadiusOwner {
    /** Rounds the view's outline (and clips to it) when positive. */
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            clipToOutline = value > 0f
            // getOutline reads the field when the outline is computed, so later radius changes
            // take effect through invalidateOutline.
            outlineProvider = if (value > 0f) object : android.view.ViewOutlineProvider() {
                override fun getOutline(view: View, outline: android.graphics.Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, field)
                }
            } else android.view.ViewOutlineProvider.BACKGROUND
            invalidateOutline()
        }

    init {
        val color =
            context.theme
                ?.obtainStyledAttributes(attrs, StyleableAttrIds.SHIMMER_CHILD_VIEW, 0, 0)
                ?.run {
                    try {
                        // The radius is applied inside try, before recycle, because the TypedArray
                        // is unusable once recycled.
                        getColor(0, Color.WHITE)
                            .also { cornerRadius = getDimension(1, 0f) }
                    } finally {
                        recycle()
                    }
                } ?: Color.WHITE

        // White doubles as the unset marker: both a missing attribute and an explicit white give
        // the default shimmer child color.
        setBackgroundColor(if (color == Color.WHITE) resources.getColor(R.color.default_shimmer_child_view_color) else color)
    }
}
