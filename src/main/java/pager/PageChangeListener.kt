package pager

import androidx.viewpager.widget.ViewPager
import com.elnenor.uikit.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1

/** Stops a pager's auto-scroll while the user drags it and starts it again when the pager settles. */
class PageChangeListener(private val view: ZViewPagerSnippetType1) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> view.updateAutoScroll(false)
            ViewPager.SCROLL_STATE_IDLE -> view.updateAutoScroll(true)
        }
    }
}
