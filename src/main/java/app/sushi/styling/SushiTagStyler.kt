package app.sushi.styling

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.zomato.sushilib.molecules.tags.SushiTag

/**
 * Apply styling to a SushiTag widget including background, stroke, radius, and selection states.
 *
 * @param tag The SushiTag to style
 * @param radius Corner radius for the background
 * @param backgroundColorList Color state list for the background
 * @param actionSelected Whether the tag is in selected state
 * @param isDashed Whether to apply dashed stroke pattern when selected
 * @param strokeColor Color for the stroke (0 uses the background colors when selected, no stroke otherwise)
 */
internal fun applyTagStyle(
    tag: SushiTag,
    radius: Float,
    backgroundColorList: ColorStateList,
    actionSelected: Boolean = false,
    isDashed: Boolean = false,
    strokeColor: Int = 0
) {
    // Stroke width in pixels, taken from the pico spacing dimen.
    val PICO = tag.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

    val bgShape = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(backgroundColorList)
        setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
    }

    val color = strokeColor

    // A dash width and gap of zero draw a solid stroke.
    val dashGap = if (isDashed) 10f else 0f
    val dashWidth = if (isDashed) 10f else 0f

    if (actionSelected) {
        // Selected tags reuse the background colors for their text.
        tag.setTextColor(backgroundColorList)

        if (color != 0) {
            bgShape.setStroke(PICO, color, dashWidth, dashGap)
        } else {
            bgShape.setStroke(PICO, backgroundColorList, dashWidth, dashGap)
        }
    } else {
        tag.setTextColor(ContextCompat.getColor(tag.context, R.color.sushi_white))
        // A width of 0 removes the stroke when no stroke color is given.
        bgShape.setStroke(if (color == 0) 0 else PICO, color)
    }

    tag.background = bgShape
}
