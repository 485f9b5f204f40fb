/*
 * Java-callable bridge that sets a start or end icon on a TextView from an icon code. It runs the
 * TextView extension inside a TextDrawableHost scope taken from the context argument.
 */
package app.sushi.styling

import android.widget.TextView

object TextDrawableHelper {
    /**
     * Fallback scope for a context that is not a TextDrawableHost, including null; it has no text
     * size override.
     */
    private val defaultHost = object : TextDrawableHost {
        override val textSizeOverride: Int? = null
    }

    @JvmStatic
    fun setStartTextDrawable(textView: TextView, context: Any?, iconCode: String?) =
        with((context as? TextDrawableHost) ?: defaultHost) { textView.setStartTextDrawable(iconCode) }

    @JvmStatic
    fun setEndTextDrawable(textView: TextView, context: Any?, iconCode: String?) =
        with((context as? TextDrawableHost) ?: defaultHost) { textView.setEndTextDrawable(iconCode) }
}
