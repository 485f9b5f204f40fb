// Stands in for the outside video-player library (Toro-style player on ExoPlayer): an item that may ask to play.
package playback

interface Playable {
    fun wantsToPlay(): Boolean
}
