/*
 * Builds a LinearLayout of plain View dots, one per item, where the dot at the given position uses
 * the selected background and every other dot uses the unselected one. init reads styled
 * attributes into a StyleConfig, falls back to a 10dp size for unset dimensions, and inflates the
 * enter and exit animators. createIndicators must then be called to size the dots, optionally
 * stretching them against the screen width, and to append them through addDot. addDot runs a
 * zero-duration animator on each new dot so it snaps to its final state.
 */
package com.elnenor.uikit.zalvorix.indicator

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.LinearLayout
import com.elnenor.fitsosports.R
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.utils.ViewHelper
import style.StyleConfig

@Suppress("LeakingThis")
open class BaseCircleIndicator : LinearLayout {
    private var indicatorMargin = -1
    private var indicatorWidth = -1
    private var indicatorHeight = -1
    /** The animator shown when a dot is deselected; 0 reuses the select animator in reverse. */
    private var animatorReverseResId = 0

    private var animatorOut: Animator? = null
    private var animatorIn: Animator? = null
    /**
     * These are copies of the animators above with duration set to 0, so dots created in bulk jump
     * straight to their end state.
     */
    private var immediateAnimatorOut: Animator? = null
    private var immediateAnimatorIn: Animator? = null

    private var autoSpacing = false

    var mLastPosition = -1

    private inner class ReverseInterpolator : Interpolator {

        /**
         * Maps progress 0 to 1 and 1 to 0, so the enter animation plays backward; for example,
         * 0.25 becomes 0.75.
         */
        override fun getInterpolation(value: Float): Float {
            return Math.abs(1.0f - value)
        }
    }

    /**
     * Works only when this view's layoutParams are MarginLayoutParams; otherwise the cast throws.
     */
    private fun getScreenWidth(): Int {
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        val paddingStart = params.marginStart
        val paddingEnd = (this.layoutParams as ViewGroup.MarginLayoutParams).marginEnd

        // Screen width minus the margins before and after
        return ViewHelper.getScreenWidth() - paddingStart - paddingEnd
    }

    /**
     * The same animator instance is reused and retargeted for every dot, so a running one is
     * stopped first. When autoSpacing is on, the width comes from dynamicWidth.
     */
    fun addDot(orientation: Int, resId: Int, animator: Animator?) {
        if (animator != null && animator.isRunning) {
            animator.end()
            animator.cancel()
        }
        val dot = View(context)
        dot.setBackgroundResource(resId)
        addView(dot, if (autoSpacing) dynamicWidth else indicatorWidth, indicatorHeight)

        val params = dot.layoutParams as LayoutParams
        // Margins go on both sides along the layout axis, so adjacent dots are 2 × indicatorMargin
        // apart.
        when (orientation) {
            HORIZONTAL -> {
                params.leftMargin = indicatorMargin
                params.rightMargin = indicatorMargin
            }
            else -> {
                params.topMargin = indicatorMargin
                params.bottomMargin = indicatorMargin
            }
        }

        dot.layoutParams = params
        animator?.setTarget(dot)
        animator?.start()
    }

    /**
     * When no reverse animator resource is set, the enter animator is inflated again and played
     * backward through ReverseInterpolator.
     */
    fun createAnimator(config: StyleConfig): Animator {
        val animator: Animator
        if (animatorReverseResId == 0) {
            animator = AnimatorInflater.loadAnimator(context, config.enterAnimation)
            animator.interpolator = ReverseInterpolator()
        } else {
            animator = AnimatorInflater.loadAnimator(context, animatorReverseResId)
        }

        return animator
    }

    var dynamicWidth = -1
    var selectedResId = 0
    var unselectedResId = 0

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes) {
        init(context, attrs)
    }

    /**
     * Attributes map as follows: config.radius gives the dot margin, config.margin picks the
     * orientation (1 means vertical), config.visible turns on autoSpacing, and config.padding
     * holds the unselected drawable. Dimensions left unset read as -1 and fall back to the default
     * size.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        val config = StyleConfig()
        val defaultRes = R.drawable.red_radius

        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, StyleableAttrIds.BASE_CIRCLE_INDICATOR)
            config.width = typedArray.getDimensionPixelSize(9, -1)
            config.height = typedArray.getDimensionPixelSize(5, -1)
            config.radius = typedArray.getDimensionPixelSize(6, -1)
            config.margin = typedArray.getInt(7, -1)
            config.gravity = typedArray.getInt(4, -1)
            config.visible = typedArray.getBoolean(8, false)
            animatorReverseResId =
                typedArray.getResourceId(1, 0)
            config.enterAnimation =
                typedArray.getResourceId(0, R.animator.scale_with_alpha)
            config.background = typedArray.getResourceId(2, R.drawable.red_radius)
            config.padding =
                    typedArray.getResourceId(3, config.background)
            typedArray.recycle()
        }

        // Adding 0.5 before toInt rounds the value; at density 2.0 this gives 20.5, which becomes
        // 20 px.
        val indicatorSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics) + 0.5f

        indicatorWidth = if (config.width < 0) indicatorSize.toInt() else config.width
        indicatorHeight = if (config.height < 0) indicatorSize.toInt() else config.height
        indicatorMargin = if (config.radius < 0) indicatorSize.toInt() else config.radius
        autoSpacing = config.visible

        animatorIn = AnimatorInflater.loadAnimator(context, config.enterAnimation)

        immediateAnimatorIn = AnimatorInflater.loadAnimator(context, config.enterAnimation)
        immediateAnimatorIn?.duration = 0

        animatorOut = createAnimator(config)
        immediateAnimatorOut = createAnimator(config)
        immediateAnimatorOut?.duration = 0

        selectedResId = if (config.background == 0) defaultRes else config.background
        // With no separate unselected drawable, both states share the selected background.
        unselectedResId = if (config.padding == 0) config.background else config.padding

        orientation = if (config.margin == 1) VERTICAL else HORIZONTAL
        gravity = if (config.gravity < 0) Gravity.CENTER else config.gravity
    }

    /**
     * Here space1 is how many dots fit in the available width. Example: width 1000, margin 10, dot
     * 20 gives 1010 / 40 = 25. With count 5, 25 lies outside 1..5, so dots keep width 20. With
     * count 30, space2 = 1010 / 30 − 20 = 13, and the larger of 13 and temp (20 here) is used.
     */
    fun createIndicators(count: Int, position: Int) {
        val orientation = orientation
        if (autoSpacing) {
            val paddingStart = getScreenWidth() + indicatorMargin
            val size = indicatorWidth + (indicatorMargin * 2)
            val space1 = (paddingStart / size)
            dynamicWidth = when {
                space1 !in 1..count -> indicatorWidth
                else -> {
                    val temp = when {
                        // A dot taller than it is wide uses 10 px as the minimum width instead of
                        // its height.
                        indicatorHeight > indicatorWidth -> 10
                        else -> indicatorHeight
                    }
                    val space2 = (paddingStart / count) - (indicatorMargin * 2)
                    if (temp < space2) space2 else temp
                }
            }
        }
        // Dots are only appended here; existing children are not removed, so a second call adds
        // more dots.
        for (i in 0 until count) {
            if (position == i) {
                addDot(orientation, selectedResId, immediateAnimatorIn)
            } else {
                addDot(orientation, unselectedResId, immediateAnimatorOut)
            }
        }
    }

    companion object
}
