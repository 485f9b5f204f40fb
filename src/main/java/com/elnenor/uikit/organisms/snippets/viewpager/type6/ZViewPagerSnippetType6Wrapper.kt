/*
 * Supplies the pager for the snippet's middle section. It is a ZBaseViewPager specialised to
 * paired item data, showing each pair as a ZViewPagerType6CombinedItem page through a
 * ViewPagerType6Adapter.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import adapters.ViewPagerType6Adapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPager

class ZViewPagerSnippetType6Wrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZBaseViewPager<ViewPagerSnippetType6CombinedItemData, ViewPagerSnippetType6CombinedMiddleContainer, ZViewPagerType6CombinedItem, ViewPagerType6Adapter>(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Child views need no extra setup here.
     */
    override fun initChildView(view: View) = Unit

    /**
     * A null list becomes an empty adapter rather than a null one.
     */
    override fun createAdapter(items: List<ViewPagerSnippetType6CombinedItemData>?): ViewPagerType6Adapter =
        ViewPagerType6Adapter(items.orEmpty())
}
