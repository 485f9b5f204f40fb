/*
 * ViewContainer that only carries a view. getPlayerView returns the wrapped view, and every other
 * method throws a RuntimeException, so it must not be given to a Container that would play, pause,
 * settle or query it.
 */
package app.video;

import android.view.View;

import com.elnenor.uikit.video.toro.media.PlaybackInfo;
import com.elnenor.uikit.video.toro.widget.Container;

import playback.ViewContainer;

public class PlaceholderPlayable implements ViewContainer {
    /**
     * The only state; the field is public and not final, so callers may swap the view.
     */
    public View view;

    public PlaceholderPlayable(View view) {
        this.view = view;
    }

    @Override
    public void play() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void onSettled(Container playerSelector) {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public View getPlayerView() {
        // The one working method, enough for code such as ExoVideoPlayer that only needs the
        // view's context for the player manager and audio focus.
        return view;
    }

    @Override
    public boolean wantsToPlay() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void initialize(Container manager, PlaybackInfo playbackInfo) {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public int getPlayerOrder() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public boolean isPlaying() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void pause() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }

    @Override
    public void release() {
        throw new RuntimeException("Do not use " + "" + " with Toro's Container.java");
    }
}
