/*
 * Recolors the progress and background layers of the bar's drawable from ColorData values, which
 * context.resolveColor may fail to turn into a color. Each layer-editing path mutates the drawable
 * before changing it, so other views sharing the same drawable resource keep their colors, and
 * then reassigns it. setGradientColor rewrites the colors of a gradient progress layer. Below API
 * 23 it also calls setProgressListColor, which tints that layer with the first color only. The two
 * tint setters use the framework's tint lists instead of editing layers.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.graphics.BlendModeCompat
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.utils.resolveColor

import androidx.core.graphics.BlendModeColorFilterCompat

class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Treats a null list as empty and drops null entries; as a member extension it can be used
     * only inside this class.
     */
    fun <T : Any> List<T?>?.filterNonNull() = this?.filterNotNull().orEmpty()

    private fun setProgressListColor(colors: List<ColorData>) {
        val progressDrawable = progressDrawable?.mutate()
        val layerDrawable = progressDrawable as? LayerDrawable
        // If the drawable is not a LayerDrawable or has no progress layer, the null-safe calls
        // skip the recoloring.
        var progressLayerDrawable = layerDrawable?.findDrawableByLayerId(android.R.id.progress)?.mutate()
        val startColor = colors.getOrNull(0)?.let { context.resolveColor(it) }

        startColor?.let {
            // SRC_ATOP keeps the layer's shape and alpha but replaces its color, so the whole
            // progress layer shows the list's first color.
            progressLayerDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                it,
                BlendModeCompat.SRC_ATOP
            )

            layerDrawable?.apply {
                setDrawableByLayerId(android.R.id.progress, progressLayerDrawable)
            }

            setProgressDrawable(progressDrawable)
        }
    }

    fun setBackGroundColor(color: ColorData?) {
        val progressDrawable = progressDrawable?.mutate()
        val layerDrawable = progressDrawable as? LayerDrawable
        var backgroundDrawable =
            layerDrawable?.findDrawableByLayerId(android.R.id.background)?.mutate()
        // A null color, or one that does not resolve, leaves the background untouched.
        val startColor = color?.let { context.resolveColor(it) }
        startColor?.let {
            backgroundDrawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                it,
                BlendModeCompat.SRC_ATOP
            )
            layerDrawable?.apply {
                setDrawableByLayerId(android.R.id.background, backgroundDrawable)
            }
            setProgressDrawable(progressDrawable)
        }
    }

    fun setGradientColor(colors: List<ColorData>?) {
        val validColorData = colors.filterNonNull()
        // Both lists must be non-empty before the drawable is touched, so at least one color has
        // to resolve.
        val validResolvedColors = validColorData.map {
            context.resolveColor(it)
        }.filterNonNull()
        if (validColorData.isNotEmpty() && validResolvedColors.isNotEmpty()) {
            with(progressDrawable?.mutate()) {
                val progressLayerDrawable =
                    (this as? LayerDrawable)?.findDrawableByLayerId(android.R.id.progress)?.mutate()

                // The gradient is either the progress layer itself or, from API 23 where
                // ClipDrawable exposes its wrapped drawable, the GradientDrawable inside the clip.
                // Anything else leaves through return@with, which exits only this block.
                val gradientDrawable = when (progressLayerDrawable) {
                    is GradientDrawable -> progressLayerDrawable

                    is ClipDrawable -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            progressLayerDrawable.drawable?.mutate() as? GradientDrawable
                        } else {
                            null
                        }
                    }

                    else -> null
                } ?: return@with
                // Falls back to the already resolved colors when none can be resolved here
                val color = validColorData.mapNotNull {
                    context?.resolveColor(it)
                }.ifEmpty {
                    validResolvedColors
                }.toMutableList()
                // GradientDrawable needs at least two colors, so a single color is repeated: [red]
                // becomes [red, red], a flat fill.
                if (color.count() < 2) {
                    color.add(color[0]) // Add start color
                }
                gradientDrawable.colors = color.toIntArray()
                // The gradient is put back into its layer, through the clip when it was wrapped.
                when (progressLayerDrawable) {
                    is GradientDrawable -> (this as? LayerDrawable)?.setDrawableByLayerId(
                        android.R.id.progress,
                        gradientDrawable
                    )

                    is ClipDrawable -> {
                        progressLayerDrawable.drawable = gradientDrawable
                        (this as? LayerDrawable)?.setDrawableByLayerId(android.R.id.progress, progressLayerDrawable)
                    }
                }
                // Assigning the mutated drawable back makes the bar draw with the new colors.
                progressDrawable = this
            }
        }
        // Runs even when the gradient block ended early; with an empty list, setProgressListColor
        // changes nothing because there is no first color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setProgressListColor(validColorData)
        }
    }

    /**
     * An unresolvable color leaves the current tint in place; setProgressColor below follows the
     * same rule.
     */
    fun setProgressBackgroundTint(color: ColorData) {
        context.resolveColor(color)?.run {
            progressBackgroundTintList = ColorStateList.valueOf(this)
        }
    }

    fun setProgressColor(color: ColorData) {
        context.resolveColor(color)?.run {
            progressTintList = ColorStateList.valueOf(this)
        }
    }
}
