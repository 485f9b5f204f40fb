// Stands in for the sushilib SushiSwitch widget: a switch whose thumb and track take one control colour.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils

open class SushiSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : SwitchCompat(context, attrs, defStyleAttr) {

    @ColorInt
    var controlColor: Int = Color.GREEN
        set(value) {
            field = value
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            thumbTintList = ColorStateList(states, intArrayOf(value, Color.LTGRAY))
            trackTintList = ColorStateList(states, intArrayOf(ColorUtils.setAlphaComponent(value, 128), Color.GRAY))
        }
}
