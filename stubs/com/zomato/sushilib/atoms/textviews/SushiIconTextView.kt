// Stands in for the sushilib SushiIconTextView widget: a text view that shows icon-font glyphs.
package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

open class SushiIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
    }
}
