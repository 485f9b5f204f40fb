/*
 * A progress bar that installs its own drawables from a style and a size mode: style 0 is a
 * circular spinner, and style 1 is a horizontal bar with a wave drawable for determinate progress.
 * The inflating constructors read style, size and colour from XML, while the coded one takes them
 * as arguments. Every constructor then rebuilds the drawables through updateDrawables, which also
 * picks fixed pixel dimensions. A one-shot layout listener writes those dimensions into
 * layoutParams after the next layout pass, and setCustomColor and setSize change state and rebuild
 * again.
 */
package com.elnenor.uikit.utils.progressView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.elnenor.uikit.utils.AppResources
import com.elnenor.fitsosports.R
import theme.ThemeUtils

class ZProgressView : ProgressBar {

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(attrs)
        updateDrawables()
    }

    constructor(context: Context?, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(attrs)
        updateDrawables()
    }

    constructor(context: Context, colorRes: Int, sizeMode: Int, progressStyle: Int) : super(context) {
        // The colour resource id is resolved to a colour int before it is stored.
        customColor = ContextCompat.getColor(context, colorRes)
        this.sizeMode = sizeMode
        this.progressStyle = progressStyle
        updateDrawables()
    }

    // -2147483647 marks a value that has not been set
    private var customColor = -2147483647

    /**
     * These pixel sizes are chosen by updateDrawables and applied by layoutListener; the sentinel
     * leaves that dimension to the layout.
     */
    private var fixedWidth = -2147483647
    private var fixedHeight = -2147483647
    /**
     * Runs once, after a global layout. It overrides only the dimensions that were set, reassigns
     * layoutParams so the view lays out again with them, and then unregisters itself.
     */
    private val layoutListener = object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (fixedHeight != -2147483647) {
                layoutParams.height = fixedHeight
            }
            if (fixedWidth != -2147483647) {
                layoutParams.width = fixedWidth
            }
            layoutParams = layoutParams
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
    private var sizeMode = 0
    private var progressStyle = 0

    private fun applyAttributes(attr: AttributeSet) {
        val a = context.obtainStyledAttributes(
            attr,
            com.elnenor.uikit.R.styleable.ZProgressView
        )
        // The styleable indices are used as 0 for colour, 1 for size mode and 2 for progress
        // style. Missing values fall back to 0 and to the theme's colorAccent.
        progressStyle = a.getInt(2, 0)
        val magTypedValue = TypedValue()
        val magic =
            context.obtainStyledAttributes(magTypedValue.data, intArrayOf(R.attr.colorAccent))
        magic.recycle()
        customColor = a.getColor(
            0,
            ThemeUtils.resolveColorAttr(context, R.attr.colorAccent)
        )
        sizeMode = a.getInt(1, 0)
        // The array is recycled last, after every value has been read from it.
        a.recycle()
    }

    /**
     * Builds fresh drawables on every call, so the tint and size mode are reapplied from the
     * current fields. A style other than 0 or 1 clears both drawables and keeps the previous fixed
     * sizes.
     */
    private fun updateDrawables() {
        val indeterminateDrawable: BaseProgressDrawable?
        val progressDrawable: Drawable?
        when (progressStyle) {
            0 -> {
                indeterminateDrawable =
                    IndeterminateProgressDrawable(
                        context
                    )
                indeterminateDrawable.useLargeSize = false
                if (customColor != -2147483647) {
                    indeterminateDrawable.setTint(customColor)
                }

                progressDrawable = indeterminateDrawable
                // Size mode 0 uses the default dimension and mode 1 the mini one, for both sides.
                // Any other mode keeps the earlier fixed sizes.
                when (sizeMode) {
                    0 -> {
                        fixedHeight = resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_default)
                            .toInt()
                        fixedWidth = resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_default)
                            .toInt()
                    }
                    1 -> {
                        fixedHeight = resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_mini)
                            .toInt()
                        fixedWidth = resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_size_mini)
                            .toInt()
                    }
                }
            }
            1 -> {
                indeterminateDrawable =
                    IndeterminateHorizontalProgressDrawable(
                        context
                    )
                indeterminateDrawable.useLargeSize = false
                if (customColor != -2147483647) {
                    indeterminateDrawable.setTint(customColor)
                }

                // The wave drawable shows determinate progress. Its three layers have the track
                // turned off, and only a layer that actually changed is invalidated.
                val progressDrawable1 = WaveProgressDrawable(context)
                val firstLayer = progressDrawable1.firstLayer
                if (firstLayer.showTrack) {
                    firstLayer.showTrack = false
                    firstLayer.invalidateSelf()
                }
                val secondLayer = progressDrawable1.secondLayer
                if (secondLayer.showTrack) {
                    secondLayer.showTrack = false
                    secondLayer.invalidateSelf()
                }
                val thirdLayer = progressDrawable1.thirdLayer
                if (thirdLayer.showTrack) {
                    thirdLayer.showTrack = false
                    thirdLayer.invalidateSelf()
                }
                if (customColor != -2147483647) {
                    progressDrawable1.setTint(customColor)
                }
                progressDrawable = progressDrawable1

                when (sizeMode) {
                    0 -> {
                        fixedHeight =
                            resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_horizontal_height_default)
                                .toInt()
                        // The width is released to the layout so the bar can stretch; only the
                        // height is fixed.
                        fixedWidth = -2147483647
                    }
                    1 -> {
                        fixedHeight = resources.getDimension(com.elnenor.fitsosports.R.dimen.z_progressview_horizontal_height_mini).toInt()
                        fixedWidth = -2147483647
                    }
                }
            }
            else -> {
                indeterminateDrawable = null
                progressDrawable = null
            }
        }
        setIndeterminateDrawable(indeterminateDrawable)
        setProgressDrawable(progressDrawable)
        // Registers the listener again, so the new sizes take effect after the next layout.
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setCustomColor(color: Int) {
        // The argument goes through AppResources.getColor, then the drawables are rebuilt with the
        // new tint.
        customColor = AppResources.getColor(color)
        updateDrawables()
    }

    fun setSize(size: Int) {
        // Only sizes 0 and 1 change the fixed dimensions, but the drawables are rebuilt either
        // way.
        sizeMode = size
        updateDrawables()
    }

    companion object
}
