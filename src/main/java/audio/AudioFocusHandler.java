/*
 * Listens for audio focus changes and pauses the callback's player when focus is lost. The
 * callback field is public and mutable, so the player that gets paused is whatever it holds at the
 * time of the change.
 */
package audio;

import android.content.Context;
import android.media.AudioManager;

import player.MediaPlayerWrapper;

public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public AudioFocusAware callback;
    public final AudioManager audioManager;

    public AudioFocusHandler(Context context, AudioFocusAware callback) {
        this.callback = callback;
        // The system service is fetched from the application context, so the handler does not hold
        // on to the passed context.
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Permanent and transient loss both pause; other changes, such as ducking or regaining
        // focus, are ignored, and a callback that is not a MediaPlayerWrapper is never paused.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (callback instanceof MediaPlayerWrapper) {
                ((MediaPlayerWrapper) callback).pause();
            }
        }
    }
}
