/*
 * Abstract base for a video player binding that exposes the player's controls: the play, next,
 * back and close icons, a ZExoSeekbar with time text, the overlay, scrim and divider views, the
 * controls and bottom bar containers, and the included VideoControlsBinding2. It has no behavior
 * of its own; the constructor stores each view in a final field for subclasses and callers.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;
import com.elnenor.uikit.video.customViews.ZExoSeekbar;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {
    /**
     * Final fields are set once in the constructor, so the views cannot be replaced after binding.
     */
    public final ZIconFontTextView backIcon;
    public final View overlay;
    public final View divider;
    public final ConstraintLayout controlsRoot;
    public final ZIconFontTextView nextIcon;
    public final ZIconFontTextView playIcon;
    public final VideoControlsBinding2 videoControls;
    public final ZIconFontTextView closeIcon;
    public final View scrim;
    public final ZExoSeekbar seekBar;
    public final ZTextView timeText;
    public final ConstraintLayout bottomBar;

    public VideoPlayerBindingBase(Object bindingComponent, View root, int localFieldCount, ZIconFontTextView backIcon, View overlay, View divider, ConstraintLayout controlsRoot, ZIconFontTextView nextIcon, ZIconFontTextView zIconFontTextView, ZIconFontTextView playIcon, VideoControlsBinding2 videoControlsBinding2, ZIconFontTextView closeIcon, View scrim, ZIconFontTextView zIconFontTextView2, ZExoSeekbar seekBar, ZTextView timeText, ConstraintLayout bottomBar) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.overlay = overlay;
        this.divider = divider;
        this.controlsRoot = controlsRoot;
        this.nextIcon = nextIcon;
        this.playIcon = playIcon;
        this.videoControls = videoControlsBinding2;
        this.closeIcon = closeIcon;
        this.scrim = scrim;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.bottomBar = bottomBar;
    }
}
