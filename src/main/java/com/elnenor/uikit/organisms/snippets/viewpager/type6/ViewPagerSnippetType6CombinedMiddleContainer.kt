/*
 * Pager container whose pages are combined items, each holding up to two type-6 items.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import com.elnenor.uikit.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Adds nothing to the base; only its item type differs from the middle container.
 */
class ViewPagerSnippetType6CombinedMiddleContainer :
    BaseViewPagerSnippetData<ViewPagerSnippetType6CombinedItemData>()
