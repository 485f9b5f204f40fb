package com.elnenor.uikit.sticky

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the copy of a list header that stays pinned at the top while the list scrolls. A sticky
 * head decoration moves it and tells it which adapter position it shows; listeners hear when that
 * position or the visibility changes.
 */
class StickyHeadContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Height of the pinned header view, as last laid out. */
    var childHeight: Int = 0
        private set

    /** Adapter position the pinned header shows; Int.MIN_VALUE for none. */
    var dataPosition: Int = Int.MIN_VALUE

    var stickyPosition: Int = -1
    var offset: Int = 0
    var lastOffset: Int = Int.MIN_VALUE
    var headVisible: Boolean = false

    var listener: StickyListener? = null

    /** A change listener for screens; setting it replaces [listener]. */
    var dataCallback: OnStickyChangeListener? = null
        set(value) {
            field = value
            listener = value?.let { callback ->
                object : StickyListener {
                    override fun onPositionChanged(position: Int) = callback.onStickyHeadChanged(position)
                    override fun onVisibilityChanged(visible: Boolean) = callback.onStickyVisibilityChanged(visible)
                }
            }
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        childHeight = if (childCount > 0) getChildAt(0).height else 0
    }

    interface StickyListener {
        fun onPositionChanged(position: Int)
        fun onVisibilityChanged(visible: Boolean)
    }

    fun interface OnStickyChangeListener {
        fun onStickyHeadChanged(position: Int)
        fun onStickyVisibilityChanged(visible: Boolean) {}
    }
}
