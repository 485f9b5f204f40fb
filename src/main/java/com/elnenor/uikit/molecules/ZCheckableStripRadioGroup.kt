/*
 * Wraps the library checkable strip radio group under this package's name, forwarding every
 * constructor argument to it.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.util.AttributeSet

import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripRadioGroup

class ZCheckableStripRadioGroup
@JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SushiCheckableStripRadioGroup(ctx, attrs, defStyleAttr)
