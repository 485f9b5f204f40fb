// Stands in for the sushilib SushiCollapsingCardStack widget: a vertical stack of cards that pile up at the top as the page scrolls.
package com.zomato.sushilib.organisms.stacks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView

open class SushiCollapsingCardStack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    companion object {
        /** Keeps each card that has scrolled past the top pinned there, over the cards before it. */
        @JvmStatic
        fun handleScrollChange(stack: SushiCollapsingCardStack, scrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            var offset = 0
            var view: android.view.View = stack
            while (view !== scrollView && view.parent is android.view.View) {
                offset += view.top
                view = view.parent as android.view.View
            }
            for (i in 0 until stack.childCount) {
                val child = stack.getChildAt(i)
                child.translationY = maxOf(0, scrollY - offset - child.top).toFloat()
            }
        }

        /** Lays every card back in its place. */
        @JvmStatic
        fun d(stack: SushiCollapsingCardStack) {
            for (i in 0 until stack.childCount) {
                stack.getChildAt(i).translationY = 0f
            }
        }
    }
}
