/*
 * Connects a ViewContainer's player view to an ExoPlayable and exposes play, pause, seek and state
 * queries on it. load stores the playback info, registers the StateTracker once, hands over the
 * view when it is a PlayerView, and prepares. start prepares with a source on its own when the
 * player or the source is missing. Every getter that returns playback info refreshes the saved
 * position first.
 */
package player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.elnenor.uikit.video.toro.media.PlaybackInfo;
import com.elnenor.uikit.video.toro.widget.Container;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import playback.ViewContainer;

public class MediaPlayerWrapper {
    public final ViewContainer viewContainer;
    public Container container;
    public final ExoPlayable playable;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Keeps the saved position current as the player's state changes. */
    public final PlayerListener stateListener;
    public boolean prepareSource;

    public MediaPlayerWrapper(ViewContainer viewContainer, Uri uri, String extension, MediaCreator creator) {
        this.viewContainer = viewContainer;
        this.playable = new ExoPlayable(creator, uri, extension);
        this.stateListener = new StateTracker(playable);
    }

    public ExoPlayable getPlayerWrapper() {
        return playable;
    }

    public SimpleExoPlayer getPlayer() {
        return playable.player;
    }

    public void prepare(PlaybackInfo playbackInfo, boolean prepareSource) {
        load(playbackInfo, prepareSource);
    }

    /**
     * A null playbackInfo keeps the playable's current one. The contains check stops repeated
     * loads from registering the tracker twice, which would double its updates.
     */
    public void load(PlaybackInfo playbackInfo, boolean prepareSource) {
        this.prepareSource = prepareSource;
        if (playbackInfo != null) {
            playable.playbackInfo = playbackInfo;
        }
        if (!playable.eventDispatcher.getListeners().contains(stateListener)) {
            playable.eventDispatcher.getListeners().add(stateListener);
        }
        View view = viewContainer.getPlayerView();
        if (view instanceof PlayerView) {
            playable.setPlayerView((PlayerView) view);
        }
        playable.prepare(prepareSource);
    }

    public void attach(PlayerListener listener) {
        if (listener != null && !playable.eventDispatcher.getListeners().contains(listener)) {
            playable.eventDispatcher.getListeners().add(listener);
        }
    }

    /**
     * prepare(true) builds the source even if load was called with prepareSource false. A player
     * that already has a source only gets play-when-ready set.
     */
    public void start() {
        if (playable.player == null || playable.mediaSource == null) {
            playable.prepare(true);
        }
        playable.player.setPlayWhenReady(true);
    }

    public void pause() {
        if (playable.player != null) {
            playable.player.setPlayWhenReady(false);
            playable.updatePlaybackInfo();
        }
    }

    /**
     * A negative position is clamped to zero, and the new position is then saved unless the player
     * is idle.
     */
    public void seekTo(long positionMs) {
        if (playable.player != null) {
            playable.player.seekTo(Math.max(0, positionMs));
            playable.updatePlaybackInfo();
        }
    }

    public boolean isPlaying() {
        // Returns true as soon as play has been requested, even while buffering; isReady checks
        // the playback state instead.
        return playable.player != null && playable.player.getPlayWhenReady();
    }

    public boolean isReady() {
        return playable.player != null && playable.player.getPlaybackState() == Player.STATE_READY;
    }

    public PlaybackInfo getPlaybackInfo() {
        playable.updatePlaybackInfo();
        return playable.playbackInfo;
    }

    public PlaybackInfo getCurrentPlaybackInfo() {
        return getPlaybackInfo();
    }

    public PlaybackInfo currentPlaybackInfo() {
        return getPlaybackInfo();
    }

    public long getDuration() {
        // Returns zero when there is no player. With a player, ExoPlayer reports C.TIME_UNSET
        // while the duration is unknown.
        return playable.player != null ? playable.player.getDuration() : 0L;
    }

    public long duration() {
        return getDuration();
    }
}
