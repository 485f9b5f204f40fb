/*
 * Tints a compound button so its button drawable shows one color when checked and a fixed grey
 * otherwise. The checked color starts as the theme's colorControlActivated. applyStyledAttributes
 * can replace it with the first styled attribute and then reapplies the tint, while applyTint
 * alone uses whatever color is current.
 */
package app.sushi.styling

import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import styles.Styleables
import theme.ThemeUtils

/**
 * Tint utilities for CompoundButton (Switch, Checkbox, RadioButton).
 * Handles theme-based tinting for checked/unchecked states.
 */
internal class CompoundButtonTint(
    private val compoundButton: CompoundButton
) {
    private var tintColor: Int = ThemeUtils.getThemeColor(
        compoundButton.context,
        android.R.attr.colorControlActivated
    )

    fun applyTint() {
        val context = compoundButton.context
        // ColorStateList picks the first state set that matches, and the empty set matches
        // everything, so it must come last as the unchecked fallback.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val colors = intArrayOf(
            tintColor,
            ContextCompat.getColor(context, R.color.sushi_grey_400)
        )
        compoundButton.buttonTintList = ColorStateList(states, colors)
    }

    fun applyStyledAttributes(attrs: AttributeSet?) {
        val context = compoundButton.context ?: return
        val theme = context.theme ?: return

        theme.obtainStyledAttributes(
            attrs,
            Styleables.compoundButtonAttrs,
            0,
            0
        )?.let { typedArray ->
            tintColor = typedArray.getColor(
                0,
                tintColor
            )

            // Apply the tint
            applyTint()
            typedArray.recycle()
        }
    }
}
