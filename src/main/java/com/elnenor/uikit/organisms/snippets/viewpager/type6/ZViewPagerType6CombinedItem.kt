/*
 * Renders one pager page holding two item views, item1 and item2. They are filled from a
 * ViewPagerSnippetType6CombinedItemData pair, so one page shows two consecutive items.
 */
package com.elnenor.uikit.organisms.snippets.viewpager.type6

import android.content.Context
import android.util.AttributeSet
import com.elnenor.fitsosports.R
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPagerItemView
import kotlinx.android.synthetic.main.item_viewpager_combined_type6.view.*

class ZViewPagerType6CombinedItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZBaseViewPagerItemView<ViewPagerSnippetType6CombinedItemData>(
    context,
    attrs,
    defStyleAttr
) {

    init {
        inflate(context, R.layout.item_viewpager_combined_type6, this)
    }

    override fun setData(data: Any?) {
        // Anything that is not a pair, including null, is ignored and the page keeps its old
        // content.
        val pair = data as? ViewPagerSnippetType6CombinedItemData ?: return
        item1.setData(pair.item1)
        // item2 gets null when the pair comes from an odd last item.
        item2.setData(pair.item2)
    }
}
