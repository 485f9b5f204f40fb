// Stands in for the outside video-player library (Toro-style player on ExoPlayer): argument checks.
package playback

object PlaybackUtils {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
