package pager

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.elnenor.uikit.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.elnenor.uikit.organisms.snippets.viewpager.base.ZBaseViewPager

/** Stops a showcase pager's auto-scroll once the user touches it; the touch itself goes on to the pager. */
class ShowcaseStateCallback(
    private val snippetData: BaseViewPagerSnippetData<*>,
    private val pager: ZBaseViewPager<*, *, *, *>
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            snippetData.shouldAutoScroll = false
            pager.currentPosition = pager.viewPager.currentItem
        }
        return false
    }
}
