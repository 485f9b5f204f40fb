/*
 * Empty marker type for AudioFocusHandler's callback; only a MediaPlayerWrapper implementation
 * reacts to focus loss.
 */
package audio;

public interface AudioFocusAware {
}
