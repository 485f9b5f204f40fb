/*
 * Adds player error, playing, loading, play-when-ready and seek callbacks to PlayerListener; both
 * error methods accept a null error, and handlePlayerError returns a Boolean.
 */
package app.video.controls

import com.google.android.exoplayer2.ExoPlaybackException
import player.PlayerListener

/**
 * Interface for handling ExoPlayer events and state changes.
 */
interface PlayerEventHandler : PlayerListener {
    fun onPlayerError(error: ExoPlaybackException?)
    fun handlePlayerError(error: ExoPlaybackException?): Boolean

    fun onIsPlayingChanged(isPlaying: Boolean)
    fun onLoadingChanged(isLoading: Boolean)

    fun onPlayWhenReadyChanged(playWhenReady: Boolean)
    fun onSeekProcessed()
}
