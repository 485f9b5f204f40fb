/*
 * A ViewPager with two public mutable flags, mStopTransition and mShouldTransit, and no behaviour
 * of its own beyond the two constructors.
 */
package com.elnenor.uikit.zalvorix

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class AutoTransitionViewPager : ViewPager {
    var mStopTransition = false
    var mShouldTransit = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
