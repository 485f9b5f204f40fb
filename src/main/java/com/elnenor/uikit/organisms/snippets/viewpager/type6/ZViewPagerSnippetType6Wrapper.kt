package com.elnenor.uikit.organisms.snippets.viewpager.type6

import adapters.ViewPagerType6Adapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPager
import pager.ViewPagerAdapter

internal class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZBaseViewPager<ViewPagerSnippetType6CombinedMiddleContainer, ViewPagerSnippetType6CombinedItemData>(
    context,
    attrs,
    defStyleAttr,
) {

    override fun onViewCreated(view: View) = Unit

    override fun createAdapter(data: List<Any?>): ViewPagerAdapter =
        ViewPagerType6Adapter(data)
}
