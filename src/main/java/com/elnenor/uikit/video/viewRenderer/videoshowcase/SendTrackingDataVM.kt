package com.elnenor.uikit.video.viewRenderer.videoshowcase

/** Tells the showcase whether its video is playing, so progress is only reported then. */
interface SendTrackingDataVM {
    fun isPlayable(): Boolean
}
