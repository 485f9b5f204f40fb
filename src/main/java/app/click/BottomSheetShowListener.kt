/*
 * Expands a BottomSheetDialog's sheet fully when the dialog is shown. It looks up the Material
 * design_bottom_sheet container and sets its BottomSheetBehavior state; type only picks how the
 * lookup result is handled.
 */
package app.click

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.elnenor.fitsosports.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val type: Int) : DialogInterface.OnShowListener {

    companion object {
        /**
         * Shared instances. Type 0 takes the first branch of onShow, and any other type takes the
         * else branch.
         */
        @JvmField val NO_SHOW_SHEET = BottomSheetShowListener(0)
        @JvmField val INPUT_SHEET = BottomSheetShowListener(1)
    }

    override fun onShow(di: DialogInterface) {

        when (type) {

            0 -> {
                val view = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                // STATE_EXPANDED opens the sheet fully instead of
                // peeking.
                BottomSheetBehavior.from(view!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            else -> {
                val layout = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // This branch expands only when the container is found, and otherwise leaves the
                // dialog as it opened.
                if (layout != null) {
                    BottomSheetBehavior.from(layout).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
        }

    }
}
