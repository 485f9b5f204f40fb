package pager

import com.elnenor.uikit.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPager

/** One auto-scroll step: the pager moves on by one page, from the last page back to [firstPage]. */
class NextPageRunnable(
    private val pager: ZBaseViewPager<*, *, *, *>,
    private val snippetData: BaseViewPagerSnippetData<*>,
    private val firstPage: Int
) : Runnable {

    override fun run() {
        val count = snippetData.items.size
        if (count < 2) return
        val next = pager.viewPager.currentItem + 1
        pager.currentPosition = if (next >= count) firstPage else next
        pager.viewPager.setCurrentItem(pager.currentPosition, true)
    }
}
