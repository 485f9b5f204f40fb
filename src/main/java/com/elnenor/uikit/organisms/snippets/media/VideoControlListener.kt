package com.elnenor.uikit.organisms.snippets.media

/**
 * Control actions implemented by both the snippet view and its video view model.
 */
interface VideoControlListener {
    fun pauseVideo()
    fun restartVideo()
    fun releasePlayer2()
}
