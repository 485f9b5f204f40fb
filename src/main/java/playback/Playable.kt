/*
 * Something that reports whether it wants playback to start.
 */
package playback

interface Playable {
    fun wantsToPlay(): Boolean
}
