/*
 * Runnable that adjusts a bottom sheet according to an integer mode when it runs. Modes 0 and 1
 * size the view itself, modes 2 and 3 expand the sheet behavior of the view's parent, and any
 * other mode clears the view's pressed state. The booking activity posts it to its container with
 * mode 1 once that container is laid out.
 */
package com.elnenor.fitsosports.bookingSlots.view

import android.view.View
import com.elnenor.uikit.utils.AppResources
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DeferredViewAction(private val view: View, private val mode: Int) : Runnable {
    override fun run() {
        when(mode){
            0 -> {
                // The height is 90% of the display height truncated to an int, so 2000 px gives
                // 1800; it becomes both the peek height and the layout height.
                val defaultHeight = (AppResources.getDisplayMetrics().heightPixels * .90).toInt()
                val behavior = BottomSheetBehavior.from(view)
                behavior.peekHeight = defaultHeight
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    // Layout params are reassigned only when the height differs, so a repeated run
                    // with the same value triggers no new layout request.
                    if (layoutParams.height != defaultHeight) {
                        layoutParams.height = defaultHeight
                        view.layoutParams = layoutParams
                    }
                }
            }
            1 -> {
                // Same steps as mode 0 at 80%, so 2000 px gives 1600.
                val defaultHeight = (AppResources.getDisplayMetrics().heightPixels * .80).toInt()
                val behavior = BottomSheetBehavior.from(view)
                behavior.peekHeight = defaultHeight
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    if (layoutParams.height != defaultHeight) {
                        layoutParams.height = defaultHeight
                        view.layoutParams = layoutParams
                    }
                }
            }
            // The behavior is taken from the parent, so the parent must be a View that carries a
            // bottom sheet behavior; skipCollapsed stops the sheet from settling at the collapsed
            // state.
            2 -> {
                (BottomSheetBehavior.from((view.parent as View))).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
            3 -> {
                (BottomSheetBehavior.from((view.parent as View))).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            } else -> {
                (view).setPressed(false)
            }
        }
    }
}
