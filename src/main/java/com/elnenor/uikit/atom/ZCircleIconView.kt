/*
 * Circle icon view using circleIconTextStyle as its default style attribute; attrs has no default
 * and must be passed.
 */
package com.elnenor.uikit.atom

import android.content.Context
import android.util.AttributeSet
import com.elnenor.fitsosports.R
import com.zomato.sushilib.molecules.tags.SushiCircleIconView

class ZCircleIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.circleIconTextStyle
) : SushiCircleIconView(context, attrs, defStyleAttr)
