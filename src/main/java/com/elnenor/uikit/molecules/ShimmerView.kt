package com.elnenor.uikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.data.ShimmerData
import com.elnenor.uikit.utils.resolveColorWithAlpha
import theme.ThemeUtils

/**
 * A basic shimmer view implementation.
 * Layout contained in this view will inflate inside of a <code>View</code>
 * This view can have at max one child view
 */
class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerLayout(context, attrs, defStyleAttr) {
    private var layoutView: View? = null

    init {
        context.theme
            .obtainStyledAttributes(attrs, StyleableAttrIds.SHIMMER_LAYOUT, 0, 0)
            .run {
                try {
                    // A missing layout attribute gives 0, which equals the default tag below, so
                    // nothing is inflated.
                    getResourceId(5, 0)
                } finally {
                    recycle()
                }
            }
            .let { setShimmerLayout(it) }
        // ShimmerLayout properties
        setGradientCenterColorWidth(0.1f)
        setMaskWidth(0.5f)
        setAutoStart(true)
        setShimmerAnimationDuration(700)
        setBackgroundColor(ThemeUtils.getThemeAttrColor(context, android.R.attr.colorBackground))
        setShimmerAngle(0)

    }

    /**
     * Inflates and attaches given layoutId inside a <code>View</code>, this view will replace all the preexisting views
     */
    fun setShimmerLayout(@LayoutRes layoutId: Int) {
        // The tag holds the id of the inflated layout, so repeated calls with the same id skip
        // removal and re-inflation.
        val layoutTag = layoutView?.tag ?: 0
        if (layoutTag != layoutId) {
            removeAllViews()
            val inflater = LayoutInflater.from(context)
            // Inflated without attaching so the parent supplies layout params; it is then added
            // once after the old children are cleared.
            layoutView = inflater.inflate(layoutId, this, false)
            layoutView?.tag = layoutId

            addView(layoutView)
        }
    }

    fun setShimmerData(shimmerData: ShimmerData) {
        shimmerData.duration?.toLong()?.toInt()?.let {
            setShimmerAnimationDuration(it)
        }
        // Drops the theme background set in init so only the shimmer shows.
        background = null
        context
            .resolveColorWithAlpha(shimmerData.color)
            ?.toInt()
            ?.let {
                // The color is applied only when it resolves; otherwise the previous shimmer color
                // stays.
                setShimmerColor(it)
            }
    }
}
