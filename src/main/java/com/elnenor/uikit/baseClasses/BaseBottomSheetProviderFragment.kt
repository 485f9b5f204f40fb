/*
 * Base bottom sheet fragment whose dialog routes back presses to a FinishListener, paints the
 * window area below the screen with the activity's navigation bar colour, and resolves services
 * from its parent fragment or activity. ServiceLocator lookups are never answered by the fragment
 * itself but passed upward. A per-view cache is cleared when the view is destroyed.
 */
package com.elnenor.uikit.baseClasses

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.elnenor.uikit.utils.setupDialogWindow
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.common.FinishListener
import app.ui.common.ServiceLocator

abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), ServiceLocator {

    /**
     * Cleared in onDestroyView, so entries never outlive the view hierarchy they came from.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Back presses on the dialog go to this fragment or the nearest parent
     * FinishListener, falling back to the dialog's default behaviour.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // The fragment itself is tried first if it is a FinishListener. Next comes one
                // resolved from its parents, and last the dialog's own default back handling.
                if (this@BaseBottomSheetProviderFragment is FinishListener) {
                    (this@BaseBottomSheetProviderFragment as FinishListener).onFinished()
                } else {
                    val finishListener = findParentOfType(FinishListener::class.java)
                    if (finishListener != null) {
                        finishListener.onFinished()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
        }.also { dialog ->
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                dialog.window?.let {
                    // Fills the area below the screen height with the activity's navigation bar colour
                    val displayMetrics = DisplayMetrics()
                    val display = it.windowManager.defaultDisplay
                    display.getMetrics(displayMetrics)
                    val startShape = GradientDrawable()
                    startShape.shape = GradientDrawable.RECTANGLE
                    val windowDecorColor =
                        activity?.window?.navigationBarColor
                            ?: Color.WHITE
                    startShape.setColor(windowDecorColor)
                    val endColor = GradientDrawable()
                    val layerDrawable =
                        LayerDrawable(arrayOf<Drawable>(endColor, startShape))
                    // Layer 1 is pushed down by the screen height. With heightPixels 2000, the
                    // coloured rectangle starts 2000 px from the top, and layer 0 above it has no
                    // colour set.
                    layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels)
                    it.setBackgroundDrawable(layerDrawable)
                }
            }
        }
    }

    override fun <T> resolve(clazz: Class<T>): T? {
        // Delegates to the parent, so nested fragments resolve up the chain to the activity.
        return findParentOfType(clazz)
    }

    /**
     * The lookup uses the parent fragment, or the activity when there is none. It returns null when that object is not a
     * ServiceLocator.
     */
    fun <T> findParentOfType(cls: Class<T>): T? = ((parentFragment ?: activity) as? ServiceLocator)?.resolve(cls)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Subclasses return false from isInsetsEnabled to skip setupDialogWindow.
        if (isInsetsEnabled()) {
            dialog.setupDialogWindow(activity, view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun isInsetsEnabled(): Boolean = true
}
