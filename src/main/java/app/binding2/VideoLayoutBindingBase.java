/*
 * Abstract base for a video layout binding with a top bar, a bottom bar, a divider, a back icon
 * and an included VideoControlsBinding2; it only stores the views it is given, for subclasses and
 * callers to use.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZTextView;

public abstract class VideoLayoutBindingBase extends ViewDataBinding {
    public final ZIconFontTextView backIcon;
    public final ConstraintLayout bottomBar;
    public final View divider;
    public final View root;
    public final ConstraintLayout topBar;
    public final VideoControlsBinding2 videoControls;

    public VideoLayoutBindingBase(Object bindingComponent, View root, int localFieldCount, View root2, ConstraintLayout topBar, ZIconFontTextView zIconFontTextView, VideoControlsBinding2 videoControlsBinding2, ZIconFontTextView backIcon, View bottomBar, ZIconFontTextView zIconFontTextView2, ZIconFontTextView zIconFontTextView3, ConstraintLayout divider, ZTextView zTextView) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.topBar = topBar;
        this.videoControls = videoControlsBinding2;
        this.backIcon = backIcon;
        // divider receives the View argument named bottomBar and bottomBar the ConstraintLayout
        // argument named divider, which matches each field's type.
        this.divider = bottomBar;
        this.bottomBar = divider;
    }
}
