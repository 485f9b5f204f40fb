/*
 * Applies a fixed vertical-scroll setting to one RecyclerView's layout manager.
 */
package com.elnenor.fitsosports.kidsSportsPlanDetail.view

import androidx.recyclerview.widget.RecyclerView
import com.elnenor.fitsosports.kidsSports.VerticalScrollToggle

class ScrollToggleLambda(val rv: RecyclerView, val shouldEnableScroll: Boolean) : (RecyclerView) -> Unit {

    /**
     * The argument is unused, and a layout manager without VerticalScrollToggle is left unchanged.
     */
    override fun invoke(it: RecyclerView) {
        (rv.layoutManager as? VerticalScrollToggle)?.setVerticalScrollEnabled(shouldEnableScroll)
    }
}
