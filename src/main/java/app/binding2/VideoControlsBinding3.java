/*
 * Binds the video controls overlay: a sound action button, an overlay view, a play button and an
 * included base video layout. setControlsVm registers the controls model in slot 1 and marks it
 * dirty, and property callbacks from it set finer bits. executeBindings reads mute visibility, the
 * overlay touch listener and the sound icon text from the model when their bits are set, writes
 * them to the views, and passes the model on to the included binding while registering it again in
 * slot 2. Clicks on the action button reach onClick, which toggles sound on the current model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.utils.ViewOutlineUtils;
import com.elnenor.uikit.video.baseViewModels.BaseVideoVM;
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1VM;
import app.callback.ClickCallbackListener;

public class VideoControlsBinding3 extends VideoControlsBindingBase implements ClickCallbackListener.ClickHandlerListener {

    /**
     * The include at binding index 0 puts the named layout into slot 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =  new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_video_base"},
                new int[] {3}, new int[] {R.layout.layout_video_base});
        // Ids without expressions, placed in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftBottomControlsContainer, 4);
        sViewsWithIds.put(R.id.exo_play, 5);
    }
    /**
     * Created once with source id 1 and this binding as handler; installed on the action button
     * only during a full rebind.
     */
    @NonNull
    public final View.OnClickListener mCallback;

    /**
     * Bits: 0x1 included binding changed, 0x2 controls model replaced or changed as a whole, 0x4
     * change reported through slot 2, 0x8 field 26, 0x10 field 20, 0x20 field 21, 0x40
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public VideoControlsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 5 play button, 3 included binding, 4 bottom-left container, 2 action button, 1
     * overlay, 0 root container.
     */
    private VideoControlsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ZIconFontTextView) bindings[5]
            , (VideoControlsBinding2) bindings[3]
            , (LinearLayout) bindings[4]
            , (ZIconFontTextView) bindings[2]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.overlayView.setTag(null);
        this.rootContainer.setTag(null);
        if (baseVideoBinding != null) {
            setContainedBinding(baseVideoBinding);
        }
        root.setTag(R.id.dataBinding, this);
        mCallback = new ClickCallbackListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reading the field once into a local keeps the null check and the call on the same
        // object; with no model set the click does nothing.
        VideoAllControlsType1VM controlsVm = mControlsVm;
        if (controlsVm != null) {
            controlsVm.toggleSound();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: visibility 0 (View.VISIBLE), no touch listener, no
        // icon text.
        int muteVisibility = 0;
        VideoAllControlsType1VM controlsVm = mControlsVm;
        View.OnTouchListener videoOverlayTouchListener = null;
        String soundIconText = null;

        if ((dirtyFlags & 0x7eL) != 0) {
                // Each value is reread for its own bit plus 0x2 and 0x40: visibility on 0x20,
                // touch listener on 0x8, icon text on 0x10. Example: field 21 sets 0x20, and 0x20
                // & 0x62 is nonzero while 0x20 & 0x4a and 0x20 & 0x52 are zero, so only visibility
                // is refreshed.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (controlsVm != null) {
                        // read controlsVm.muteVisibility
                        muteVisibility = controlsVm.getMuteVisibility();
                    }
                }
                if ((dirtyFlags & 0x4aL) != 0) {
                    if (controlsVm != null) {
                        // read controlsVm.videoOverlayTouchListener
                        videoOverlayTouchListener = controlsVm.getTouchListener();
                    }
                }
                if ((dirtyFlags & 0x52L) != 0) {
                    if (controlsVm != null) {
                        // read controlsVm.soundIconText
                        soundIconText = controlsVm.getSoundIconText();
                    }
                }
                // Slot 2 then watches the same controls model, so its whole-object changes also
                // arrive through onChangeVideoModel as bit 0x4.
                if ((dirtyFlags & 0x46L) != 0) {
                    this.updateRegistration(2, controlsVm);
                }
                else {
                    controlsVm = null;
                }
        }
        else {
            controlsVm = null;
        }
        // The included binding receives the controls model as its video model, null when none is
        // set.
        if ((dirtyFlags & 0x46L) != 0) {
            this.baseVideoBinding.setVideoModel(controlsVm);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.actionButton.setText(soundIconText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.actionButton.setVisibility(muteVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            ViewOutlineUtils.INSTANCE.setTouchListener(this.overlayView, videoOverlayTouchListener);
        }


        // The child binding is flushed on every pass, whatever bits were set.
        baseVideoBinding.executePendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseVideoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Bit 0x40 alone selects every update block below; the included binding is invalidated as
        // well.
        baseVideoBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 holds the model passed to setControlsVm and slot 2 the same model registered
        // again in executeBindings; slot 0 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseVideo((VideoControlsBinding2) object, fieldId);
            case 1 :
                return onChangeControlsVm((VideoAllControlsType1VM) object, fieldId);
            case 2 :
                return onChangeVideoModel((BaseVideoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseVideo(VideoControlsBinding2 BaseVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Ids 26, 20 and 21 map to bits 0x8, 0x10 and 0x20, which select the touch listener, icon text
     * and visibility reads; other ids are ignored.
     */
    private boolean onChangeControlsVm(VideoAllControlsType1VM ControlsVm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoModel(BaseVideoVM VideoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setControlsVm(@Nullable VideoAllControlsType1VM ControlsVm) {
        // Registering first moves the change listener from the old model to the new one; the
        // field, bit 0x2, a notification for property id 45 and a rebind request follow.
        this.updateRegistration(1, ControlsVm);
        this.mControlsVm = ControlsVm;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }
}
