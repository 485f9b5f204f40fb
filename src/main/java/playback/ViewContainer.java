/*
 * Contract between a playing item and its Container. It covers setup with saved playback info,
 * playing, pausing and releasing, and queries on the current state.
 */
package playback;

import android.view.View;

import com.elnenor.uikit.video.toro.media.PlaybackInfo;
import com.elnenor.uikit.video.toro.widget.Container;

public interface ViewContainer {
    void play();

    void onSettled(Container container);

    View getPlayerView();

    boolean wantsToPlay();

    void initialize(Container container, PlaybackInfo playbackInfo);

    PlaybackInfo getCurrentPlaybackInfo();

    int getPlayerOrder();

    boolean isPlaying();

    void pause();

    void release();

    default View getView() {
        return getPlayerView();
    }

    /**
     * Both default methods call getPlayerView directly, so this one throws if that view is null.
     */
    default boolean isAttached() {
        return getPlayerView().isAttachedToWindow();
    }
}
