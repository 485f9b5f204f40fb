/*
 * Wraps the library checkable strip group under this package's name, passing constructor arguments
 * through unchanged.
 */
package com.elnenor.uikit.molecules

import android.content.Context
import android.util.AttributeSet

import com.zomato.sushilib.molecules.inputfields.SushiCheckableStripGroup

class ZCheckableStripGroup
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SushiCheckableStripGroup(ctx, attrs, defStyleAttr)
