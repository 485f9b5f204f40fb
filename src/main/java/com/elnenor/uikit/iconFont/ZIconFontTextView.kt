/*
 * Shows icon-font glyphs as a text view with an optional touch listener and an optional drop
 * shadow. Each constructor does nothing beyond the superclass in the layout editor; otherwise it
 * reads the two boolean attributes (when given an AttributeSet) and then runs initialize.
 * initialize sets the typeface and paint flags, attaches the touch listener if enabled, and
 * applies the shadow. setShadowOnIconFont changes the shadow at any later time.
 */
package com.elnenor.uikit.iconFont

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.location.search.view.ViewTouchListener
import com.elnenor.uikit.StyleableAttrIds
import com.elnenor.uikit.utils.FontWrapper

class ZIconFontTextView : AppCompatTextView {

    private val font = FontWrapper.Fonts.IconFont

    /**
     * Set only from styleable index 0 and read only in initialize, so it must be set before
     * initialize runs.
     */
    private var touchEnabled = false

    /**
     * Copy of currentTextColor taken once, during initialize.
     */
    private var textColor: Int = 0

    /**
     * Set from styleable index 1 or from setShadowOnIconFont, and read by updateShadow to choose
     * the shadow colour.
     */
    private var shadowOnIconFont = false

    /**
     * With no attributes both flags stay false, so this view gets no touch listener and a
     * transparent shadow.
     */
    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            initialize()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            // readAttributes must come first, because initialize reads touchEnabled and
            // shadowOnIconFont.
            readAttributes(attrs)
            initialize()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (!isInEditMode) {
            readAttributes(attrs)
            initialize()
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.ZIconFontTextView)
        // An absent attribute reads as false.
        touchEnabled = a.getBoolean(0, false)
        shadowOnIconFont = a.getBoolean(1, false)
        a.recycle()
    }

    private fun initialize() {
        // If the typeface fails to load, the failure is reported and the view keeps its previous
        // typeface instead of failing construction.
        try {
            typeface = FontWrapper.getTypeface(font)
        } catch (exception: Throwable) {
            CrashLogger.reportException(exception)
        }

        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.ANTI_ALIAS_FLAG
        textColor = currentTextColor
        try {
            if (touchEnabled) {
                setOnTouchListener(ViewTouchListener(this))
            }
        } catch (e: java.lang.Exception) {
            CrashLogger.reportException(e)
        }
        // A shadow layer is always set, and it is transparent when the shadow is off.
        updateShadow()
    }

    fun setShadowOnIconFont(shadow: Boolean) {
        shadowOnIconFont = shadow
        updateShadow()
    }

    private fun updateShadow() {
        try {
            if (shadowOnIconFont) {
                // Both branches use the same radius and offset and differ only in colour, so
                // turning the shadow off swaps in a transparent shadow rather than clearing the
                // layer.
                setShadowLayer(
                    2.0f,
                    1.0f,
                    1.0f,
                    ContextCompat.getColor(context, R.color.text_shadow)
                )
            } else {
                setShadowLayer(
                    2.0f,
                    1.0f,
                    1.0f,
                    ContextCompat.getColor(context, R.color.color_transparent)
                )
            }
        } catch (e: java.lang.Exception) {
            CrashLogger.reportException(e)
        }
    }
}
