/*
 * Abstract FrameLayout base for one pager page. setData accepts Any? despite the DATA type
 * parameter, so each subclass checks the type itself.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import data.DataReceiver

abstract class ZBaseViewPagerItemView<DATA: BaseViewPagerItemData>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), DataReceiver<Any> {
    abstract override fun setData(data: Any?)
}
