/*
 * Switch that takes its checked state, clickability and control colour from a ToggleButtonData.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.button.ToggleButtonData
import com.elnenor.uikit.utils.resolveColor
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

class ZSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.razorpay.R.attr.switchStyle,
    defStyleRes: Int = 0
) : SushiSwitch(context, attrs, defStyleAttr, defStyleRes) {
    var currentData : ToggleButtonData? = null

    /**
     * Null data leaves the state unchanged. An isActionDisabled of 1 disables clicks, and a colour
     * that resolveColor cannot resolve falls back to green.
     */
    fun setSwitchData(data: ToggleButtonData?) {
        data ?: return
        currentData = data
        isChecked = data.isSelected
        isClickable = data.isActionDisabled != 1
        val zColor = resolveColor(context, data.color)
        controlColor = zColor
                ?: ContextCompat.getColor(context, R.color.sushi_green_500)
    }
}
