/*
 * Abstract binding for the shared video-controls layout that exposes its player view, progress
 * bar, thumbnail, title, retry button and error view. A parent binding such as
 * VideoAllControlsBinding includes it, passes its model in through setVideoModel and flushes its
 * pending bindings during its own pass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZButton;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.video.baseViewModels.BaseVideoVM;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoControlsBinding2 extends ViewDataBinding {
    public final View errorView;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final ZButton retryButton;
    public BaseVideoVM mVideoModel;
    public final ZTextView titleText;
    public final ImageView thumbnail;

    public VideoControlsBinding2(Object bindingComponent, View root, int localFieldCount, ZTextView titleText, LinearLayout errorView, PlayerView playerView, ProgressBar progressBar, ZButton retryButton, ImageView thumbnail, View errorView2) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.thumbnail = thumbnail;
        this.errorView = errorView2;
    }

    /**
     * Takes BaseVideoVM, so any subtype, such as the parent's controls model, can be passed in.
     */
    public abstract void setVideoModel(BaseVideoVM baseVideoVM);
}
