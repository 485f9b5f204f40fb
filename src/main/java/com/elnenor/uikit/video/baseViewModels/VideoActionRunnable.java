/*
 * Runnable for a base video view model. Kind 0 replays the video. Any other kind builds a new
 * player from the model's video host, video URL and video config, and binds it to the model.
 */
package com.elnenor.uikit.video.baseViewModels;

import android.net.Uri;

import com.elnenor.uikit.video.data.BaseVideoData;
import kotlin.jvm.internal.Intrinsics;
import app.video.ExoVideoPlayer;

public final class VideoActionRunnable implements Runnable {

    public final BaseVideoVM viewModel;

    public final int kind;

    public VideoActionRunnable(BaseVideoVM baseVideoVM, int n) {
        this.kind = n;
        this.viewModel = baseVideoVM;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                this.viewModel.replay();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
                ExoVideoPlayer.Builder builder = new ExoVideoPlayer.Builder();
                builder.playbackContainer = this.viewModel.getVideoHost();
                BaseVideoData baseVideoData = this.viewModel.getVideoData();
                builder.uri = Uri.parse(baseVideoData != null ? baseVideoData.getUrl() : null);
                // The video data is read again rather than reused, so the config comes from
                // whatever the model holds at this point.
                baseVideoData = this.viewModel.getVideoData();
                builder.videoConfig = baseVideoData != null ? baseVideoData.getSnippetVideoConfig() : null;
                ExoVideoPlayer player = builder.build();
                // When build returns null, nothing is bound and the model keeps its current player
                // state.
                if (player == null) break;
                this.viewModel.bindVideo(player);
            }
        }
    }
}
