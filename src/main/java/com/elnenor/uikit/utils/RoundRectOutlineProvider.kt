/*
 * Gives a view a rounded-rectangle outline covering its current width and height, with one fixed
 * corner radius.
 */
package com.elnenor.uikit.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }

}
