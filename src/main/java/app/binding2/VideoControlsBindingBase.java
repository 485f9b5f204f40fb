/*
 * Declares the views and the controls model variable shared with the concrete video controls
 * binding, plus a static helper that returns the binding for an existing view.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1VM;

public abstract class VideoControlsBindingBase extends ViewDataBinding {

    public static final int defaultId;
    static {
        defaultId = 0;
    }

    @NonNull
    public final ZIconFontTextView actionButton;
    /**
     * Child binding for the included base video layout; VideoControlsBinding3 passes the controls
     * model to it and flushes it on every pass.
     */
    @NonNull
    public final VideoControlsBinding2 baseVideoBinding;
    @NonNull
    public final LinearLayout leftBottomControlsContainer;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ZIconFontTextView playButton;
    @NonNull
    public final ConstraintLayout rootContainer;
    // variables
    @Nullable
    public VideoAllControlsType1VM mControlsVm;


    /**
     * Parameter order differs from field order: playButton comes first and the second parameter,
     * baseVideo, fills baseVideoBinding. Callers must pass the mapped views in exactly this order,
     * because every parameter has a fixed type.
     */
    public VideoControlsBindingBase(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ZIconFontTextView playButton
        , @NonNull VideoControlsBinding2 baseVideo
        , @NonNull LinearLayout leftBottomControlsContainer
        , @NonNull ZIconFontTextView actionButton
        , @NonNull View overlayView
        , @NonNull ConstraintLayout rootContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.baseVideoBinding = baseVideo;
        this.leftBottomControlsContainer = leftBottomControlsContainer;
        this.actionButton = actionButton;
        this.overlayView = overlayView;
        this.playButton = playButton;
        this.rootContainer = rootContainer;
    }

    /**
     * VideoControlsBinding3 implements this by registering the model, storing it in mControlsVm,
     * setting a dirty bit and requesting a rebind.
     */
    public abstract void setControlsVm(@Nullable VideoAllControlsType1VM ControlsVm);

    /**
     * DataBindingUtil.bind returns the binding already stored on the view or creates one from its
     * layout; the generic return type is cast to this base class here.
     */
    public static VideoControlsBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
