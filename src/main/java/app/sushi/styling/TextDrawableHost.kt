/*
 * Lets a view place a text-based icon drawable at the start or end of a TextView while keeping its
 * other compound drawables. Each icon takes the TextView's text colors and is sized by an override
 * or at 90% of the text size. Only the end icon uses textSizeOverride, and null text clears that
 * slot.
 */
package app.sushi.styling

import android.widget.TextView
import icons.IconDrawable

/**
 * Interface for views that can host text drawables
 */
internal interface TextDrawableHost {
    val textSizeOverride: Int?

    fun TextView.setStartTextDrawable(text: String?) {
        // The indices are start, top, end and bottom, so only the target slot is replaced.
        val drawables = compoundDrawablesRelative
        val startDrawable = text?.let {
            createTextDrawable(this, it, null)
        }
        setCompoundDrawablesRelative(
            startDrawable, drawables[1], drawables[2], drawables[3]
        )
    }

    fun TextView.setEndTextDrawable(text: String?) {
        val drawables = compoundDrawablesRelative
        val endDrawable = text?.let {
            createTextDrawable(this, it, textSizeOverride)
        }
        setCompoundDrawablesRelative(
            drawables[0], drawables[1], endDrawable, drawables[3]
        )
    }

    fun createTextDrawable(
        textView: TextView,
        text: String,
        sizeOverride: Int?
    ): IconDrawable {
        val context = textView.context
        val builder = IconDrawable.Builder(context)
        builder.setText(text)
        // Tint the icon like the text and refresh it for the current state
        val drawable = builder.drawable
        drawable.colorStateList = textView.textColors
        drawable.onStateChange(drawable.state)
        // For example, a 40px text size gives a 36px icon when there is no override.
        builder.setSize(sizeOverride ?: (textView.textSize * 0.9).toInt())
        return builder.drawable
    }
}
