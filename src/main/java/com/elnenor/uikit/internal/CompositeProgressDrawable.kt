package com.elnenor.uikit.internal

import android.content.Context
import android.content.res.ColorStateList

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable


/**
 * The determinate bar of a horizontal progress view: the track, the secondary progress and the
 * progress, each a [LevelRectDrawable]. ProgressBar finds the layers by their android ids.
 */
open class CompositeProgressDrawable(context: Context) : LayerDrawable(layersOf(context)) {

    val backgroundLayer: LevelRectDrawable = getDrawable(0) as LevelRectDrawable
    val secondaryLayer: LevelRectDrawable = getDrawable(1) as LevelRectDrawable
    val progressLayer: LevelRectDrawable = getDrawable(2) as LevelRectDrawable

    init {
        setId(0, android.R.id.background)
        setId(1, android.R.id.secondaryProgress)
        setId(2, android.R.id.progress)
        backgroundLayer.level = 10000
        secondaryLayer.showTrack = false
        progressLayer.showTrack = false
    }

    override fun setTintList(tint: ColorStateList?) {
        backgroundLayer.setTintList(tint)
        secondaryLayer.setTintList(tint)
        progressLayer.setTintList(tint)
    }

    companion object {
        private fun layersOf(context: Context): Array<Drawable> =
            arrayOf(LevelRectDrawable(context), LevelRectDrawable(context), LevelRectDrawable(context))
    }
}
