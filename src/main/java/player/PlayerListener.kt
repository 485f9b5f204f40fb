/*
 * Callbacks that EventDispatcher forwards from ExoPlayer. Each has an empty default, so an
 * implementer overrides only what it needs; StateTracker overrides only the state change.
 */
package player

import captions.CueItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import text.TextInputField

interface PlayerListener {
    fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {}
    fun onRenderedFirstFrame() {}
    fun onPlaybackEnded(playbackState: Int) {}
    fun onError(error: ExoPlaybackException?) {}
    fun onCues(cues: TextInputField) {}
    fun onLoadingChanged2(isLoading: Boolean) {}
    fun onMetadata(metadata: Metadata) {}
    fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
    fun onRepeatModeChanged(repeatMode: Int) {}
    /**
     * EventDispatcher makes no call to onVideoAttached.
     */
    fun onVideoAttached() {}
    fun onTextCues(cues: MutableList<CueItem>) {}
    fun onIsPlayingChanged2(isPlaying: Boolean) {}
    fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
}

/** Keeps an ExoPlayable's saved position current as its player's state changes. */
class StateTracker(private val playable: ExoPlayable) : PlayerListener {
    /**
     * Runs on every playback-state or play-when-ready change, because the dispatcher reports both
     * through this method. An idle player leaves the saved info unchanged.
     */
    override fun onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) = playable.updatePlaybackInfo()
}
