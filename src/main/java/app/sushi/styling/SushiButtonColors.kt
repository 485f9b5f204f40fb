/*
 * Builds ColorStateLists for buttons and applies the text list to a SushiButton together with its
 * compound drawable tint. Background states all use one base color at different alpha levels. Text
 * is the given color when enabled and a resource color when disabled.
 */
package app.sushi.styling

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.elnenor.fitsosports.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/*
 * Button color configuration utilities for [SushiButton].
 * Handles creation of state-based color lists for different button types.
 */

internal fun createButtonStateColors(@ColorInt baseColor: Int): ColorStateList {
    // Alpha is on a 0 to 255 scale, so 40 keeps about 16% opacity; for example 0xFF112233 becomes
    // 0x28112233.
    val pressedColor = ColorUtils.setAlphaComponent(baseColor, 40)
    val enabledColor = ColorUtils.setAlphaComponent(baseColor, 40)
    val focusedColor = ColorUtils.setAlphaComponent(baseColor, 30)
    val hoveredColor = ColorUtils.setAlphaComponent(baseColor, 10)
    val disabledColor = ColorUtils.setAlphaComponent(baseColor, 0)

    // The first matching entry wins, so pressed comes first and then enabled; an enabled view
    // stops at the second entry, so the focused and hovered entries apply only to views that are
    // not enabled.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_focused, android.R.attr.state_hovered),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(android.R.attr.state_hovered),
        intArrayOf()
    )
    val colors = intArrayOf(
        pressedColor,
        enabledColor,
        focusedColor,
        focusedColor,
        hoveredColor,
        disabledColor
    )

    return ColorStateList(states, colors)
}

internal fun createDisabledTextColors(
    context: Context,
    @ColorInt baseColor: Int
): ColorStateList {
    val disabledColor = ContextCompat.getColor(context, R.color.sushi_button_text_color_disabled)

    return ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ),
        intArrayOf(
            baseColor,
            disabledColor
        )
    )
}

/**
 * Type 0 falls back to white text when color is null, and other types fall back to the button's
 * own buttonColor. The same list then tints the compound drawables so icons follow the enabled
 * state.
 */
internal fun SushiButton.applyButtonColor(@ColorInt color: Int?) {
    val textColor = if (buttonType == 0) {
        createDisabledTextColors(context, color ?: Color.WHITE)
    } else {
        createDisabledTextColors(context, color ?: buttonColor)
    }
    setTextColor(textColor)
    applyCompoundDrawableTint(this, textColor)
}
