/*
 * Binds a video controls overlay to a VideoAllControlsType1DefaultVM and drives an included
 * VideoControlsBinding2. setControlsModel registers the model as observed field 2. onFieldChange
 * turns each property change into its own dirty bit, and executeBindings then calls only the
 * getters, and updates only the views, whose bit mask matches. The model is also registered as
 * field 0 and passed to the included binding, whose pending work is flushed at the end of every
 * pass. Clicks on the back, settings and lock icons come back through onClick, which calls the
 * current model.
 */
package app.binding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elnenor.fitsosports.R;
import com.elnenor.uikit.atom.ZIconFontTextView;
import com.elnenor.uikit.atom.ZRoundedImageView;
import com.elnenor.uikit.utils.ViewOutlineUtils;
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1DefaultVM;
import com.elnenor.uikit.video.baseViewModels.VideoAllControlsType1VM;

import app.callback.ClickCallbackListener;

public class VideoAllControlsBinding extends VideoAllControlsBindingBase implements ClickCallbackListener.ClickHandlerListener {
    /**
     * Slot 0 includes layout_video_base, and that layout's binding is placed at index 7 of the
     * mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback37;
    public final View.OnClickListener mCallback38;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_video_base"}, new int[]{7}, new int[]{R.layout.layout_video_base});
        sViewsWithIds.put(R.id.showcase_logo_image, 8);
        sViewsWithIds.put(R.id.rewindIcon, 9);
        sViewsWithIds.put(R.id.forwardIcon, 10);
    }

    public VideoAllControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoAllControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // The argument order decides which array slot each base field receives: slots 0 to 6 are
        // tagged views, 7 is the included binding, and 8 to 10 come from the id map.
        super(bindingComponent, root, 3, (View) mapBindings[1], (ConstraintLayout) mapBindings[2], (ZIconFontTextView) mapBindings[4], (ZIconFontTextView) mapBindings[10], (ZIconFontTextView) mapBindings[5], (VideoControlsBinding2) mapBindings[7], (ZIconFontTextView) mapBindings[6], (View) mapBindings[3], (ZIconFontTextView) mapBindings[9], (ZRoundedImageView) mapBindings[8], (ConstraintLayout) mapBindings[0]);
        this.mDirtyFlags = -1;
        this.rootView.setTag(null);
        this.topBar.setTag(null);
        this.backIcon.setTag(null);
        this.settingsIcon.setTag(null);
        if (this.videoControls != null) {
            setContainedBinding(this.videoControls);
        }
        this.lockIcon.setTag(null);
        this.scrim.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener carries a source id that onClick switches on: 1 for back, 2 for settings
        // and 3 for lock, matching the icons they are attached to in executeBindings.
        this.mCallback38 = new ClickCallbackListener(this, 2);
        this.mCallback36 = new ClickCallbackListener(this, 3);
        this.mCallback37 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * Maps a change notification to a dirty bit. Field 0 sets bit 1, only for property id 0, and
     * field 1, the included binding, sets bit 2 for id 0. Field 2 goes to onChangeControlsModel.
     * Returning true tells the base that a rebind is needed; any other field or id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChangeVideoControls((VideoControlsBinding2) variable, fieldId);
            }
            if (localFieldId != 2) {
                return false;
            }
            return onChangeControlsModel((VideoAllControlsType1DefaultVM) variable, fieldId);
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    private boolean onChangeVideoControls(VideoControlsBinding2 videoControls, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Turns a model property id into the bit that gates its view updates: 0 sets 4, both 10 and 13
     * set 8, 28 sets 16, 14 sets 32, 20 sets 64 and 21 sets 128, and other ids are ignored. For
     * example, id 20 sets 64, so the next pass matches only the 580 mask and refreshes only the
     * lock icon text.
     */
    private boolean onChangeControlsModel(VideoAllControlsType1DefaultVM controlsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoAllControlsType1DefaultVM controlsModel = this.mControlsModel;
        View.OnTouchListener rootTouchListener = null;
        View.OnTouchListener scrimTouchListener = null;
        VideoAllControlsType1DefaultVM registeredModel = null;
        String lockIconText = null;
        int backgroundColor = 0;
        float cornerRadius = 0.0f;
        int topBarVisibility = 0;
        int backIconVisibility = 0;
        int settingsIconVisibility = 0;
        int lockIconVisibility = 0;
        // 1021 covers every bit except 2. Most masks below are 512 (full invalidate) plus 4 (model
        // replaced) plus one property bit; for example, 644 = 512 + 128 + 4 for the lock icon's
        // visibility. 516 has only the first two.
        if ((dirtyFlags & 1021) != 0) {
            if ((dirtyFlags & 644) != 0 && controlsModel != null) {
                lockIconVisibility = controlsModel.getLockIconVisibility();
            }
            if ((dirtyFlags & 532) != 0 && controlsModel != null) {
                backIconVisibility = controlsModel.getBackIconVisibility();
            }
            if ((dirtyFlags & 516) != 0 && controlsModel != null) {
                backgroundColor = controlsModel.getBackgroundColor();
                rootTouchListener = controlsModel.getSecondTouchListener();
                cornerRadius = controlsModel.getCornerRadius();
                scrimTouchListener = controlsModel.getScrimTouchListener();
            }
            if ((dirtyFlags & 524) != 0 && controlsModel != null) {
                topBarVisibility = controlsModel.getTopBarVisibility();
            }
            // Bit 1 comes from the field-0 registration, so a change seen there re-registers the
            // current model in slot 0 and passes it on to the included binding.
            if ((dirtyFlags & 517) != 0) {
                registeredModel = controlsModel;
                updateRegistration(0, registeredModel);
            }
            if ((dirtyFlags & 548) != 0 && controlsModel != null) {
                settingsIconVisibility = controlsModel.getSettingsIconVisibility();
            }
            if ((dirtyFlags & 580) != 0 && controlsModel != null) {
                lockIconText = controlsModel.getLockIconText();
            }
        }
        // Only a full invalidate or a new model reaches this block. With a null model it clears
        // both touch listeners and sets a transparent background with a zero corner radius.
        if ((dirtyFlags & 516) != 0) {
            ViewOutlineUtils.INSTANCE.setTouchListener(this.rootView, rootTouchListener);
            ViewOutlineUtils.INSTANCE.setTouchListener(this.scrim, scrimTouchListener);
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            ViewOutlineUtils.INSTANCE.clipToRoundedCorners(this.rootLayout, cornerRadius);
        }
        if ((dirtyFlags & 524) != 0) {
            this.topBar.setVisibility(topBarVisibility);
        }
        // Only invalidateAll sets 512, so the click listeners are attached once per full
        // invalidate and read the model later, at click time.
        if ((dirtyFlags & 512) != 0) {
            this.backIcon.setOnClickListener(this.mCallback37);
            this.settingsIcon.setOnClickListener(this.mCallback38);
            this.lockIcon.setOnClickListener(this.mCallback36);
        }
        if ((dirtyFlags & 532) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
        }
        if ((dirtyFlags & 548) != 0) {
            this.settingsIcon.setVisibility(settingsIconVisibility);
        }
        if ((dirtyFlags & 517) != 0) {
            this.videoControls.setVideoModel(registeredModel);
        }
        if ((dirtyFlags & 580) != 0) {
            this.lockIcon.setText(lockIconText);
        }
        if ((dirtyFlags & 644) != 0) {
            this.lockIcon.setVisibility(lockIconVisibility);
        }
        // Runs on every pass, so the included binding applies its own pending changes, including
        // the model just passed, within this same pass.
        this.videoControls.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone is enough, because every mask in executeBindings includes it, so all view
            // updates run on the next pass.
            this.mDirtyFlags = 512;
        }
        this.videoControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.videoControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setControlsModel(VideoAllControlsType1DefaultVM controlsModel) {
        // Registers the new model as observed field 2, which replaces any earlier registration in
        // that slot, before the model is stored.
        updateRegistration(2, controlsModel);
        this.mControlsModel = controlsModel;
        synchronized (this) {
            // Bit 4 is in every model mask, so the next pass calls all the getters of the new
            // model again.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    /**
     * Dispatches on the source id of the listener that fired and reads mControlsModel at click
     * time; a null model or an unknown id does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        VideoAllControlsType1VM controlsModel;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                }
                controlsModel = this.mControlsModel;
                if (controlsModel != null) {
                    controlsModel.onLockIconClick();
                }
                return;
            }
            controlsModel = this.mControlsModel;
            if (controlsModel != null) {
                controlsModel.onSettingsIconClick();
            }
            return;
        }
        controlsModel = this.mControlsModel;
        if (controlsModel != null) {
            controlsModel.onBackIconClick();
        }
    }
}
