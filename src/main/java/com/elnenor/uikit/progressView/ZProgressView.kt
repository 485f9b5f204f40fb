/*
 * Shows an indeterminate progress indicator as a circular spinner (style 0) or a horizontal bar
 * (style 1), tinted with `color` and sized by `sizeMode`. Every constructor sets `style`, `color`
 * and `sizeMode`, from arguments or XML attributes, and then calls applyDrawables; setCustomColor
 * and setSize change one value and call it again. applyDrawables builds and installs the drawables
 * and stores target pixel sizes in viewHeight and viewWidth. A one-shot global layout listener
 * later copies those sizes into layoutParams.
 */
package com.elnenor.uikit.progressView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.internal.CompositeProgressDrawable
import com.elnenor.uikit.utils.progressView.IndeterminateHorizontalProgressDrawable
import com.elnenor.uikit.utils.progressView.IndeterminateProgressDrawable
import com.elnenor.uikit.utils.progressView.BaseProgressDrawable
import com.elnenor.uikit.utils.AppResources
import com.elnenor.fitsosports.R
import theme.ThemeUtils

class ZProgressView : ProgressBar {

    /**
     * Tint as a color int; INVALID means no tint is applied and the drawables keep their own
     * color.
     */
    var color = INVALID
    /**
     * Target sizes in pixels written by applyDrawables; INVALID leaves that layoutParams dimension
     * untouched.
     */
    var viewWidth = INVALID
    var viewHeight = INVALID

    /**
     * SIZE_DEFAULT or SIZE_MINI; any other value leaves viewWidth and viewHeight as they were.
     */
    var sizeMode = 0
    //style can be set to circular or horizontal
    var style = 0

    /**
     * colorRes is a color resource id, resolved to a color int here so later code only compares
     * against INVALID.
     */
    constructor(context: Context, colorRes: Int, sizeMode: Int, style: Int) : super(context) {
        this.color = ContextCompat.getColor(context, colorRes)
        this.sizeMode = sizeMode
        this.style = style
        applyDrawables()
    }

    /**
     * XML path: style, color and sizeMode come from the layout attributes before the drawables are
     * built.
     */
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        loadAttributes(attrs)

        applyDrawables()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        loadAttributes(attrs)

        applyDrawables()
    }

    /**
     * Reads style from index 2, color from index 0 and sizeMode from index 1 of ATTRS_27. Missing
     * attributes fall back to 0 and to the theme's colorAccent, so an XML-inflated view always
     * gets a tint.
     */
    private fun loadAttributes(attrs: AttributeSet) {
        val styleAttrs = context.obtainStyledAttributes(attrs, StyleableAttrIds.ATTRS_27)
        style = styleAttrs.getInt(2, 0)
        val typedValue = TypedValue()
        context.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorAccent))
            .recycle()
        color = styleAttrs.getColor(0, ThemeUtils.getThemeColor(context, android.R.attr.colorAccent))
        sizeMode = styleAttrs.getInt(1, 0)
        // Recycled only after all three reads, since a recycled TypedArray can't be read again.
        styleAttrs.recycle()

    }

    /**
     * style 0 gives a square circular spinner, style 1 gives a horizontal bar with a fixed height,
     * and any other style removes both drawables.
     */
    private fun applyDrawables() {
        val indeterminateDrawable: BaseProgressDrawable?
        val progressDrawable: Drawable?

        when (style) {
            0 -> {
                indeterminateDrawable = IndeterminateProgressDrawable(context)
                indeterminateDrawable.useLargeSize = false
                if (color != INVALID) {
                    indeterminateDrawable.setTint(color)
                }

                // we need to set the appropriate size of the view
                when (sizeMode) {

                    // Height and width use the same dimension, so the spinner stays square, for
                    // example a 48px default becomes 48x48.
                    SIZE_DEFAULT -> {
                        viewHeight =
                            resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_default).toInt()
                        viewWidth =
                            resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_default).toInt()
                    }

                    SIZE_MINI -> {
                        viewHeight =
                            resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_mini).toInt()
                        viewWidth =
                            resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_mini).toInt()
                    }
                }
                progressDrawable = indeterminateDrawable
            }

            1 -> {
                indeterminateDrawable = IndeterminateHorizontalProgressDrawable(context)
                indeterminateDrawable.useLargeSize = false
                if (color != INVALID) {
                    indeterminateDrawable.setTint(color)
                }

                // Each of the three layers has intrinsic padding turned off and is invalidated
                // only if the flag actually changed; the tint covers the whole composite.
                progressDrawable =
                    CompositeProgressDrawable(context).also {
                        if (it.backgroundLayer.useIntrinsicPadding) {
                            it.backgroundLayer.useIntrinsicPadding = false
                            it.backgroundLayer.invalidateSelf()
                        }
                        if (it.secondaryLayer.useIntrinsicPadding) {
                            it.secondaryLayer.useIntrinsicPadding = false
                            it.secondaryLayer.invalidateSelf()
                        }
                        if (it.progressLayer.useIntrinsicPadding) {
                            it.progressLayer.useIntrinsicPadding = false
                            it.progressLayer.invalidateSelf()
                        }
                        if (color != INVALID) {
                            it.setTint(color)
                        }
                    }

                when (sizeMode) {

                    SIZE_DEFAULT -> {
                        viewHeight =
                            resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_horizontal_height_default)
                                .toInt()
                        // Horizontal bars only force a height; width stays whatever the layout
                        // declared.
                        viewWidth = INVALID
                    }

                    SIZE_MINI -> {
                        viewHeight =
                            resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_horizontal_height_mini)
                                .toInt()
                        viewWidth = INVALID
                    }

                    else -> {
                    }
                }
            }

            else -> {
                // Any unknown style clears both drawables, and the nulls are still assigned below.
                indeterminateDrawable = null
                progressDrawable = null
            }
        }

        indeterminateDrawable.let { this.indeterminateDrawable = it }
        progressDrawable.let { this.progressDrawable = it }
        // Each call adds the listener again, so a later size or color change is applied on the
        // next layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Applied after layout rather than in applyDrawables, because a view built in code has no
     * layoutParams until it is added to a parent.
     */
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (viewHeight != INVALID) {
                layoutParams.height = viewHeight
            }

            if (viewWidth != INVALID) {
                layoutParams.width = viewWidth
            }

            // Assigning layoutParams back is what makes the view request a new layout with the
            // changed sizes.
            layoutParams = layoutParams
            // Removing itself makes each registration run once, so the sizes are not re-forced on
            // every layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * Rebuilds both drawables with the new tint; sizes are recomputed from the current sizeMode
     * too.
     */
    fun setCustomColor(colorResId: Int) {
        color = AppResources.getColor2(colorResId)
        applyDrawables()
    }

    fun setSize(size: Int) {
        sizeMode = size
        applyDrawables()
    }

    companion object {
        const val SIZE_DEFAULT = 0
        const val SIZE_MINI = 1
        /**
         * Sentinel for an unset color or size; a real color int with this exact value would be
         * treated as unset.
         */
        private const val INVALID = Int.MIN_VALUE + 1
    }
}
