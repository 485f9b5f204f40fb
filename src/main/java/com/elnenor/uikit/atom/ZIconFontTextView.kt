/*
 * Icon-font text view that reads two boolean style attributes, one enabling a touch listener and
 * one enabling a text shadow, and applies them at construction. applyShadow always sets the same
 * shadow radius and offsets, switching only between a shadow colour and a transparent one, and
 * setShadowOnIconfont reruns it after a change. originalTextColor follows each colour passed to
 * setTextColor.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.location.search.view.ViewTouchListener
import com.elnenor.uikit.utils.getResourceFloat
import com.zomato.sushilib.atoms.textviews.SushiIconTextView

class ZIconFontTextView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sushiIconAppearance,
    defStyleRes: Int = 0
) : SushiIconTextView(context, attrs, defStyleAttr, defStyleRes) {

    private var touchEnabled = false
    var shadowOnIconFont: Boolean = false
        private set

    private var originalTextColor = 0

    init {
        // Indexes 0 and 1 are read in the styleable's attribute order; both default to false, and
        // the array is recycled after reading.
        context.obtainStyledAttributes(attrs, com.elnenor.uikit.R.styleable.ZIconFontTextView).run {
            touchEnabled = getBoolean(
                0,
                false
            )
            shadowOnIconFont = getBoolean(
                1,
                false
            )
            recycle()
        }

        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.ANTI_ALIAS_FLAG
        originalTextColor = currentTextColor
        try {
            // Any exception while installing the touch listener is swallowed, so construction goes
            // on.
            if (touchEnabled)
                setOnTouchListener(ViewTouchListener(this))
        } catch (ex: Exception) {
            /* no op */
        }
        applyShadow()
    }

    fun applyShadow() {
        try {
            if (shadowOnIconFont) {
                setShadowLayer(
                    context.getResourceFloat(R.dimen.icon_font_shadow_radius),
                    context.getResourceFloat(R.dimen.icon_font_shadow_dx),
                    context.getResourceFloat(R.dimen.icon_font_shadow_dy),
                    ContextCompat.getColor(context, R.color.text_shadow)
                )
            } else {
                // Turning the shadow off keeps its geometry and paints it transparent.
                setShadowLayer(
                    context.getResourceFloat(R.dimen.icon_font_shadow_radius),
                    context.getResourceFloat(R.dimen.icon_font_shadow_dx),
                    context.getResourceFloat(R.dimen.icon_font_shadow_dy),
                    ContextCompat.getColor(context, R.color.color_transparent)
                )
            }
        } catch (ex: Exception) {
            // A failed resource or colour lookup is reported and leaves the previous shadow in
            // place.
            CrashLogger.reportException(ex)
        }
    }

    fun setShadowOnIconfont(shadowOnIconFont: Boolean) {
        this.shadowOnIconFont = shadowOnIconFont
        applyShadow()
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        originalTextColor = color
    }
}
