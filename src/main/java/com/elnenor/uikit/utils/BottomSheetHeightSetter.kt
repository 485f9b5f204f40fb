package com.elnenor.uikit.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Sizes the bottom sheet holding [view] and [view] itself to [heightRatio] times the screen height.
 */
class BottomSheetHeightSetter(private val heightRatio: Double, private val view: View) : Runnable {
    /**
     * The view must already have a parent with a BottomSheetBehavior; otherwise the cast or
     * BottomSheetBehavior.from throws.
     */
    override fun run() {
        val screenHeight = AppResources.getDisplayMetrics().heightPixels
        val halfHeight = (screenHeight * heightRatio).toInt()

        val parent = view.parent
        val behavior = BottomSheetBehavior.from(parent as View)
        behavior.peekHeight = halfHeight

        val params = view.layoutParams
        // Params are written only when the height differs, avoiding a needless relayout.
        if (params != null && params.height != halfHeight) {
            params.height = halfHeight
            view.setLayoutParams(params)
        }
    }
}
