/*
 * Subclasses SushiRadioButton without adding behavior, defaulting the style attribute to
 * radioButtonStyle for every generated constructor.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import com.razorpay.R
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton

class ZRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.radioButtonStyle
) : SushiRadioButton(context, attrs, defStyleAttr)
