/*
 * Text view that sends each setText through TextFormatter.formatIconText with the caps flag, text
 * size and current colour, so caps are applied by the formatter instead of the platform
 * transformation.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.elnenor.uikit.utils.TextFormatter

class ZIconSupportTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ZTextView(context, attrs, defStyleAttr, defStyleRes) {
    private var allCapsEnabled = false

    init {
        // Caps are applied while formatting the text instead of by the transformation method
        if (transformationMethod != null && transformationMethod.javaClass.simpleName == "AllCapsTransformationMethod") {
            super.setAllCaps(false)
            allCapsEnabled = true
        }
    }

    override fun setAllCaps(allCaps: Boolean) {
        // The flag is remembered but platform caps stay off, so caps take effect only when text is
        // next set; text already shown is not reformatted.
        this.allCapsEnabled = allCaps
        super.setAllCaps(false)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Null text reaches super.setText unformatted.
        val formatText =
            text?.let {
                TextFormatter.formatIconText(
                    context,
                    it,
                    null,
                    null,
                    null,
                    allCapsEnabled,
                    this.textSize,
                    currentTextColor
                )
            }
        super.setText(formatText, type)
    }

    companion object
}
