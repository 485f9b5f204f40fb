// Stands in for the sushilib SushiCheckableStripGroup widget: a vertical group of checkable strips.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SushiCheckableStripGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
