/*
 * Renders one font glyph as a drawable. The Builder parses a hex icon code or takes raw text, sets
 * colour and size, and returns the drawable; the size setter also fixes the text size and bounds.
 * Drawing centres the text in the bounds, and a ColorStateList, when set, recolours the paint on
 * state changes. The Builder's alternative names for each setter are plain aliases.
 */
package icons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextPaint
import com.elnenor.uikit.utils.normalizeCode

/** A drawable that draws one icon-font glyph, centred in a square of [size] pixels. */
class IconDrawable : Drawable() {

    /**
     * Centre alignment makes the x given to drawText the glyph's horizontal middle; the paint is
     * black until a colour is set.
     */
    val paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }
    var text: String = ""
    var size: Int = 0
        set(value) {
            field = value
            // The glyph's text size equals the square's side, and bounds reset to size by size at
            // the origin; a later setBounds by a host replaces them.
            paint.textSize = value.toFloat()
            setBounds(0, 0, value, value)
            invalidateSelf()
        }
    /**
     * The Builder never sets this; once assigned, onStateChange picks the paint colour from it for
     * each state.
     */
    var colorStateList: ColorStateList? = null

    override fun draw(canvas: Canvas) {
        // A null text, or a code that normalizes to null, leaves text empty, so nothing is drawn.
        if (text.isEmpty()) return
        val b = bounds
        // Moves the baseline so the glyph's vertical middle sits on the centre. Ascent is
        // negative, so with centre 24, ascent -44 and descent 12 the baseline is 24 - (12 - 44) /
        // 2 = 40.
        val y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(text, b.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    /**
     * The drawable is stateful only through a stateful colour list; without a list, onStateChange
     * changes nothing.
     */
    override fun isStateful(): Boolean = colorStateList?.isStateful == true

    /**
     * Declared public, so code outside Drawable subclasses can call it directly.
     */
    public override fun onStateChange(state: IntArray): Boolean {
        val list = colorStateList ?: return false
        val color = list.getColorForState(state, list.defaultColor)
        // Returning false for an unchanged colour tells setState that no redraw is needed.
        if (color == paint.color) return false
        // Paint.setColor also sets alpha, so this replaces any alpha from setAlpha with the list
        // colour's own.
        paint.color = color
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Every call mutates the same drawable and build returns that instance, so calls made after
     * build still change it.
     */
    class Builder(val context: Context) {
        val drawable = IconDrawable()

        fun text(text: String?): Builder = apply { drawable.text = text ?: "" }
        fun setText(text: String?): Builder = text(text)
        fun icon(icon: String?): Builder = text(icon)
        fun setIcon(icon: String?): Builder = text(icon)

        /** A hex icon code ("e90a", "&#xe90a;") becomes its glyph; any other text is drawn as it is. */
        fun setCode(code: String?): Builder = text(glyphOf(code))
        fun setCustomIconData(code: String?): Builder = setCode(code)

        fun color(color: Int): Builder = apply {
            // Paint.setColor also overwrites any alpha set earlier.
            drawable.paint.color = color
            drawable.invalidateSelf()
        }
        fun setColor(color: Int): Builder = color(color)
        fun setIconColor(color: Int): Builder = color(color)

        fun size(sizePx: Int): Builder = apply { drawable.size = sizePx }
        fun setSize(sizePx: Int): Builder = size(sizePx)
        fun setSizePx(sizePx: Int): Builder = size(sizePx)

        fun build(): IconDrawable = drawable

        private fun glyphOf(code: String?): String {
            val hex = code.normalizeCode() ?: return ""
            // Only 4 or 5 hex digits become a glyph: "e90a" parses to code point 0xE90A and
            // becomes that one character. "abc" or a non-hex word is kept as text, and a code that
            // normalizes to null gives an empty string.
            return hex.takeIf { it.length in 4..5 }?.toIntOrNull(16)?.let { String(Character.toChars(it)) } ?: hex
        }
    }
}
