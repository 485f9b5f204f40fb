// Stands in for the sushilib SushiCheckableStripRadioGroup widget: a group of checkable strips of which one at a time stays checked.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class SushiCheckableStripRadioGroup @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiCheckableStripGroup(ctx, attrs, defStyleAttr) {

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (child is SushiCheckableStrip) {
            child.compoundButton?.setOnCheckedChangeListener { _, checked ->
                child.setChecked(checked)
                if (checked) {
                    for (i in 0 until childCount) {
                        val other = getChildAt(i)
                        if (other !== child && other is SushiCheckableStrip) other.setChecked(false)
                    }
                }
            }
        }
    }
}
