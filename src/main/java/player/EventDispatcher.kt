/*
 * Forwards ExoPlayer's Player.Listener callbacks to a list of PlayerListeners, adapting each one
 * to the PlayerListener signatures. Callers register listeners by mutating the public list
 * directly. Each dispatch iterates over a copy of that list, so a listener may add or remove
 * listeners during a callback without a concurrent modification error. The player is read through
 * the supplied function only when a callback needs its other state.
 */
package player

import captions.CueItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize
import text.TextInputField

class EventDispatcher(private val player: () -> Player?) : Player.Listener {
    val listeners: MutableList<PlayerListener> = ArrayList()

    private fun each(block: (PlayerListener) -> Unit) = ArrayList(listeners).forEach(block)

    /**
     * ExoPlayer reports the playback state and play-when-ready separately. Both are forwarded as
     * one combined pair, with the missing half read from the player: false or STATE_IDLE when
     * there is no player. The ended callback fires after the state callback.
     */
    override fun onPlaybackStateChanged(state: Int) {
        val playWhenReady = player()?.playWhenReady ?: false
        each { it.onPlaybackStateChanged(playWhenReady, state) }
        if (state == Player.STATE_ENDED) each { it.onPlaybackEnded(state) }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        val state = player()?.playbackState ?: Player.STATE_IDLE
        each { it.onPlaybackStateChanged(playWhenReady, state) }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) = each {
        it.onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio)
    }

    override fun onRenderedFirstFrame() = each { it.onRenderedFirstFrame() }
    override fun onPlayerError(error: ExoPlaybackException) = each { it.onError(error) }
    /**
     * Each listener receives the cues twice: wrapped in a TextInputField, and as CueItems that
     * hold only each cue's text.
     */
    override fun onCues(cues: MutableList<Cue>) = each {
        it.onCues(TextInputField(cues))
        it.onTextCues(cues.mapTo(ArrayList()) { cue -> CueItem(cue.text) })
    }
    override fun onIsLoadingChanged(isLoading: Boolean) = each { it.onLoadingChanged2(isLoading) }
    override fun onMetadata(metadata: Metadata) = each { it.onMetadata(metadata) }
    override fun onTimelineChanged(timeline: Timeline, reason: Int) = each { it.onTimelineChanged(timeline, null, reason) }
    override fun onRepeatModeChanged(repeatMode: Int) = each { it.onRepeatModeChanged(repeatMode) }
    override fun onIsPlayingChanged(isPlaying: Boolean) = each { it.onIsPlayingChanged2(isPlaying) }
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) =
        each { it.onTracksChanged(trackGroups, trackSelections) }
}
