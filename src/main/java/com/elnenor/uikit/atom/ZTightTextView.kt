package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet

/** A ZTextView without the extra font padding above and below its text. */
open class ZTightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZTextView(context, attrs) {
    init {
        includeFontPadding = false
    }
}
