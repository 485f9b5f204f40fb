package adapters

import android.content.Context
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ViewPagerSnippetType6CombinedItemData
import com.elnenor.uikit.organisms.snippets.viewpager.type6.ZViewPagerType6CombinedItem
import pager.ViewPagerAdapter

/** Pages of the type-6 pager: two items side by side on each page. */
class ViewPagerType6Adapter(items: List<ViewPagerSnippetType6CombinedItemData>) :
    ViewPagerAdapter<ViewPagerSnippetType6CombinedItemData, ZViewPagerType6CombinedItem>(items) {

    override fun createView(context: Context): ZViewPagerType6CombinedItem = ZViewPagerType6CombinedItem(context)
}
