package com.elnenor.uikit.utils.rv.viewrenderer

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.elnenor.fitsosports.R

/** Rounds the outline of an image-text type 11 card so its shadow and clip follow the card's corners. */
class ImageTextType11OutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = view.resources.getDimension(R.dimen.sushi_spacing_base)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
