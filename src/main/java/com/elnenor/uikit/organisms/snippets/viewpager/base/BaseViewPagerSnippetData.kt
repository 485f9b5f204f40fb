package com.elnenor.uikit.organisms.snippets.viewpager.base

import com.elnenor.uikit.organisms.BaseSnippetData
import java.util.ArrayList
import km.a_2
import km.c_2

open class BaseViewPagerSnippetData<T : BaseViewPagerItemData> : BaseSnippetData() {
    @a_2
    @c_2("banner_id")
    var bannerId: String? = null

    @a_2
    @c_2("should_show_cross")
    var shouldShowCross: Boolean? = null

    /**
     * Defaults to empty; ZBaseViewPager ignores snippets with no items.
     */
    @c_2("items")
    @a_2
    val items: MutableList<T> = ArrayList()

    /**
     * Only true starts paging; null and false both mean off.
     */
    @c_2("should_auto_scroll")
    @a_2
    var shouldAutoScroll: Boolean? = false
}
