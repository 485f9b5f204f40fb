/*
 * Declares callbacks for stop, idle, buffering, seek completion and preparation, plus fullscreen,
 * loading and resume hooks.
 */
package app.video.controls


/**
 * Listener for video playback state changes.
 */
interface VideoStateListener {
    fun onStopped()
    fun onIdle()
    fun onBuffering()
    fun onSeekComplete()
    fun onPrepared()

    fun setFullscreen(isFullscreen: Boolean)

    fun showLoading()
    fun onResume2(): Unit

    fun getStatusFlow(): Unit?
}
