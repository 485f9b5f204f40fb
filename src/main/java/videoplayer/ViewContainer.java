/*
 * Bridges this package's method names to playback.ViewContainer: each default method forwards one
 * parent call to a local one, so onSettled runs onAttachContainer, initialize runs prepare,
 * getPlayerView returns getAsView and wantsToPlay returns isPlayerVisible; implementers write the
 * local methods and the parent calls follow.
 */
package videoplayer;

import android.view.View;

import com.elnenor.uikit.video.toro.media.PlaybackInfo;
import com.elnenor.uikit.video.toro.widget.Container;

public interface ViewContainer extends playback.ViewContainer {
    void prepare(Container container, PlaybackInfo initParams);

    PlaybackInfo getPlaybackInfo();

    int currentOrder();

    View getAsView();

    void onAttachContainer(Container container);

    boolean isPlayerVisible();

    @Override
    default void onSettled(Container container) {
        onAttachContainer(container);
    }

    @Override
    default View getPlayerView() {
        return getAsView();
    }

    @Override
    default boolean wantsToPlay() {
        return isPlayerVisible();
    }

    @Override
    default void initialize(Container container, PlaybackInfo playbackInfo) {
        prepare(container, playbackInfo);
    }

    @Override
    default PlaybackInfo getCurrentPlaybackInfo() {
        return getPlaybackInfo();
    }

    @Override
    default int getPlayerOrder() {
        return currentOrder();
    }
}
