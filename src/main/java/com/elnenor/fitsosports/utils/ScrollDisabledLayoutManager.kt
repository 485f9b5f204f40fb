/*
 * Smooth scroller that aligns the target's top with the list's top, since -1 is SNAP_TO_START.
 */
package com.elnenor.fitsosports.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollDisabledLayoutManager(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
