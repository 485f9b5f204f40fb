package com.elnenor.fitsosports.genericbottomsheet

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class BottomSheetSmoothScroller(context: Context): LinearSmoothScroller(context) {

    /**
     * Calculates the speed per pixel used for scrolling the RecyclerView.
     * Overrides this method to customize scroll speed with function take [DisplayMetrics],
     * specifically considering screen density to adjust the scrolling speed accordingly.
     * @param displayMetrics The display metrics to be used for scroll speed calculation.
     * @return The speed in milliseconds per pixel. A higher value reduces the RecyclerView scroll speed.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Falls back to 1 when metrics are missing, which avoids dividing by zero or null.
        val actualDensity = displayMetrics?.densityDpi?.toFloat() ?: 1F
        val targetSpeed = 90F
        // At 420 dpi this gives 90/420 ≈ 0.214 ms per pixel, so a 1000 px scroll takes about 214
        // ms.
        return (targetSpeed/actualDensity)
    }

    override fun getVerticalSnapPreference(): Int {
        // Scrolls the target item to the top edge of the list.
        return SNAP_TO_START
    }
}
