// Stands in for the sushilib SushiCheckableStrip widget: a row with a check box, a primary and a secondary text, checked by a tap anywhere on it.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.snippets.toggle.CheckedChangeListener
import uikit.click.ClickDispatcher

open class SushiCheckableStrip @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0,
    @Suppress("UNUSED_PARAMETER") defStyleAttrRes: Int = 0,
    reverseLayout: Boolean = false,
    typeface: Int = Typeface.NORMAL
) : LinearLayout(ctx, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var compoundButton: CompoundButton? = AppCompatCheckBox(ctx)

    @JvmField
    var primaryTextView: TextView? = TextView(ctx)

    @JvmField
    var secondaryTextView: TextView? = TextView(ctx)

    val isChecked: Boolean
        get() = compoundButton?.isChecked == true

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(ctx).apply {
            orientation = VERTICAL
            addView(primaryTextView)
            addView(secondaryTextView)
        }
        val textParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        if (reverseLayout) {
            addView(texts, textParams)
            addView(compoundButton)
        } else {
            addView(compoundButton)
            addView(texts, textParams)
        }
        primaryTextView?.setTypeface(primaryTextView?.typeface, typeface)
        secondaryTextView?.setTypeface(secondaryTextView?.typeface, typeface)
        compoundButton?.setOnCheckedChangeListener(CheckedChangeListener(this))
        setOnClickListener(ClickDispatcher(this))
    }

    fun setChecked(checked: Boolean) {
        if (compoundButton?.isChecked != checked) compoundButton?.isChecked = checked
    }
}
