/*
 * Abstract base for the video-controls overlay binding: it holds the mapped views, the included
 * VideoControlsBinding2 and the current controls model, and offers a static bind entry point. The
 * subclass sets mControlsModel through setControlsModel and reads it while binding and when icons
 * are clicked.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZRoundedImageView;
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1DefaultVM;

public abstract class VideoAllControlsBindingBase extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public final ZIconFontTextView backIcon;
    public final ZIconFontTextView castIcon;
    public final ZIconFontTextView lockIcon;
    /**
     * Public and not final; setControlsModel in the subclass is the path that also registers the
     * model for change tracking and requests a rebind.
     */
    public VideoAllControlsType1DefaultVM mControlsModel;
    public final View rootView;
    public final ConstraintLayout rootLayout;
    public final View scrim;
    public final ZIconFontTextView settingsIcon;
    public final ZIconFontTextView shareIcon;
    public final ConstraintLayout topBar;
    public final VideoControlsBinding2 videoControls;

    public VideoAllControlsBindingBase(Object bindingComponent, View root, int localFieldCount, View rootView, ConstraintLayout topBar, ZIconFontTextView backIcon, ZIconFontTextView shareIcon, ZIconFontTextView settingsIcon, VideoControlsBinding2 videoControlsBinding2, ZIconFontTextView lockIcon, View scrim, ZIconFontTextView castIcon, ZRoundedImageView logoImage, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.topBar = topBar;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.settingsIcon = settingsIcon;
        this.videoControls = videoControlsBinding2;
        this.lockIcon = lockIcon;
        this.scrim = scrim;
        this.castIcon = castIcon;
        this.rootLayout = rootLayout;
    }

    public abstract void setControlsModel(VideoAllControlsType1DefaultVM videoAllControlsType1DefaultVM);

    /**
     * Returns the binding for an already inflated view through DataBindingUtil, creating one if
     * needed; the result is cast to this type, so a view from another layout fails at that cast.
     */
    public static VideoAllControlsBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
