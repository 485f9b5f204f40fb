/*
 * setIcon builds the glyph in the text view's current text colour and size, taking only the
 * context from the button, and setIconFont does exactly the same.
 */
package snippet.click.v2

import android.widget.TextView
import com.elnenor.uikit.atom.ZButton
import icons.IconDrawable

/** Shows a bookmark glyph (an icon-font string resource) at the start of a button's text. */
object BookmarkIconUtils {

    @JvmStatic
    fun setIcon(button: ZButton, iconRes: Int, textView: TextView, host: Any?) {
        val icon = IconDrawable.Builder(button.context)
            .text(button.context.getString(iconRes))
            .color(textView.currentTextColor)
            .size(textView.textSize.toInt())
            .build()
        // Keeps the top, end and bottom drawables so only the start one changes.
        val drawables = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelative(icon, drawables[1], drawables[2], drawables[3])
    }

    @JvmStatic
    fun setIconFont(button: ZButton, iconRes: Int, textView: TextView, host: Any?) =
        setIcon(button, iconRes, textView, host)
}
