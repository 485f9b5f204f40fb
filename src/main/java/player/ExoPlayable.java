/*
 * Owns one media item's player, source, view binding and saved position. prepare gets a player
 * from PlayerRegistry on first use and attaches the event dispatcher once. It then binds the view
 * and seeks to any saved position, and when asked it builds and prepares the media source a single
 * time. updatePlaybackInfo snapshots the current position, and setPlayerView moves the player from
 * one view to another.
 */
package player;

import android.net.Uri;

import com.elnenor.uikit.video.toro.media.PlaybackInfo;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

public class ExoPlayable {
    public final Uri uri;
    public final String extension;
    public final MediaCreator creator;
    /** The same creator, under the name the view models read. */
    public final MediaCreator factory;
    public SimpleExoPlayer player;
    public MediaSource mediaSource;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public PlaybackInfo savedState;
    public boolean prepared;
    public boolean listenersApplied;
    public PlayerListener playerListener;
    public final EventDispatcher eventDispatcher = new EventDispatcher(() -> player);
    private PlayerView playerView;

    public ExoPlayable(MediaCreator creator, Uri uri, String extension) {
        this.creator = creator;
        this.factory = creator;
        this.uri = uri;
        this.extension = extension;
    }

    public void prepare(boolean prepareSource) {
        if (player == null) {
            player = PlayerRegistry.getInstance(creator.getContext()).acquire(creator);
        }
        if (!listenersApplied) {
            player.addListener(eventDispatcher);
            listenersApplied = true;
        }
        if (playerView != null && playerView.getPlayer() != player) {
            playerView.setPlayer(player);
        }
        // When a window is saved, the player seeks there first and setMediaSource is told not to
        // reset the position, so the seek survives. Without a saved window, the position is reset.
        boolean resume = playbackInfo.resumeWindow != C.INDEX_UNSET;
        if (resume) {
            player.seekTo(playbackInfo.resumeWindow, playbackInfo.getPosition());
        }
        if (prepareSource && mediaSource == null) {
            mediaSource = creator.createMediaSource(uri, extension);
            player.setMediaSource(mediaSource, !resume);
            player.prepare();
        }
        prepared = true;
    }

    public void updatePlaybackInfo() {
        // An idle player has no usable position, so the last saved info is kept. A negative
        // current position is clamped to zero.
        if (player == null || player.getPlaybackState() == SimpleExoPlayer.STATE_IDLE) {
            return;
        }
        playbackInfo = new PlaybackInfo(player.getCurrentWindowIndex(), Math.max(0, player.getCurrentPosition()));
    }

    public void setPlayerView(PlayerView view) {
        if (view == playerView) {
            return;
        }
        // The old view is detached first, so two views never show the same player. A view set
        // before prepare receives a null player, and prepare binds the real player later.
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        playerView = view;
        if (view != null) {
            view.setPlayer(player);
        }
    }
}
