/*
 * Shows a ToastType2ActionData toast. When data.context is 0 it goes through FloatingToast;
 * otherwise it becomes the last child of the receiving ViewGroup, slides in from the top and,
 * unless ttl is "indefinite", slides out after the delay parsed from ttl.
 */
package com.elnenor.uikit.snippets

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.elnenor.fitsosports.R
import com.elnenor.uikit.data.ToastType2ActionData

fun View.showToast(data: ToastType2ActionData, listener: SnippetViewHolder.ButtonClickListener?) {
    if (data.context == 0) {
        FloatingToast.show(context, data, listener)
    } else {
        // Only this branch needs the receiver to be a ViewGroup; any other View makes the cast
        // throw.
        val group = this as ViewGroup
        val toastView = FloatingToast.createView(group.context, data, listener)
        val lastChild = group.getChildAt(group.childCount - 1)
        val toastRoot = lastChild?.findViewById<LinearLayout>(R.id.toast_root)
        // Replace a toast that is already shown
        if (toastRoot != null) {
            group.removeViewAt(group.childCount - 1)
        }
        TransitionManager.beginDelayedTransition(group, Slide(Gravity.TOP))
        group.addView(toastView)
        if (data.ttl != "indefinite") {
            // If a newer toast has already replaced this one, removeView finds no such child and
            // changes nothing.
            group.postDelayed({
                TransitionManager.beginDelayedTransition(group, Slide(Gravity.BOTTOM))
                group.removeView(toastView)
            }, FloatingToast.parseDuration(data.ttl))
        }
    }
}
