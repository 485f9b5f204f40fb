/*
 * Wraps one playable video with start, volume and release controls and audio focus handling. The
 * Builder needs a view container, takes a uri and a video config, and asks the shared
 * VideoPlayerManager for the creator of its default config. startPlayback checks whether the uri
 * differs from the one PlaybackStats tracks, and if so passes the video config to the bandwidth
 * estimator. It then prepares the media source on first use, starts playing and requests audio
 * focus. releasePlayer pauses the player and drops the focus handler that startPlayback set up.
 */
package app.video;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import audio.AudioFocusAware;
import audio.AudioFocusHandler;

import com.elnenor.uikit.data.video.VideoConfig;
import com.elnenor.uikit.video.utils.VideoPreferences;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Util;

import playback.PlaybackUtils;
import playback.ViewContainer;

import player.BitrateEstimator;
import player.DefaultMediaCreator;
import player.ExoPlayable;
import player.MediaCreator;
import player.MediaPlayerWrapper;
import player.PlaybackStats;
import player.PlayerConfig;
import player.PlayerProvider;

public class ExoVideoPlayer extends MediaPlayerWrapper implements AudioFocusAware {

    public boolean autoPlay = true;


    public AudioFocusHandler audioFocusListener;
    public VideoConfig videoConfig;

    public static class Builder {
        public Uri uri;
        public ViewContainer playbackContainer;
        public VideoConfig videoConfig;

        public Builder setPlaybackContainer(ViewContainer playbackContainer) {
            this.playbackContainer = playbackContainer;
            return this;
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setVideoConfig(VideoConfig videoConfig) {
            this.videoConfig = videoConfig;
            return this;
        }

        /**
         * Returns null when no container was set. Otherwise it builds with the given creator and
         * copies the video config, which startPlayback later hands to the bandwidth estimator.
         */
        public ExoVideoPlayer buildWithSource(MediaCreator source) {
            if (playbackContainer == null) {
                return null;
            }

            ExoVideoPlayer videoPlayer = new ExoVideoPlayer(playbackContainer, uri, null, source, null);
            videoPlayer.videoConfig = this.videoConfig;
            return videoPlayer;
        }

        public ExoVideoPlayer build() {
            if (playbackContainer == null) {
                return null;
            }

            // The view's context is used only to reach the application-wide manager, so any view
            // yields the same instance.
            PlayerProvider videoPlayerManager = VideoPlayerManager.getInstance(playbackContainer.getPlayerView().getContext());

            return buildWithSource(videoPlayerManager.getCreator(videoPlayerManager.getDefaultConfig()));
        }
    }

    public ExoVideoPlayer(ViewContainer container, Uri uri, String referer, MediaCreator mediaSource, VideoPlayerCallback callback) {
        super(container, uri, null, mediaSource);
    }


    /**
     * Pauses playback, gives up audio focus and detaches the audio focus callback.
     */
    public void releasePlayer() {
        // Only a player that is playing is paused; the focus release below runs either way.
        if (isPlaying()) {
            SimpleExoPlayer exoPlayer = playable.player;
            PlaybackUtils.checkNotNull(exoPlayer, "");
            exoPlayer.setPlayWhenReady(false);
        }

        if (audioFocusListener != null) {
            // Abandoning focus and clearing the callback stop later focus changes from reaching
            // this player. Nulling the field makes the next startPlayback create a new handler.
            audioFocusListener.audioManager.abandonAudioFocus(audioFocusListener);
            audioFocusListener.callback = null;
            audioFocusListener = null;
        }
    }

    public void setVolume(float volume) {
        SimpleExoPlayer exoPlayer = playable.player;
        PlaybackUtils.checkNotNull(exoPlayer, "");

        // Volume is clamped to 0..1, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        exoPlayer.setVolume(Util.constrainValue(volume, 0.0F, 1.0F));
    }

    public void startPlayback() {
        Uri uri = this.playable.uri;
        PlaybackStats stats = PlaybackStats.INSTANCE;
        String key = uri.toString();
        // Playback of a different uri resets the recorded stats
        boolean isNewUri;
        // Example: after a.mp4, starting b.mp4 sets sessionKey to b.mp4, zeroes sampleCount and
        // stores 0 for b.mp4 in bitrateSamples. Starting b.mp4 again leaves all three unchanged.
        if (key.equals(PlaybackStats.sessionKey)) {
            isNewUri = false;
        } else {
            String key2 = uri.toString();
            PlaybackStats.sessionKey = key2;
            PlaybackStats.sampleCount = 0L;
            PlaybackStats.bitrateSamples.put(key2, 0L);
            isNewUri = true;
        }

        // The estimator is reconfigured only for a new uri, and only when the creator is a
        // DefaultMediaCreator whose config is non-null and whose meter's bandwidth meter is a
        // BitrateEstimator; otherwise this step is skipped.
        if (isNewUri) {
            MediaCreator mediaSource = this.playable.creator;
            if (mediaSource instanceof DefaultMediaCreator) {
                PlayerConfig config = ((DefaultMediaCreator) mediaSource).config;
                if (config != null) {
                    Object meter = config.meter.bandwidthMeter;
                    if (meter instanceof BitrateEstimator) {
                        BitrateEstimator estimator = (BitrateEstimator) meter;
                        estimator.setConfig(videoConfig);
                    }
                }
            }
        }

        PlaybackUtils.checkNotNull(this.playable.player, "");
        // The source is built and the player prepared only on the first start; later calls just
        // resume. Prepare resets the position only when no resume window was saved (resumeWindow
        // is -1), so a saved position is kept.
        if (this.playable.mediaSource == null) {
            MediaSource source = this.playable.mediaSource = this.playable.creator.createMediaSource(this.playable.uri, this.playable.extension);
            this.playable.player.prepare(source, this.playable.playbackInfo.resumeWindow == -1, false);
        }
        this.playable.player.setPlayWhenReady(true);

        // The focus handler is created lazily and kept until releasePlayer. Without a context none
        // is created, and focus is not requested below.
        if (audioFocusListener == null) {
            Context context = viewContainer.getPlayerView().getContext();
            if (context != null) {
                audioFocusListener = new AudioFocusHandler(context, this);
            }
        }

        // Transient focus on the music stream is requested only when the audio focus preference is
        // on and a handler exists.
        if (VideoPreferences.Companion.isAudioFocusEnabled()) {
            AudioFocusHandler focusHandler = audioFocusListener;
            if (focusHandler != null) {
                focusHandler.audioManager.requestAudioFocus(focusHandler, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
    }
}
