package com.elnenor.uikit.utils.progressView

import android.content.Context
import com.elnenor.uikit.internal.CompositeProgressDrawable
import com.elnenor.uikit.internal.LevelRectDrawable

/** The determinate horizontal bar, its layers named first (track) to third (progress). */
class WaveProgressDrawable(context: Context) : CompositeProgressDrawable(context) {
    val firstLayer: LevelRectDrawable get() = backgroundLayer
    val secondLayer: LevelRectDrawable get() = secondaryLayer
    val thirdLayer: LevelRectDrawable get() = progressLayer
}
