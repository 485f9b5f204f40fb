/*
 * A Container for use inside a RecyclerView that listens to the parent list's scroll events while
 * attached and passes the scroll state on to itself. The listener is added in onAttachedToWindow
 * and removed in onDetachedFromWindow, but only when the direct parent is a RecyclerView. In any
 * other layout, no scroll state is forwarded.
 */
package com.elnenor.uikit.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import videoplayer.ViewUtils

/**
 * Provide ability to handle a [Container] inside a RecyclerView.
 */
class NestedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Container(context, attrs, defStyleAttr) {

    /**
     * Kept in one field so the exact instance added on attach can be removed on detach; a newly
     * created listener would not match.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val visibleFraction: Float = ViewUtils.visibleFraction(
                this@NestedContainer, parent
            )
            // forward the parent's scroll state only while this container is mostly visible
            if (visibleFraction >= 0.85) {
                this@NestedContainer.onScrollStateChanged(newState)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the immediate parent is checked, so a RecyclerView higher up the view hierarchy is
        // ignored.
        val parent: ViewParent? = super.getParent()
        if (parent is RecyclerView) {
            parent.addOnScrollListener(scrollListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val parent: ViewParent? = super.getParent()
        if (parent is RecyclerView) {
            parent.removeOnScrollListener(scrollListener)
        }
    }
}
