/*
 * Rounds a view's corners through an outline, and sets or clears a touch listener.
 */
package com.elnenor.uikit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewOutlineUtils {

    fun clipToRoundedCorners(view: View, cornerRadius: Float) {
        val provider = object : ViewOutlineProvider() {
            // The outline is rebuilt from the current width and height each time it is requested,
            // so it follows resizes.
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        view.outlineProvider = provider
        // Without this, the outline only shapes shadows and the content is not clipped.
        view.clipToOutline = true
    }

    fun setTouchListener(view: View, listener: View.OnTouchListener?) {
        view.setOnTouchListener(listener)
    }
}
