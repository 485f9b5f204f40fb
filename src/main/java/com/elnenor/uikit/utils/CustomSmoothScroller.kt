package com.elnenor.uikit.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls its target position to the top of the list rather than just into view. */
class CustomSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
