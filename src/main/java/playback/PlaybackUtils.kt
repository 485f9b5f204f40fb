/*
 * Returns the value, or throws NullPointerException with the given message when it is null.
 */
package playback

object PlaybackUtils {
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
