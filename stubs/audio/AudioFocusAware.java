// Stands in for the outside video-player library (Toro-style player on ExoPlayer): marks a player that gives way when audio focus is lost.
package audio;

public interface AudioFocusAware {
}
