/*
 * Pager container whose pages are single type-6 items.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import com.elnenor.uikit.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * All behavior comes from the base class, and this class only fixes the item type.
 */
class ViewPagerSnippetType6MiddleContainer :
    BaseViewPagerSnippetData<ViewPagerSnippetType6ItemData>()
