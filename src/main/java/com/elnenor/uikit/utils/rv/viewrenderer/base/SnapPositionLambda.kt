package com.elnenor.uikit.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * The adapter position of the view this helper currently snaps to in [rv].
 */
internal fun SnapHelper.getSnapPosition(rv: RecyclerView?): Int {
    // Returns NO_POSITION when the list has no recycler view or layout manager yet, or when no
    // child is snapped, such as with an empty list.
    if (rv != null) {
        val lm = rv.layoutManager
        if (lm != null) {
            val snapView = findSnapView(lm)
            if (snapView != null) {
                return lm.getPosition(snapView)
            }
        }
    }
    return RecyclerView.NO_POSITION
}
