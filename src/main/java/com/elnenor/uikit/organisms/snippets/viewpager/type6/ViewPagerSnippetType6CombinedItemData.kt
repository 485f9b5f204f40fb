/*
 * Pairs two type-6 items into a single pager item, and either slot may be null.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import com.elnenor.uikit.organisms.snippets.viewpager.base.BaseViewPagerItemData

data class ViewPagerSnippetType6CombinedItemData(
    val item1: ViewPagerSnippetType6ItemData? = null,
    val item2: ViewPagerSnippetType6ItemData? = null
) : BaseViewPagerItemData()
