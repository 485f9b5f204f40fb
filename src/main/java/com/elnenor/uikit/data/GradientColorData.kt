/*
 * Holds a list of colors with a direction, corner radius and optional stroke, and turns them
 * either into a GradientDrawable for backgrounds or into a LinearGradient shader for text. Only
 * colors and direction carry Gson annotations; the radius and stroke fields do not. Both builders
 * resolve each ColorData through the Context and fall back to the sushi_white resource when
 * resolution yields null.
 */
package com.elnenor.uikit.data

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.text.ZColorData
import com.elnenor.uikit.utils.resolveColor
import com.elnenor.uikit.utils.resolveColorWithAlpha
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GradientColorData(
    @SerializedName("colors")
    @Expose
    val colors: List<ColorData>? = null,
    @SerializedName("direction")
    @Expose
    val direction: String? = null, // Use DIRECTION_VERTICAL and DIRECTION_HORIZONTAL
    var cornerRadius: Float = 0f,
    var strokeColor: ZColorData? = null,
    var strokeWidth: Int? = null
) : Serializable {
    companion object {
        /**
         * Only DIRECTION_HORIZONTAL is compared against; any other non-null value is drawn top to
         * bottom.
         */
        const val DIRECTION_VERTICAL = "vertical"
        const val DIRECTION_HORIZONTAL = "horizontal"
    }

    /**
     * Returns null when colors is null or empty; an explicit radius array takes precedence over
     * cornerRadius.
     */
    fun getLinearGradientColorDrawable(
        context: Context,
        gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
        defaultOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
        shape: Int = GradientDrawable.RECTANGLE,
        radius: FloatArray? = null
    ): GradientDrawable? {
        var drawable: GradientDrawable? = null
        if (!colors.isNullOrEmpty()) {
            drawable = GradientDrawable()
            drawable.shape = shape
            // A single color gives a solid fill and returns early, so orientation, corner radius
            // and stroke are never applied in that case.
            if (colors.size < 2) {
                drawable.setColor(context.resolveColor(colors[0]) ?: ContextCompat.getColor(context, R.color.sushi_white))
                return drawable
            }
            val currentColors = IntArray(colors.size)
            colors.forEachIndexed { index, color ->
                currentColors[index] = context.resolveColorWithAlpha(color) ?: ContextCompat.getColor(context, R.color.sushi_white)
            }
            drawable.gradientType = gradientType
            // A null direction uses defaultOrientation; "horizontal" gives LEFT_RIGHT and any
            // other string gives TOP_BOTTOM.
            direction
                ?.let {
                    drawable.orientation = if (it == DIRECTION_HORIZONTAL) {
                        GradientDrawable.Orientation.LEFT_RIGHT
                    } else {
                        GradientDrawable.Orientation.TOP_BOTTOM
                    }
                }
                ?:run {
                    drawable.orientation = defaultOrientation
                }
            drawable.colors = currentColors
            if (radius != null) {
                drawable.cornerRadii = radius
            } else if (cornerRadius > 0) {
                drawable.cornerRadius = cornerRadius
            }

            // The stroke is set only when both strokeColor and strokeWidth are non-null.
            strokeColor?.let { strokeColorData ->
                val color = strokeColorData.getColor(context)
                strokeWidth?.let { width ->
                    drawable.setStroke(width, color)
                }
            }
        }
        return drawable
    }

    fun getLinearGradientForText(context: Context, textView: TextView): LinearGradient {

        // A null colors list yields an empty array.
        val currentColors = IntArray(colors?.size ?: 0).apply {
            colors?.forEachIndexed { index, color ->
                this[index] = context.resolveColor(color) ?: ContextCompat.getColor(context, R.color.sushi_white)
            }
        }

        // For example, horizontal text measuring 120 px at textSize 40 runs the gradient from
        // (0,0) to (120,40); any other direction gives (0,0) to (0,40), a purely vertical
        // gradient.
        val width = if (direction == DIRECTION_HORIZONTAL) {
            textView.paint.measureText(textView.text.toString())
        } else {
            0f
        }

        val height = textView.textSize // Text size is used as the gradient height
        val x0 = 0f
        val y0 = 0f

        // Null positions spread the colors evenly, and CLAMP repeats the end colors beyond the
        // gradient line.
        return LinearGradient(
            x0, y0, width, height, currentColors, null,
            Shader.TileMode.CLAMP
        )
    }
}
